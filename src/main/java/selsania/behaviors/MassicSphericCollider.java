package selsania.behaviors;

import selsania.implementation.DoSphericCollide;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicMass;
import garletro.behaviors.Collider;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import java.io.Serializable;

/**
 * standard "spheric" collider.
 *
 */
public class MassicSphericCollider implements Collider, Serializable {

    protected Garletro garletro_2;

    public void setGarletro(Garletro garletro) {
	garletro_2 = garletro;
    }

    /**
     * Ignores self-collision, a null on either side, and icobjs that lack "$speed".
     */
    public void collide(Garletro garletro) {
	if (garletro_2 == garletro || garletro_2 == null || garletro == null) {
	    return;
	}
	Position pos = garletro_2.getZone().getPosition();
	// if still one of them (the two) is not speedable then don't
	// get collided ....
	Speed speed = (Speed) garletro_2.getValueOfField("$speed");
	Position pos2 = garletro.getZone().getPosition();
	Speed speed2 = (Speed) garletro.getValueOfField("$speed");
	if (speed == null || speed2 == null) {
	    return;
	}
	int dim = garletro_2.getWorkspace().getDimensionNumber();
	// Contact distance is the sum of the half widths. For example, widths 20 and 30 give 25.
	float distance = garletro_2.getZone().getWidth() / 2
	    + garletro.getZone().getWidth() / 2;
	float dst = pos.distanceTo(pos2, dim);
	if (dst > distance) {
	    return;
	}
	// on ignore les objets trop imbriques l'un dans l'autre
	if (dst < distance / 5) {
	    return;
	}
	BasicNuplet alongcentralline = new BasicNuplet(pos.getLocation(),
						       pos2.getLocation());
	// le projete des deux vitesses, qui ne doit etre *a priori*
	// pas degenere...
	if (
	    alongcentralline.scalar(speed.getSpeed())
	    <= alongcentralline.scalar(speed2.getSpeed())
	    ) {
	    return;
	}
	// effectue la collision
	DoSphericCollide.Do(pos, speed, BasicMass.calc(garletro_2),
			    pos2, speed2, BasicMass.calc(garletro));
    }

    private void initFields() {
	garletro_2 = null;
    }

    public MassicSphericCollider(Garletro garletro) {
	super();
	initFields();
	garletro_2 = garletro;
    }
}
