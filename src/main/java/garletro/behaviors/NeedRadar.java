package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * a radar when needed (BasicRadar) for an Garletro requiring an index " $radar".
 */
public class NeedRadar implements Action{
	
	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();	
		// Any existing $radar is kept; the BasicRadar is bound to this garletro.
		if (selfGarletro.getValueOfField(ExtendedFields.RADAR) == null)
			selfGarletro.setValueOfField(ExtendedFields.RADAR, new BasicRadar(selfGarletro));			
	}	
}
