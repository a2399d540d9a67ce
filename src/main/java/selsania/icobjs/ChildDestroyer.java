/*
 * Waits for an event whose identifier is built from an empty name and -kill. It then destroys
 * every child of the linked AmbientGarletro through that garletro's workspace, once, and stops.
 */
package selsania.icobjs;

import garletro.Garletro;
import garletro.Workspace;
import garletro.implementation.NameBasedIdentifier;

import java.util.ArrayList;

import jre.Jre;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

class ChildDestroyer implements Action {
	public static Program program() {
		return Jr.Seq(Jre.Await(new NameBasedIdentifier("", "-kill")),
			Jr.Seq(Jr.Atom(new ChildDestroyer()),
				Jr.Stop()
			));
	}

	public void execute(Environment e) {
		AmbientGarletro ambient = (AmbientGarletro) e.linkedObject();
		Workspace w = ambient.getWorkspace();
		// The linked object must be an AmbientGarletro, or the cast fails.
		for(Garletro son : (ArrayList<Garletro>) ambient.children) {
			w.destroyGarletro(son);
		}
	}
};
