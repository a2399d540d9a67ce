package garletro.behaviors.awt;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

// Gives the linked elastic its line appearance, unless it has it already.
public class NeedAWTElasticAppearance implements Action {
  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    if (!(garletro.getAppearance() instanceof AWTElasticAppearance))
      garletro.setAppearance(new AWTElasticAppearance());
  }
}
