package garletro.behaviors;

import garletro.Garletro;

/**
 * The default mass, 10.
 */
public class BasicMass implements Mass {

	public float calcMass(Garletro garletro) {
		return 10;
	}

	/**
	 * The mass given by the garletro's $mass field, or 10 without one.
	 */
	public static float calc(Garletro garletro) {
		Mass mass = (Mass) garletro.getValueOfField(ExtendedFields.MASS);
		return mass == null ? 10 : mass.calcMass(garletro);
	}
}
