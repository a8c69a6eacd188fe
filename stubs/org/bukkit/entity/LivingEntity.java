// Stand-in for Bukkit's living entity.
package org.bukkit.entity;

public class LivingEntity extends Entity {
}
