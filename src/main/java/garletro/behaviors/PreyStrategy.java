package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;

/**
 * Flee behavior: each interaction pushes this garletro's own speed away from the other garletro.
 */
public class PreyStrategy implements LivingStrategy{
  float impuls = 3;
  float maxSpeed = 10;
  Garletro self = null;

  public void setGarletro(Garletro garletro) {
    self = garletro;
  }

  /**
   * Does nothing if either garletro is missing or self has no "$speed" field. Otherwise each enabled
   * axis is changed by impuls.
   */
  public void interact(Garletro garletro) {
    if ((self == null) || (garletro == null)) return;
    Speed speed = (Speed)self.getValueOfField("$speed");
    if (speed != null) {
      Position mine = self.getZone().getPosition();
      Position predator = garletro.getZone().getPosition();
      // Bits of the dimension number select the axes: 1 is x, 2 is y, 4 is z.
      int dim = self.getWorkspace().getDimensionNumber();
      if ((dim & 4) == 4) {
        float z = speed.getSpeedZ();
        if (mine.getZ() < predator.getZ()) {
          if (z > -maxSpeed) speed.setSpeedZ(z - impuls);
        }
        else {
          if (z < maxSpeed) speed.setSpeedZ(z + impuls);
        }
      }
      if ((dim & 2) == 2) {
        float y = speed.getSpeedY();
        if (mine.getY() < predator.getY()) {
          if (y > -maxSpeed) speed.setSpeedY(y - impuls);
        }
        else {
          if (y < maxSpeed) speed.setSpeedY(y + impuls);
        }
      }
      if ((dim & 1) == 1) {
        float x = speed.getSpeedX();
        if (mine.getX() < predator.getX()) {
          if (x > -maxSpeed) speed.setSpeedX(x - impuls);
        }
        else {
          if (x < maxSpeed) speed.setSpeedX(x + impuls);
        }
      }
    }
  }

  public PreyStrategy(Garletro garletro) {
    this.self = garletro;
  }
}
