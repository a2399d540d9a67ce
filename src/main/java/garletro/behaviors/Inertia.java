package garletro.behaviors;

import garletro.Behavior;
import garletro.Garletro;
import garletro.implementation.BasicBehavior;

import junior.Action;
import junior.Environment;
import junior.Jr;

/**
 * 
 * This class makes an Garletro move according to the value of its $speed Field
 */
public class Inertia implements Action {

	/**
	 * A loop of the Inertia action then Stop: one translation by the current speed per instant.
	 */
	public static Behavior behav() {			// To facilitate behavior development
		BasicBehavior b = new BasicBehavior();
		b.set(Jr.Loop(
				Jr.Seq(
					   Jr.Atom(new Inertia()),
					   Jr.Stop()
					)));
		return b;	
	}
				
	public void execute(Environment env) {
		Garletro   selfGarletro = (Garletro) env.linkedObject();
		Speed        speed  = (Speed)  selfGarletro.getValueOfField(ExtendedFields.SPEED);
		// An garletro without $speed stays put and requests no render.
		if (speed != null) {
			selfGarletro.getZone().getPosition().translate(speed.getSpeed());
			selfGarletro.getWorkspace().needToRender();
		}
	}

}
