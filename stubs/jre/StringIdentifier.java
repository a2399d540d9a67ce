// Stand-in for the Junior reactive kernel, written from this project's calls.
package jre;

import junior.Environment;
import junior.Identifier;
import junior.IdentifierWrapper;

/** An event named by a string; it evaluates to itself. */
public class StringIdentifier implements Identifier, IdentifierWrapper {
    private final String name;

    public StringIdentifier(String name) {
        this.name = name;
    }

    public Identifier evaluate(Environment env) {
        return this;
    }

    public boolean equals(Object o) {
        return o instanceof StringIdentifier && ((StringIdentifier) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
