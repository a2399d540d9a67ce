/*
 * Stores in "$behavior previously frozen" whatever the machine froze under the object's name +
 * FREEZE, the identifier ProgToAdd uses for Freezable, so FrozenBehaviorToAdd can return it later.
 */
package garletro.implementation;

import garletro.Garletro;
import garletro.Workspace;

import jre.Jre;

import junior.Action;
import junior.Environment;

public class RecordFrozenBehavior implements Action
{
Workspace workspace;

public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
obj.setValueOfField("$behavior previously frozen", 
	workspace.getMachine().getFrozen
				(Jre.StringIdentifier
					(obj.getName() + EventNames.FREEZE)));
}

private final void init()
{
workspace = null;
}

public RecordFrozenBehavior(Workspace w)
{
init();
workspace = w;
}
}
