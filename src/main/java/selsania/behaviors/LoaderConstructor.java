package selsania.behaviors;

import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CarrierGarletro;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Build;
import garletro.implementation.ConstructorData;
import garletro.implementation.NameBasedIdentifier;
import garletro.implementation.ScanAction;
import garletro.implementation.Scanner;
import garletro.implementation.SetSphericZoneRadius;
import garletro.implementation.awt.Constructor;
import garletro.implementation.awt.NeedAWTImage;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;

/**
 * contructeur d'agent loader.
 * @see Constructor
 * @see Loader
 */
public class LoaderConstructor extends Constructor {
    /**
     * Overwritten by the constructor. A null name becomes the empty string.
     */
    String event = "unamed";

    class Loader implements ScanAction {

	/*
	 * On construit un icobjet "ambient container" pour l'ambient touche.
	 */
	public void execute(Environment env, Object found) {
	    // Only ambient icobjs are loaded. The carrier links the touched ambient to this loader
	    // garletro.
	    if ( ! (found instanceof AmbientGarletro)) {
		return;
	    }
	    Garletro ambientloader = (Garletro) env.linkedObject();
	    AmbientGarletro touched = (AmbientGarletro) found;
	    new CarrierGarletro(touched, ambientloader); 
	}
    }

    static class LoaderData extends ConstructorData {

	final LoaderConstructor owner;

	public void build() {
	    // bricole : cela sous-entend que les seuls icobjets pares peuvent
	    // se construire, d'autre part le scanner doit etre initialiser
	    // par le nom contenu dans this (garletro), et pour cela il va falloir
	    // dicter le nom dans le scanner, pas dans le script (instancie)
	    // du scanner.
	    Garletro []overlapped = garletro.getWorkspace().listOfOverlappingGarletro(garletro.getZone());
	    // Builds only when exactly two icobjs overlap this zone: this one and the name tag. Any
	    // other count changes nothing.
	    if (2 == overlapped.length) {
		Garletro nom_tag = garletro == overlapped[0]
		    ? overlapped[1] : overlapped[0];
		String nom = (String) nom_tag.getValueOfField("$name tag");
		// Without a "$name tag" the old event is kept, but the behaviour is still replaced.
		if (nom != null) {
		    owner.event = new String(nom);
		    owner.setValueOfField("$title", owner.event);
		}
		BasicBehavior bhv = new  BasicBehavior();
		// The Scanner gets the event string as it is now. Later renames do not reach it.
		bhv.set(Jr.Loop(new Scanner(owner.event, owner.new Loader())));
		garletro.setBehavior(bhv);
	    }
	}

	LoaderData(LoaderConstructor ctor) {
	    this.owner = ctor;
	}
    }

    class NeedLoaderData implements Action {
	
	public void execute(Environment env) {
	    Garletro myself = (Garletro) env.linkedObject();
	    // Installs constructor data only once. An existing value is kept.
	    if (null == myself.getValueOfField("$constructor data")) {
		ConstructorData data = new LoaderData(LoaderConstructor.this);
		data.setGarletro(myself);
		myself.setValueOfField("$constructor data", data);
	    }
	}
    }
    public LoaderConstructor(String nom, int x, int y) {
	super(x, y);
	event = nom == null ? "" : nom;
	setValueOfField("$title", event);
	BasicBehavior constructeur = new BasicBehavior();
	// Loads the image, sets the radius to 20, installs constructor data, then loops. Each
	// identification triggers a build, and Stop ends the instant.
	constructeur.set(Jr.Seq(Jr.Atom(new NeedAWTImage("images/icones/blsarrrup.gif")),
			     Jr.Seq(Jr.Atom(new SetSphericZoneRadius(20)),
				 Jr.Seq(Jr.Atom(new NeedLoaderData()),
				     Jr.Loop(Jr.Seq(Jre.Await(new NameBasedIdentifier("", "")),
					      Jr.Seq(Jr.Atom(new Build()),
						  Jr.Stop())))))));
	setNotCloneableBehavior(constructeur);

	BasicBehavior behavior = new BasicBehavior();
	// Default behaviour scans for the name given at construction.
	behavior.set(Jr.Loop(new Scanner(event, new Loader())));
	setBehavior(behavior);
    }
}
