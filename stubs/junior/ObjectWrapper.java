// Stand-in for the Junior reactive kernel, written from this project's calls.
package junior;

public interface ObjectWrapper {
    Object evaluate(Environment env);
}
