package garletro.behaviors;

/**
 * Marks a garletro as attractive, as the $attractor field.
 */
public class BasicAttractor {
	public BasicAttractor() {
	}
}
