package garletro.behaviors;

import static org.junit.Assert.*;

import garletro.Garletro;
import garletro.TestWorkspace;
import garletro.behaviors.awt.AWTCord;
import garletro.behaviors.awt.AWTRigid;
import garletro.behaviors.awt.Anchor;
import garletro.behaviors.awt.Ball;
import garletro.behaviors.awt.Predator;
import garletro.behaviors.awt.Prey;
import garletro.implementation.BasicBehavior;
import garletro.implementation.BasicPosition;
import garletro.implementation.RectZone;
import garletro.implementation.Scanner;

import java.util.ArrayList;
import java.util.List;

import jre.Jre;
import jre.StringIdentifier;
import junior.Jr;
import junior.Program;

import org.junit.Test;

/**
 * The icobj core: balls (inertia, borders, collisions), rigid links and cords, predator
 * and prey, and the Scanner, run on icobjs registered in a workspace.
 */
public class PhysicsTest {
	private final TestWorkspace ws = new TestWorkspace();

	private Ball ball(float x, float y, float sx, float sy) {
		Ball b = new Ball(x, y);
		b.setValueOfField(ExtendedFields.SPEED, new BasicSpeed(sx, sy, 0));
		ws.registerGarletro(b);
		return b;
	}

	private static float x(Garletro g) { return g.getZone().getPosition().getX(); }
	private static float y(Garletro g) { return g.getZone().getPosition().getY(); }
	private static Speed speed(Garletro g) { return (Speed) g.getValueOfField(ExtendedFields.SPEED); }
	private float distance(Garletro a, Garletro b) {
		return a.getZone().getPosition().distanceTo(b.getZone().getPosition(), ws.getDimensionNumber());
	}

	@Test
	public void ballsMoveBounceOnBordersAndCollide() {
		// Radius 10: from (780,20) a step (15,-15) crosses x = 800 and y = 0 by 5; it comes back in.
		Ball b = ball(780, 20, 15, -15);
		ws.react(1);
		assertEquals(785, x(b), 1e-3);
		assertEquals(15, y(b), 1e-3);
		assertEquals(-15, speed(b).getSpeedX(), 1e-3);
		assertEquals(15, speed(b).getSpeedY(), 1e-3);
		ws.react(1);
		assertEquals(770, x(b), 1e-3);
		assertEquals(30, y(b), 1e-3);

		// Head-on, 25 apart: they touch after one step and swap speeds, once only.
		Ball l = ball(100, 300, 5, 0), r = ball(125, 300, -3, 0);
		ws.react(1);
		assertEquals(-3, speed(l).getSpeedX(), 1e-3);
		assertEquals(5, speed(r).getSpeedX(), 1e-3);
		ws.react(1);
		assertEquals(102, x(l), 1e-3);
		assertEquals(127, x(r), 1e-3);
		assertEquals(-3, speed(l).getSpeedX(), 1e-3);

		// Walls of an area from (100,100) to (300,300): from 285 a step of 10 crosses x = 300 by 5.
		ws.setValueOfField("$dimension of the workspace",
			new RectZone(new BasicPosition(100, 100), new BasicPosition(300, 300)));
		Ball over = ball(285, 150, 10, 0);
		ws.react(1);
		assertEquals(285, x(over), 1e-3);
		assertEquals(-10, speed(over).getSpeedX(), 1e-3);
	}

	@Test
	public void rigidLinksKeepTheirLength() {
		Anchor anchor = new Anchor(400, 100);
		ws.registerGarletro(anchor);
		Ball pushed = ball(400, 200, 10, 0);
		ws.registerGarletro(new AWTRigid(anchor, pushed));
		Ball a = ball(300, 400, 0, 5), b = ball(400, 400, 0, -5);
		ws.registerGarletro(new AWTRigid(a, b));
		for (int i = 0; i < 20; i++) {
			ws.react(1);
			assertEquals(100, distance(anchor, pushed), 0.01);
			assertEquals(100, distance(a, b), 0.01);
		}
		assertEquals(400, x(anchor), 0);
		assertEquals(100, y(anchor), 0);
		// Both links turned: the pushed ball swung away, the pair rotated.
		assertTrue(x(pushed) > 450);
		assertTrue(Math.abs(y(a) - y(b)) > 50);
	}

	@Test
	public void cordPullsOnlyOnceStretched() {
		Ball a = ball(300, 300, 0, 0), b = ball(400, 300, -1, 0);
		ws.registerGarletro(new AWTCord(a, b));
		ws.react(5); // length 99 at the first pull, then 95: slack
		assertEquals(0, speed(a).getSpeedX(), 0);
		assertEquals(-1, speed(b).getSpeedX(), 0);
		speed(b).setSpeedX(2);
		ws.react(2); // back at 99: still not stretched
		assertEquals(0, speed(a).getSpeedX(), 0);
		assertEquals(2, speed(b).getSpeedX(), 0);
		ws.react(1); // 101: pulls both ends toward each other
		assertTrue(speed(a).getSpeedX() > 0);
		assertTrue(speed(b).getSpeedX() < 2);
	}

	@Test
	public void predatorChasesAndEatsFleeingPrey() {
		Predator predator = new Predator(300, 300);
		Prey prey = new Prey(400, 300);
		ws.registerGarletro(predator);
		ws.registerGarletro(prey);
		ws.react(3);
		assertTrue("prey flees", speed(prey).getSpeedX() > 0);
		assertTrue("predator chases", speed(predator).getSpeedX() > 0);
		assertTrue("prey eaten", ws.reactUntil(() -> ws.all(Prey.class).isEmpty(), 100));
		assertEquals(1, ws.all(Predator.class).size());
	}

	@Test
	public void scannerSeesEveryValueOfItsInstantOnly() {
		List<Object> seen = new ArrayList<Object>();
		String ev = "scanned";
		ws.registerGarletro(icobj(Jre.Generate(new StringIdentifier(ev), "a")));
		ws.registerGarletro(icobj(Jr.Loop(new Scanner(ev, (env, v) -> seen.add(v)))));
		// Registered after the scanner: b and c in the first instant, d in the third.
		ws.registerGarletro(icobj(Jr.Seq(Jre.Generate(new StringIdentifier(ev), "b"),
			Jr.Seq(Jre.Generate(new StringIdentifier(ev), "c"),
				Jr.Seq(Jr.Stop(), Jr.Seq(Jr.Stop(), Jre.Generate(new StringIdentifier(ev), "d")))))));
		ws.react(1);
		assertEquals(List.of("a", "b", "c"), seen);
		ws.react(1);
		assertEquals(3, seen.size());
		ws.react(1);
		assertEquals(List.of("a", "b", "c", "d"), seen);
	}

	private static Garletro icobj(Program p) {
		Garletro g = new Garletro(700, 600);
		BasicBehavior b = new BasicBehavior();
		b.set(p);
		g.setBehavior(b);
		return g;
	}
}
