package garletro.behaviors.awt;

import garletro.Position;
import garletro.implementation.awt.AWTImageAppearance;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

// The appearance of a TextField: its image with the "$name tag" text written over it.
public class Postit extends AWTImageAppearance {
  ArrayList lines = null;

  /**
   * Cuts the text into lines that fit the zone's width, about 7 pixels a character.
   */
  public void formatText() {
    String text = (String)garletro.getValueOfField("$name tag");
    int perLine = Math.max(1, (int)garletro.getZone().getWidth() / 7);
    lines = new ArrayList();
    if (text == null) return;
    for (int i = 0; i < text.length(); i += perLine)
      lines.add(text.substring(i, Math.min(text.length(), i + perLine)));
  }

  public void render(Object cxt) {
    super.render(cxt);
    if (lines == null) formatText();
    Graphics cx = (Graphics)cxt;
    Position pos = garletro.getZone().getUpCornerPosition();
    cx.setColor(Color.black);
    for (int i = 0; i < lines.size(); i++)
      cx.drawString((String)lines.get(i), (int)pos.getX() + 2, (int)pos.getY() + 12 * (i + 1));
  }

  public Postit(Image image) {
    super(image);
  }
}
