/*
 * Draws the link as a line between its two ends' x, y positions in the link's "$color", black if
 * unset, then restores the Graphics color.
 */
package garletro.behaviors.awt;

import garletro.Appearance;
import garletro.Garletro;
import garletro.Position;
import garletro.implementation.RectZone;

import java.awt.Color;
import java.awt.Graphics;

public class AWTElasticAppearance implements Appearance {
  Garletro self;
  Garletro first;
  Garletro second;

  public AWTElasticAppearance() {
    self = null;
    first = null;
    second = null;
  }

  /**
   * The ends are read only here, so the link must already hold "$first garletro" and "$second
   * garletro"; AWTElastic sets both in its constructor.
   */
  public void setGarletro(Garletro garletro) {
    self = garletro;
    first = (Garletro)self.getValueOfField("$first garletro");
    second = (Garletro)self.getValueOfField("$second garletro");
  }

  public void render(Object cxt) {
    if ((self == null) || (first == null) || (second == null)) return;
    Position pf = first.getZone().getPosition();
    Position ps = second.getZone().getPosition();
    int x1 = (int)pf.getX();
    int y1 = (int)pf.getY();
    int x2 = (int)ps.getX();
    int y2 = (int)ps.getY();
    Graphics cx = (Graphics)cxt;
    Color backUp = cx.getColor();
    Color c = (Color)self.getValueOfField("$color");
    if (c == null) c = Color.black;
    cx.setColor(c);
    cx.drawLine(x1, y1, x2, y2);
    // Each render also resets the link's zone to span the ends' current positions.
    self.setZone(new RectZone(pf, ps));
    cx.setColor(backUp);
  }
}
