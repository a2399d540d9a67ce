package garletro.implementation.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.EventNames;

import jre.StringIdentifier;

import junior.Action;
import junior.Environment;

/**
 * Each trigger gives user control to every other garletro lying on it, as a behavior sent with
 * "<name>-add a new behavior".
 */
public class UserControlConstructor extends Garletro
{
static class GiveUserControl implements Action
{
public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
Garletro[] found = obj.getWorkspace().listOfOverlappingGarletro(obj.getZone());
for (int i = 0; i < found.length; i++)
	if (found[i] != obj)
		obj.getWorkspace().getMachine().generate(
			new StringIdentifier(found[i].getName() + EventNames.ADDBEHAVIOR), UserControlBehavior.behav());
}
}

public UserControlConstructor(float x, float y)
{
super(x, y);
BasicBehavior b = new BasicBehavior();
b.set(UserControlBehavior.tool("images/icones/usercontrol.gif", new GiveUserControl()));
setNotCloneableBehavior(b);
}
}
