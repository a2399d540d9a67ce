package selsania.sa;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.sa.icobjs.IN_Garletro;

public class CapaIN_ extends CapaSA {

	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro parent, float x,
					float y) {
				// The new garletro is not stored here; x and y are ignored.
				new IN_Garletro(parent, this, CapaIN_.this.name());
			}
		};
	}

	public String toString() {
		// Printed as keyword then name, e.g. "in_ a".
		return "in_ " + name();
	}

	public CapaIN_(String name) {
		super(name);
	}
}
