/*
 * Action that gives the linked garletro a new BasicSpeed under "$speed", each enabled axis drawn
 * uniformly in [0, max) from the matching maxSpeed component.
 */
package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

public class SetRandomSpeed implements Action {
  public Speed maxSpeed;

  public void execute(Environment env) {
    Garletro garletro = (Garletro)env.linkedObject();
    int dim = garletro.getWorkspace().getDimensionNumber();
    // Axes masked out of the dimension number are not set here; bit 4 is z, 2 is y, 1 is x.
    BasicSpeed speed = new BasicSpeed();
    if ((dim & 4) == 4) speed.setSpeedZ(((float)Math.random()) * maxSpeed.getSpeedZ());
    if ((dim & 2) == 2) speed.setSpeedY(((float)Math.random()) * maxSpeed.getSpeedY());
    if ((dim & 1) == 1) speed.setSpeedX(((float)Math.random()) * maxSpeed.getSpeedX());
    garletro.setValueOfField("$speed", speed);
  }

  public SetRandomSpeed(Speed speed) {
    maxSpeed = speed;
  }
}
