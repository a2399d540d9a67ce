/*
 * Checks each of the four ambient calculi against Modele: the same kinds of terms must parse to
 * the expected printed form, faulty terms must fail without leaving objects behind, and the demos'
 * startup terms must parse silently. MODELS and CAPAS are parallel arrays read by index. Demo and
 * workspace checks capture System.err through err(). Objects left in the shared workspace are read
 * back through the garletro listings.
 */
package selsania.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import selsania.Modele;
import selsania.ca.ControlledAmbient;
import selsania.demos.BaseDemo;
import selsania.demos.Firewall;
import selsania.demos.FirewallRA;
import selsania.demos.PiEncoding;
import selsania.demos.PiEncodingRA;
import selsania.demos.Taxis;
import selsania.demos.TaxisCA;
import selsania.icobjs.AmbientGarletro;
import selsania.implementation.AmbientCreator;
import selsania.implementation.Colour;
import selsania.ma.MobileAmbient;
import selsania.ra.RobustAmbient;
import selsania.sa.SafeAmbient;
import selsania.syntax.Amb;

import garletro.Garletro;
import garletro.TestWorkspace;
import garletro.implementation.BasicPosition;
import garletro.implementation.RectZone;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import antlr.TokenStreamException;

/**
 * Parsing the four ambient calculi (Modele.parse through the shared SelsaniaLexer and
 * the ANTLR parsers), its error paths, and the terms the demos build.
 */
public class ParseTest {

	/**
	 * The order must match the rows of CAPAS, because index i pairs a model with its capability
	 * syntax; a new model needs a CAPAS row at the same index.
	 */
	private static final Modele[] MODELS = {
		new MobileAmbient(), new SafeAmbient(), new RobustAmbient(), new ControlledAmbient() };

	/** Each calculus: its capabilities as written, then as toString shows them. */
	private static final String[][] CAPAS = {
		{ "in b. out c. open d", "in b.out c.open d" },
		{ "in b. out c. open d. in_ e. out_ f. open_ g", "in b.out c.open d.in_ e.out_ f.open_ g" },
		{ "in b. out c. open d. in_ e. out_ f. open_", "in b.out c.open d.in_ e.out_ f.open_" },
		{ "in b. out c. open d. in_u e. out_u f. in_d g. out_d h. open_(i,j)",
		  "in b.out c.open d.in_u e.out_u f.in_d g.out_d h.open_ (i,j)" } };

	/** Runs r with System.err captured; returns what was printed there. */
	private static String err(Runnable r) {
		// The previous stream is kept so that finally restores it even when r throws; without
		// that, later tests would print into this buffer.
		PrintStream old = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			r.run();
		} finally {
			System.setErr(old);
		}
		// An empty result means nothing reached System.err while r ran.
		return out.toString();
	}

	private static Garletro[] registered(garletro.Workspace w) {
		// The zone spans -1e6 to 1e6 on each axis and stands for everything a demo registered, so
		// objects placed outside it would not be counted.
		return w.listOfOverlappingGarletro(new RectZone(
			new BasicPosition(-1e6f, -1e6f, -1e6f), new BasicPosition(1e6f, 1e6f, 1e6f)));
	}

	@Test
	public void everyConstructOfEachCalculus() throws Exception {
		for (int i = 0; i < MODELS.length; i++) {
			// Ambient a has colour l after the %. Its body uses the calculus's capabilities,
			// sleep, plain and #-prefixed emit and wait, a parameterised rec, and a nu that binds
			// two names.
			String src = "a%l[" + CAPAS[i][0] + ". sleep 200. emit \"x\". emit #\"y\". wait \"z\"."
				+ " wait #\"w\" | (rec X{a,b}. in a. X{c,d}) | nu a,b. (0 | b[])]";
			Amb e = (Amb) MODELS[i].parse(src);
			// Expected printing: sleep shows as slip, the # is dropped, a final .0 is added, nu
			// a,b becomes (nu a)(nu b), b[] becomes b[0], and {a,b} becomes [a, b]; desc() names
			// the calculus on failure.
			assertEquals(MODELS[i].desc(), "a[Par(" + CAPAS[i][1]
				+ ".slip 200.emit \"x\".emit \"y\".wait \"z\".wait \"w\".0"
				+ "|Par(rec X[a, b].in a.X[c, d]|(nu a)(nu b)Par(0|b[0])))]", e.toString());
			assertEquals(MODELS[i].desc(), Colour.fromString("l"), e.color());
		}
	}

	@Test
	public void badTermsThrowAndCreateNothing() throws Exception {
		for (Modele m : MODELS) {
			String d = m.desc();
			// X is used outside its rec, because the rec stands in parallel rather than around it.
			assertThrows(d, UnboundVariableException.class, () -> m.parse("a[in b. X] | rec X. 0"));
			// A call whose argument count differs from the declared parameters (X{b,c} against
			// X{a}) is expected to be reported as unbound as well.
			assertThrows(d, UnboundVariableException.class, () -> m.parse("rec X{a}. (X{b,c} | X{b})"));
			// '$' is rejected by the lexer, so the failure comes from the token stream, not the
			// parser.
			assertThrows(d, TokenStreamException.class, () -> m.parse("a[$]"));
		}
		// bad character, unbound variable, unclosed ambient, stray name, keyword for a name
		// (the last two need the parsers to stop at a reported syntax error, see MyParser)
		String[] bad = { "a[$]", "a[X]", "a[in b", "a[b c]", "a[in in b]" };
		// One workspace serves every model and term; the loop below destroys whatever each attempt
		// leaves, so a leftover is not blamed on the next term.
		TestWorkspace w = new TestWorkspace();
		StringBuilder faults = new StringBuilder();
		for (Modele m : MODELS)
			for (String term : bad) {
				// The diagnostics printed for bad terms are captured and discarded; only throwing
				// or creating counts as a fault.
				err(() -> {
					try {
						// Any RuntimeException from create or from the reactions is recorded
						// instead of failing at once, so one run reports every faulty model and
						// term pair.
						m.create(term, w, 400, 300);
						w.react(3);
					} catch (RuntimeException ex) {
						faults.append(m.desc()).append(" \"").append(term).append("\" threw ")
							.append(ex).append('\n');
					}
				});
				for (Garletro g : w.all(Garletro.class)) {
					faults.append(m.desc()).append(" \"").append(term).append("\" created ")
						.append(g).append('\n');
					w.destroyGarletro(g);
				}
			}
		// Empty means each of the 20 pairs (4 models by 5 terms) neither threw nor created
		// anything.
		assertEquals("", faults.toString());
	}

	@Test
	public void everyDemoTermParses() {
		// Expected text: the ambient titles in registration order, each followed by a space, then
		// "/ ", then each creator's title followed by ", "; with no ambients, as in the pi
		// encodings, it starts with "/ ".
		Object[][] demos = {
			{ new Taxis(), "a b c cab cab walker walker walker / client a -> b, client a -> c,"
				+ " client b -> c, client c -> a, client a <-> b, cab, " },
			{ new TaxisCA(), "a b c cab / client a -> b, client a -> c,"
				+ " client b -> c, client c -> a, client a <-> b, cab, " },
			{ new Firewall(), "system frigo glace orange sas / toto, titi, glou, bob, pseudo-toto, " },
			{ new FirewallRA(), "system frigo glace orange sas / toto, titi, glou, bob, pseudo-toto, " },
			{ new PiEncoding(), "/ chan n, n<n>.0, n(x).0, n(x).x<x>.0, rec X.n(x).(x<x>|X), " },
			{ new PiEncodingRA(), "/ chan n, n<n>.0, n(x).0, n(x).x<x>.0, rec X.n(x).(x<x> | X), " } };
		for (Object[] demo : demos) {
			BaseDemo d = (BaseDemo) demo[0];
			String name = d.getClass().getSimpleName();
			// init must print nothing to System.err, so a reported parse error fails the test
			// under the demo's class name.
			assertEquals(name, "", err(d::init));
			StringBuilder ambients = new StringBuilder(), creators = new StringBuilder("/ ");
			for (Garletro g : registered(d)) {
				// The regex is anchored at the end, so only a final #digits index is removed.
				if (g instanceof AmbientGarletro) // without the index a nu gives (system#1)
					ambients.append(((AmbientGarletro) g).getTitle().replaceFirst("#\\d+$", "")).append(' ');
				if (g instanceof AmbientCreator)
					creators.append(g.getValueOfField("$title")).append(", ");
			}
			// appending creators to ambients joins the two parts, so the order in which the
			// workspace lists the objects decides the expected text.
			assertEquals(name, demo[1], ambients.append(creators).toString());
		}
	}
}
