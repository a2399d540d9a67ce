/*
 * Runs behaviour actions as the programs of garletros registered in a TestWorkspace, advances
 * instants with react and checks positions, speeds and fields. run attaches a program as a
 * BasicBehavior and registers the garletro. seq runs its actions within one instant, and each runs
 * its action once per instant. Each test builds its garletros apart from one another, then reacts
 * and asserts on all of them, so they share the field ws.
 */
package garletro.behaviors;

import static org.junit.Assert.*;

import garletro.Garletro;
import garletro.TestWorkspace;
import garletro.implementation.BasicBehavior;
import garletro.implementation.BasicPosition;
import garletro.implementation.Delete;
import garletro.implementation.EventNames;
import garletro.implementation.FrozenBehaviorToAdd;
import garletro.implementation.KillMe;
import garletro.implementation.MachineReact;
import garletro.implementation.RecordFrozenBehavior;
import garletro.implementation.RectZone;

import java.awt.Color;
import java.util.List;

import jre.Jre;
import jre.StringIdentifier;
import junior.Action;
import junior.Jr;
import junior.Program;

import org.junit.Test;

import selsania.behaviors.SpeedLimit;

/**
 * The behaviour actions of garletro.behaviors and garletro.implementation that no demo
 * places, run as behaviours of icobjs registered in a workspace.
 */
public class BehaviorActionsTest {
	private final TestWorkspace ws = new TestWorkspace();

	/** Registers g in w with p as its behaviour. */
	private static Garletro run(TestWorkspace w, Garletro g, Program p) {
		BasicBehavior b = new BasicBehavior();
		b.set(p);
		g.setBehavior(b);
		w.registerGarletro(g);
		return g;
	}

	private Garletro run(float x, float y, Program p) { return run(ws, new Garletro(x, y), p); }

	private static Garletro withSpeed(Garletro g, Speed s) {
		g.setValueOfField(ExtendedFields.SPEED, s);
		return g;
	}

	/**
	 * Built back to front so that actions[0] runs first. With no Stop between atoms, every action
	 * runs in the same instant, and an empty array gives Jr.Nothing.
	 */
	private static Program seq(Action... actions) {
		Program p = Jr.Nothing();
		for (int i = actions.length - 1; i >= 0; i--)
			p = Jr.Seq(Jr.Atom(actions[i]), p);
		return p;
	}

	/** Once per instant, for ever. */
	private static Program each(Action a) { return Jr.Loop(Jr.Seq(Jr.Atom(a), Jr.Stop())); }

	private static Translate right() { return new Translate(new float[] {1}); }

	private static float x(Garletro g) { return g.getZone().getPosition().getX(); }
	private static float y(Garletro g) { return g.getZone().getPosition().getY(); }
	private static Speed speed(Garletro g) { return (Speed) g.getValueOfField(ExtendedFields.SPEED); }

	private void send(Garletro to, String suffix, Object value) {
		ws.getMachine().generate(new StringIdentifier(to.getName() + suffix), value);
	}

	@Test
	public void moves() {
		Garletro moved = run(100, 100, seq(new Move(5, 6)));
		Garletro translated = run(100, 100, each(new Translate(new float[] {2, 3})));
		Garletro random = run(100, 100, each(new RandomMove()));
		Garletro grown = run(100, 100, seq(new Grow(4)));
		Garletro inert = run(ws, withSpeed(new Garletro(100, 100), new BasicSpeed(1, 2, 0)),
			Inertia.behav().get());
		// Radius 10 at (95,5) in the box (0,0)-(100,100): over by 5 on x and y.
		Garletro bouncing = run(ws, withSpeed(new Garletro(95, 5), new BasicSpeed(4, -3, 0)),
			seq(new BounceInside(100, 0, 0, 100, 0, 100)));
		Garletro mirrored = run(95, 5, seq(new BounceInside(
			new RectZone(new BasicPosition(0, 0), new BasicPosition(100, 100)))));
		Garletro limited = run(ws, withSpeed(new Garletro(300, 300), new BasicSpeed(30, 40, 0)),
			SpeedLimit.program(10));
		// Checked at each instant because the step is random: each coordinate grows by at least 0
		// and less than 5.
		for (int i = 0; i < 20; i++) {
			float rx = x(random), ry = y(random);
			ws.react(1);
			assertTrue("random step in [0,5)", x(random) - rx >= 0 && x(random) - rx < 5);
			assertTrue("random step in [0,5)", y(random) - ry >= 0 && y(random) - ry < 5);
		}
		assertEquals(0, random.getZone().getPosition().getZ(), 0);
		assertArrayEquals(new float[] {5, 6, 0}, moved.getZone().getPosition().getLocation(), 0);
		// Steps of (2, 3) over the 20 instants of the loop take (100, 100) to (140, 160). In the
		// same way, inert's speed (1, 2) takes it to (120, 140).
		assertArrayEquals(new float[] {140, 160, 0}, translated.getZone().getPosition().getLocation(), 0);
		assertEquals(28, grown.getZone().getWidth(), 0);
		assertArrayEquals(new float[] {120, 140, 0}, inert.getZone().getPosition().getLocation(), 0);
		for (Garletro b : new Garletro[] {bouncing, mirrored}) {
			// Radius 10 at x 95 reaches 105, 5 past 100, and is reflected to 85. At y 5 it reaches
			// -5, 5 past 0, and is reflected to 15.
			assertEquals(85, x(b), 0);
			assertEquals(15, y(b), 0);
		}
		// Both components of (4, -3) are reversed. mirrored never had a $speed, so its speed is
		// still null.
		assertArrayEquals(new float[] {-4, 3, 0}, speed(bouncing).getSpeed(), 0);
		assertNull(speed(mirrored));
		// (30, 40) has length 50, and the limit 10 scales it by one fifth to (6, 8). The tolerance
		// allows for float rounding.
		assertArrayEquals(new float[] {6, 8, 0}, speed(limited).getSpeed(), 1e-4f);
	}

	@Test
	public void fields() {
		Garletro f = run(200, 200, Jr.Seq(seq(new SetColor(Color.red), new SetColor(Color.blue, "$bg"),
			new SetTag("$marked"), new SetComment("hello"), new SetComment(null, "$note"),
			new SetRandomSpeed(new BasicSpeed(10, 20, 30)), new RecordInitPosition()), each(right())));
		BasicSpeed kept = new BasicSpeed(7, 8, 9);
		Garletro k = run(ws, withSpeed(new Garletro(200, 200), kept), seq(new NeedBasicSpeed(1, 2)));
		Garletro target = run(300, 650, seq(new NeedBasicSpeed(1, 2)));
		// Range 300 finds the target 250 away (beyond the default range).
		Garletro radar = run(50, 650, seq(new NeedRadar(), new SetRadarRange(300)));
		ws.react(3);
		assertEquals(Color.red, f.getValueOfField("$color"));
		assertEquals(Color.blue, f.getValueOfField("$bg"));
		assertNotNull(f.getValueOfField("$marked"));
		assertEquals("hello", f.getValueOfField("$name tag"));
		// SetComment with a null comment stores an empty string.
		assertEquals("", f.getValueOfField("$note"));
		Speed s = speed(f);
		assertTrue(s.getSpeedX() >= 0 && s.getSpeedX() < 10 && s.getSpeedY() >= 0 && s.getSpeedY() < 20);
		assertEquals(0, s.getSpeedZ(), 0);
		// The field actions take no instant, so right steps in each of the three instants: 200 +
		// 3.
		assertEquals(203, x(f), 0);
		assertArrayEquals(new float[] {200, 200, 0},
			((BasicPosition) f.getValueOfField(ExtendedFields.INITPOSITION)).getLocation(), 0);
		assertSame(kept, speed(k));
		assertArrayEquals(new float[] {7, 8, 9}, kept.getSpeed(), 0);
		assertArrayEquals(new float[] {1, 2, 0}, speed(target).getSpeed(), 0);
		assertSame(target, ((Radar) radar.getValueOfField(ExtendedFields.RADAR)).scan());
	}

	@Test
	public void endsRemoveIcobjsAndStopTheirPrograms() {
		Garletro victim = run(300, 300, each(right()));
		Garletro hard = new Garletro(300, 310);
		hard.setValueOfField("$indestructible", Boolean.TRUE);
		run(ws, hard, Jr.Nothing());
		Garletro deleter = run(310, 300, Jr.Seq(Jr.Stop(), seq(new Delete(false))));
		Garletro far = run(600, 300, Jr.Nothing());
		run(100, 600, Jr.Seq(Jr.Stop(), seq(new Delete(true))));
		Garletro suicide = run(100, 100, Jr.Par(each(right()), Jr.Seq(Jr.Stop(), seq(new Suicide()))));
		Garletro killed = run(400, 100, Jr.Par(each(right()), Jr.Seq(Jr.Stop(), seq(new KillMe(ws)))));
		ws.react(2);
		// After two instants the only survivors are the indestructible hard, deleter and far, in
		// registration order.
		assertEquals(List.of(hard, deleter, far), ws.all(Garletro.class));
		ws.react(3);
		// Each of these moved in the two instants before removal and not in the three after, so
		// removal also stops their programs.
		assertEquals(302, x(victim), 0);
		assertEquals(102, x(suicide), 0);
		assertEquals(402, x(killed), 0);
	}

	@Test
	public void behaviorsAddedFrozenAndResumedAtRunTime() {
		Garletro g = run(100, 100, each(right()));
		Garletro h = run(500, 500, Jr.Nothing());
		ws.react(1);
		send(g, EventNames.ADDBEHAVIOR, each(new Translate(new float[] {0, 1})));
		ws.react(3); // taken, then two steps
		// Four instants of right and two of the added step take (100, 100) to (104, 102).
		assertArrayEquals(new float[] {104, 102, 0}, g.getZone().getPosition().getLocation(), 0);
		send(g, EventNames.FREEZE, null);
		ws.react(3); // one more step in the freezing instant, then none
		assertArrayEquals(new float[] {105, 103, 0}, g.getZone().getPosition().getLocation(), 0);
		// What g left is recorded on g and given to h, which goes on with it.
		ws.getMachine().add(Jre.Link(g, seq(new RecordFrozenBehavior(ws),
			env -> ws.getMachine().generate(new StringIdentifier(h.getName() + EventNames.ADDBEHAVIOR),
				new FrozenBehaviorToAdd().evaluate(env)))));
		ws.react(3);
		assertArrayEquals(new float[] {105, 103, 0}, g.getZone().getPosition().getLocation(), 0);
		// h goes on with both steps that g left. It takes them in two of the three instants, so it
		// moves from (500, 500) to (502, 502).
		assertArrayEquals(new float[] {502, 502, 0}, h.getZone().getPosition().getLocation(), 0);

		// A nested workspace reacts once per MachineReact; without one, nothing happens.
		TestWorkspace inner = new TestWorkspace();
		Garletro nested = run(inner, new Garletro(100, 100), each(right()));
		Garletro host = new Garletro(300, 300);
		host.setValueOfField("$Is a workspace", inner);
		run(ws, host, each(new MachineReact()));
		run(300, 300, each(new MachineReact()));
		ws.react(3);
		// Only the host carries $Is a workspace, so inner reacts once per instant, and nested
		// moves 3 in 3 instants.
		assertEquals(103, x(nested), 0);

		// DetectGarletro: something else overlaps, or not.
		Program detect = Jr.If(new DetectGarletro(), seq(new SetTag("$detected")), Jr.Nothing());
		Garletro alone = run(700, 100, detect);
		run(700, 600, Jr.Nothing());
		// touched at (710, 600) overlaps the garletro at (700, 600).
		Garletro touched = run(710, 600, detect);
		ws.react(1);
		assertNotNull(touched.getValueOfField("$detected"));
		assertNull("nothing but itself overlaps", alone.getValueOfField("$detected"));
	}
}
