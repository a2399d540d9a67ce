// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

/** An event name; identifiers that are equal name the same event. */
public interface Identifier {
}
