package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * This class defines the behavior of an Garletro capable of analyse its surrounding and behave accordingly.
 * Using a Radar and a LivingStrategy to make decision upon the surrounding.
 */
public class Live implements Action {

	public void execute(Environment env) {
		Garletro selfGarletro = (Garletro) env.linkedObject();
		Radar radar = (Radar)selfGarletro.getValueOfField(ExtendedFields.RADAR);
		LivingStrategy strategy = (LivingStrategy)selfGarletro.getValueOfField(ExtendedFields.LIVINGSTRATEGY);
		// Needs both $radar and $living Strategy. The scan result is passed on unchecked, so
		// strategies must accept null.
		if (radar != null && strategy != null) {
			Garletro scanResult = radar.scan();
			strategy.interact(scanResult);
		}
	}
}
