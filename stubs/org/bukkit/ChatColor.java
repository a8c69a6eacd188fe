// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	RED, GREEN, WHITE;

	@Override
	public String toString() {
		return "\u00a7" + "caf".charAt(ordinal());
	}
}
