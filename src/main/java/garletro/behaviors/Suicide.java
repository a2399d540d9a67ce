package garletro.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

// One shot action: the linked garletro destroys itself.
public class Suicide implements Action {

  public Suicide() {
  }

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    // The garletro must belong to a workspace; it removes itself from it.
    garletro.getWorkspace().destroyGarletro(garletro);
  }
}
