// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private URLClassLoader loader;
	private FileConfiguration config;
	private boolean enabled;

	public void initialize(Server server, PluginDescriptionFile description, URLClassLoader loader) {
		this.server = server;
		this.description = description;
		this.loader = loader;
		// Bukkit's initialize does not add the plugin to the manager; this one does.
		server.getPluginManager().addPlugin(this);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Returns the plugin manager, whereas Bukkit returns a separate PluginLoader.
	 */
	public PluginManager getPluginLoader() {
		return server.getPluginManager();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(loader.findResource("config.yml"), new File("plugins/" + description.getName(), "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}
}
