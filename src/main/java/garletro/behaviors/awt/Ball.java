/*
 * Bouncing ball garletro: its cloneable program first ensures a speed and a collider, then runs
 * inertia, border bouncing and collision handling in parallel, while a separate not cloneable
 * program sets the red ball image.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.behaviors.BounceOnBorders;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicCollider;
import garletro.behaviors.NeedBasicSpeed;
import garletro.implementation.BasicBehavior;
import garletro.implementation.awt.NeedAWTImage;

import junior.Jr;

public class Ball extends Garletro {

  private final void init() {
    BasicBehavior behav = new BasicBehavior();
    // The Need steps come first in sequence, so the three parallel behaviors start only once speed
    // and collider are in place.
    behav.set(
      Jr.Seq(
        Jr.Atom(new NeedBasicSpeed()),
          Jr.Seq(
          Jr.Atom(new NeedBasicCollider()),
          Jr.Par(
            Inertia.behav().get(),
            Jr.Par(
              BounceOnBorders.behav().get(),
              ColliderWrapper.behav().get()
            )
          )
        )
      )
    );
    setBehavior(behav);
    //Now, not cloneable behaviors...
    BasicBehavior iconiser = new BasicBehavior();
    iconiser.set(
      Jr.Atom(new NeedAWTImage("images/redball.gif"))
      );
    setNotCloneableBehavior(iconiser);
  }

  public Ball(float width, float height) {
    super(width, height);
    init();
  }

  public Ball(float width, float height, float depth) {
    super(width, height, depth);
    init();
  }
}
