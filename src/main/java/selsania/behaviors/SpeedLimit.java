package selsania.behaviors;

import garletro.Garletro;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

/**
 * A quoi sert ce behavior ? A cloturer l'intervalle de vitesses...
 */
public class SpeedLimit implements Action {

    /**
     * Compared with the squared norm of the speed.
     */
    private int maxSquared;

    public static Program program(int maxspeed) {
	return Jr.Loop(Jr.Seq(Jr.Atom(new SpeedLimit(maxspeed * maxspeed)), Jr.Stop()));
    }
    
    public void execute(Environment env) {
	Speed speed = (Speed) ((Garletro) env.linkedObject()).getValueOfField("$speed");
	if (speed == null) {
	    return;
	}
	float norme = new BasicNuplet(speed.getSpeed()).norme();
	// on ne touche pas a la direction...
	float norme2 = (float) Math.pow(norme, 2);
	// on ramene la vitesse a la limite
	if (norme2 > maxSquared) {
	    // Only x and y are scaled, and the direction is kept. For example, a limit of 10 (100
	    // squared) and a speed of (30,40) give norm2 2500, factor 0.2, and (6,8).
	    float factor = (float) Math.sqrt(maxSquared / norme2);
	    speed.setSpeedX(speed.getSpeedX() * factor);
	    speed.setSpeedY(speed.getSpeedY() * factor);
	}
    }

    SpeedLimit(int maxSquared) {
	super();
	this.maxSquared = maxSquared;
    }
}
