// Stand-in for Bukkit's plugin manager and plugin loader.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Object[]> listeners = new ArrayList<>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.add(new Object[] {type, listener, plugin});
	}

	/**
	 * Priority is ignored and listeners run in registration order; Bukkit orders them by priority.
	 */
	public void callEvent(PlayerEvent event) {
		for (Object[] registered : new ArrayList<>(listeners)) {
			if (registered[0] == event.getType()) {
				event.callOn((PlayerListener) registered[1]);
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		listeners.removeIf(registered -> registered[2] == plugin);
		((JavaPlugin) plugin).setEnabled(false);
	}
}
