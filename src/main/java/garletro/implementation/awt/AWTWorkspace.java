package garletro.implementation.awt;

import garletro.Appearance;
import garletro.Garletro;
import garletro.Workspace;
import garletro.Zone;
import garletro.behaviors.Elastic;
import garletro.implementation.BasicPosition;
import garletro.implementation.EventNames;
import garletro.implementation.ImageLoader;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.ProgToAdd;
import garletro.implementation.RectZone;
import garletro.implementation.Scanner;
import garletro.implementation.SphericZone;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jre.Jre;
import jre.StringIdentifier;

import junior.Jr;
import junior.Machine;

/**
 * A two-dimensional workspace in an AWT component. Its thread runs one instant of the machine,
 * then draws the garletros, in registration order, when a render was asked for.
 * Mouse and keys go to the garletro under the pointer as "<name>-mousePressed", "-mouseDragged",
 * "-mouseReleased" and "-keyPressed"; a double click generates "<name>" itself.
 */
public class AWTWorkspace extends Canvas implements Workspace, Runnable
{
protected String name;
private final int areaWidth, areaHeight;
private final Machine machine = Jr.Machine();
private final List<Garletro> garletros = new CopyOnWriteArrayList<Garletro>();
private final Hashtable fields = new Hashtable();
private volatile boolean render = true;
private BufferedImage buffer;
private Garletro pressed;
private int pointerX, pointerY;

public void init()
{
setValueOfField("$dimension of the workspace",
	new RectZone(new BasicPosition(0, 0), new BasicPosition(areaWidth, areaHeight)));
}

public void run()
{
while (true)
	{
	machine.react();
	if (render)
		{
		render = false;
		draw();
		repaint();
		}
	try
		{
		Thread.sleep(30);
		}
	catch (InterruptedException e)
		{
		return;
		}
	}
}

/**
 * Starts the garletro's behaviors and its "add a new behavior" scanner, linked to it, ended by
 * "<name>-kill" and frozen by "<name>-freeze cloneable and notcloneable".
 */
public void registerGarletro(Garletro garletro)
{
garletro.setWorkspace(this);
garletros.add(garletro);
machine.add(Jre.Link(garletro,
	Jre.Until(new NameBasedIdentifier("", EventNames.KILL),
		Jre.Freezable(new NameBasedIdentifier("", EventNames.FREEZE),
			Jr.Par(garletro.getBehavior().get(),
				Jr.Par(garletro.getNotCloneableBehavior().get(),
					Jr.Loop(new Scanner(new NameBasedIdentifier("", EventNames.ADDBEHAVIOR), new ProgToAdd()))))))));
needToRender();
}

public void destroyGarletro(Garletro garletro)
{
garletros.remove(garletro);
machine.generate(new StringIdentifier(garletro.getName() + EventNames.KILL), garletro);
needToRender();
}

public Garletro[] listOfOverlappingGarletro(Zone zone)
{
List<Garletro> found = new ArrayList<Garletro>();
for (Garletro g : garletros)
	if (zone.overlaps(g.getZone(), getDimensionNumber()))
		found.add(g);
return found.toArray(new Garletro[found.size()]);
}

public int getDimensionNumber()
{
return 3;
}

public Machine getMachine()
{
return machine;
}

public void needToRender()
{
render = true;
}

public Object getValueOfField(String field)
{
return fields.get(field);
}

public void setValueOfField(String field, Object value)
{
if (value == null)
	fields.remove(field);
else fields.put(field, value);
}

/**
 * The image from the class path.
 */
public Image getImage(String imageName)
{
return ImageLoader.getImage(imageName);
}

/** An image drawn in the workspace got more of its pixels: draw again. */
public boolean imageUpdate(Image image, int flags, int x, int y, int width, int height)
{
needToRender();
return super.imageUpdate(image, flags, x, y, width, height);
}

/** Draws every garletro; one without appearance is drawn as the outline of its zone. */
protected void draw()
{
if (buffer == null)
	buffer = new BufferedImage(areaWidth, areaHeight, BufferedImage.TYPE_INT_RGB);
Graphics g = buffer.getGraphics();
g.setColor(Color.white);
g.fillRect(0, 0, areaWidth, areaHeight);
for (Garletro garletro : garletros)
	{
	Appearance a = garletro.getAppearance();
	if (a != null)
		a.render(g);
	else
		{
		Zone z = garletro.getZone();
		int x = (int) z.getUpCornerPosition().getX(), y = (int) z.getUpCornerPosition().getY();
		g.setColor(Color.black);
		if (z instanceof SphericZone)
			g.drawOval(x, y, (int) z.getWidth(), (int) z.getHeight());
		else g.drawRect(x, y, (int) z.getWidth(), (int) z.getHeight());
		}
	}
g.dispose();
}

public void update(Graphics g)
{
paint(g);
}

public void paint(Graphics g)
{
if (buffer != null)
	g.drawImage(buffer, 0, 0, null);
}

/** The last registered garletro whose zone holds the point, links aside. */
private Garletro pick(int x, int y)
{
BasicPosition point = new BasicPosition(x, y);
for (int i = garletros.size() - 1; i >= 0; i--)
	{
	Garletro g = garletros.get(i);
	if (!(g instanceof Elastic) && g.getZone().contains(point, getDimensionNumber()))
		return g;
	}
return null;
}

private void send(Garletro target, String suffix, InputEvent e)
{
if (target != null)
	machine.generate(new StringIdentifier(target.getName() + suffix), e);
}

public AWTWorkspace(String name, int width, int height)
{
this.name = name;
areaWidth = width;
areaHeight = height;
setSize(width, height);
MouseAdapter mouse = new MouseAdapter()
	{
	public void mousePressed(MouseEvent e)
		{
		requestFocus();
		pressed = pick(e.getX(), e.getY());
		send(pressed, EventNames.MOUSE_PRESSED, e);
		if (e.getClickCount() == 2)
			send(pressed, "", e);
		}

	public void mouseDragged(MouseEvent e)
		{
		pointerX = e.getX();
		pointerY = e.getY();
		send(pressed, EventNames.MOUSE_DRAGGED, e);
		}

	public void mouseReleased(MouseEvent e)
		{
		send(pressed, EventNames.MOUSE_RELEASED, e);
		pressed = null;
		}

	public void mouseMoved(MouseEvent e)
		{
		pointerX = e.getX();
		pointerY = e.getY();
		}
	};
addMouseListener(mouse);
addMouseMotionListener(mouse);
addKeyListener(new KeyAdapter()
	{
	public void keyPressed(KeyEvent e)
		{
		send(pick(pointerX, pointerY), EventNames.KEY_PRESSED, e);
		}
	});
}
}
