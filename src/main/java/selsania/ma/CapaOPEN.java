/*
 * Capability also marked CapaDieu; each creator() call returns a fresh creator building an
 * OPENGarletro, and toString() gives "open " plus the name.
 */
package selsania.ma;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ma.icobjs.OPENGarletro;
import selsania.syntax.CapaDieu;

public class CapaOPEN extends CapaMA implements CapaDieu {
	public CapaCreator creator() {
		return new CapaCreator() {
			protected final void createGarletro(AmbientGarletro garletro, float x, float y) {
				// Unlike the in and out creators, this one passes the x and y position on.
				new OPENGarletro(garletro, this, name(), x, y);
			}
		};
	}
	
	public String toString() {
		return new StringBuffer("open ").append(name()).toString();
	}
	
	public CapaOPEN(String name) {
		super(name);
	}
}
