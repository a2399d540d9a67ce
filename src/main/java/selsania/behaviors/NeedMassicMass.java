package selsania.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * Used as an atom on the linked garletro. It keeps any "$mass" already set.
 */
public class NeedMassicMass implements Action {

    public void execute(Environment env) {
	Garletro garletro = ((Garletro) env.linkedObject());
	// n'installe une masse que si aucune n'est deja definie
	if (garletro.getValueOfField("$mass") == null) {
	    garletro.setValueOfField("$mass", new MassicMass());
	}
    }

}
