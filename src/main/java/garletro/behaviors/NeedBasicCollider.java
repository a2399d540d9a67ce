package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * to set the default collider to a given Garletro
 */
public class NeedBasicCollider implements Action {

	public void execute(Environment env) {
		Garletro   selfGarletro  = (Garletro) env.linkedObject();
		// The literal key equals ExtendedFields.COLLIDER, and any existing collider is kept.
		if (selfGarletro.getValueOfField(ExtendedFields.COLLIDER) == null)
			selfGarletro.setValueOfField("$collider", new BasicCollider(selfGarletro));
	}
}
