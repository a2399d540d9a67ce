/*
 * Action that stores a new BasicPosition, built from the linked garletro's current position, under
 * the "$initial position" field.
 */
package garletro.behaviors;

import garletro.Garletro;
import garletro.implementation.BasicPosition;

import junior.Action;
import junior.Environment;

public class RecordInitPosition implements Action {

  public RecordInitPosition() {
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    garletro.setValueOfField("$initial position", new BasicPosition(garletro.getZone().getPosition()));
  }
}
