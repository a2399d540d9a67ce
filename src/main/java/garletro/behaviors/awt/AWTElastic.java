/*
 * Link garletro joining two others: the constructor keeps both ends as fields and references,
 * gives itself a zone spanning their positions, and installs a program that requests its
 * appearance, calls pull once per instant until either end's kill event is present, then destroys
 * the link. pull changes the "$speed" of each end toward the other, and subclasses replace pull to
 * change the rule.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.Position;
import garletro.Zone;
import garletro.behaviors.Elastic;
import garletro.behaviors.Speed;
import garletro.behaviors.Suicide;
import garletro.implementation.BasicBehavior;
import garletro.implementation.RectZone;

import java.awt.Color;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

/**
 * Link garletro whose behavior pulls its two ends together once per instant. It stops when either end
 * signals "<name>-kill", then destroys itself.
 */
public class AWTElastic extends Garletro implements Elastic {
  Garletro first;
  Garletro second;

  public class ElasticPull implements Action {
    public ElasticPull() {
    }

    public void execute(Environment e) {
      ((Elastic)e.linkedObject()).pull();
    }
  }

  /**
   * An axis is pulled only when the ends are farther apart on it than the mean of their zone
   * sizes, so touching ends feel nothing. The change is 1/100 of the offset: with dx = 300 and
   * widths 20, sd1[0] drops by 3 and sd2[0] rises by 3, equal and opposite.
   */
  public void pull() {
    Position pf = first.getZone().getPosition();
    Position ps = second.getZone().getPosition();
    Zone zf = first.getZone();
    Zone zs = second.getZone();
    float dx = pf.getX() - ps.getX();
    float dy = pf.getY() - ps.getY();
    float dz = pf.getZ() - ps.getZ();
    float wm = (zf.getWidth() + zs.getWidth()) / 2;
    float hm = (zf.getHeight() + zs.getHeight()) / 2;
    float dm = (zf.getDepth() + zs.getDepth())/ 2;
    // An end without "$speed" is not changed, but the other end is still pulled.
    Speed sp1 = (Speed)first.getValueOfField("$speed");
    Speed sp2 = (Speed)second.getValueOfField("$speed");
    if (sp1 != null) {
      float[] sd1 = sp1.getSpeed();
      if (Math.abs(dx) > wm) sd1[0] -= dx / 100;
      if (Math.abs(dy) > hm) sd1[1] -= dy / 100;
      if (Math.abs(dz) > dm) sd1[2] -= dz / 100;
      // The changed array is written back through setSpeed rather than relying on getSpeed
      // returning live storage.
      sp1.setSpeed(sd1);
    }
    if (sp2 != null) {
      float[] sd2 = sp2.getSpeed();
      if (Math.abs(dx) > wm) sd2[0] += dx / 100;
      if (Math.abs(dy) > hm) sd2[1] += dy / 100;
      if (Math.abs(dz) > dm) sd2[2] += dz / 100;
      sp2.setSpeed(sd2);
    }
  }

  public AWTElastic(Garletro garletro1, Garletro garletro2) {
    super();
    Position pf = garletro1.getZone().getPosition();
    Position ps = garletro2.getZone().getPosition();
    setZone(new RectZone(pf, ps));
    setValueOfField("$first garletro", garletro1);
    setValueOfField("$second garletro", garletro2);
    first = garletro1;
    second = garletro2;
    setValueOfField("$color", Color.red);
    BasicBehavior behav = new BasicBehavior();
    behav.set(
      Jr.Seq(
        Jr.Atom(new NeedAWTElasticAppearance()),
        Jre.Until(
          Jr.Or(
            Jre.Presence(first.getName() + "-kill"),
            Jre.Presence(second.getName() + "-kill")),
          Jr.Loop(
            Jr.Seq(
              Jr.Atom(new ElasticPull()),
              Jr.Stop())),// One pull per instant.
          Jr.Atom(new Suicide())
        )
      )
    );
    setNotCloneableBehavior(behav);
  }
}
