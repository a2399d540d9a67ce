/*
 * Capability whose creator() returns a fresh creator that builds an OUTGarletro; toString() gives
 * "out " plus the name, e.g. "out a".
 */
package selsania.ma;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ma.icobjs.OUTGarletro;

public class CapaOUT extends CapaMA {
	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro garletro, float x, float y) {
				// The creator passes itself as this; x and y go unused.
				new OUTGarletro(garletro, this, name());
			}
		};
	}
	
	public String toString() {
		return new StringBuffer("out ").append(name()).toString();
	}
	
	public CapaOUT(String name) {
		super(name);
	}
}
