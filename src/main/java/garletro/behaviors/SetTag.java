/*
 * Action that marks the linked garletro by creating a field named after the tag, holding a
 * placeholder object.
 */
package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

public class SetTag implements Action {
  String tag = null;

  public SetTag(String t) {
    // A null tag keeps the field null, and execute then does nothing.
    if (t != null) tag = new String(t);
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    if (tag != null) garletro.setValueOfField(tag, new Object());// Only the field's presence matters.
  }
}
