// Stand-in for Bukkit's player interact event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
	/**
	 * Bukkit's also takes action, item, block and face.
	 */
	public PlayerInteractEvent(Player player) {
		super(Type.PLAYER_INTERACT, player);
	}

	public void callOn(PlayerListener listener) {
		listener.onPlayerInteract(this);
	}
}
