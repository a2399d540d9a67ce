/*
 * Edits a text label held in the object's "$name tag" field from key presses. The behavior loads
 * the Postit image and sets the comment. It then loops a Scanner on the object's name plus the
 * key-pressed suffix, which hands each KeyEvent to the per-instance ScanAction. That action
 * updates the text, reformats the Postit appearance and asks the workspace to redraw.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.behaviors.SetComment;
import garletro.implementation.BasicBehavior;
import garletro.implementation.EventNames;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.ScanAction;
import garletro.implementation.Scanner;

import java.awt.event.KeyEvent;

import junior.Environment;
import junior.Jr;

public class TextField extends Garletro
{
ScanAction scan;

private final void init()
{
scan = new ScanAction()
		{
			public final void execute(Environment env, Object value)
			{
				Garletro obj  = (Garletro)env.linkedObject();
				// The field must already hold a String and the appearance must be a Postit, as
				// both are cast.
				String theText = (String)obj.getValueOfField("$name tag");
				Postit postit= (Postit)obj.getAppearance();

				KeyEvent key = (KeyEvent)value;
				if (key.getKeyCode() == KeyEvent.VK_ESCAPE)
					theText = "";
				else if (key.getKeyCode() == KeyEvent.VK_BACK_SPACE)
				{
					// Backspace on empty text leaves it empty; on "abc" it gives "ab". Any other
					// key appends its character.
					if (theText.length() != 0)
						theText = theText.substring(0,theText.length()-1);
				}
				else theText = theText + key.getKeyChar();
				obj.setValueOfField("$name tag", theText);
				postit.formatText();
				obj.getWorkspace().needToRender();
			}
		};
}

public TextField(String argImageName, String argComment, float x, float y)
{
super(x,y);
init();
BasicBehavior b = new BasicBehavior();
b.set(
    Jr.Seq(
            Jr.Atom(new NeedPostitImage(argImageName)),
    Jr.Seq(
            Jr.Atom(new SetComment(argComment)), 
            Jr.Loop(new Scanner( new  NameBasedIdentifier("",EventNames.KEY_PRESSED),scan))
    )));
setBehavior(b);
}

public TextField(String argImageName, String argComment, float x, float y, float z)
{
super(x,y,z);
init();
BasicBehavior b = new BasicBehavior();
b.set(
    Jr.Seq(
            Jr.Atom(new NeedPostitImage(argImageName)),
    Jr.Seq(
            Jr.Atom(new SetComment(argComment)),
            Jr.Loop(new Scanner( new  NameBasedIdentifier("",EventNames.KEY_PRESSED),scan))
    )));
setBehavior(b);
}
}
