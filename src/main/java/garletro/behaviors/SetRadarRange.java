package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

public class SetRadarRange implements Action {
  public float range;

  /**
   * The garletro must already hold a Radar under "$radar". The range is applied at each run.
   */
  public void execute(Environment env) {
    Garletro garletro = (Garletro)env.linkedObject();
    ((Radar)garletro.getValueOfField("$radar")).setRange(range);
  }

  public SetRadarRange(float range) {
    this.range = range;
  }
}
