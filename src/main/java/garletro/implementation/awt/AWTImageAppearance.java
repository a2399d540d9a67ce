package garletro.implementation.awt;

import garletro.Appearance;
import garletro.Garletro;
import garletro.Position;
import garletro.Zone;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws an image in the garletro's zone and beside it its label, or else its "$title" field when
 * set, in the garletro's "$color". The workspace is told when the image has loaded.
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
String text = label != null ? label : (String) garletro.getValueOfField("$title");
if (text != null)
	g.drawString(text, x + w + 2, y + h / 2 + 4);
}

public AWTImageAppearance(Image i)
{
image = i;
}
}
