// Stand-in for the Junior reactive kernel, written from this project's calls.
package jre;

import junior.Configuration;
import junior.IdentifierWrapper;
import junior.ObjectWrapper;
import junior.Program;
import junior.kernel.Config;
import junior.kernel.Instructions;

/** Factory of the event instructions. */
public final class Jre {
    public static StringIdentifier StringIdentifier(String s) { return new StringIdentifier(s); }

    public static Program Await(String s) { return Await(new StringIdentifier(s)); }

    public static Program Await(IdentifierWrapper w) { return new Instructions.Await(w); }

    public static Program Generate(String s, ObjectWrapper value) {
        return new Instructions.Generate(new StringIdentifier(s), value, null);
    }

    public static Program Generate(IdentifierWrapper w, Object value) {
        return new Instructions.Generate(w, null, value);
    }

    public static Configuration Presence(String s) { return new Instructions.Presence(new StringIdentifier(s)); }

    public static Program Until(Configuration c, Program body, Program handler) {
        return new Instructions.Until((Config) c, body, handler);
    }

    public static Program Until(IdentifierWrapper w, Program body) {
        return new Instructions.Until(new Instructions.Presence(w), body, null);
    }

    public static Program Halt() { return new Instructions.Halt(); }

    public static Program Repeat(int n, Program p) { return new Instructions.Repeat(n, p); }

    public static Program Link(Object o, Program p) { return new Instructions.Link(o, p); }

    public static Program Freezable(IdentifierWrapper w, Program p) { return new Instructions.Freezable(w, p); }

    private Jre() {
    }
}
