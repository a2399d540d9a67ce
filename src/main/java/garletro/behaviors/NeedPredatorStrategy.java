package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * a strategy when needed (PredatorStrategy) for an Garletro predator requiring an index "$predator living Strategy".
 */
public class NeedPredatorStrategy implements Action {

	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();	
		// An existing $predator living Strategy is kept; the new strategy is bound to this garletro,
		// and it is the $living Strategy that Live runs.
		if (selfGarletro.getValueOfField(ExtendedFields.PREDATORSTRATEGY) == null)
			selfGarletro.setValueOfField(ExtendedFields.PREDATORSTRATEGY, new PredatorStrategy(selfGarletro));			
		selfGarletro.setValueOfField(ExtendedFields.LIVINGSTRATEGY, selfGarletro.getValueOfField(ExtendedFields.PREDATORSTRATEGY));
	}
}
