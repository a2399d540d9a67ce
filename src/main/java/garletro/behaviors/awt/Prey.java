/*
 * Turns a Ball into prey: a prey radar and a prey strategy are installed, then Ball's own program
 * runs in parallel with a loop that calls Live once per instant, Stop ending each pass. The cocci3
 * image is supplied through the non-cloneable behavior.
 */
package garletro.behaviors.awt;

import garletro.behaviors.Live;
import garletro.behaviors.NeedPreyRadar;
import garletro.behaviors.NeedPreyStrategy;
import garletro.implementation.BasicBehavior;
import garletro.implementation.awt.NeedAWTImage;

import junior.Jr;

public class Prey extends Ball
{
	private final void init()
	{
		BasicBehavior b = new BasicBehavior();
		b.set(
			Jr.Seq(
				Jr.Atom(new NeedPreyRadar()),
			Jr.Seq(
				Jr.Atom(new NeedPreyStrategy()),
				Jr.Par(getBehavior().get(), 
				Jr.Loop(
					Jr.Seq(
						Jr.Atom(new Live()),
						Jr.Stop()))))));
		setBehavior(b);

		b.set(
			Jr.Atom(new NeedAWTImage("images/cocci3.gif")));
		setNotCloneableBehavior(b);
	}
	
	
	public Prey(float x, float y)
	{
		super(x,y);
		init();
	}

	public Prey(float x, float y, float z)
	{
		super(x,y,z);
		init();
	}
}
