/*
 * Action that writes a fixed string into the linked garletro, under "$name tag" by default or
 * under the given field name.
 */
package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

public class SetComment implements Action {
  String msg;
  /**
   * null makes execute write to "$name tag".
   */
  String field = null;

  public SetComment(String m) {
    msg = (m == null) ? "" : m;
  }
  public SetComment(String m, String f) {
    msg = (m == null) ? "" : m;
    field = f;
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    if (field == null)garletro.setValueOfField("$name tag", msg);
    else garletro.setValueOfField(field, msg);
  }
}
