package garletro.implementation.awt;

import garletro.Appearance;
import garletro.Garletro;
import garletro.Position;
import garletro.Zone;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws an image in the garletro's zone, its "$title" field under it when set, and a label beside
 * it, in the garletro's "$color". The workspace is told when the image has loaded.
 */
public class AWTImageAppearance implements Appearance
{
protected Garletro garletro;
protected Image image;
protected String label;

public void setGarletro(Garletro g)
{
garletro = g;
}

public void setImage(Image i)
{
image = i;
}

public void setLabel(String l)
{
label = l;
}

public void render(Object graphics)
{
Graphics g = (Graphics) graphics;
Zone zone = garletro.getZone();
Position corner = zone.getUpCornerPosition();
int x = (int) corner.getX(), y = (int) corner.getY();
int w = (int) zone.getWidth(), h = (int) zone.getHeight();
if (image != null)
	g.drawImage(image, x, y, w, h, (AWTWorkspace) garletro.getWorkspace());
Color c = (Color) garletro.getValueOfField("$color");
g.setColor(c == null ? Color.black : c);
if (label != null)
	g.drawString(label, x + w + 2, y + h / 2 + 4);
String title = (String) garletro.getValueOfField("$title");
if (title != null)
	g.drawString(title, x, y + h + 12);
}

public AWTImageAppearance(Image i)
{
image = i;
}
}
