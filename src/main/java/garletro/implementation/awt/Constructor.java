package garletro.implementation.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Build;
import garletro.implementation.ConstructorData;

import junior.Action;
import junior.Environment;
import junior.Jr;

/**
 * The tool of ConstructorData: each trigger takes one construction step. The cloneable behaviors
 * of what lies on it become one step; a trigger with nothing on it makes a new garletro run the
 * steps.
 */
public class Constructor extends Garletro
{
/**
 * Keeps any constructor data already there, so subclasses can install their own first.
 */
class NeedConstructorData implements Action
{
public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
if (obj.getValueOfField("$constructor data") == null)
	{
	ConstructorData cd = new ConstructorData();
	cd.setGarletro(obj);
	obj.setValueOfField("$constructor data", cd);
	}
}
}

private final void init()
{
BasicBehavior b = new BasicBehavior();
b.set(
	Jr.Seq(
		Jr.Atom(new NeedConstructorData()),
		UserControlBehavior.tool("images/icones/constructor.gif", new Build())));
setNotCloneableBehavior(b);
}

public Constructor(float x, float y)
{
super(x, y);
init();
}

public Constructor(float x, float y, float z)
{
super(x, y, z);
init();
}
}
