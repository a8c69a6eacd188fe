/*
 * Static actions behind /dt and the flight loop, which reach the shared state through inheritance
 * from Dragontravel. Admin commands store the caller's block position in the config as the station
 * or the target. mount checks the distance to the station and, with economy on, charges Cost, then
 * spawns a dragon and seats the rider on it. Each later move or interact event calls travel, which
 * reloads the target and sets the dragon's velocity to a tenth of its offset to the target until
 * it is close enough to dismount.
 */
package rallebex.dragontravel;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;

public class DragontravelFunctions extends Dragontravel {

	public static void dismount(CommandSender sender) {
		// Only the current rider can end the flight; dismount removes the dragon and frees the
		// rider slot for the next mount.
		if (dragon != null && rider != null && sender == rider) {
			rider.leaveVehicle();
			rider.sendMessage(red + "You dismounted the dragon!");
			dragon.remove();
			rider = null;
		}
		else {
			sender.sendMessage(red + "You are not riding any dragon");
		}
	}

	public static void setStation(CommandSender sender){
		admin = (Player) sender;
		station = admin.getLocation();
		stationvector = station.toVector();
		// The int cast truncates toward zero, so x = -3.7 is stored as -3 and 12.9 as 12.
		int SetstationX = (int) station.getX();
		int SetstationY = (int) station.getY();
		int SetstationZ = (int) station.getZ();
		
		// Only the in-memory config changes here; it reaches disk when the config is saved.
		config.set("Station.x", SetstationX);
		config.set("Station.y", SetstationY);
		config.set("Station.z", SetstationZ);
		sender.sendMessage(red + "The station has been set.");
	}

	public static void getStation(CommandSender sender){
		stationX = config.getInt("Station.x");
		stationY = config.getInt("Station.y");
		stationZ = config.getInt("Station.z");
		// The config keeps no world, so the station is placed in the sender's current world.
		World world = ((Player) sender).getWorld();
		station = new Location(world, stationX, stationY, stationZ);
		stationvector = station.toVector();
	}
	
	public static boolean checkStation(CommandSender sender){
		if (useStation == true) {
			getStation(sender);
			Player player = (Player) sender;
			loc = player.getLocation();
			locvec = loc.toVector();
			// subtract changes locvec in place, and length gives the straight-line distance. For
			// example, a player at (10,64,0) and a station at (0,64,0) give 10, which is refused
			// if the limit is 5.
			distanceToStation = locvec.subtract(stationvector).length();
			if (distanceToStation > maxDistanceToStation) {
				return false;
			}
			return true;
		}
		// With stations disabled, mounting is allowed anywhere.
		return true;
	}
	
	public static void setTarget(CommandSender sender){
		admin = (Player) sender;
		target = admin.getLocation();
		targetvector = target.toVector();
		int SettargetX = (int) target.getX();
		int SettargetY = (int) target.getY();
		int SettargetZ = (int) target.getZ();
		
		config.set("Target.x", SettargetX);
		config.set("Target.y", SettargetY);
		config.set("Target.z", SettargetZ);
		sender.sendMessage(red + "The target has been set.");
	}

	public static void getTarget(CommandSender sender){
		targetX = config.getInt("Target.x");
		targetY = config.getInt("Target.y");
		targetZ = config.getInt("Target.z");
		World world = ((Player) sender).getWorld();
		target = new Location(world, targetX, targetY, targetZ);
		targetvector = target.toVector();
	}

	public static void travel(CommandSender sender, EnderDragon dragon){
		// The target is reread from the config on every call, so a settarget during a flight
		// redirects the dragon.
		getTarget(sender);
		loc = dragon.getLocation();
		locvec = loc.toVector();
		// Bukkit's subtract and multiply change the vector in place and return it, so locvec,
		// movevec and movevecfinal are one object. For a dragon at (100,70,0) and a target at
		// (0,70,0), it becomes (100,0,0) and then (-10,0,0), a velocity toward the target. The
		// length test therefore sees the scaled vector, so 0.3 means within 3 blocks.
		movevec = locvec.subtract(targetvector);
		movevecfinal = movevec.multiply(-0.1);
		dragon.setVelocity(movevecfinal);
		if (movevec.length() <= 0.3) {
			dismount(sender);
		}
	}
	
	public static void mount(CommandSender sender) {
        // The slot is claimed before the checks and reset on each refusal, so a failed mount
        // leaves it free.
        if (rider == null) {
        	rider = (Player) sender;
        }
		else {
			sender.sendMessage(red + "**[DragonTravel]**");
			sender.sendMessage(red + "Please wait for the current rider to land");
			return;
		}
		String playername = rider.getName().toLowerCase();	
		if (checkStation(sender) == true) {
			if (Econ == true) {
				// Both the balance lookup and the withdrawal use the lower-cased player name.
				double balance = eco.getBalance(playername);
				if (balance >= config.getDouble("Cost")) {
					eco.withdrawPlayer(playername, config.getDouble("Cost"));
					rider.sendMessage(red + "Good flight, say bye to " + config.getDouble("Cost") + "$" );

					dragon = (EnderDragon) rider.getWorld().spawnCreature(rider.getLocation(), CreatureType.ENDER_DRAGON);
					dragon.setPassenger(rider);
					dragonIDmount = dragon.getEntityId(); //remembers the mounted dragon's entity id
					Location start = dragon.getLocation();
					// Yaw 0 and pitch 90 set the dragon's facing at spawn, and the teleport
					// applies it.
					Location startturned = new Location(rider.getWorld(), start.getX(), start.getY(), start.getZ(), 0, 90);
					dragon.teleport(startturned);
					rider.sendMessage(red + "You mounted the dragon!");
				} else {
					rider = null;
					sender.sendMessage(red + "You don't have enough money!"); //Player does not have enough money
				}
			} else {
				dragon = (EnderDragon) rider.getWorld().spawnCreature(rider.getLocation(), CreatureType.ENDER_DRAGON);
				dragon.setPassenger(rider);
				dragonIDmount = dragon.getEntityId(); //remembers the mounted dragon's entity id
				Location start = dragon.getLocation();
				Location startturned = new Location(rider.getWorld(), start.getX(), start.getY(), start.getZ(), 0, 90);
				dragon.teleport(startturned);
				rider.sendMessage(red + "You mounted the dragon!");
			}
		}
		else {
			sender.sendMessage("You are not at a station!");
			rider = null;
		}
	}
}
