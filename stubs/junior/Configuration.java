// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

/** A condition on the events of an instant, as Until waits for it. */
public interface Configuration {
    Configuration copy();
}
