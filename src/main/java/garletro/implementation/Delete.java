/*
 * Junior action that destroys every object overlapping the linked object's zone unless it has an
 * "$indestructible" field; the linked object itself is destroyed only when meAlso is true.
 */
package garletro.implementation;

import garletro.Garletro;
import garletro.Workspace;

import junior.Action;
import junior.Environment;

public class Delete implements Action
{

protected final boolean meAlso;

public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
Workspace myWorkspace = obj.getWorkspace();
Garletro elements[] = myWorkspace.listOfOverlappingGarletro(obj.getZone());
for (int i = 0; i < elements.length; i++)
	{
	if ((meAlso || (obj != elements[i]))
		&& (elements[i].getValueOfField("$indestructible") == null))
		myWorkspace.destroyGarletro(elements[i]);
	}
}

public Delete(boolean meAlso)
{
this.meAlso = meAlso;
}
}
