/*
 * A co-capa that lives on its pool's rim. It announces itself under target() followed by Door,
 * takes a random place on the pool radius, and runs DoorCollider each instant. bordure both moves
 * the door onto the rim and returns the unit vector from the pool centre to the door.
 */
package selsania.icobjs;

import selsania.Agnostic;
import selsania.CapaDone;

import garletro.Nuplet;
import garletro.Position;
import garletro.implementation.BasicNuplet;
import garletro.implementation.BasicPosition;

import junior.Program;

public abstract class DoorGarletro extends CoCapaGarletro implements Agnostic {
	protected abstract String target();

	@Override
	protected String targetName() {
		return target() + "Door";
	}

	@Override
	protected Program program() {
		return baseProgramAdd(DoorCollider.program());
	}

	public String doorName() {
		return coName;
	}

	/**
	 * On the pool with id 0 it only warns and leaves the position unchanged.
	 */
	protected void findPlace() {
		if(getPoolId() == 0) {
			// We are on god
			System.err.println("WARNING, attempt to place a door on god !");
			return;
		} else {
			// We are inside some ambient
			Position position =
				new BasicPosition(pool.getZone().getPosition());
			float radius = pool.radius();
			float angle = (float)(random.nextFloat() * 2 * Math.PI);
			float[] translation = new float[2];
			translation[0] = (float)(Math.cos(angle) * radius);
			translation[1] = (float)(Math.sin(angle) * radius);
			position.translate(translation);
			zone.setPosition(position);
		}
	}

	/**
	 * Example: pool radius 50, door at distance 40. u is first scaled by 50 / 40 - 1 = 0.25,
	 * giving length 10, and the door moves 10 outward. u is then scaled by 1 / 10, giving length
	 * 1.
	 */
	protected Nuplet bordure() {
		BasicNuplet u = new BasicNuplet(
				pool.getZone().getPosition().getLocation(),
				zone.getPosition().getLocation());
		float normZero = u.norme();
		float normLimit = pool.radius();
		// A door already exactly on the rim does not move; u is only normalised.
		if(normLimit != normZero) {
			u.multiply(normLimit / normZero - 1);
			zone.getPosition().translate(u.getAllValue());
			u.multiply(1 / (normLimit - normZero));
		} else {
			u.multiply(1 / normZero);
		}
		return u;
	}

	public DoorGarletro(AmbientGarletro pool, CapaDone finish, String coName, float x, float y) {
		super(pool, finish, coName, x, y);
		// init() runs after CoCapaGarletro has set its fields. A door built without coordinates gets
		// a place on the rim.
		init();
	}

	public DoorGarletro(AmbientGarletro pool, CapaDone finish, String coName) {
		super(pool, finish, coName);
		init();
	}
};
