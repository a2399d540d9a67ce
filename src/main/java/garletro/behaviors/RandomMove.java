/*
 * Action that shifts the linked garletro by a random offset on each axis allowed by the workspace
 * dimension mask, then asks for a redraw.
 */
package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;

import junior.Action;
import junior.Environment;

public class RandomMove implements Action {

  public RandomMove() {
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    Position pos = garletro.getZone().getPosition();
    int dim = garletro.getWorkspace().getDimensionNumber();

    float[] deviation = new float[3];
    // Bits 1, 2 and 4 enable x, y and z; an enabled axis moves by a value in [0, 5), so the drift
    // is never negative.
    if ((dim & 1) == 1) deviation[0] = ((float)Math.random()) * 5;
    else deviation[0] = 0;
    if ((dim & 2) == 2) deviation[1] = ((float)Math.random()) * 5;
    else deviation[1] = 0;
    if ((dim & 4) == 4) deviation[2] = ((float)Math.random()) * 5;
    else deviation[2] = 0;
    pos.translate(deviation);
    garletro.getWorkspace().needToRender();
  }
}
