/*
 * Junior action that runs build on the linked object's "$constructor data", printing a notice when
 * that field is empty.
 */
package garletro.implementation;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

public class Build implements Action
{
public void execute(Environment env)
{
ConstructorData cd = (ConstructorData)((Garletro)env.linkedObject()).getValueOfField("$constructor data");
if (cd != null)
	cd.build();
else System.out.println("There is no constructor data.");
}
}
