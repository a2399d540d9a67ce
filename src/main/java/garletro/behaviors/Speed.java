/*
 * Velocity contract: x, y and z components, whole-vector get and set, copying from another Speed,
 * and adding a deviation through accelerate.
 */
package garletro.behaviors;

public interface Speed {
  public void setTo(Speed source);
  public void accelerate(float[] deviation);
  public float getSpeedX();
  public float getSpeedY();
  public float getSpeedZ();
  public float[] getSpeed();
  public void setSpeedX(float x);
  public void setSpeedY(float y);
  public void setSpeedZ(float z);
  public void setSpeed(float[] speed);
}
