package garletro.behaviors;

import garletro.Garletro;

// Range-limited detector of other icobjs.
public interface Radar {
  public Garletro scan();

  /**
   * Limits what scan can detect; SetRadarRange sets it from a behavior.
   */
  public void setRange(float range);

  public void setGarletro(Garletro garletro);
}
