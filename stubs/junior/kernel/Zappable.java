// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior.kernel;

/** A node of a program that binds a configuration. */
public interface Zappable {
}
