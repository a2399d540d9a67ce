/*
 * Holds a point as a three-element float array (x, y, z). Array inputs shorter than three update
 * only the components they cover in translate and setLocation, whereas the array constructor fills
 * the missing ones with zero; longer arrays are cut to three. getLocation returns a new array, so
 * callers cannot alter the position through it.
 */
package garletro.implementation;

import garletro.Position;



public class BasicPosition implements garletro.Position 
{
	private float [] value;
	
	public void moveTo(garletro.Position that)
	{
		// Copies the coordinates into this object's own array, so the position keeps no link to
		// that.
		value[0] = that.getX();
		value[1] = that.getY();
		value[2] = that.getZ();
	}
	
	public void translate(float[] delta)
	{
		for (int i = 0; (i < 3) && (i < delta.length); i++)
			value[i] = value[i] + delta[i];
	}
	
	public float getX()
		{
		return value[0];
		}
	
	public float getY()
		{
		return value[1];
		}
	
	public float getZ()
		{
		return value[2];
		}
	
	public float [] getLocation()
		{
		float[] res = new float[3];
		res[0] = value[0];
		res[1] = value[1];
		res[2] = value[2];
		return res;
		}
	
	public void setX(float newX)
		{
		value[0] = newX;
		}
	
	public void setY(float newY)
		{
		value[1] = newY;
		}
	
	public void setZ(float newZ)
		{
		value[2] = newZ;
		}
	
	public void setLocation(float [] newVal)
		{
		for (int i = 0; (i < 3) && (i < newVal.length); i++)
			value[i] = newVal[i];
		}
	
	// Mask bits select the axes used: 0x1 for x, 0x2 for y, 0x4 for z.
	public float distanceTo(Position toPoint, int dimensionsMask) 
	{
		// Mask 0x3 from (0,0,5) to (3,4,9) sums 9+16 and returns 5, ignoring z; mask 0 returns 0.
		float dist = 0.0f;
		float reference = 0.0f;
		if ((dimensionsMask & 0x1) == 0x1)
		{
			reference  = value[0] - toPoint.getX();
			dist = dist + reference * reference;
		}
		if ((dimensionsMask & 0x2) == 0x2) 
		{
			reference = value[1] - toPoint.getY();
			dist = dist + reference * reference;
		}
		if ((dimensionsMask & 0x4) == 0x4) 
		{
			reference = value[2] - toPoint.getZ();
			dist = dist + reference * reference;
		}
		return ((float)Math.sqrt(dist));
	}

	private final void init()
	{
		value = new float[3];
	}

	public BasicPosition()
	{
		init();
		value[0]=0;
		value[1]=0;
		value[2]=0;
	}

	public BasicPosition(float x)
	{
		init();
		value[0]=x;
		value[1]=0;
		value[2]=0;
	}

	public BasicPosition(float x, float y)
	{
		init();
		value[0]=x;
		value[1]=y;
		value[2]=0;
	}

	public BasicPosition(float x, float y, float z)
	{
		init();
		value[0]=x;
		value[1]=y;
		value[2]=z;
	}

	public BasicPosition(float[] location)
	{
		init();
		// A one-element array {7} gives (7,0,0).
		for(int i =0; i<3; i++)
		{
			if (i < location.length )
				value[i]=location[i];
			else
				value[i]=0;
		}
	}

	public BasicPosition(Position pos)
	{
		init();
		value[0] = pos.getX();
		value[1] = pos.getY();
		value[2] = pos.getZ();
	}
}
