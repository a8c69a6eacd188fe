// Stand-in for Bukkit's creature.
package org.bukkit.entity;

public interface Creature {
}
