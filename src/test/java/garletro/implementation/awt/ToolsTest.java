package garletro.implementation.awt;

import static org.junit.Assert.*;

import garletro.Garletro;
import garletro.TestWorkspace;
import garletro.behaviors.Speed;
import garletro.behaviors.awt.AWTCord;
import garletro.behaviors.awt.AWTElastic;
import garletro.behaviors.awt.AWTRigid;
import garletro.behaviors.awt.Ball;
import garletro.behaviors.awt.CordConstructor;
import garletro.behaviors.awt.ElasticConstructor;
import garletro.behaviors.awt.Ground;
import garletro.behaviors.awt.RigidConstructor;
import garletro.behaviors.awt.TextField;
import garletro.implementation.BasicBehavior;
import garletro.implementation.BasicPosition;
import garletro.implementation.ImageLoader;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import jre.StringIdentifier;
import junior.Jr;

import org.junit.Test;

import selsania.behaviors.LoaderConstructor;
import selsania.behaviors.UnLoaderConstructor;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CarrierGarletro;
import selsania.ma.MobileAmbient;

/**
 * The window and its tools, the TextField and Loader/UnLoader included: mouse and keys
 * sent as real AWT events to the workspace, user control, Constructor, the link tools, Trash,
 * UserControlConstructor, the post-it and the loaders.
 */
public class ToolsTest {
	private final TestWorkspace ws = new TestWorkspace();

	/** Dispatches a mouse event to the workspace component, then runs one instant. */
	private void mouse(int id, int x, int y, int clicks) {
		ws.dispatchEvent(new MouseEvent(ws, id, 0, 0, x, y, clicks, false, MouseEvent.BUTTON1));
		ws.react(1);
	}

	/** Presses at (x, y), drags by (dx, dy) in two steps, releases. */
	private void drag(int x, int y, int dx, int dy) {
		mouse(MouseEvent.MOUSE_PRESSED, x, y, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, x + dx / 2, y + dy / 2, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, x + dx, y + dy, 1);
		mouse(MouseEvent.MOUSE_RELEASED, x + dx, y + dy, 1);
	}

	/** What a double click on the tool generates, then one instant. */
	private void trigger(Garletro tool) {
		generate(tool.getName(), null);
	}

	private void generate(String event, Object value) {
		ws.getMachine().generate(new StringIdentifier(event), value);
		ws.react(1);
	}

	private void key(int code, char c) {
		KeyEvent e = new KeyEvent(ws, KeyEvent.KEY_PRESSED, 0, 0, code, c);
		for (KeyListener l : ws.getKeyListeners()) // dispatchEvent needs the focus
			l.keyPressed(e);
	}

	private static void moveTo(Garletro g, float x, float y) {
		g.getZone().getPosition().moveTo(new BasicPosition(x, y));
	}

	private static float x(Garletro g) { return g.getZone().getPosition().getX(); }
	private static float y(Garletro g) { return g.getZone().getPosition().getY(); }
	private static Speed speed(Garletro g) { return (Speed) g.getValueOfField("$speed"); }

	private void register(Garletro... gs) {
		for (Garletro g : gs)
			ws.registerGarletro(g);
		ws.react(1);
	}

	/** The registered icobjs that are none of the given ones. */
	private List<Garletro> others(Garletro... known) {
		List<Garletro> found = ws.all(Garletro.class);
		found.removeAll(Arrays.asList(known));
		return found;
	}

	@Test
	public void dragMovesAUserControlledBallAndReleaseKeepsTheLastStepAsSpeed() {
		Ball ball = new Ball(300, 300); // made draggable as BaseDemo.userBall does
		BasicBehavior b = new BasicBehavior();
		b.set(Jr.Par(ball.getNotCloneableBehavior().get(), UserControlBehavior.behav()));
		ball.setNotCloneableBehavior(b);
		register(ball);
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, 310, 305, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, 320, 312, 1);
		assertEquals(320, x(ball), 0);
		assertEquals(312, y(ball), 0);
		mouse(MouseEvent.MOUSE_RELEASED, 320, 312, 1);
		assertArrayEquals(new float[] {10, 7, 0}, speed(ball).getSpeed(), 0);
	}

	@Test
	public void constructorBuildsAnIcobjRunningTheBehavioursDroppedOnIt() {
		Ball ball = new Ball(400, 300);
		Ground ground = new Ground(400, 300);
		Constructor c = new Constructor(400, 300);
		register(ball, ground, c); // the constructor on top, under the pointer
		mouse(MouseEvent.MOUSE_PRESSED, 400, 300, 2); // one step: ball and ground
		mouse(MouseEvent.MOUSE_RELEASED, 400, 300, 2);
		moveTo(ball, 100, 600);
		moveTo(ground, 700, 600);
		mouse(MouseEvent.MOUSE_PRESSED, 400, 300, 2); // nothing on it: build
		mouse(MouseEvent.MOUSE_RELEASED, 400, 300, 2);
		List<Garletro> made = others(ball, ground, c);
		assertEquals(1, made.size());
		Garletro g = made.get(0);
		ws.react(2);
		float vy = speed(g).getSpeedY();
		ws.react(1);
		assertTrue(vy > 0 && speed(g).getSpeedY() > vy); // gravity
		assertTrue(ws.reactUntil(() -> speed(g).getSpeedY() < 0, 100)); // bounced on the bottom
		assertTrue(y(g) > 600);
		// Without appearance it is drawn as its zone's outline.
		ws.draw();
		BufferedImage img = new BufferedImage(800, 700, BufferedImage.TYPE_INT_RGB);
		ws.paint(img.getGraphics());
		int cx = (int) x(g), cy = (int) y(g), black = 0;
		for (int i = cx - 12; i <= cx + 12; i++)
			for (int j = cy - 12; j <= cy + 12; j++)
				if ((img.getRGB(i, j) & 0xffffff) == 0) black++;
		assertTrue(black > 20);
		assertEquals(0xffffff, img.getRGB(cx, cy) & 0xffffff);
	}

	@Test
	public void linkToolsJoinTheIcobjsPutOnThemInTurnUntilAnEndDies() {
		Garletro[] tools = {new ElasticConstructor(100, 100), new CordConstructor(300, 100),
			new RigidConstructor(500, 100)};
		Class<?>[] kinds = {AWTElastic.class, AWTCord.class, AWTRigid.class};
		Ball[][] ends = new Ball[3][2];
		for (int i = 0; i < 3; i++) {
			float x = 100 + 200 * i;
			register(tools[i], ends[i][0] = new Ball(x, 100));
			trigger(tools[i]);
			moveTo(ends[i][0], x, 400);
			register(ends[i][1] = new Ball(x, 100));
			assertEquals(i, ws.all(AWTElastic.class).size());
			trigger(tools[i]);
		}
		List<AWTElastic> links = ws.all(AWTElastic.class);
		assertEquals(3, links.size());
		for (int i = 0; i < 3; i++) {
			AWTElastic l = links.get(i);
			assertSame(kinds[i], l.getClass());
			assertSame(ends[i][0], l.getValueOfField("$first garletro"));
			assertSame(ends[i][1], l.getValueOfField("$second garletro"));
		}
		speed(ends[2][1]).setSpeed(new float[] {0, -5, 0}); // pushed away from the rigid's other end
		ws.react(10);
		assertTrue(y(ends[0][0]) - y(ends[0][1]) < 290); // the elastic pulls
		assertEquals(300, y(ends[1][0]) - y(ends[1][1]), 0); // the cord is slack at its length
		assertEquals(300, ends[2][0].getZone().getPosition().distanceTo(ends[2][1].getZone().getPosition(), 3), 1);
		ws.destroyGarletro(ends[0][0]);
		ws.destroyGarletro(ends[1][1]);
		ws.react(3);
		assertEquals(Arrays.asList(links.get(2)), ws.all(AWTElastic.class));
	}

	@Test
	public void trashDeletesWhatLiesOnItButIndestructibleIcobjs() {
		Trash trash = new Trash(500, 500);
		Ball on = new Ball(500, 500), kept = new Ball(505, 500), away = new Ball(100, 100);
		kept.setValueOfField("$indestructible", Boolean.TRUE);
		register(trash, on, kept, away);
		trigger(trash);
		ws.react(1);
		assertEquals(new HashSet<>(Arrays.asList(trash, kept, away)), new HashSet<>(ws.all(Garletro.class)));
		speed(on).setSpeed(new float[] {3, 0, 0});
		ws.react(2);
		assertEquals(500, x(on), 0); // its programs ended
	}

	@Test
	public void userControlConstructorMakesWhatLiesOnItDraggable() {
		UserControlConstructor tool = new UserControlConstructor(300, 300);
		Ball ball = new Ball(300, 300);
		register(tool, ball);
		drag(300, 300, 40, 0);
		assertEquals(300, x(ball), 0);
		trigger(tool);
		ws.react(1);
		drag(300, 300, 40, 0);
		assertEquals(340, x(ball), 0);
	}

	@Test
	public void keysEditTheTextOfATextFieldUnderThePointer() {
		TextField field = new TextField("images/icones/creator.gif", "ab", 200, 200);
		register(field);
		mouse(MouseEvent.MOUSE_MOVED, 200, 200, 0);
		key(KeyEvent.VK_C, 'c');
		key(KeyEvent.VK_D, 'd');
		ws.react(1);
		assertEquals("abcd", field.getValueOfField("$name tag"));
		key(KeyEvent.VK_BACK_SPACE, '\b');
		ws.react(1);
		assertEquals("abc", field.getValueOfField("$name tag"));
		key(KeyEvent.VK_ESCAPE, (char) 27);
		key(KeyEvent.VK_BACK_SPACE, '\b');
		ws.react(1);
		assertEquals("", field.getValueOfField("$name tag"));
	}

	@Test
	public void loadersCarryAnIcobjIntoAnAmbientAndOut() {
		LoaderConstructor loader = new LoaderConstructor("load", 100, 100);
		TextField tag = new TextField("images/icones/creator.gif", "charge", 100, 100);
		UnLoaderConstructor unloader = new UnLoaderConstructor("unload", 400, 300);
		Constructor c = new Constructor(400, 300);
		register(tag, loader, unloader, c);
		trigger(loader); // LoaderData: the tag renames the event of the loader's behaviour
		moveTo(loader, 400, 300);
		moveTo(unloader, 100, 100);
		tag.setValueOfField("$name tag", "decharge");
		trigger(unloader); // UnLoaderData likewise
		moveTo(unloader, 400, 300);
		assertEquals("charge", loader.getValueOfField("$title"));
		assertEquals("decharge", unloader.getValueOfField("$title"));
		trigger(c); // one step: the new loader behaviour and the unloader's
		moveTo(loader, 100, 300);
		moveTo(unloader, 700, 100);
		trigger(c);
		List<Garletro> made = others(loader, tag, unloader, c);
		assertEquals(1, made.size());
		Garletro g = made.get(0);
		new MobileAmbient().create("a[]", ws, 600, 500);
		ws.react(1);
		AmbientGarletro amb = ws.all(AmbientGarletro.class).get(0);
		generate("load", amb); // the loader runs its first behaviour; g scans "charge"
		CarrierGarletro carrier = (CarrierGarletro) loader.getValueOfField("$ambient_container");
		assertSame(amb, carrier.getPool());
		assertNull(g.getValueOfField("$ambient_container"));
		float radius = amb.radius();
		generate("charge", amb);
		carrier = (CarrierGarletro) g.getValueOfField("$ambient_container");
		assertSame(amb, carrier.getPool());
		assertTrue(ws.all(CarrierGarletro.class).contains(carrier));
		assertTrue(g.getZone().getPosition().distanceTo(amb.getZone().getPosition(), 3) < amb.radius());
		ws.draw(); // the ambient draws what it carries; g has no appearance
		generate("unload", null); // the old name
		assertSame(carrier, g.getValueOfField("$ambient_container"));
		generate("decharge", null);
		ws.react(1);
		assertNull(g.getValueOfField("$ambient_container"));
		assertFalse(ws.all(CarrierGarletro.class).contains(carrier));
		assertNotNull(loader.getValueOfField("$ambient_container"));
		assertEquals(radius, amb.radius(), 0); // g's carrier is no longer a child of the ambient
	}

	@Test
	public void anImageNamedWithoutItsFolderIsFoundUnderImages() throws Exception {
		// An empty cache: other tests may have loaded it under its folder already.
		Field cache = ImageLoader.class.getDeclaredField("loadedImages");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		assertNotNull(ImageLoader.getImage("redball.gif"));
	}
}
