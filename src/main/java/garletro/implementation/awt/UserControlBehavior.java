package garletro.implementation.awt;

import garletro.Garletro;
import garletro.behaviors.ExtendedFields;
import garletro.behaviors.Speed;
import garletro.implementation.EventNames;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.ScanAction;
import garletro.implementation.Scanner;

import java.awt.event.MouseEvent;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

/**
 * The linked garletro follows the mouse while it is dragged, held still; once released it keeps
 * the last drag step as its speed, when it has a $speed.
 */
public class UserControlBehavior
{
int lastX, lastY;
float[] step = new float[3];

class Press implements ScanAction
{
public void execute(Environment env, Object value)
{
MouseEvent e = (MouseEvent) value;
lastX = e.getX();
lastY = e.getY();
step = new float[3];
hold((Garletro) env.linkedObject(), new float[3]);
}
}

class Drag implements ScanAction
{
public void execute(Environment env, Object value)
{
MouseEvent e = (MouseEvent) value;
Garletro obj = (Garletro) env.linkedObject();
step = new float[] { e.getX() - lastX, e.getY() - lastY, 0 };
lastX = e.getX();
lastY = e.getY();
obj.getZone().getPosition().translate(step);
hold(obj, new float[3]);
obj.getWorkspace().needToRender();
}
}

class Release implements ScanAction
{
public void execute(Environment env, Object value)
{
hold((Garletro) env.linkedObject(), step);
}
}

private static void hold(Garletro obj, float[] speed)
{
Speed s = (Speed) obj.getValueOfField(ExtendedFields.SPEED);
if (s != null)
	s.setSpeed(speed);
}

public static Program behav()
{
UserControlBehavior control = new UserControlBehavior();
return Jr.Par(
	Jr.Loop(new Scanner(new NameBasedIdentifier("", EventNames.MOUSE_PRESSED), control.new Press())),
	Jr.Par(
		Jr.Loop(new Scanner(new NameBasedIdentifier("", EventNames.MOUSE_DRAGGED), control.new Drag())),
		Jr.Loop(new Scanner(new NameBasedIdentifier("", EventNames.MOUSE_RELEASED), control.new Release()))));
}

/**
 * A tool: its image, user control, and the action run at each trigger (a double click).
 */
public static Program tool(String image, Action action)
{
return Jr.Seq(
	Jr.Atom(new NeedAWTImage(image)),
	Jr.Par(
		behav(),
		Jr.Loop(
		Jr.Seq(
			Jre.Await(new NameBasedIdentifier("", "")),
		Jr.Seq(
			Jr.Atom(action),
			Jr.Stop())))));
}
}
