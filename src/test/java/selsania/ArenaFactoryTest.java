package selsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garletro.TestWorkspace;
import jre.StringIdentifier;
import selsania.icobjs.AmbientConstructor;
import selsania.icobjs.AmbientGarletro;
import selsania.ma.MobileAmbient;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.FutureTask;

import org.junit.Test;

/**
 * A factory of the Arena asks for a term in a modal dialog on each trigger and creates
 * it; an empty answer or Cancel creates nothing. Needs a display (xvfb).
 */
public class ArenaFactoryTest {
	private final TestWorkspace ws = new TestWorkspace();
	private final AmbientConstructor factory = MobileAmbient.constructor(100, 100);

	@Test(timeout = 30000)
	public void factoryCreatesTheTermTypedInItsDialog() throws Exception {
		ws.registerGarletro(factory);
		ws.react(2);
		trigger("a[in b] | b[]", "OK");
		assertEquals(2, ws.all(AmbientGarletro.class).size());
		// the new ambients reduce like any term (bound: about 3x the slowest seen, 12)
		assertTrue(ws.reactUntil(() -> ws.all(AmbientGarletro.class).stream()
				.anyMatch(a -> "a".equals(a.getTitle()) && "b".equals(a.getPool().getTitle())), 40));
		trigger("  ", "OK");
		trigger("c[]", "Annuler");
		assertEquals(2, ws.all(AmbientGarletro.class).size());
	}

	/**
	 * Triggers the factory as a double click does and answers its dialog. The instant runs on the
	 * event thread, where the dialog's modal loop starts before the answer can be dispatched (an
	 * answer to a dialog shown from another thread may come before its modal loop and be lost).
	 */
	private void trigger(String text, String button) throws Exception {
		ws.getMachine().generate(new StringIdentifier(factory.getName()), "double click");
		FutureTask<Object> instant = new FutureTask<>(() -> ws.react(1), null);
		EventQueue.invokeLater(instant);
		Dialog d = null;
		while (d == null) {
			Thread.sleep(20);
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing()) d = (Dialog) w;
		}
		TextField field = find(d, TextField.class, null);
		Button b = find(d, Button.class, button);
		EventQueue.invokeAndWait(() -> {
			field.setText(text);
			b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, button));
		});
		instant.get();
	}

	private static <T extends Component> T find(Container c, Class<T> type, String label) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && (label == null || label.equals(((Button) k).getLabel())))
				return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type, label);
				if (t != null) return t;
			}
		}
		return null;
	}
}
