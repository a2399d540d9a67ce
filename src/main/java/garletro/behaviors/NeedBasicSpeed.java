/*
 * Gives the linked garletro a BasicSpeed built from the configured components, but only when its
 * $speed field is empty, so an existing speed is never replaced or reset.
 */
package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * 
 * An Garletro must have a speed attribute if the $speed field is absent. 
 */
public class NeedBasicSpeed implements Action {

	/**
	 * Components not passed to a constructor stay at zero: NeedBasicSpeed(2) yields speeds 2, 0,
	 * 0.
	 */
	float speedx, speedy, speedz;

	public void execute(Environment env) {
		Garletro selfGarletro  = (Garletro)  env.linkedObject();
		Speed speed      = (Speed)  selfGarletro.getValueOfField(ExtendedFields.SPEED);
		if (speed == null)
			selfGarletro.setValueOfField(ExtendedFields.SPEED, new BasicSpeed(speedx,speedy,speedz));
	}
	
	private final void initFields() {
		speedx = 0.0f;
		speedy = 0.0f;
		speedz = 0.0f;
	}
	// ----------- Constructors ---------------------------------------------
	
	public NeedBasicSpeed() {
		initFields();
	}
	public NeedBasicSpeed(float sx) {
		initFields();
		speedx = sx;
	}
	public NeedBasicSpeed(float sx, float sy) {
		initFields();
		speedx = sx;
		speedy = sy;
	}
	public NeedBasicSpeed(float sx, float sy, float sz) {
		initFields();
		speedx = sx;
		speedy = sy;
		speedz = sz;
	}

}
