package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;

import junior.Action;
import junior.Environment;

// One shot action.
// Modifying dev will ensure modification for futurs actions.
public class Translate implements Action {
  protected float[] dev;

  /**
   * Copies up to three values and pads with 0, e.g. {2, 3} becomes {2, 3, 0}. Extra values are
   * ignored.
   */
  public Translate(float[] deviation) {
    this.dev = new float[3];
    for (int i = 0; i < 3; i++) {
      if (i < deviation.length) this.dev[i] = deviation[i];
      else this.dev[i] = 0;
    }
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    Position pos = garletro.getZone().getPosition();
    // An garletro without a position is left untouched and no redraw is asked.
    if (pos != null) {
      pos.translate(dev);
      garletro.getWorkspace().needToRender();
    }
  }
}
