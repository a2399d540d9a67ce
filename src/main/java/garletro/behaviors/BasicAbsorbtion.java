package garletro.behaviors;

/**
 * An absorbtion given by a porosity.
 */
public class BasicAbsorbtion implements Absorbtion {
	float porosity;

	public BasicAbsorbtion(float porosity) {
		this.porosity = porosity;
	}
}
