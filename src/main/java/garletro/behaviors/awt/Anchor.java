/*
 * Garletro whose cloneable behavior only attaches the "images/anchor.gif" image, with no motion
 * behavior of its own.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.awt.NeedAWTImage;

import junior.Jr;

public class Anchor extends Garletro{

  /**
   * Shared by both constructors so 2D and 3D anchors get the same behavior.
   */
  private final void init() {
    BasicBehavior behav = new BasicBehavior();
    behav.set(
      Jr.Atom(new NeedAWTImage("images/anchor.gif"))
      );
    setBehavior(behav);
  }

  public Anchor(float width, float height) {
    super(width, height);
    init();
  }

  public Anchor(float width, float height, float depth) {
    super(width, height, depth);
    init();
  }
}
