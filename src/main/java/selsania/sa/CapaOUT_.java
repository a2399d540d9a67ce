package selsania.sa;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.sa.icobjs.OUT_Garletro;

public class CapaOUT_ extends CapaSA {

	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro parent, float x,
					float y) {
				// The new garletro is not stored here; x and y are ignored.
				new OUT_Garletro(parent, this, CapaOUT_.this.name());
			}
		};
	}

	public String toString() {
		// Printed as keyword then name, e.g. "out_ a".
		return "out_ " + name();
	}

	public CapaOUT_(String name) {
		super(name);
	}
}
