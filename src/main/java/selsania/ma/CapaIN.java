/*
 * Capability whose creator() returns a fresh creator that builds an INGarletro; toString() gives
 * "in " plus the name.
 */
package selsania.ma;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ma.icobjs.INGarletro;

public class CapaIN extends CapaMA {
	
	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro garletro, float x, float y) {
				// The creator passes itself as this; x and y go unused.
				new INGarletro(garletro, this, name());
			}
		};
	}
	
	public String toString() {
		return new StringBuffer("in ").append(name()).toString();
	}
	
	public CapaIN(String name) {
		super(name);
	}
}
