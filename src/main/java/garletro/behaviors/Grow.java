package garletro.behaviors;

import garletro.Garletro;
import garletro.Zone;

import junior.Action;
import junior.Environment;

/**
 * This class make an Garletro grow by a specified step
 */
public class Grow implements Action {

	float inc;

	public void execute(Environment env) {
		Garletro garletro  = (Garletro)  env.linkedObject();
		Zone  zone   = garletro.getZone();
		// The step is applied on every execution, and Zone.grow decides how sizes change.
		zone.grow(inc);
		garletro.getWorkspace().needToRender();
	}
	
	// ----------- Constructors ---------------------------------------------

	public Grow(float i) { inc = i; }

}
