package garletro.implementation;

import garletro.Garletro;
import garletro.Position;
import garletro.Zone;

/**
 * A sphere; its position is its centre, and its width, height and depth are its diameter.
 */
public class SphericZone implements Zone
{
private Position centre;
private float radius;

public Position getPosition() { return centre; }
public void setPosition(Position p) { centre = p; }

public Position getUpCornerPosition()
{
	return new BasicPosition(centre.getX() - radius, centre.getY() - radius, centre.getZ() - radius);
}

public float getWidth() { return 2 * radius; }
public float getHeight() { return 2 * radius; }
public float getDepth() { return 2 * radius; }
public void setWidth(float width) { radius = width / 2; }
public void resize(Zone other) { radius = other.getWidth() / 2; }
public void grow(float inc) { radius += inc; }

public boolean isInterestedBy(Garletro other, int mask)
{
	return overlaps(other.getZone(), mask);
}

/**
 * Another sphere overlaps when the centres are at most the sum of the radii apart; a box, when its
 * nearest point to the centre is within the radius.
 */
public boolean overlaps(Zone other, int mask)
{
	if (other instanceof SphericZone)
		return centre.distanceTo(other.getPosition(), mask) <= radius + ((SphericZone) other).radius;
	Position corner = other.getUpCornerPosition();
	float[] c = centre.getLocation();
	float[] low = corner.getLocation();
	float[] size = { other.getWidth(), other.getHeight(), other.getDepth() };
	float[] nearest = new float[3];
	for (int i = 0; i < 3; i++)
		nearest[i] = Math.max(low[i], Math.min(c[i], low[i] + size[i]));
	return centre.distanceTo(new BasicPosition(nearest), mask) <= radius;
}

public boolean contains(Position p, int mask)
{
	return centre.distanceTo(p, mask) <= radius;
}

/**
 * Over one axis the diameter, over two the disc's area, over three the ball's volume.
 */
public float calcVolume(int mask)
{
	int axes = (mask & 1) + ((mask >> 1) & 1) + ((mask >> 2) & 1);
	if (axes == 1) return 2 * radius;
	if (axes == 2) return (float) (Math.PI * radius * radius);
	if (axes == 3) return (float) (4 * Math.PI * radius * radius * radius / 3);
	return 0;
}

public SphericZone(float x, float y, float r)
{
	this(new BasicPosition(x, y), r);
}

public SphericZone(Position centre, float r)
{
	this.centre = centre;
	radius = r;
}
}
