// Stand-in for a Minecraft server, taking what players do from standard input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.*;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is not a command sender; here the server acts as the console and grants it every
 * permission.
 */
public class Server implements CommandSender {
	private static final Logger log = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private Vault vault;

	static {
		log.setUseParentHandlers(false);
		log.addHandler(new StreamHandler() {
			public void publish(LogRecord record) {
				System.out.println(record.getLevel() + ": " + record.getMessage());
			}
		});
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String node) {
		return true;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public static void main(String[] args) throws Exception {
		new Server().run(args);
	}

	private void run(String[] args) throws Exception {
		for (String arg : args) {
			if (arg.equals("vault")) {
				vault = new Vault();
				vault.initialize(this, new PluginDescriptionFile(Map.of("name", "Vault")), null);
				servicesManager.register(Economy.class, vault);
			} else {
				load(new File(arg));
			}
		}
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			plugin.setEnabled(true);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			handle(line.trim().split("\\s+"));
		}
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	private void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new PluginDescriptionFile(yml), loader);
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) command, plugin);
		}
	}

	private void handle(String[] w) {
		Player player = players.get(w[0]);
		if (w[0].equals("join")) {
			players.put(w[1], world.spawn(new Player(w[1], new HashSet<>(Arrays.asList(w).subList(2, w.length))), new Location(world, 0, 64, 0)));
		} else if (w[0].equals("tick")) {
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				for (Entity entity : world.getEntities().toArray(new Entity[0])) {
					entity.teleport(entity.getLocation().toVector().add(entity.getVelocity()).toLocation(world));
					if (entity.getPassenger() instanceof Player) {
						pluginManager.callEvent(new PlayerMoveEvent((Player) entity.getPassenger()));
					}
				}
			}
		} else if (w[0].equals("money")) {
			vault.withdrawPlayer(w[1], vault.getBalance(w[1]) - Double.parseDouble(w[2]));
		} else if (player == null) {
			command(this, w, 0);
		} else if (w[1].startsWith("/")) {
			w[1] = w[1].substring(1);
			command(player, w, 1);
		} else if (w[1].equals("move")) {
			// Bukkit fires a cancellable PlayerMoveEvent with from and to before moving; here the
			// move happens first and the event carries neither.
			player.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			pluginManager.callEvent(new PlayerMoveEvent(player));
		} else if (w[1].equals("hold")) {
			player.setItemInHand(new ItemStack(Integer.parseInt(w[2])));
		} else if (w[1].equals("sneak")) {
			player.leaveVehicle();
		} else if (w[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player));
		} else if (w[1].equals("where")) {
			Location at = player.getLocation();
			System.out.println(w[0] + " is at " + at.getX() + " " + at.getY() + " " + at.getZ() + (player.isInsideVehicle() ? ", riding" : ""));
		} else if (w[1].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			player.remove();
			players.remove(w[0]);
		}
	}

	private void command(CommandSender sender, String[] w, int at) {
		// Lookup is by exact name with no aliases, and the return value of onCommand is ignored,
		// whereas Bukkit shows the usage text when it is false.
		JavaPlugin plugin = commands.get(w[at]);
		if (plugin != null && plugin.isEnabled()) {
			plugin.onCommand(sender, new Command(w[at]), w[at], Arrays.copyOfRange(w, at + 1, w.length));
		} else {
			sender.sendMessage("Unknown command");
		}
	}
}
