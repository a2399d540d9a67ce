package selsania.behaviors;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * Installs a BrotherCollider only if the garletro has no "$collider" yet.
 */
public class NeedBrotherCollider implements Action {
    public void execute(Environment env) {
	Garletro garletro = ((Garletro) env.linkedObject());
	if (garletro.getValueOfField("$collider") == null) {
	    garletro.setValueOfField("$collider", new BrotherCollider(garletro));
	}
    }
}
