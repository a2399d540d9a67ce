/*
 * Gives the linked garletro a Postit built from the named workspace image if it lacks one, and
 * asks for a redraw every time.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.implementation.awt.AWTWorkspace;

import junior.Action;
import junior.Environment;

// Gives the linked garletro a Postit appearance, unless it has one.
public class NeedPostitImage implements Action {
  final String imageName;

  public void execute(Environment e) {
    Garletro garletro = (Garletro)e.linkedObject();
    // The cast needs the garletro to live in an AWTWorkspace.
    if (!(garletro.getAppearance() instanceof Postit))
      garletro.setAppearance(new Postit(((AWTWorkspace)garletro.getWorkspace()).getImage(imageName)));
    garletro.getWorkspace().needToRender();
  }

  public NeedPostitImage(String imageName) {
    this.imageName = imageName;
  }
}
