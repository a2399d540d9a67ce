package selsania.sa;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.sa.icobjs.OUTGarletro;

public class CapaOUT extends CapaSA {

	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro parent, float x,
					float y) {
				// The new garletro is not stored here; x and y are ignored.
				new OUTGarletro(parent, this, CapaOUT.this.name());
			}
		};
	}

	public String toString() {
		// Printed as keyword then name, e.g. "out a".
		return "out " + name();
	}

	public CapaOUT(String name) {
		super(name);
	}
}
