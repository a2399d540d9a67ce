package garletro.behaviors;

import garletro.Garletro;

/**
 * 
 * Defines what is the mass of an Garletro
 */
public interface Mass {
	
	/**
	 * Returns the mass of the given garletro, as held by its $mass field.
	 */
	public float calcMass(Garletro garletro);
}
