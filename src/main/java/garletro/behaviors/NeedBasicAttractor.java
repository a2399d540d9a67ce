package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * An Garletro must have the attractive property if the $attractor field is absent
 */
public class NeedBasicAttractor implements Action {
	
	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();
		Object attractor = selfGarletro.getValueOfField(ExtendedFields.ATTRACTOR);
		// A BasicAttractor is installed only when $attractor is null, so an existing one is kept.
		if (attractor == null)
			selfGarletro.setValueOfField(ExtendedFields.ATTRACTOR, new BasicAttractor());
	}
}
