/*
 * Holds one Junior program as a behavior, starting as Nothing; set stores prog.copy() rather than
 * the caller's program, and get returns that stored program.
 */
package garletro.implementation;

import garletro.Behavior;

import junior.Jr;
import junior.Program;

public class BasicBehavior implements Behavior {

Program master = Jr.Nothing();

public Program get()
{
return master;
}

public void set(Program prog)
{
master = prog.copy();
}

public String toString()
{
return (master + "");
}

public Behavior copy()
{
try
	{
		return (Behavior)super.clone();
	}
	catch (CloneNotSupportedException e)
	{
		throw new InternalError("" + e);
	}
}
}
