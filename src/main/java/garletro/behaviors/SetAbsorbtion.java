package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

public class SetAbsorbtion implements Action {
  public Absorbtion absorbtion;

  public void execute(Environment env) {
    Garletro garletro = (Garletro)env.linkedObject();
    garletro.setValueOfField("$absorbtion", absorbtion);
  }

  /**
   * The same Absorbtion instance is stored on every garletro this action runs on.
   */
  public SetAbsorbtion(float porosity) {
    absorbtion = new BasicAbsorbtion(porosity);
  }
}
