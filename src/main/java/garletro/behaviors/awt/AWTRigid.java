/*
 * Rigid rod link: the constructor records the ends' distance as length, and each pull restores
 * that distance and cancels relative motion along the rod. If only one end has "$speed", that end
 * alone moves and loses its whole speed component along the rod; if both have one, the correction
 * is split by mass from BasicMass.calc.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicMass;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.BasicPosition;

import java.awt.Color;

// Keeps a fixed length between both icobjs and gives both the same speed along the link.
public class AWTRigid extends AWTElastic {
  float length;
  boolean initial = false;

  public void pull() {
    Position pf = first.getZone().getPosition();
    Position ps = second.getZone().getPosition();
    int dim = first.getWorkspace().getDimensionNumber();
    float distance = pf.distanceTo(ps, dim);
    // Scaled to unit length and used as pointing from the first end to the second: the next branch
    // places the second end at first + dir * length.
    BasicNuplet dir = new BasicNuplet(pf.getLocation(), ps.getLocation());
    dir.multiply(1 / dir.norme());
    Speed sp1 = (Speed)first.getValueOfField("$speed");
    Speed sp2 = (Speed)second.getValueOfField("$speed");
    // Ends that both lack a speed are left unchanged.
    if ((sp1 == null) && (sp2 == null)) return;
    if (sp1 == null) {
      BasicNuplet deltaPos = new BasicNuplet(dir);
      deltaPos.multiply(length);
      BasicPosition newPos = new BasicPosition(deltaPos.getAllValue());
      newPos.translate(pf.getLocation());
      // Only the second end moves, to exactly length along dir from the first: first at (0,0),
      // length 10, dir (1,0) puts it at (10,0).
      ps.moveTo(newPos);
      dir.multiply(dir.scalar(sp2.getSpeed()));
      dir.reverse();
      sp2.accelerate(dir.getAllValue());// Full object2 recoil.
    }
    else if (sp2 == null) {
      BasicNuplet deltaPos = new BasicNuplet(dir);
      deltaPos.multiply(-length);
      BasicPosition newPos = new BasicPosition(deltaPos.getAllValue());
      newPos.translate(ps.getLocation());
      pf.moveTo(newPos);
      dir.multiply(dir.scalar(sp1.getSpeed()));
      dir.reverse();
      sp1.accelerate(dir.getAllValue());// Full object1 recoil.
    }
    else {
      float w1 = BasicMass.calc(first);
      float w2 = BasicMass.calc(second);
      // coef is the second mass's share: w1 = 1, w2 = 3 gives 0.75, so the lighter first end takes
      // 75% of the length error and the second 25%.
      float coef = w2 / (w1 + w2);
      BasicNuplet deltaPos1 = new BasicNuplet(dir);
      deltaPos1.multiply(coef * (distance - length));
      pf.translate(deltaPos1.getAllValue());
      BasicNuplet deltaPos2 = new BasicNuplet(dir);
      deltaPos2.multiply((1 - coef) * (length - distance));
      ps.translate(deltaPos2.getAllValue());
      BasicNuplet sd1 = new BasicNuplet(sp1.getSpeed());
      sd1.multiply(w1);
      BasicNuplet sd2 = new BasicNuplet(sp2.getSpeed());
      sd2.multiply(w2);
      sd1.add(sd2.getAllValue());
      sd1.multiply(1 / (w1 + w2));// Mass-weighted mean speed.
      BasicNuplet rel1 = new BasicNuplet(sp1.getSpeed());
      rel1.sub(sd1.getAllValue());
      BasicNuplet rel2 = new BasicNuplet(sp2.getSpeed());
      rel2.sub(sd1.getAllValue());
      float s0, s1;
      // Relative speeds along the link are removed in mass proportion. The w1 and w2 momentum
      // changes cancel, so total momentum along the link is kept.
      s0 = dir.scalar(rel1.getAllValue());
      s1 = dir.scalar(rel2.getAllValue());
      BasicNuplet dir1 = new BasicNuplet(dir);
      // sp1 loses coef times s0 - s1 along dir and sp2 gains (1 - coef) times it, so both ends end
      // up with the same speed along the rod.
      dir1.multiply(coef * (s0 - s1));
      dir1.reverse();
      sp1.accelerate(dir1.getAllValue());
      BasicNuplet dir2 = new BasicNuplet(dir);
      dir2.multiply((1 - coef) * (s1 - s0));
      dir2.reverse();
      sp2.accelerate(dir2.getAllValue());
    }
  }

  public AWTRigid(Garletro firstGarletro, Garletro secondGarletro) {
    super(firstGarletro, secondGarletro);
    // Measured once in the workspace's dimension count; the length stays fixed afterwards.
    length = Math.abs(
      firstGarletro.getZone().getPosition().distanceTo(secondGarletro.getZone().getPosition(),
                                                    firstGarletro.getWorkspace().getDimensionNumber()));
    setValueOfField("$color", Color.magenta);
  }
}
