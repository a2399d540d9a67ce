package selsania.demos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import garletro.Garletro;
import garletro.behaviors.awt.AWTRigid;
import garletro.behaviors.awt.Anchor;
import garletro.behaviors.awt.Ball;
import garletro.implementation.BasicPosition;
import garletro.implementation.RectZone;
import garletro.implementation.awt.AWTWorkspace;
import garletro.implementation.awt.Trash;
import selsania.icobjs.AmbientConstructor;
import selsania.icobjs.AmbientGarletro;
import selsania.implementation.AmbientCreator;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import jre.StringIdentifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The nine demos, the usage and the applet path: each demo starts as Main (or the applet path)
 * starts it, registers its icobjs, and its agents move and reduce within a bounded number of
 * instants.
 */
public class DemoTest {

	private Set<Window> windowsBefore;
	private Set<Thread> threadsBefore;

	@Before
	public void remember() {
		windowsBefore = new HashSet<Window>(Arrays.asList(Window.getWindows()));
		threadsBefore = Thread.getAllStackTraces().keySet();
	}

	/** Disposes the windows a test opened and stops the workspace threads it started. */
	@After
	public void close() {
		for (Window w : newWindows(Window.class)) w.dispose();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!threadsBefore.contains(t)
					&& Arrays.toString(t.getStackTrace()).contains("AWTWorkspace.run"))
				t.interrupt();
	}

	private <T extends Window> List<T> newWindows(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isDisplayable() && !windowsBefore.contains(w))
				found.add(type.cast(w));
		return found;
	}

	private static <T> List<T> all(AWTWorkspace w, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Garletro g : w.listOfOverlappingGarletro(
				new RectZone(new BasicPosition(-1e6f, -1e6f, -1e6f), new BasicPosition(1e6f, 1e6f, 1e6f))))
			if (type.isInstance(g)) found.add(type.cast(g));
		return found;
	}

	private static boolean reactUntil(AWTWorkspace w, BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) w.getMachine().react();
		return condition.getAsBoolean();
	}

	/** The title of a's ambient, without the index a nu gives a restricted name (system#1). */
	private static String poolOf(AmbientGarletro a) {
		String t = a.getPool().getTitle();
		return t == null ? null : t.replaceFirst("#\\d+$", "");
	}

	/** Triggers the creator titled so, as its double click does; the ambients it made. */
	private static List<AmbientGarletro> trigger(BaseDemo d, String title) {
		List<AmbientGarletro> before = all(d, AmbientGarletro.class);
		AmbientCreator creator = null;
		for (AmbientCreator c : all(d, AmbientCreator.class))
			if (title.equals(c.getValueOfField("$title"))) creator = c;
		assertNotNull("creator " + title, creator);
		d.getMachine().generate(new StringIdentifier(creator.getName()), null);
		d.getMachine().react();
		List<AmbientGarletro> made = all(d, AmbientGarletro.class);
		made.removeAll(before);
		assertFalse(title + " created nothing", made.isEmpty());
		return made;
	}

	private static BaseDemo started(BaseDemo d) {
		d.init();
		d.getMachine().react();
		return d;
	}

	/** The four factories and the trash (ArenaFactoryTest answers a factory's dialog). */
	@Test
	public void arena() {
		Arena d = new Arena();
		d.init();
		Set<String> factories = new HashSet<String>();
		for (AmbientConstructor c : all(d, AmbientConstructor.class))
			factories.add(c.getName());
		assertEquals(new HashSet<String>(Arrays.asList("Mobile Ambient", "Safe Ambient", "Robust Ambient",
				"Controlled Ambient")), factories);
		assertEquals(1, all(d, Trash.class).size());
	}

	/** A client created at a rides from its site with a cab. */
	@Test
	public void taxis() {
		ride(started(new Taxis()));
	}

	/** The same with the co-capabilities of Controlled Selsania; the client ends in b. */
	@Test
	public void taxisControlled() {
		BaseDemo d = started(new TaxisCA());
		ride(d);
		assertTrue("client reaches b", reactUntil(d, () -> all(d, AmbientGarletro.class).stream()
				.anyMatch(a -> "client".equals(a.getTitle()) && "b".equals(poolOf(a))), 1500));
	}

	private static void ride(BaseDemo d) {
		AmbientGarletro walker = trigger(d, "client a -> b").get(0);
		assertEquals("walker", walker.getTitle());
		assertTrue("walker enters a", reactUntil(d, () -> "a".equals(poolOf(walker)), 1000));
		assertTrue("a opens the walker",
				reactUntil(d, () -> !all(d, AmbientGarletro.class).contains(walker), 100));
		assertTrue("a client in a cab", reactUntil(d, () -> all(d, AmbientGarletro.class).stream()
				.anyMatch(a -> "client".equals(a.getTitle()) && "cab".equals(poolOf(a))), 1000));
	}

	/** The agent toto passes the sas into the system, pseudo-toto stays in the sas. */
	@Test
	public void firewall() {
		for (BaseDemo d : new BaseDemo[] {new Firewall(), new FirewallRA()}) {
			started(d);
			AmbientGarletro toto = trigger(d, "toto").get(0), pseudo = trigger(d, "pseudo-toto").get(0);
			assertEquals("toto", pseudo.getTitle());
			String name = d.getClass().getSimpleName();
			assertTrue(name + ": toto in sas", reactUntil(d, () -> "sas".equals(poolOf(toto)), 1000));
			boolean[] pseudoIn = new boolean[1];
			assertTrue(name + ": toto in system", reactUntil(d,
					() -> (pseudoIn[0] |= "system".equals(poolOf(pseudo))) | "system".equals(poolOf(toto)), 1000));
			reactUntil(d, () -> pseudoIn[0] |= "system".equals(poolOf(pseudo)), 500);
			assertFalse(name + ": pseudo-toto got into system", pseudoIn[0]);
			assertEquals(name + ": pseudo-toto waits in sas", "sas", poolOf(pseudo));
		}
	}

	/** An output and an input enter the channel n and are opened there. */
	@Test
	public void piEncoding() {
		for (BaseDemo d : new BaseDemo[] {new PiEncoding(), new PiEncodingRA()}) {
			started(d);
			String name = d.getClass().getSimpleName();
			AmbientGarletro n = trigger(d, "chan n").get(0);
			assertEquals("n", n.getTitle());
			AmbientGarletro write = trigger(d, "n<n>.0").get(0), read = trigger(d, "n(x).0").get(0);
			assertEquals("write", write.getTitle());
			assertEquals("read", read.getTitle());
			boolean[] in = new boolean[2];
			assertTrue(name + ": write and read in n", reactUntil(d, () -> (in[0] |= "n".equals(poolOf(write)))
					& (in[1] |= "n".equals(poolOf(read))), 500));
			assertTrue(name + ": write and read opened", reactUntil(d, () -> !all(d, AmbientGarletro.class)
					.contains(write) && !all(d, AmbientGarletro.class).contains(read), 1000));
			assertTrue(name + ": n stays", all(d, AmbientGarletro.class).contains(n));
		}
	}

	/** Through Main.main: each name opens its demo (no name: Arena); an unknown one prints the usage only. */
	@Test
	public void main() {
		Object[][] demos = {{"arena", Arena.class}, {"TAXIS", Taxis.class}, {"taxis_", TaxisCA.class},
				{"firewall", Firewall.class}, {"firewall_", FirewallRA.class}, {"pi", PiEncoding.class},
				{"pi_", PiEncodingRA.class}, {null, Arena.class}};
		for (Object[] demo : demos) {
			Main.main(demo[0] == null ? new String[0] : new String[] {(String) demo[0]});
			BaseDemo d = demo(demo[1] + "");
			assertEquals(demo[1], d.getClass());
			assertFalse(all(d, Garletro.class).isEmpty());
			close();
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[] {"nosuch"});
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains("usage"));
		assertTrue(newWindows(Frame.class).isEmpty());
	}

	/** The demo in the one frame opened since the test began. */
	private BaseDemo demo(String what) {
		List<Frame> frames = newWindows(Frame.class);
		assertEquals(what + ": one new window", 1, frames.size());
		return (BaseDemo) frames.get(0).getComponent(0);
	}

	/** Two pendulums (the palette adds a ball and an anchor); a pushed ball swings. */
	@Test
	public void pendulum() throws Exception {
		Main.main(new String[] {"pendulum", "2"});
		BaseDemo d = demo("pendulum");
		assertEquals(2, all(d, AWTRigid.class).size());
		assertEquals(3, all(d, Ball.class).size());
		assertEquals(3, all(d, Anchor.class).size());
		// the second ball hangs at (340,450), radius 20, with nothing on its right
		swing(d, (Ball) all(d, AWTRigid.class).get(1).getValueOfField("$second garletro"));
	}

	/** Four balls linked to each other, the top one to an anchor; pushed, it swings. */
	@Test
	public void pentagon() throws Exception {
		Main.main(new String[] {"pentagon", "4"});
		BaseDemo d = demo("pentagon");
		assertEquals(4 * 3 / 2 + 1, all(d, AWTRigid.class).size());
		assertEquals(5, all(d, Ball.class).size());
		assertEquals(2, all(d, Anchor.class).size());
		// the top ball at (400,452), radius 25, hangs from the anchor by the last link
		List<AWTRigid> links = all(d, AWTRigid.class);
		swing(d, (Ball) links.get(links.size() - 1).getValueOfField("$second garletro"));
	}

	/**
	 * Drags the ball from its centre, where its links' zones meet, 10 px to the right and releases
	 * it; over the next second (about 30 instants) it moves on to the right while every link keeps
	 * its length.
	 */
	private static void swing(BaseDemo d, Ball ball) throws InterruptedException {
		List<AWTRigid> links = all(d, AWTRigid.class);
		float[] lengths = new float[links.size()];
		float x0;
		int x, y;
		synchronized (d.getMachine()) { // between two instants
			for (int i = 0; i < lengths.length; i++) lengths[i] = length(links.get(i));
			x0 = ball.getZone().getPosition().getX();
			x = Math.round(x0);
			y = Math.round(ball.getZone().getPosition().getY());
		}
		mouse(d, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(d, MouseEvent.MOUSE_DRAGGED, x + 10, y);
		mouse(d, MouseEvent.MOUSE_RELEASED, x + 10, y);
		float moved = 0, worst = 0;
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			synchronized (d.getMachine()) {
				moved = Math.max(moved, ball.getZone().getPosition().getX() - x0);
				for (int j = 0; j < lengths.length; j++)
					worst = Math.max(worst, Math.abs(length(links.get(j)) - lengths[j]));
			}
		}
		assertTrue("the ball swings: " + moved, moved > 30);
		assertEquals("the links keep their length", 0, worst, 2);
	}

	private static float length(AWTRigid link) {
		return ((Garletro) link.getValueOfField("$first garletro")).getZone().getPosition().distanceTo(
				((Garletro) link.getValueOfField("$second garletro")).getZone().getPosition(), 3);
	}

	private static void mouse(Component c, int id, int x, int y) throws InterruptedException {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1,
				false, MouseEvent.BUTTON1));
		Thread.sleep(100);
	}

	/** Main.init() embeds the demo DEMO names, else Arena; its images come through the host. */
	@Test
	public void applet() throws Exception {
		Object[][] demos = {{"arena", Arena.class}, {"Taxis", Taxis.class}, {"taxis_", TaxisCA.class},
				{"firewall", Firewall.class}, {"firewall_", FirewallRA.class}, {"pi", PiEncoding.class},
				{"pi_", PiEncodingRA.class}, {null, Arena.class}, {"pendulum", Arena.class}};
		URL base = new URL(Main.class.getResource("Main.class"), "/");
		for (Object[] demo : demos) {
			Main applet = new Main();
			List<URL> images = new CopyOnWriteArrayList<URL>();
			AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] {AppletContext.class}, (proxy, method, args) -> {
						if (!"getImage".equals(method.getName())) return null;
						images.add((URL) args[0]);
						return Toolkit.getDefaultToolkit().getImage((URL) args[0]);
					});
			applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] {AppletStub.class}, (proxy, method, args) -> {
						switch (method.getName()) {
						case "getParameter": return "DEMO".equals(args[0]) ? demo[0] : null;
						case "getCodeBase": case "getDocumentBase": return base;
						case "getAppletContext": return context;
						case "isActive": return true;
						default: return null;
						}
					}));
			Frame frame = new Frame();
			frame.add(applet);
			frame.setSize(800, 700);
			frame.setVisible(true);
			applet.init();
			BaseDemo d = (BaseDemo) applet.getComponent(0);
			assertEquals(demo[1], d.getClass());
			assertFalse(all(d, Garletro.class).isEmpty());
			for (int i = 0; i < 100 && images.isEmpty(); i++) Thread.sleep(20);
			assertFalse("images asked from the host", images.isEmpty());
			assertTrue(images.get(0).toString(), images.get(0).toString().startsWith(base + "images/"));
			close();
		}
	}
}
