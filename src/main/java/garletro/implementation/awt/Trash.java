package garletro.implementation.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Delete;
import garletro.implementation.NameBasedIdentifier;

import jre.Jre;

import junior.Jr;

/**
 * Each trigger destroys what lies on the trash, indestructible garletros aside.
 */
public class Trash extends Garletro
{
public Trash(float x, float y)
{
super(x, y);
BasicBehavior b = new BasicBehavior();
b.set(
	Jr.Seq(
		Jr.Atom(new NeedAWTImage("images/icones/trash.gif")),
		Jr.Par(
			UserControlBehavior.behav(),
			Jr.Loop(
			Jr.Seq(
				Jre.Await(new NameBasedIdentifier("", "")),
			Jr.Seq(
				Jr.Atom(new Delete(false)),
				Jr.Stop()))))));
setNotCloneableBehavior(b);
}
}
