/*
 * CapaOPEN_ is a capability printed as "open_ <name>". Its creator builds an OPEN_Garletro in the
 * given parent ambient under this capability's name, and x and y go unused.
 */
package selsania.sa;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.sa.icobjs.OPEN_Garletro;

public class CapaOPEN_ extends CapaSA {

	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro parent, float x,
					float y) {
				new OPEN_Garletro(parent, this, CapaOPEN_.this.name());
			}
		};
	}

	public String toString() {
		return "open_ " + name();
	}

	public CapaOPEN_(String name) {
		super(name);
	}
}
