/*
 * Constructor tool that builds AWTCord links. Its program attaches a CordData unless constructor
 * data already exists, loads its tool image, then runs user control in parallel with a loop that
 * shows the idle image, awaits an event matching the name-based identifier, runs Build, shows the
 * second image and stops.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Build;
import garletro.implementation.ConstructorData;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.awt.SetAWTImage;
import garletro.implementation.awt.UserControlBehavior;

import java.awt.Color;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

//Specialized version of ElasticConstructor that builds AWTCord.
public class CordConstructor extends ElasticConstructor {

  /**
   * Keeps any existing constructor data; only an garletro without data gets a new CordData.
   */
  class NeedCordData implements Action {
    public void execute(Environment e) {
      Garletro garletro = (Garletro)e.linkedObject();
      if (garletro.getValueOfField("$constructor data") == null) {
        // CordConstructor.this ties the data to the enclosing tool instance.
        ConstructorData cData = new CordData(CordConstructor.this);
        cData.setGarletro(garletro);
        garletro.setValueOfField("$constructor data", cData);
      }
    }
  }

  static class CordData extends ElasticData {
    final CordConstructor owner;

    /**
     * Overrides ElasticData so a build yields an AWTCord between the inherited first and second
     * ends.
     */
    public void createResult() {
      result = new AWTCord(first, second);
    }

    CordData(CordConstructor owner) {
      super();
      this.owner = owner;
    }
  }

  private final void init() {
    // Cyan matches the color AWTCord gives its links.
    setValueOfField("$color", Color.cyan);
    BasicBehavior behav = new BasicBehavior();
    // The Stop ending each loop pass closes the instant, so at most one build happens per instant
    // and the next pass restores the first image.
    behav.set(
      Jr.Seq(
        Jr.Atom(new NeedCordData()),
          Jr.Seq(
            Jr.Atom(new NeedElasticConstructorImage("images/crayon1.gif", "cord")),
            Jr.Par(
              UserControlBehavior.behav(),
              Jr.Loop(
                Jr.Seq(
                  Jr.Atom(new SetAWTImage("images/crayon1.gif")),
                  Jr.Seq(
                    Jre.Await(new NameBasedIdentifier("", "")),
                    Jr.Seq(
                      Jr.Atom(new Build()),
                      Jr.Seq(
                        Jr.Atom(new SetAWTImage("images/crayon2.gif")),
                        Jr.Stop()
                      )
                    )
                  )
                )
              )// loop...
            )// Par...
          )// Seq.
        )// Seq.
    );// set...
    setNotCloneableBehavior(behav);
  }

  public CordConstructor(float x, float y) {
    super(x, y);
    init();
  }

  public CordConstructor(float x, float y, float z) {
    super(x, y, z);
    init();
  }
}
