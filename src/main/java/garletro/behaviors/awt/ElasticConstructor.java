/*
 * Sets up a red tool whose not-cloneable behavior first attaches ElasticData and a labelled image,
 * then runs user control beside a loop that shows the first image, awaits an event, runs one build
 * step, switches image and ends the instant.
 */
package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Build;
import garletro.implementation.ConstructorData;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.awt.Constructor;
import garletro.implementation.awt.SetAWTImage;
import garletro.implementation.awt.UserControlBehavior;

import java.awt.Color;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

// Builds an AWTElastic between the two garletros put on it in turn.
public class ElasticConstructor extends Constructor {

  class NeedElasticData implements Action {
    public void execute(Environment e) {
      Garletro garletro = (Garletro)e.linkedObject();
      // The check keeps an existing construction state, so running this action again does not
      // reset a half-built link.
      if (garletro.getValueOfField("$constructor data") == null) {
        ConstructorData cData = new ElasticData();
        cData.setGarletro(garletro);
        garletro.setValueOfField("$constructor data", cData);
      }
    }
  }

  private final void init() {
    setValueOfField("$color", Color.red);
    BasicBehavior behav = new BasicBehavior();
    behav.set(
      Jr.Seq(
        Jr.Atom(new NeedElasticData()),
          Jr.Seq(
            Jr.Atom(new NeedElasticConstructorImage("images/crayon1.gif", "elastic")),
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
              )
            )
          )
        )
    );
    // Stored as the not-cloneable behavior, so it is not the one a copying constructor takes over.
    setNotCloneableBehavior(behav);
  }

  public ElasticConstructor(float x, float y) {
    super(x, y);
    // init runs after super, so the field and behavior land on the garletro the superclass has
    // built.
    init();
  }

  public ElasticConstructor(float x, float y, float z) {
    super(x, y, z);
    init();
  }
}
