// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior.kernel;

import junior.Configuration;

/**
 * A configuration the kernel binds to its environment before use, then asks at the end of the
 * instant: fixed() whether the value is known, eval() the value.
 */
public abstract class Config implements Configuration {
    public transient InternEnvironment env;

    public void bind(InternEnvironment env, Zappable node) {
        this.env = env;
    }

    public boolean equals(Config other) {
        return other != null && other.getClass() == getClass();
    }

    public abstract boolean fixed();

    public abstract boolean eval();

    public Config() {
    }
}
