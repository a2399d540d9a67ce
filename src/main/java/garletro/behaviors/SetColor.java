/*
 * Action that writes a fixed Color into the linked garletro, under "$color" when no field name was
 * given, otherwise under that field.
 */
package garletro.behaviors;

import garletro.Garletro;

import java.awt.Color;

import junior.Action;
import junior.Environment;

public class SetColor implements Action {
  final Color color;
  /**
   * Left null by the one-argument constructor, which makes execute use "$color".
   */
  String field = null;

  public SetColor(Color c) {
    this.color = c;
  }
  public SetColor(Color c, String f) {
    this.color = c;
    this.field = f;
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    if (field == null) garletro.setValueOfField("$color", color);
    else garletro.setValueOfField(field, color);
  }
}
