package garletro.behaviors;

import garletro.Garletro;

/**
 * 
 * To specify how to manage garletro's collide dedicated to the field "$collider" 
 */
public interface Collider {
	/**
	 * Ties the collider to the garletro that owns it.
	 */
	public void setGarletro(Garletro self);
	public void collide(Garletro other);
}
