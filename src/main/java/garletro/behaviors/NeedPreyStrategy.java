package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * a strategy when needed (PreyStrategy) for an Garletro prey requiring an index "$prey living Strategy".
 */
public class NeedPreyStrategy implements Action {

	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();	
		// An existing $prey living Strategy is kept; the new one is bound to this garletro,
		// and it is the $living Strategy that Live runs.
		if (selfGarletro.getValueOfField(ExtendedFields.PREYSTRATEGY) == null)
			selfGarletro.setValueOfField(ExtendedFields.PREYSTRATEGY, new PreyStrategy(selfGarletro));			
		selfGarletro.setValueOfField(ExtendedFields.LIVINGSTRATEGY, selfGarletro.getValueOfField(ExtendedFields.PREYSTRATEGY));
	}
}
