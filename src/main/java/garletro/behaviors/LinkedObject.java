package garletro.behaviors;

import junior.Environment;
import junior.ObjectWrapper;

/**
 * To returns the local garletro which contains the actual behavior. Dedicated to the registry
 * and the behaviors.
 */
public class LinkedObject implements ObjectWrapper {	
	/**
	 * Used as the value of generated events, so listeners receive the emitting garletro.
	 */
	public Object evaluate(Environment env) {
		return env.linkedObject();
	}
}
