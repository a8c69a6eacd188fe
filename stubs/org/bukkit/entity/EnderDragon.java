// Stand-in for Bukkit's ender dragon.
package org.bukkit.entity;

public class EnderDragon extends LivingEntity {
}
