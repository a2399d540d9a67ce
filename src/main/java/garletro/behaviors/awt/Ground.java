/*
 * Puts the looping gravity program in the cloneable behavior and the one-shot icon loading in the
 * not-cloneable one.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.behaviors.ExtendedFields;
import garletro.behaviors.Speed;
import garletro.implementation.BasicBehavior;
import garletro.implementation.awt.NeedAWTImage;

import junior.Action;
import junior.Environment;
import junior.Jr;

/**
 * A palette icon whose cloneable behavior is gravity: each instant the linked garletro's $speed
 * gains a small downward step.
 */
public class Ground extends Garletro {
  static class Gravity implements Action {
    public void execute(Environment e) {
      Speed speed = (Speed)((Garletro)e.linkedObject()).getValueOfField(ExtendedFields.SPEED);
      // Positive y points down in AWT coordinates, so adding 0.5 each instant pulls the garletro
      // downward; without a $speed field nothing happens.
      if (speed != null) speed.setSpeedY(speed.getSpeedY() + 0.5f);
    }
  }

  public Ground(float x, float y) {
    super(x, y);
    BasicBehavior behav = new BasicBehavior();
    // Stop ends each pass, so the loop adds one step per instant.
    behav.set(Jr.Loop(Jr.Seq(Jr.Atom(new Gravity()), Jr.Stop())));
    setBehavior(behav);
    BasicBehavior iconiser = new BasicBehavior();
    iconiser.set(Jr.Atom(new NeedAWTImage("images/ground.gif")));
    setNotCloneableBehavior(iconiser);
  }
}
