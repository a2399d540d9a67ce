/*
 * Runs one reaction of the machine of the workspace held in the linked object's "$Is a workspace"
 * field; without one, nothing happens.
 */
package garletro.implementation;

import garletro.Garletro;
import garletro.Workspace;

import junior.Action;
import junior.Environment;

public class MachineReact implements Action
{
public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
Workspace workspace = (Workspace) obj.getValueOfField("$Is a workspace");

if (workspace != null)
	workspace.getMachine().react();
}
}
