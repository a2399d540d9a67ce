// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

public interface Environment {
    /** The object given by the innermost enclosing Link. */
    Object linkedObject();
}
