/*
 * Moves the linked garletro's zone position to a target fixed at construction from one, two or
 * three coordinates, then asks the workspace to render.
 */
package garletro.behaviors;

import garletro.Garletro;
import garletro.Zone;
import garletro.implementation.BasicPosition;

import junior.Action;
import junior.Environment;

/**
 * to cause an Garletro to move its zone to a given position
 */
public class Move implements Action {

	/**
	 * Built once by a constructor and passed to moveTo on every execute, so repeated runs return
	 * the garletro to the same spot.
	 */
	BasicPosition pos;

	public void execute(Environment env) {
		Garletro garletro  = (Garletro)  env.linkedObject();
		Zone  zone   = garletro.getZone();
		zone.getPosition().moveTo(pos);
		garletro.getWorkspace().needToRender();
	}
	
	// ----------- Constructors ---------------------------------------------

	private final void initFields() {
		pos = null;
	}
	public Move(float ax) {
		initFields();
		pos = new BasicPosition(ax);
	}
	public Move(float ax, float ay) {
		initFields();
		pos = new BasicPosition(ax, ay);
	}
	public Move(float ax, float ay, float az) {
		initFields();
		pos = new BasicPosition(ax,ay,az);
	}
}
