package garletro.implementation;

import java.util.List;

import jre.StringIdentifier;

import junior.Identifier;
import junior.IdentifierWrapper;
import junior.Program;
import junior.kernel.InternEnvironment;

/**
 * Lasts one instant and calls its action once for each value generated for its event in that
 * instant, including values generated after it was reached. Meant to run inside a Loop.
 */
public class Scanner extends Program
{
IdentifierWrapper event;
ScanAction action;
Identifier id;
int scanned;
boolean stopped;

public Program copy()
{
return new Scanner(event, action);
}

public int activ(InternEnvironment env)
{
if (stopped)
	return TERM;
if (id == null)
	id = event.evaluate(env);
List values = env.values(id);
while (scanned < values.size())
	action.execute(env, values.get(scanned++));
if (!env.eoi())
	return SUSP;
stopped = true;
return STOP;
}

public Scanner(String event, ScanAction action)
{
this(new StringIdentifier(event), action);
}

public Scanner(IdentifierWrapper event, ScanAction action)
{
this.event = event;
this.action = action;
}
}
