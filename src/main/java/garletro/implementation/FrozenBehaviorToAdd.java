/*
 * Returns the program stored in the giver's "$behavior previously frozen" field, where
 * RecordFrozenBehavior places it, or Nothing when the field is empty.
 */
package garletro.implementation;

import garletro.Garletro;

import junior.Environment;
import junior.Jr;
import junior.Program;


public class FrozenBehaviorToAdd implements ProgramWrapper
{
public Program evaluate(Environment env)
{
Garletro giver = (Garletro) env.linkedObject();
Object o = giver.getValueOfField("$behavior previously frozen");
if (o != null)
	return (Program) o;
return Jr.Nothing();
}
}
