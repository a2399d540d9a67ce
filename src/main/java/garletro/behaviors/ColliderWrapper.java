package garletro.behaviors;

import garletro.Behavior;
import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.ScanAction;
import garletro.implementation.Scanner;

import jre.Jre;

import junior.Environment;
import junior.Jr;

/**
 * 
 * Utilities to call a collider to manage a collide.
 * Looks for all others garletro in its $workspace garletroWithin zone and call $collider.collide(anOther).
 * The $collider of the current garletro must a be a valid Collider (can be null) 
 */
public class ColliderWrapper implements ScanAction {

	
	/**
	 * Two parallel loops. One generates "IAmHere" carrying this garletro every instant; the other
	 * runs a Scanner on that event with this wrapper as its action.
	 */
	public static Behavior behav() {			// To facilitate behavior development
		BasicBehavior b = new BasicBehavior();
		String namedGen = "IAmHere";
		
		b.set(Jr.Par(
			      Jr.Loop(Jr.Seq(Jre.Generate(namedGen, new LinkedObject()),
			                     Jr.Stop()
			                     )),
			      Jr.Loop(new Scanner(namedGen,new ColliderWrapper())
			      )));
		return b;
	}
	public void execute(Environment env, Object o) {
		Collider c = (Collider)((Garletro) env.linkedObject()).getValueOfField(ExtendedFields.COLLIDER);
		// Without a $collider, received icobjs are ignored.
		if (c != null) c.collide((Garletro) o);
	}
}
