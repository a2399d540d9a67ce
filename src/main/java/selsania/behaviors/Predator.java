package selsania.behaviors;

import selsania.Massic;
import selsania.Match;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.ScanAction;

import junior.Environment;

/**
 * After one match inside the zone it stays collapsed and ignores everything until reactivate().
 */
public abstract class Predator implements ScanAction {

    private static final float K = 500;
    // interface a specialiser : un icobjet de match...
    private Match match;
    private boolean collapsed;
    public void reactivate() {
	collapsed = false;
    }
    protected abstract void onCollapse(Garletro apple);

    public void execute(Environment env, Object found) {
	// Only icobjs accepted by match are chased or caught.
	if (collapsed
	    || ! (found instanceof Garletro)
	    || ! match.match((Garletro) found)) {
	    return;
	}
	Garletro aware = (Garletro) env.linkedObject();
	Garletro apple = (Garletro) found;
	if (! aware.getZone().isInterestedBy(apple, aware.getWorkspace().getDimensionNumber())) {
	   // si c'est vraiment trop loin 
	   Speed speedplus = (Speed) aware.getValueOfField("$speed");
	   // Attraction needs a speed and a Massic hunter. Otherwise a distant prey is ignored.
	   if (speedplus == null
	       || ! (aware instanceof Massic) ) {
	       return;
	   }
	   Speed bonus = (Speed) apple.getValueOfField("$speed");
	   float mass = ((Massic) aware).mass();
	   float mass2 = apple instanceof Massic
	       ? ((Massic) apple).mass()
	       : 50;
	   Position pos2 = aware.getZone().getPosition();
	    Position pos3 = apple.getZone().getPosition();
	    BasicNuplet differential=
		new BasicNuplet(pos2.getLocation(),
				pos3.getLocation());
	    // on suppose que l'on n'a pas besoin d'accelerer en Z
	    differential.setValue(2, 0);
	    // The resulting magnitude is K/(mass*sqrt(d)) for a distance d in the plane. For example,
	    // mass 10 and d 100 give 500/(10*10)=5.
	    differential.multiply(K
				  / (mass * (float) Math.pow(Math.pow(differential.norme(), 2),
							     0.75)));
	    
	    // on freine un peu la vitesse courante avant d'accelerer
	    speedplus.setSpeedX(speedplus.getSpeedX() * 0.9f);
	    speedplus.setSpeedY(speedplus.getSpeedY() * 0.9f);
	    speedplus.accelerate(differential.getAllValue());
	       // et on attire la proie en sens inverse
	       if (bonus != null) {
		   // The prey gets the opposite push scaled by mass/mass2. A prey that is not Massic
		   // counts as 50.
		   differential.multiply(-mass / mass2);
		   bonus.accelerate(differential.getAllValue());
	       }
	    
	   return;
       }
	// comportement a redefinir pour par exemple detruire
	// le prédator.
	onCollapse(apple);
	// Set after onCollapse, so onCollapse runs once per activation.
	collapsed = true;
    }

    private void initFields() {
	collapsed = false;
    }

    protected Predator(Match match) {
	super();
	initFields();
	this.match = match;
    }
}
