// Stand-in for Bukkit's player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Type type;
	private final Player player;

	protected PlayerEvent(Type type, Player player) {
		this.type = type;
		this.player = player;
	}

	public Type getType() {
		return type;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Not in Bukkit, which dispatches through registered executors.
	 */
	public abstract void callOn(PlayerListener listener);
}
