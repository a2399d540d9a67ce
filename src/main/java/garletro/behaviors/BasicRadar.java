/*
 * Queries the workspace for garletros overlapping a sphere of radius range around the owner's
 * position, then keeps the closest under the workspace's axis mask, skipping the owner and any
 * that consider rejects; scan returns null when none qualify.
 */
package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;
import garletro.implementation.SphericZone;

/**
 * Finds the nearest other garletro within range that consider accepts.
 */
public class BasicRadar implements Radar {
	protected Garletro self;
	protected float range = 100;

	public void setGarletro(Garletro garletro) { self = garletro; }

	public void setRange(float range) { this.range = range; }

	/** Every garletro is of interest here; subclasses narrow it. */
	public boolean consider(Garletro garletro) {
		return true;
	}

	public Garletro scan() {
		Position here = self.getZone().getPosition();
		int dim = self.getWorkspace().getDimensionNumber();
		Garletro[] around = self.getWorkspace().listOfOverlappingGarletro(new SphericZone(here, range));
		Garletro nearest = null;
		float best = Float.MAX_VALUE;
		for (int i = 0; i < around.length; i++) {
			if (around[i] == self || !consider(around[i])) continue;
			float d = here.distanceTo(around[i].getZone().getPosition(), dim);
			// Strict less-than keeps the first of equally distant candidates, in the workspace's
			// listing order.
			if (d < best) {
				best = d;
				nearest = around[i];
			}
		}
		return nearest;
	}

	public BasicRadar(Garletro garletro) {
		self = garletro;
	}
}
