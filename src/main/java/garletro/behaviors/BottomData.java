package garletro.behaviors;

import garletro.Garletro;

/**
 * The bottom of a garletro, as the $bottom data field: its owner and radius.
 */
public class BottomData {
	Garletro garletro;
	float radius;

	public BottomData(Garletro garletro, float radius) {
		this.garletro = garletro;
		this.radius = radius;
	}
}
