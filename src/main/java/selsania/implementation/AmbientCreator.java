package selsania.implementation;

import selsania.Modele;
import selsania.syntax.Expr;

import garletro.Garletro;
import garletro.Position;
import garletro.implementation.BasicBehavior;
import garletro.implementation.BasicPosition;
import garletro.implementation.awt.UserControlBehavior;

import junior.Action;
import junior.Environment;

/**
 * Icone creant un agent : chaque declenchement cree une copie de plus de son expression,
 * a l'ecart de la colonne des icones.
 */
public class AmbientCreator extends Garletro {
    private Modele modele;
    private Expr expr;

    private class Create implements Action {
	public void execute(Environment env) {
	    Garletro self = (Garletro) env.linkedObject();
	    Position here = self.getZone().getPosition();
	    // well clear of the icon column, so that the new agent does not hide the icons
	    modele.create(self.getWorkspace(), expr.copy(),
			  new BasicPosition(here.getX() + 250, here.getY()));
	}
    }

    public AmbientCreator(Modele m, String name, Expr e, Position p) {
	super(null, p);
	modele = m;
	expr = e;
	setValueOfField("$title", name);
	BasicBehavior b = new BasicBehavior();
	b.set(UserControlBehavior.tool("images/icones/creator.gif", new Create()));
	setNotCloneableBehavior(b);
    }
}
