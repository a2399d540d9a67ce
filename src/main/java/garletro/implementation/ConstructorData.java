/*
 * Records construction steps and builds the result object from them. Each build call composes
 * copies of the overlapping objects' behaviors in parallel and appends that program to globalSeq.
 * A build that finds only one overlap instead ends the construction: the result runs the recorded
 * steps in order, is registered, and the data is reset.
 */
package garletro.implementation;

import garletro.Garletro;

import java.applet.AudioClip;
import java.util.Enumeration;
import java.util.Vector;

import jre.Jre;

import junior.Jr;
import junior.Program;

public class ConstructorData
{
public static int num = 0;
public Garletro garletro;
protected boolean looping;
protected int counter;
public Garletro result;
protected String resultName;
protected Vector globalSeq;
protected AudioClip addClip, terminateClip;

public void setGarletro(Garletro obj)
{
garletro = obj;
}

public void build()
{
	Garletro objs[] =
		garletro
			.getWorkspace()
			.listOfOverlappingGarletro(garletro.getZone());
	// A single overlap is taken as the constructor alone, so this call ends the construction
	// instead of adding a step.
	if (1 == objs.length)
	{
		this.terminateConstruction();
		return;
	}

	Program prog = Jr.Nothing();
	int behaviorFound = 0;
	for (int i = 0; i < objs.length; i++)
	{
		if (garletro == objs[i])
			continue;

		// Every other overlapping object overwrites the name, loop-tagged ones included, so the
		// last one visited names the result.
		resultName =
			(String) objs[i].getValueOfField("$name tag");

		if (objs[i].getValueOfField("$loop tag") != null)
		{
			looping = true;
			continue;
		}

		behaviorFound++;
		// With overlapping objects A and B, prog becomes Par(Par(Nothing, A), B), built from
		// copies of their behaviors.
		prog = Jr.Par(prog, objs[i].getBehavior().get().copy());
	}
	globalSeq.addElement(prog);
	if (addClip != null)
		addClip.play();
}

public void terminateConstruction()
{
createResult();
garletro.getWorkspace().registerGarletro(result);

resetConstructor();
if (terminateClip != null)
	terminateClip.play();
}

public void resetConstructor()
{
looping = false;
counter = -1;
resultName = null;
globalSeq.removeAllElements();
}

public void createResult()
{
result =
	new Garletro(
		resultName,
		new BasicPosition(garletro.getZone().getPosition()));
	Program globalProg = Jr.Nothing();
	Enumeration elements = globalSeq.elements();
	while (elements.hasMoreElements())
	{
		Program p = (Program)elements.nextElement();
		globalProg = Jr.Seq(globalProg, p.copy());
	}

	if (looping)
	{
		// A counter of -1 means loop forever, one pass per instant; any other value repeats the
		// sequence that many times.
		if (counter == -1)
			globalProg = Jr.Loop(Jr.Seq(globalProg, Jr.Stop()));
		else
			globalProg = Jre.Repeat(counter, globalProg);
	}
	BasicBehavior b = new BasicBehavior();
	b.set(globalProg);
	result.setBehavior(b);
}

private final void init()
{
looping = false;
counter = -1;
resultName = null;
globalSeq = new Vector();
addClip = null;
terminateClip = null;
}

public ConstructorData()
{
init();
terminateClip = SoundLoader.getAudioClip("Pswrkdon.wav");
addClip = SoundLoader.getAudioClip("zogzog.au");
}
}
