/*
 * Drives flights from player events. Each move by the current rider, or an interact while holding
 * item type 280, pushes the dragon one step through travel. A rider who is no longer in a vehicle
 * is dismounted, and a rider who quits has the dragon removed and the slot freed.
 */
package rallebex.dragontravel.listeners;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import rallebex.dragontravel.Dragontravel;
import rallebex.dragontravel.DragontravelFunctions;

public class DragonTravelPlayerListener extends PlayerListener {

	public static GameMode mode;
	public static ChatColor red = ChatColor.RED;
	public static ChatColor green = ChatColor.GREEN;
	public static ChatColor white = ChatColor.WHITE;
	Dragontravel plugin;

	public DragonTravelPlayerListener(Dragontravel plugin) {
		this.plugin = plugin;
	}

	public void onPlayerMove(PlayerMoveEvent event) {
		Dragontravel.player = event.getPlayer();
		// Move events fire for every player; only the recorded rider causes any action.
		if (Dragontravel.player.isInsideVehicle() && Dragontravel.player == Dragontravel.rider) {
			DragontravelFunctions.travel(Dragontravel.player, Dragontravel.dragon);
		}
		else if (Dragontravel.player == Dragontravel.rider) {
			DragontravelFunctions.dismount(Dragontravel.player);
		}
	}

	public void onPlayerInteract(PlayerInteractEvent event) {
		Dragontravel.player = event.getPlayer();
		int item = Dragontravel.player.getItemInHand().getTypeId();
		// Operators pass here even without dt.fly or dt.*.
		if (item == 280 && (Dragontravel.player.isInsideVehicle()) && Dragontravel.player == Dragontravel.rider && (Dragontravel.player.hasPermission("dt.fly") || Dragontravel.player.hasPermission("dt.*") || Dragontravel.player.isOp() )) {
			DragontravelFunctions.travel(Dragontravel.player, Dragontravel.dragon);
		}
		else {
			return;
		}
	}

	public void onPlayerQuit (PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (player == Dragontravel.rider) {
			// This removes the dragon from the world and clears the rider slot when the rider
			// leaves the server.
			Dragontravel.dragon.remove();
			Dragontravel.rider = null;
		}
	}
}
