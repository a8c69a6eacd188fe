// Stand-in for Bukkit's player move event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(Type.PLAYER_MOVE, player);
	}

	public void callOn(PlayerListener listener) {
		listener.onPlayerMove(this);
	}
}
