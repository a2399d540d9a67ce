package selsania.ma;

import selsania.icobjs.AmbientGarletro;
import selsania.ma.icobjs.UniversalDoor;
import selsania.syntax.Amb;
import selsania.syntax.Expr;

public class MAAmb extends Amb {

	/**
	 * Each call creates a UniversalDoor for the given garletro. The result is not kept here.
	 */
	public void plugins(AmbientGarletro garletro) {
		new UniversalDoor(garletro);
	}
	
	public MAAmb(String name) {
		super(name);
	}
	
	public MAAmb(String name, String process) {
		super(name, process);
	}
	
	public MAAmb(String name, String process, Expr exprInBox) {
		super(name, process, exprInBox);
	}
}
