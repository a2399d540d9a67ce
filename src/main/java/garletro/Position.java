package garletro;

/**
 * A point with three coordinates. The mask bits of distanceTo select the axes: 1 x, 2 y, 4 z.
 */
public interface Position {
	public void moveTo(Position that);
	public void translate(float[] delta);
	public float getX();
	public float getY();
	public float getZ();
	public float[] getLocation();
	public void setX(float newX);
	public void setY(float newY);
	public void setZ(float newZ);
	public void setLocation(float[] newVal);
	public float distanceTo(Position toPoint, int dimensionsMask);
}
