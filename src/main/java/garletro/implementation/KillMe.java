/*
 * Junior action that destroys the linked object through the workspace passed to the constructor,
 * not the object's own workspace.
 */
package garletro.implementation;

import garletro.Garletro;
import garletro.Workspace;

import junior.Action;
import junior.Environment;

public class KillMe implements Action 
{
Workspace workspace;

public void execute(Environment env)
{
Garletro me = (Garletro)env.linkedObject();
workspace.destroyGarletro(me);
}

private final void init()
{
workspace = null;
}

public KillMe(Workspace worksp)
{
init();
workspace = worksp;
}
}
