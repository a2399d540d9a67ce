// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

import junior.kernel.Config;
import junior.kernel.Instructions;

/** Factory of the basic instructions and of machines. */
public final class Jr {
    public static Program Nothing() { return new Instructions.Nothing(); }

    public static Program Stop() { return new Instructions.Stop(); }

    public static Program Atom(Action a) { return new Instructions.Atom(a); }

    public static Program Seq(Program p, Program q) { return new Instructions.Seq(p, q); }

    public static Program Par(Program p, Program q) { return new Instructions.Par(p, q); }

    public static Program Loop(Program p) { return new Instructions.Loop(p); }

    public static Program If(BooleanWrapper b, Program p, Program q) { return new Instructions.If(b, p, q); }

    public static Configuration Or(Configuration a, Configuration b) {
        return new Instructions.Or((Config) a, (Config) b);
    }

    public static Machine Machine() { return new Machine(); }

    private Jr() {
    }
}
