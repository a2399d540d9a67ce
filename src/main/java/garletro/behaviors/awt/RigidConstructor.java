/*
 * Makes a magenta, user-controllable constructor that assembles rigid objects. Its non-cloneable
 * behavior first makes sure the object holds RigidData as constructor data, then cycles: show
 * crayon1, wait for the event named after the object, run Build, show crayon2 for the rest of that
 * instant, and repeat. Because RigidData overrides createResult, the finished result is an
 * AWTRigid.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Build;
import garletro.implementation.ConstructorData;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.awt.SetAWTImage;
import garletro.implementation.awt.UserControlBehavior;

import java.awt.Color;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

public class RigidConstructor extends ElasticConstructor{

	class NeedRigidData implements Action
	{
		public void execute(Environment env)
		{
			Garletro obj = (Garletro)env.linkedObject();
			// Any constructor data that is not already RigidData is replaced, so Build reaches the
			// rigid variant.
			if (!(obj.getValueOfField("$constructor data") instanceof RigidData))
			{
				ConstructorData cd = new RigidData(RigidConstructor.this);
				cd.setGarletro(obj);
				obj.setValueOfField("$constructor data", cd);
			}
		}
	}


	public RigidConstructor(float x, float y)
	{
		super(x,y);
		init();
	}
	
	public RigidConstructor(float x, float y, float z)
	{
		super(x,y,z);
		init();
	}
	
	private final void init()
	{
		setValueOfField("$color", Color.magenta);
		BasicBehavior b = new BasicBehavior();
		b.set(
			Jr.Seq(
				Jr.Atom(new NeedRigidData()),
			Jr.Seq(
				Jr.Atom(new NeedElasticConstructorImage("images/crayon1.gif", "rigid")),
				Jr.Par(
					UserControlBehavior.behav(),
					Jr.Loop(
					Jr.Seq(
						Jr.Atom(new SetAWTImage("images/crayon1.gif")),
					Jr.Seq(
						Jre.Await(new NameBasedIdentifier("", "")),
						Jr.Seq(
							Jr.Atom(new Build()),
						Jr.Seq(
							Jr.Atom(new SetAWTImage("images/crayon2.gif")),
							Jr.Stop())))))))));

		setNotCloneableBehavior(b);
	}

	static class RigidData extends ElasticData
	{
		final RigidConstructor owner;

		RigidData(RigidConstructor owner)
		{
			this.owner = owner;
		}

		public void createResult()
		{
			result = new AWTRigid(first, second);
		}
	}
	

}
