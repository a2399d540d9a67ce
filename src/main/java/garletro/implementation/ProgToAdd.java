/*
 * On receiving a Program, adds it to the workspace machine, linked to the object, ended by the
 * object's name + KILL event and frozen by name + FREEZE; other values are ignored.
 */
package garletro.implementation;

import garletro.Garletro;

import jre.Jre;

import junior.Environment;
import junior.Program;

public class ProgToAdd implements ScanAction
{
public void execute(Environment env, Object val)
{
Garletro obj = (Garletro)env.linkedObject();
if (val instanceof Program)
	obj.getWorkspace().getMachine().add
	(Jre.Link(obj, 
		 Jre.Until(
			new NameBasedIdentifier("", EventNames.KILL),
				Jre.Freezable( 
					new NameBasedIdentifier("", EventNames.FREEZE),
					(Program)val 
				))));

}
}
