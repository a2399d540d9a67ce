package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;
import garletro.implementation.BasicNuplet;

/**
 * Two touching garletros that both have a $speed and move toward each other bounce off each other.
 */
public class BasicCollider implements Collider {
	protected Garletro self;

	public void setGarletro(Garletro garletro) { self = garletro; }

	public void collide(Garletro other) {
		if (other == self || other == null) return;
		Speed s1 = (Speed) self.getValueOfField(ExtendedFields.SPEED);
		Speed s2 = (Speed) other.getValueOfField(ExtendedFields.SPEED);
		if (s1 == null || s2 == null) return;
		if (!self.getZone().isInterestedBy(other, self.getWorkspace().getDimensionNumber())) return;
		Position p1 = self.getZone().getPosition();
		Position p2 = other.getZone().getPosition();
		BasicNuplet line = new BasicNuplet(p1.getLocation(), p2.getLocation());
		// Only when they come closer along the line of centres.
		if (line.scalar(s1.getSpeed()) <= line.scalar(s2.getSpeed())) return;
		exchange(p1, s1, BasicMass.calc(self), p2, s2, BasicMass.calc(other));
	}

	/**
	 * The elastic collision of two spheres: the speed components along the line of centres are
	 * exchanged according to the masses, the others are kept.
	 */
	public static void exchange(Position p1, Speed s1, float m1, Position p2, Speed s2, float m2) {
		BasicNuplet n = new BasicNuplet(p1.getLocation(), p2.getLocation());
		float d = n.norme();
		if (d == 0 || m1 + m2 == 0) return;
		n.multiply(1 / d);
		float v1 = n.scalar(s1.getSpeed());
		float v2 = n.scalar(s2.getSpeed());
		float v1After = (v1 * (m1 - m2) + 2 * m2 * v2) / (m1 + m2);
		float v2After = (v2 * (m2 - m1) + 2 * m1 * v1) / (m1 + m2);
		BasicNuplet dv1 = new BasicNuplet(n);
		dv1.multiply(v1After - v1);
		s1.accelerate(dv1.getAllValue());
		BasicNuplet dv2 = new BasicNuplet(n);
		dv2.multiply(v2After - v2);
		s2.accelerate(dv2.getAllValue());
	}

	public BasicCollider(Garletro garletro) {
		self = garletro;
	}
}
