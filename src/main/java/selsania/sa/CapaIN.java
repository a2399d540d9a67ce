package selsania.sa;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.sa.icobjs.INGarletro;

public class CapaIN extends CapaSA {

	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro parent, float x,
					float y) {
				// The new garletro is not stored here; x and y are ignored.
				new INGarletro(parent, this, CapaIN.this.name());
			}
		};
	}

	public String toString() {
		// Printed as keyword then name, e.g. "in a".
		return "in " + name();
	}

	public CapaIN(String name) {
		super(name);
	}
}
