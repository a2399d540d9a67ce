// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

import junior.kernel.InternEnvironment;

/**
 * A reactive program. Programs are templates: copy() gives a fresh one in its initial state.
 */
public abstract class Program implements java.io.Serializable {
    /** Activation results: terminated, stopped until the next instant, suspended within it. */
    public static final int TERM = 0, STOP = 1, SUSP = 2;

    public abstract Program copy();

    /** Runs this program in the current instant until it terminates, stops or waits. */
    public abstract int activ(InternEnvironment env);
}
