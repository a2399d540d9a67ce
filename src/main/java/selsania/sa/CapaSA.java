/*
 * Abstract base of the sa capabilities; it only passes the name to CapaReal.
 */
package selsania.sa;

import selsania.syntax.CapaReal;

public abstract class CapaSA extends CapaReal {
	public CapaSA(String name) {
		super(name);
	}
}
