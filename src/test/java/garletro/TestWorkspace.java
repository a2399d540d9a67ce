package garletro;

import garletro.implementation.BasicPosition;
import garletro.implementation.RectZone;
import garletro.implementation.awt.AWTWorkspace;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * An 800x700 AWT workspace whose instants the test runs itself, without a window.
 */
public class TestWorkspace extends AWTWorkspace {

	public TestWorkspace() {
		super("test", 800, 700);
		init();
	}

	public void react(int instants) {
		for (int i = 0; i < instants; i++)
			getMachine().react();
	}

	/** Runs instants until the condition holds; false if it did not within max instants. */
	public boolean reactUntil(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) return true;
			getMachine().react();
		}
		return condition.getAsBoolean();
	}

	/** The registered garletros of that class, in registration order. */
	public <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Garletro g : listOfOverlappingGarletro(
				new RectZone(new BasicPosition(-1e6f, -1e6f, -1e6f), new BasicPosition(1e6f, 1e6f, 1e6f))))
			if (type.isInstance(g)) found.add(type.cast(g));
		return found;
	}
}
