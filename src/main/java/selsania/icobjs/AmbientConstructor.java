/*
 * A garletro that builds ambients from a Modele when triggered. Its behavior first attaches
 * constructor data once, loads its image and sets a zone radius of 20. It then runs user control
 * in parallel with a loop that awaits an event, calls build on the stored data and stops for the
 * instant. The "$ambient_constructor_data" field is the only link between the setup step and the
 * build step. The object is marked indestructible.
 */
package selsania.icobjs;

import selsania.Modele;
import selsania.implementation.AmbientConstructorData;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.SetSphericZoneRadius;
import garletro.implementation.awt.NeedAWTImage;
import garletro.implementation.awt.UserControlBehavior;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

public class AmbientConstructor extends Garletro {

    /**
     * Must be set by initLook before the behavior is built, since NeedAWTImage receives look's
     * value at that point.
     */
    private String look;

    private final void
    initLook() {
        look = "images/icones/DontGotIt.gif";
    }

    /**
     * Creates the constructor data only once per garletro. An existing field value is kept.
     */
    private class NeedAmbientConstructorData implements Action {
        /**
         * Handed to the AmbientConstructorData created on first run.
         */
        private Modele modele;

        public void
        execute(Environment env) {
            // The linked object is the garletro that runs this behavior.
            Garletro ico = (Garletro)env.linkedObject();

            if (ico.getValueOfField("$ambient_constructor_data") == null) {
                AmbientConstructorData acd =
                    new AmbientConstructorData(modele);

                acd.setGarletro(ico);
                ico.setValueOfField("$ambient_constructor_data", acd);
            }
        }

        NeedAmbientConstructorData(Modele m) {
            modele = m;
        }
    }

    /**
     * Reads the data stored by NeedAmbientConstructorData. If the data is missing it only prints a
     * message.
     */
    private class AmbientBuild implements Action {
        public void
        execute(Environment env) {
            AmbientConstructorData acd =
                (AmbientConstructorData)((Garletro)env.linkedObject())
                    .getValueOfField("$ambient_constructor_data");

            if (acd != null)
                acd.build();
            else
                System.out.println("There is no ambient constructor data.");
        }
    }

    static final class Enclosing {
        final AmbientConstructor enclosing;

        Enclosing(AmbientConstructor enclosing)
        {
            this.enclosing = enclosing;
        }
    }

    public AmbientConstructor(Modele m, float x, float y) {
        super(m.desc(), x, y);

        initLook();
        setValueOfField("$indestructible", new Boolean(true));
        BasicBehavior b = new BasicBehavior();

        // The three setup atoms run once, in sequence, and then user control runs in parallel with
        // the build loop. Each loop pass awaits the event, builds, and stops for the current
        // instant, so one instant triggers at most one build.
        b.set(
            Jr.Seq(Jr.Atom(new NeedAmbientConstructorData(m)),
            Jr.Seq(Jr.Atom(new NeedAWTImage(look)),
            Jr.Seq(Jr.Atom(new SetSphericZoneRadius(20)),
            Jr.Par(UserControlBehavior.behav(),
            Jr.Loop(
                Jr.Seq(Jre.Await(new NameBasedIdentifier("", "")),
                Jr.Seq(
                Jr.Atom(new AmbientBuild()),
                Jr.Stop()))))))));

        setNotCloneableBehavior(b);
    }
}
