/*
 * Builds an unloader icobj whose behavior waits for an event and then calls unLoad on the
 * CarrierGarletro held in the linked garletro's container field. The non-cloneable constructor
 * behavior sets the image, a radius-20 spheric zone and the UnLoaderData, then loops on awaiting a
 * name-based identifier and building. UnLoaderData.build takes the name tag of the one other
 * overlapping garletro as the new event and title, and installs a fresh await-then-unload
 * behavior.
 */
package selsania.behaviors;

import selsania.SelsaniaFields;
import selsania.icobjs.CarrierGarletro;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Build;
import garletro.implementation.ConstructorData;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.SetSphericZoneRadius;
import garletro.implementation.awt.AWTWorkspace;
import garletro.implementation.awt.Constructor;
import garletro.implementation.awt.NeedAWTImage;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

public class UnLoaderConstructor extends Constructor {
    
    /**
     * Event awaited by the unloader; build overwrites it when the overlapping tag carries a name.
     */
    String event = "unamed";

    class UnLoader implements Action {
	public void execute(Environment env) {
	    // Reads the linked garletro's container field, which must be a CarrierGarletro. With no
	    // container, nothing happens.
	    CarrierGarletro carrier = (CarrierGarletro) ((Garletro) env.linkedObject()).getValueOfField(SelsaniaFields.AMBIENT_CONTAINER);
	    if (carrier == null) {
		return;
	    }
	    carrier.unLoad();
	}
    }

    static class UnLoaderData extends ConstructorData {
	final UnLoaderConstructor owner;
	public void build() {
	    // bricole : cela sous-entend que les seuls icobjets pares peuvent
	    // se construire.
	    Garletro []overlapped = ((AWTWorkspace) garletro.getWorkspace()).listOfOverlappingGarletro(garletro.getZone());
	    // Acts only when exactly two garletros overlap, this one and the tag; any other count
	    // leaves the behavior unchanged.
	    if (2 == overlapped.length) {
		Garletro nom_tag = garletro == overlapped[0]
		    ? overlapped[1] : overlapped[0];
		String nom = (String) nom_tag.getValueOfField("$name tag");
		if (nom != null) {
		    owner.event = new String(nom);
		    owner.setValueOfField("$title", owner.event);
		}
		BasicBehavior bhv = new  BasicBehavior();
		// Awaits the event a single time, then unloads once; the sequence is not looped.
		bhv.set(Jr.Seq(Jre.Await(owner.event), Jr.Atom(owner.new UnLoader())));
		garletro.setBehavior(bhv);
	    }
	}
	UnLoaderData(UnLoaderConstructor ctor) {
	    owner = ctor;
	}
    }

    class NeedUnLoaderData implements Action {

	public void execute(Environment env) {
	    Garletro myself = (Garletro) env.linkedObject();
	    // The data is created only once, so later runs keep the first UnLoaderData and its owner
	    // link.
	    if (null == myself.getValueOfField("$constructor data")) {
		ConstructorData data = new UnLoaderData(UnLoaderConstructor.this);
		data.setGarletro(myself);
		myself.setValueOfField("$constructor data", data);
	    }
	}
    }

    public UnLoaderConstructor(String nom, float x, float y) {
	super(x, y);
	// A null name becomes the empty string, which is used both as the title and as the awaited
	// event.
	event = nom == null ? "" : nom;
	setValueOfField("$title", event);
	BasicBehavior constructeur = new BasicBehavior();
	    constructeur.set(Jr.Seq(Jr.Atom(new NeedAWTImage("images/icones/blsarrrdown.gif")),
			     Jr.Seq(Jr.Atom(new SetSphericZoneRadius(20)),
				 Jr.Seq(Jr.Atom(new NeedUnLoaderData()),
				     Jr.Loop(Jr.Seq(Jre.Await(new NameBasedIdentifier("", "")),
					      Jr.Seq(Jr.Atom(new Build()),
						  Jr.Stop())))))));
	setNotCloneableBehavior(constructeur);
	BasicBehavior behavior = new BasicBehavior();
	behavior.set(Jr.Seq(Jre.Await(event), Jr.Atom(new UnLoader())));
	setBehavior(behavior);
    }

}
