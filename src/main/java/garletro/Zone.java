package garletro;

/**
 * The room a garletro takes. The mask bits select the axes: 1 x, 2 y, 4 z.
 */
public interface Zone {
	public Position getPosition();
	/** The given position itself is kept, not a copy. */
	public void setPosition(Position p);
	public Position getUpCornerPosition();
	public float getWidth();
	public float getHeight();
	public float getDepth();
	public void setWidth(float width);
	/** Takes the size of the other zone and keeps its own position. */
	public void resize(Zone other);
	public void grow(float inc);
	/** True when the other garletro's zone overlaps this one on the masked axes. */
	public boolean isInterestedBy(Garletro other, int mask);
	public boolean overlaps(Zone other, int mask);
	public boolean contains(Position p, int mask);
	/** The measure of the zone over the masked axes, e.g. a disc's area for x and y. */
	public float calcVolume(int mask);
}
