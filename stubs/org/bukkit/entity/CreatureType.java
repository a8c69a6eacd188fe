// Stand-in for Bukkit's creature types.
package org.bukkit.entity;

public enum CreatureType {
	ENDER_DRAGON
}
