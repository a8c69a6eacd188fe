// Stand-in for Bukkit's world.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(T entity, Location location) {
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}

	/**
	 * Ignores the type and always spawns an ender dragon.
	 */
	public LivingEntity spawnCreature(Location location, CreatureType type) {
		return spawn(new EnderDragon(), location);
	}
}
