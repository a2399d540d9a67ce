/*
 * Each instant, this action holds a door on its pool's rim and trades speed along the rim normal.
 * The door's speed is capped, and the normal part of the relative speed is removed from the door.
 * The pool receives that part scaled by doorMass / poolMass.
 */
package selsania.icobjs;

import garletro.Nuplet;
import garletro.behaviors.BasicSpeed;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

class DoorCollider implements Action {
	public static Program program() {
		return Jr.Loop(Jr.Seq(
				Jr.Atom(new DoorCollider()),
				Jr.Stop()
			));
	}

	public void execute(Environment e) {
		DoorGarletro door = (DoorGarletro)e.linkedObject();
		AmbientGarletro pool = door.getPool();

		float doorMass, poolMass;
		doorMass = door.mass();
		poolMass = pool.mass();

		final float DOOR_SPEED_LIMIT = 51.0f;

		// bordure also moves the door onto the rim, so it runs before the speeds are read.
		Nuplet u = door.bordure();
		Speed speed = (BasicSpeed)door.getValueOfField("$speed");
		BasicNuplet dSpeed = new BasicNuplet(speed.getSpeed());
		float normeSpeed = dSpeed.norme();
		// For example, a norm of 102 is scaled by 51 / 102 = 0.5, down to 51.
		if(normeSpeed > DOOR_SPEED_LIMIT) {
			// Avoid to become too speedy
			dSpeed.multiply(DOOR_SPEED_LIMIT / normeSpeed);
		}
		speed.setSpeed(dSpeed.getAllValue());

		Speed oSpeed = (BasicSpeed)pool.getValueOfField("$speed");
		u.multiply(u.scalar(
					new BasicNuplet(oSpeed.getSpeed(), dSpeed.getAllValue())
					.getAllValue()));
		u.reverse();
		speed.accelerate(u.getAllValue());
		u.reverse();
		// The pool gets the opposite impulse, weighted by mass, so a light door barely moves a
		// heavy pool.
		u.multiply(doorMass / poolMass);
		oSpeed.accelerate(u.getAllValue());
	}
};
