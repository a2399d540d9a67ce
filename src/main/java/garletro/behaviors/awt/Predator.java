/*
 * Turns a Ball into a predator: a predator radar with range 200 and a predator strategy are
 * installed, then Ball's own program runs in parallel with a loop that calls Live once per
 * instant. The image is supplied through the non-cloneable behavior.
 */
package garletro.behaviors.awt;

import garletro.behaviors.Live;
import garletro.behaviors.NeedPredatorRadar;
import garletro.behaviors.NeedPredatorStrategy;
import garletro.behaviors.SetRadarRange;
import garletro.implementation.BasicBehavior;
import garletro.implementation.awt.NeedAWTImage;

import junior.Jr;

public class Predator extends Ball{

	private final void init()
	{
		BasicBehavior b = new BasicBehavior();
		// Ball's program is read here, before setBehavior replaces it, so it is kept inside the
		// new program.
		b.set(
			Jr.Seq(
				Jr.Atom(new NeedPredatorRadar()),
			Jr.Seq(
				Jr.Atom(new SetRadarRange(200)),
			Jr.Seq(
				Jr.Atom(new NeedPredatorStrategy()),
				Jr.Par(getBehavior().get(), 
				Jr.Loop(
					Jr.Seq(
						Jr.Atom(new Live()),
						Jr.Stop())))))));
		setBehavior(b);

		b = new BasicBehavior();
		b.set(
			Jr.Atom(new NeedAWTImage("images/Dorro.gif")));
		setNotCloneableBehavior(b);
	}

	
	public Predator(float x, float y)
	{
		super(x,y);
		init();
	}

	public Predator(float x, float y, float z)
	{
		super(x,y,z);
		init();
	}
	
}
