package selsania;

import junior.Configuration;
import junior.kernel.Config;
import junior.kernel.InternEnvironment;
import junior.kernel.Zappable;

/**
 * configuration de base pour les activateurs des selsania.
 */
public abstract class AmbientConfig extends Config{

    /**
     * booleen permettant de determiner si l'activateur a deja poste son precurseur
     * ce booleen est remis a zero par la methode reset
     */
    public boolean posted;
    public transient Zappable precursor;
    public void reset() {
	// Cleared so the activator can post its precursor again on the next round.
	posted = false;
    }

    public String toString() {
	return "AmbientConfig ";
    }
    public boolean equals(Config other) {
	return super.equals(other);
    }

    /**
     * Sets posted only on the first round where eval() is false and input is not over. The result
     * calls eval() again and is true once eval() holds or at end of input.
     */
    public boolean fixed() {
	if (! eval() && ! env.eoi() && ! posted) {
	    posted = true;
	}
	return eval() || env.eoi();
    }

    public abstract boolean eval();

    public abstract Configuration copy();

    public void bind(InternEnvironment env, Zappable precursor) {
	super.bind(env, precursor);
	this.precursor = precursor;
    }

    private void initFields() {
	posted = false;
    }
    public AmbientConfig() {
	super();
	initFields();
    }
}
