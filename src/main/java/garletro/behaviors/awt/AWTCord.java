/*
 * Cord link: the first pull records the ends' distance as rest length, and later pulls apply the
 * elastic pull only while the ends are farther apart.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.Position;

import java.awt.Color;

// An elastic that only pulls once stretched beyond its initial length.
public class AWTCord extends AWTElastic {
  float min;
  boolean initial= false;

  public void pull() {
    Position pf = first.getZone().getPosition();
    Position ps = second.getZone().getPosition();
    int dim = first.getWorkspace().getDimensionNumber();
    float distance = pf.distanceTo(ps, dim);
    if (! initial) { initial = true; min = distance;}
    // At or below the rest length the cord is slack and no speed changes.
    if (distance > min) super.pull();
  }

  public AWTCord(Garletro garletro1, Garletro garletro2) {
    super(garletro1, garletro2);
    setValueOfField("$color", Color.cyan);
  }
}
