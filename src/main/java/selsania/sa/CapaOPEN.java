/*
 * CapaOPEN is a capability printed as "open <name>".
 */
package selsania.sa;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.sa.icobjs.OPENGarletro;
import selsania.syntax.CapaDieu;

public class CapaOPEN extends CapaSA implements CapaDieu {

	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro parent, float x,
					float y) {
				// Of the creators shown, this is the only one that forwards x and y, to the
				// positioned OPENGarletro constructor.
				new OPENGarletro(parent, this, CapaOPEN.this.name(), x, y);
			}
		};
	}

	public String toString() {
		return "open " + name();
	}

	public CapaOPEN(String name) {
		super(name);
	}
}
