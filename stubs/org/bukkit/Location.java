// Stand-in for Bukkit's location; the facing is not kept.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Fields are final, while Bukkit's Location can be changed through setters.
 */
public class Location {
	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}
}
