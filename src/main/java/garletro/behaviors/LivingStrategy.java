package garletro.behaviors;

import garletro.Garletro;

/**
 * interact receives whatever garletro the radar reported, possibly null.
 */
public interface LivingStrategy {
	public void setGarletro(Garletro self);
	public void interact(Garletro other);
}
