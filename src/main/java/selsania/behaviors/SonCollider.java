package selsania.behaviors;

import selsania.Contained;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.BaseAmbientGarletro;
import selsania.implementation.DoSphericCollide;

import garletro.Position;
import garletro.behaviors.BasicMass;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

/**
 * un collider qui respecte les icobjs contenueurs: s'arrange pour qu'ils ne sortent
 * pas, ou peu souvent.<br>
 * On modifie la vitesse de la bestiole...
 */

public class SonCollider implements Action {

    private Contained contained;

    /**
     * Runs the check once per instant, forever.
     */
    public static Program program(Contained contained) {
	return Jr.Loop(Jr.Seq(Jr.Atom(new SonCollider(contained)), Jr.Stop()));
    }

    public void execute(Environment env) {
	if ( ! (env.linkedObject() instanceof BaseAmbientGarletro)) {
	    return;
	}
	BaseAmbientGarletro son = (BaseAmbientGarletro) env.linkedObject();
	AmbientGarletro container = contained.getContainer();
	int dim = son.getWorkspace().getDimensionNumber();
	// Icobjs in the god ambient (id 0) are not held in.
	if (container.getId() == 0) {
	    return;
	}
	Position pos = son.getZone().getPosition();
	float distance = son.getZone().getWidth() / 2;
	Position pos2 = container.getZone().getPosition();
	float distmax = container.radius();
	// distmax doit tout de meme rester dans les limites de la zone
	// de collision
	float dst = pos.distanceTo(pos2, dim);
	BasicNuplet alongcentralline = new BasicNuplet(pos2.getLocation(),
					pos.getLocation());
	// Works in the plane: the z components of the direction and the speed are zeroed. The son and
	// the container both need "$speed".
	alongcentralline.setValue(2, 0);
	alongcentralline.multiply(1 / alongcentralline.norme());
	Speed speed = (Speed) son.getValueOfField("$speed");
	BasicNuplet speed2 = new BasicNuplet(speed.getSpeed());
	speed2.setValue(2, 0);
	if (dst > distmax) {
	    // on force le rebouclage
	    alongcentralline.multiply(distmax - distance - dst);
	    pos.translate(alongcentralline.getAllValue());
	    // on modifie la vitesse
	    // peut-etre que cela va mettre un peu plus longtemps a rentrer...
	    float norme = speed2.norme();
	    // The speed is capped at distance/1.5. For example, distance 10 gives about 6.67.
	    if (norme > distance) {
		speed2.multiply(distance / (1.5f * norme));
	    }
	    speed.setSpeed(speed2.getAllValue());
	} else if (dst >= distmax - distance) {
	    Speed speed_b = (Speed) container.getValueOfField("$speed");
	    // on peut etre collide
	    // on ne collide que si l'on va dans la direction genante...
	    if (alongcentralline.scalar(speed2.getAllValue()) >
		alongcentralline.scalar(speed_b.getSpeed())) {
		DoSphericCollide.Do(pos, speed, BasicMass.calc(son),
			    pos2, speed_b, BasicMass.calc(container));
	    }
	}
    }

    public SonCollider(Contained contained) {
	super();
	this.contained = contained;
    }

}
