/*
 * Plugin entry point for dragon travel. On enable it reads the Economy, Use-Station and
 * Max-distance-to-Station settings, registers one listener for interact, move and quit events,
 * and, when economy is on, hooks Vault or disables itself. The /dt command is routed by its first
 * argument and a permission check to DragontravelFunctions, with usage and refusal text from
 * DragontravelCommandsHandler. The public static fields hold one shared flight state (rider,
 * dragon, target and station), which the functions and the listener read and overwrite, so only
 * one rider can fly at a time.
 */
package rallebex.dragontravel;

import java.util.logging.Logger;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

import rallebex.dragontravel.listeners.DragonTravelPlayerListener;

public class Dragontravel extends JavaPlugin {

	PluginManager pm;

	/**
	 * Shared by the static helpers; it is null until loadConfig runs in onEnable, so nothing that
	 * reads it may run earlier.
	 */
	static FileConfiguration config;

	private static final Logger log = Logger.getLogger("Minecraft");
	public static Economy eco = null;				//Vault hookup
	public static ChatColor red = ChatColor.RED;
	public static ChatColor green = ChatColor.GREEN;
	public static ChatColor white = ChatColor.WHITE;
	public static String Version;
	/**
	 * The player currently flying; null means the single dragon slot is free. mount claims it, and
	 * dismount or a rider quitting clears it.
	 */
	public static Player rider;
	public static Player admin;
	/**
	 * The dragon spawned for the current rider; it is removed on dismount or when the rider quits.
	 */
	public static EnderDragon dragon; 
	public static Creature dragonCreature;
	public static boolean Econ;
	public static boolean useStation;
	public static double stationX;
	public static double stationY;
	public static double stationZ;
	public static double targetX; 
	public static double targetY; 
	public static double targetZ;
	public static LivingEntity targetNPC;
	/**
	 * Overwritten with the player of each move or interact event the listener handles.
	 */
	public static Player player;
	public static int dragonIDmount;
	public static Location loc;
	public static Vector locvec;
	public static Vector movevec;
	public static Vector movevecfinal;
	public static Location target;
	public static Vector targetvector;
	public static Location station;
	public static Vector stationvector;
	public static double distanceToStation;
	/**
	 * Read from Max-distance-to-Station; checkStation refuses a mount farther than this many
	 * blocks from the station.
	 */
	public static double maxDistanceToStation;

	@Override
	public void onDisable() {
		// Writes the in-memory configuration to disk, including station and target coordinates set
		// by commands since startup.
		this.saveConfig();
		log.info(String.format("[%s] Disabled Version %s", getDescription().getName(), getDescription().getVersion()));
	}

	@Override
	public void onEnable() {
		// Must run first, because the three reads below and every later config access need the
		// static config set here.
		loadConfig();	//function for configuration 
		Econ = config.getBoolean("Economy");
		useStation = config.getBoolean("Use-Station");
		maxDistanceToStation = config.getDouble("Max-distance-to-Station");

		Version = getDescription().getVersion();
		pm = getServer().getPluginManager();
		Listener playerListener = new DragonTravelPlayerListener(this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, playerListener, Event.Priority.Normal, this);

		if (Econ) {
			Plugin vault = getServer().getPluginManager().getPlugin("Vault");
			// Economy mode needs Vault; without it the plugin disables itself instead of starting.
			if(vault != null & vault instanceof Vault) {
				log.info(String.format("[%s] Enabled Version %s", getDescription().getName(), getDescription().getVersion()));
				log.info(String.format("[%s] Using Vault for economy support!", getDescription().getName()));
				// The result is ignored; if no economy service is registered, eco stays null.
				setupEconomy();
			}
			else {
				log.warning(String.format("[%s] Vault was not found! Disabling plugin.", getDescription().getName()));
				getPluginLoader().disablePlugin(this);
			}
		} else {
			log.info(String.format("[%s] Enabled Version %s", getDescription().getName(), getDescription().getVersion()));
		}
	}

	//Vault economy functions
	private Boolean setupEconomy(){
		// Asks Bukkit's services manager for whichever plugin provides the Vault Economy
		// interface.
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			eco = economyProvider.getProvider();
		}
		return (eco != null);
	}

	public void loadConfig(){
		config = this.getConfig();

		config.options().header("Define the Cost and if Economy should be used\n" + "Please remember that you need Vault for Economy!");
		// Fills any missing keys with default values, and the save writes them, with the header,
		// to the file.
		config.options().copyDefaults(true);
		this.saveConfig();
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("dt")) {
			if(sender instanceof Player){
				// A bare /dt prints the usage lines that the sender's permissions allow.
				if (args.length <= 0) {
					DragontravelCommandsHandler.showUsage(sender);
					return false;
				}
				if (args[0].equalsIgnoreCase("settarget")) { //Function to set the destination target
					// dt.target acts as the admin permission, and dt.* grants everything.
					if(sender.hasPermission("dt.target") || sender.hasPermission("dt.*")) {
						DragontravelFunctions.setTarget(sender);
					}
					else{
						DragontravelCommandsHandler.noPermission(sender);
					}
				}	
				else if (args[0].equalsIgnoreCase("gettarget")) { //Function to load the destination target from the config
					if(sender.hasPermission("dt.target") || sender.hasPermission("dt.*")) {
						DragontravelFunctions.getTarget(sender);
					}
					else{
						DragontravelCommandsHandler.noPermission(sender);
					}
				}
				else if (args[0].equalsIgnoreCase("setstation")) { //Function to set a station where the riders should mount the dragon
					if(sender.hasPermission("dt.target") || sender.hasPermission("dt.*")) {
						// Stations can only be set while Use-Station is on, since checkStation
						// ignores them otherwise.
						if (useStation == true) {
							DragontravelFunctions.setStation(sender);
						}
						else {
							sender.sendMessage("The use of stations is disabled!");
						}
					}
					else{
						DragontravelCommandsHandler.noPermission(sender);
					}
				}
				else if (args[0].equalsIgnoreCase("mount")) { //Function to mount a dragon
					// Admins with dt.target may also ride.
					if(sender.hasPermission("dt.fly") || sender.hasPermission("dt.*") || sender.hasPermission("dt.target")) {
						DragontravelFunctions.mount(sender);
					}
					else{
						DragontravelCommandsHandler.noPermission(sender);
					}
				}
				else if (args[0].equalsIgnoreCase("dismount")) { //Function to dismount a dragon
					if(sender.hasPermission("dt.fly") || sender.hasPermission("dt.*") || sender.hasPermission("dt.target")) {
						DragontravelFunctions.dismount(sender);
					}
					else{
						DragontravelCommandsHandler.noPermission(sender);
					}
				}
				else {
					DragontravelCommandsHandler.showUsage(sender);
				}
			}
			else {
				// Console senders get this message on standard output, since the functions cast
				// the sender to Player.
				System.out.println("This command is only available ingame");
			}
		}
		// Every path returns false, which Bukkit treats as a failed command, so it also sends the
		// usage text from the plugin description.
		return false;
	}
}
