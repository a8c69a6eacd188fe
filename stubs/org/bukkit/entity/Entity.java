// Stand-in for Bukkit's entity.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity passenger;
	private Entity vehicle;

	/**
	 * Uses hashCode, which, unlike Bukkit's entity ids, need not be unique.
	 */
	public int getEntityId() {
		return hashCode();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		if (passenger != null) {
			passenger.teleport(location);
		}
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public void setPassenger(Entity passenger) {
		this.passenger = passenger;
		passenger.vehicle = this;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public void leaveVehicle() {
		if (vehicle != null) {
			vehicle.passenger = null;
			vehicle = null;
		}
	}

	public void remove() {
		if (passenger != null) {
			passenger.leaveVehicle();
		}
		getWorld().getEntities().remove(this);
	}
}
