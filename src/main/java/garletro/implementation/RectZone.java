/*
 * Stores an axis-aligned box as a lower corner plus a size per axis; the constructor accepts any
 * two opposite corners. Overlap and containment test each masked axis separately with closed
 * bounds, and box-sphere overlap is handed to SphericZone.
 */
package garletro.implementation;

import garletro.Garletro;
import garletro.Position;
import garletro.Zone;

/**
 * The box between two corners; its position is its lowest corner.
 */
public class RectZone implements Zone
{
private Position corner;
private float[] size = new float[3];

public Position getPosition() { return corner; }
public void setPosition(Position p) { corner = p; }
public Position getUpCornerPosition() { return corner; }
public float getWidth() { return size[0]; }
public float getHeight() { return size[1]; }
public float getDepth() { return size[2]; }
public void setWidth(float width) { size[0] = width; }

public void resize(Zone other)
{
	size[0] = other.getWidth();
	size[1] = other.getHeight();
	size[2] = other.getDepth();
}

public void grow(float inc)
{
	for (int i = 0; i < 3; i++)
		size[i] += inc;
}

public boolean isInterestedBy(Garletro other, int mask)
{
	return overlaps(other.getZone(), mask);
}

public boolean overlaps(Zone other, int mask)
{
	// Delegating to the sphere reuses its nearest-point test, so box-sphere overlap gives the same
	// answer from either side.
	if (other instanceof SphericZone)
		return other.overlaps(this, mask);
	float[] low = corner.getLocation();
	float[] otherLow = other.getUpCornerPosition().getLocation();
	float[] otherSize = { other.getWidth(), other.getHeight(), other.getDepth() };
	// A gap on any masked axis means no overlap; touching edges still overlap, e.g. low 0 size 10
	// against other low 10.
	for (int i = 0; i < 3; i++)
		if ((mask & (1 << i)) != 0
			&& (otherLow[i] > low[i] + size[i] || low[i] > otherLow[i] + otherSize[i]))
			return false;
	return true;
}

public boolean contains(Position p, int mask)
{
	float[] low = corner.getLocation();
	float[] point = p.getLocation();
	for (int i = 0; i < 3; i++)
		if ((mask & (1 << i)) != 0 && (point[i] < low[i] || point[i] > low[i] + size[i]))
			return false;
	return true;
}

/**
 * The product of the sides along the masked axes.
 */
public float calcVolume(int mask)
{
	float v = 1;
	// An empty mask leaves the product at 1.
	for (int i = 0; i < 3; i++)
		if ((mask & (1 << i)) != 0)
			v *= size[i];
	return v;
}

public RectZone(Position a, Position b)
{
	float[] pa = a.getLocation();
	float[] pb = b.getLocation();
	float[] low = new float[3];
	for (int i = 0; i < 3; i++)
	{
		// E.g. corners (5,0,0) and (2,3,0) give low (2,0,0) and size (3,3,0).
		low[i] = Math.min(pa[i], pb[i]);
		size[i] = Math.abs(pa[i] - pb[i]);
	}
	corner = new BasicPosition(low);
}
}
