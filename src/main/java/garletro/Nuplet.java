/*
 * Declares element access and vector arithmetic on float components: norm, scalar product with a
 * plain array, scaling, reversal, and adding or subtracting arrays.
 */
package garletro;

/**
 * A float vector of any length.
 */
public interface Nuplet {
	public int getSize();
	public float getValue(int index);
	public void setValue(int index, float newVal);
	public void setAllValue(float[] newVal);
	public float[] getAllValue();
	public void reverse();
	public float norme();
	public float scalar(float[] nv);
	public void multiply(float scale);
	public void divide(float scale);
	public void add(float[] v);
	public void sub(float[] v);
}
