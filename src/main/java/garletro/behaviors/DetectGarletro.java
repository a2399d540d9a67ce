package garletro.behaviors;

import garletro.Garletro;

import junior.BooleanWrapper;
import junior.Environment;

/**
 * to detect if an garletro is within other garletro zone
 */
public class DetectGarletro implements BooleanWrapper {
	public boolean evaluate(Environment env) {
		Garletro                  selfGarletro    = (Garletro) env.linkedObject();
		boolean collideExist = false;
		// True when another garletro overlaps this zone (the list holds this one too); a null
		// overlap list would throw here.
		if (selfGarletro.getWorkspace().listOfOverlappingGarletro(selfGarletro.getZone()).length > 1) collideExist = true;
		return collideExist;	
	}
}
