/*
 * Abstract capability base that only hands its name up to CapaReal.
 */
package selsania.ma;

import selsania.syntax.CapaReal;

public abstract class CapaMA extends CapaReal {
	public CapaMA(String name){
		super(name);
	}
}
