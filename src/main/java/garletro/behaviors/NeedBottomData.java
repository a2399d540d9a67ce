package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * Sets the $bottom data field of an Garletro with the given radius.
 */
public class NeedBottomData implements Action {

	float radius;
	
	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();
		// Replaces $bottom data on every run with a new BottomData bound to this garletro.
		selfGarletro.setValueOfField(ExtendedFields.BOTTOMDATA, new BottomData(selfGarletro,radius));	
	}
	
	// ----------- Constructors ---------------------------------------------

	public NeedBottomData(float rl) {
		radius   = rl;
	}

}
