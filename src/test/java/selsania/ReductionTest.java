package selsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garletro.Position;
import garletro.TestWorkspace;
import garletro.implementation.BasicPosition;
import jre.StringIdentifier;
import selsania.ca.ControlledAmbient;
import selsania.ca.icobjs.IN_DGarletro;
import selsania.ca.icobjs.OUT_DGarletro;
import selsania.icobjs.AmbientGarletro;
import selsania.implementation.AmbientCreator;
import selsania.ma.MobileAmbient;
import selsania.ra.RobustAmbient;
import selsania.ra.icobjs.OPENGarletro;
import selsania.ra.icobjs.OPEN_Garletro;
import selsania.sa.SafeAmbient;

import org.junit.Test;

/**
 * Terms run by {@code Modele.create} and {@code createConstructor} reduce as their icobjs
 * meet: in, out and open with the co-capabilities of each calculus, emit/wait, sleep, rec, nu.
 */
public class ReductionTest {
	/** Instants a reduction may take: 3x the slowest seen (about 50, for in across the workspace). */
	private static final int BOUND = 150;

	private final TestWorkspace ws = new TestWorkspace();

	/** The first ambient titled t, or null. */
	private AmbientGarletro amb(String t) {
		for (AmbientGarletro a : ws.all(AmbientGarletro.class))
			if (t.equals(a.getTitle())) return a;
		return null;
	}

	/** Where the first ambient titled t is: "top", its pool's title, or "gone". */
	private String place(String t) {
		AmbientGarletro a = amb(t);
		return a == null ? "gone" : a.getPool().getId() == 0 ? "top" : a.getPool().getTitle();
	}

	/** How many ambients titled t are in the pool titled pool ("top" for the top level). */
	private int count(String t, String pool) {
		int n = 0;
		for (AmbientGarletro a : ws.all(AmbientGarletro.class))
			if (t.equals(a.getTitle()) && pool.equals(a.getPool().getId() == 0 ? "top" : a.getPool().getTitle())) n++;
		return n;
	}

	/** Each "title:place" of expected holds within BOUND instants (or, if !reduces, still after). */
	private void check(Modele m, String term, boolean reduces, String... expected) {
		m.create(term, ws, 300, 300);
		ws.reactUntil(() -> {
			for (String e : expected)
				if (!place(e.split(":")[0]).equals(e.split(":")[1])) return false;
			return true;
		}, BOUND);
		if (!reduces) ws.react(BOUND);
		for (String e : expected)
			assertEquals(m.desc() + ": " + term, e.split(":")[1], place(e.split(":")[0]));
	}

	private void reduces(Modele m, String term, String... expected) {
		check(m, term, true, expected);
	}

	private void staysAs(Modele m, String term, String... expected) {
		check(m, term, false, expected);
	}

	@Test
	public void mobileInOutOpen() {
		MobileAmbient ma = new MobileAmbient();
		// a and b far apart: the antenna must find b's door across the workspace
		ma.create("a[in b]", ws, 100, 100);
		reduces(ma, "b[]", "a:b");
		reduces(ma, "d[e[out d]]", "e:top");
		reduces(ma, "open f | f[g[]]", "g:top", "f:gone");
	}

	@Test
	public void safeInOutOpenNeedTheCoCapabilityOfTheTarget() {
		SafeAmbient sa = new SafeAmbient();
		reduces(sa, "a[in b] | b[in_ b]", "a:b");
		reduces(sa, "d[e[out d] | out_ d]", "e:top");
		reduces(sa, "open f | f[open_ f | g[]]", "g:top", "f:gone");
		staysAs(sa, "h[in k] | k[in_ h] | m[open n | n[]]", "h:top", "n:m");
	}

	@Test
	public void robustCoCapabilitiesNameTheMover() {
		RobustAmbient ra = new RobustAmbient();
		reduces(ra, "a[in b] | b[in_ a]", "a:b");
		reduces(ra, "d[e[out d] | out_ e]", "e:top");
		reduces(ra, "open f | f[open_ | g[]]", "g:top", "f:gone");
		staysAs(ra, "h[in k] | k[in_ k] | m[n[out m] | out_ m]", "h:top", "n:m");
	}

	@Test
	public void controlledMovesNeedBothPermissions() {
		ControlledAmbient ca = new ControlledAmbient();
		reduces(ca, "out_d a | a[in b] | b[in_d a]", "a:b");
		reduces(ca, "d[e[out d] | out_u e] | in_u e", "e:top");
		reduces(ca, "w[open f | f[open_(f,w) | g[]]]", "g:w", "f:gone");
		// in without the parent's out_d, out without the grand-parent's in_u
		staysAs(ca, "h[in k] | k[in_d h] | m[n[out m] | out_u n]", "h:top", "n:m");
	}

	@Test
	public void twoHeadsOnOneDoorInOneInstantOpenItOnceAndTheOtherWaits() {
		RobustAmbient ra = new RobustAmbient();
		ra.create("open f | open f | f[open_ | g[]]", ws, 300, 300);
		ws.react(1);
		Position door = ws.all(OPEN_Garletro.class).get(0).getZone().getPosition();
		for (OPENGarletro head : ws.all(OPENGarletro.class))
			head.getZone().setPosition(new BasicPosition(door));
		ws.react(1);
		assertEquals(1, ws.all(OPENGarletro.class).size());
		reduces(ra, "f[open_ | h[]]", "h:top", "f:gone");
		assertEquals(0, ws.all(OPENGarletro.class).size());
	}

	/** The hole (out_d a) closed by someone else while the antenna pulls the door (in_d a). */
	@Test
	public void controlledInReleasesTheDoorWhenItsHoleIsGone() {
		new ControlledAmbient().create("out_d a | a[in b] | b[in_d a]", ws, 300, 300);
		ws.react(1);
		IN_DGarletro door = ws.all(IN_DGarletro.class).get(0);
		assertTrue(ws.reactUntil(() -> door.oqp(null), BOUND));
		ws.all(OUT_DGarletro.class).get(0).close();
		ws.react(2);
		assertFalse(door.oqp(null));
		assertEquals("top", place("a"));
	}

	/** open is a top-level capability in CA; no open_ can name the top, so nothing happens. */
	@Test
	public void controlledOpenAtTopLevelKeepsTheMachineRunning() {
		staysAs(new ControlledAmbient(), "open f | f[open_(f,w) | g[]]", "g:f");
	}

	@Test
	public void emitReachesWaitInTheSameAmbientOrEverywhereWhenGlobal() {
		MobileAmbient ma = new MobileAmbient();
		reduces(ma, "p[emit \"m\" | wait \"m\".c[]]", "c:p");
		reduces(ma, "q[emit #\"m\"] | r[wait #\"m\".d[]]", "d:r");
		staysAs(ma, "s[emit \"n\"] | t[wait \"n\".e[]]", "e:gone");
	}

	@Test
	public void sleepContinuesAfterItsInstants() {
		new MobileAmbient().create("p[sleep 30.c[]]", ws, 300, 300);
		// c appears at instant 31; bounds 29 and 35 allow one instant either way, and a margin
		ws.react(29);
		assertEquals("gone", place("c"));
		assertTrue(ws.reactUntil(() -> place("c").equals("p"), 6));
	}

	@Test
	public void recRepeatsItsBody() {
		new MobileAmbient().create("p[rec X.sleep 10.(c[] | X)]", ws, 300, 300);
		// one c every 11 instants; 3x that for three of them
		assertTrue(ws.reactUntil(() -> count("c", "p") >= 3, 3 * 11 * 3));
	}

	@Test
	public void recTakesItsArgumentsAnewAtEachCall() {
		new MobileAmbient().create("p[rec X{u,v}.sleep 5.(u[] | X{v,u})]", ws, 300, 300);
		// one ambient every 6 instants, u and v in turn
		assertTrue(ws.reactUntil(() -> count("u", "p") + count("v", "p") >= 4, 3 * 6 * 4));
		assertEquals(2, count("v", "p"));
	}

	@Test
	public void nuGivesAFreshNameThatNoOuterAmbientShares() {
		new MobileAmbient().create("a[] | nu a.(a[] | b[in a])", ws, 300, 300);
		assertTrue(ws.reactUntil(() -> !place("b").equals("top"), BOUND));
		// b entered the restricted a (renamed a#n), not the outer one
		assertTrue(place("b"), place("b").startsWith("a#"));
	}

	@Test
	public void creatorCreatesOneMoreAgentOnEachTrigger() {
		new RobustAmbient().createConstructor("p[c[]]", ws, "agent", 100, 100);
		AmbientCreator creator = ws.all(AmbientCreator.class).get(0);
		ws.react(2);
		assertEquals("gone", place("p"));
		for (int i = 1; i <= 2; i++) {
			ws.getMachine().generate(new StringIdentifier(creator.getName()), "double click");
			ws.react(2);
			assertEquals(i, count("p", "top"));
			assertEquals(i, count("c", "p"));
		}
	}
}
