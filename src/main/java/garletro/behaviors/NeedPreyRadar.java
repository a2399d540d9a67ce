package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * a radar when needed (PreyRadar) for an Garletro prey requiring an index " $radar".
 */
public class NeedPreyRadar implements Action{
	
	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();	
		// Any existing $radar is kept, even one of another radar type.
		if (selfGarletro.getValueOfField(ExtendedFields.RADAR) == null)
			selfGarletro.setValueOfField(ExtendedFields.RADAR, new PreyRadar(selfGarletro));			
	}	
}
