/*
 * Implements a float vector of any length with in-place arithmetic. Component-wise add and sub
 * stop at the shorter of the two arrays, while scalar walks this vector's length and reads that
 * many entries of its argument. Constructors build zero, 2D, 3D, copied or difference vectors.
 */
package garletro.implementation;

import garletro.Nuplet;

public class BasicNuplet implements garletro.Nuplet
{
protected float[] value;

public String toString()
{
	// Prints "()" when empty and otherwise, for example, "(1.0,2.0)": each component is followed
	// by a comma, the last by the closing parenthesis.
	String s = new String(value.length == 0 ? "()" : "(");
	for (int i = 0; i< value.length; i++)
	{
		if (i!= value.length-1)
			s += value[i] + ","; 
		else s += value[i] + ")";
	}
	return s;
}

public int getSize()
{
return value.length;
}

public float getValue(int index)
{
return  value[index];
}

public void setValue(int index, float newVal)
{
	value[index] = newVal;
}

public void setAllValue(float[] newVal)
{
	value = new float[newVal.length];
	for(int i = 0; i< newVal.length; i++)
		value[i] = newVal[i];
}

public float[] getAllValue()
{
	// Copies only the first three components, whatever the length.
	float[] res = new float[3];
	res[0] = value[0];
	res[1] = value[1];
	res[2] = value[2];
	return res;
}

public void reverse()
{
	for (int i= 0; i< value.length; i++)
		value[i] = -value[i];
}

public float norme()
{
	float n = 0;
	for (int i=0; i<value.length; i++)
		n+=value[i]*value[i];
	// Euclidean length: (3,4) gives sqrt(9+16) = 5.
	return (float)Math.sqrt(n);
}

public float scalar(float[] nv)
{
	float res = 0;
	for (int i=0; i<value.length; i++)
		res+=value[i]*nv[i];
	return res;
}

public void multiply(float scale)
{
	for (int i=0; i<value.length; i++)
		value[i] = value[i]*scale;
}

public void divide(float scale)
{
	// Division by zero leaves the vector unchanged.
	if (scale == 0) 
		return;
for (int i=0; i<value.length; i++)
		value[i] = value[i]/scale;
}

	public void add(float[] v)
	{
		for (int i=0; (i<value.length) && (i < v.length); i++)
			value[i] = value[i] + v[i];
	}

	public void sub(float[] v)
	{
		for (int i=0; (i<value.length) && (i < v.length); i++)
			value[i] = value[i] - v[i];
	}


public BasicNuplet() {
	value = new float[0];
	}

public BasicNuplet(float x, float y)
{
	value = new float[2];
	value[0] = x;
	value[1] = y;
	
}

public BasicNuplet(float x, float y, float z)
{
	value = new float[3];
	value[0] = x;
	value[1] = y;
	value[2] = z;
	
}

public BasicNuplet(int i)
{
	// A negative size is clamped to an empty vector.
	if (i<0)
		i = 0;
	value = new float[i];
	for (int k = 0; k<i; k++)
		value[k] = 0;
}

public BasicNuplet(float[] v) {
		value = new float[v.length];
		setAllValue(v);
		}

public BasicNuplet(Nuplet v)
{
	value = new float[v.getSize()];
	for (int i = 0; i < value.length; i++)
		value[i] = v.getValue(i);
}

public BasicNuplet(float[] init, float[] target)
{
	// Difference target minus init over the shorter length: init (1,2,3) and target (4,6) give
	// (3,4).
	int size = Math.min(init.length, target.length);
	value = new float[size];
	for (int i=0; i<size; i++)
		value[i] = target[i] - init[i];
}

}
