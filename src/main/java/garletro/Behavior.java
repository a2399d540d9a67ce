package garletro;

import junior.Program;

/**
 * Holds the program of a garletro.
 */
public interface Behavior extends Cloneable {
	public Program get();
	public void set(Program prog);
	public Behavior copy();
}
