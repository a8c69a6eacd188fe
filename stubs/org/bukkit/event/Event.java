// Stand-in for Bukkit's event.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_INTERACT, PLAYER_MOVE, PLAYER_QUIT
	}

	public enum Priority {
		Normal
	}
}
