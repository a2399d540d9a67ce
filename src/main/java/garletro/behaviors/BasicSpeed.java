package garletro.behaviors;

/**
 * A speed with three components, x, y and z.
 */
public class BasicSpeed implements Speed {
	private float[] speed = new float[3];

	public void setTo(Speed source) { setSpeed(source.getSpeed()); }

	public void accelerate(float[] deviation) {
		for (int i = 0; i < 3 && i < deviation.length; i++)
			speed[i] += deviation[i];
	}

	public float getSpeedX() { return speed[0]; }
	public float getSpeedY() { return speed[1]; }
	public float getSpeedZ() { return speed[2]; }

	/** A copy of the three components. */
	public float[] getSpeed() { return speed.clone(); }

	public void setSpeedX(float x) { speed[0] = x; }
	public void setSpeedY(float y) { speed[1] = y; }
	public void setSpeedZ(float z) { speed[2] = z; }

	/** Takes up to three values; missing ones are left as they are. */
	public void setSpeed(float[] s) {
		for (int i = 0; i < 3 && i < s.length; i++)
			speed[i] = s[i];
	}

	public BasicSpeed() {
	}

	public BasicSpeed(float x, float y, float z) {
		speed[0] = x;
		speed[1] = y;
		speed[2] = z;
	}

	public BasicSpeed(float[] s) {
		setSpeed(s);
	}

	public BasicSpeed(Speed source) {
		setTo(source);
	}
}
