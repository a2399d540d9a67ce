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

    protected Garletro self;

    public void setGarletro(Garletro garletro) {
	self = garletro;
    }

    /**
     * Ignores self-collision, a null on either side, and icobjs that lack "$speed".
     */
    public void collide(Garletro garletro) {
	if (self == garletro || self == null || garletro == null) {
	    return;
	}
	Position pos = self.getZone().getPosition();
	// if still one of them (the two) is not speedable then don't
	// get collided ....
	Speed speed = (Speed) self.getValueOfField("$speed");
	Position pos2 = garletro.getZone().getPosition();
	Speed speed2 = (Speed) garletro.getValueOfField("$speed");
	if (speed == null || speed2 == null) {
	    return;
	}
	int dim = self.getWorkspace().getDimensionNumber();
	// Contact distance is the sum of the half widths. For example, widths 20 and 30 give 25.
	float distance = self.getZone().getWidth() / 2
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
	DoSphericCollide.Do(pos, speed, BasicMass.calc(self),
			    pos2, speed2, BasicMass.calc(garletro));
    }

    private void initFields() {
	self = null;
    }

    public MassicSphericCollider(Garletro garletro) {
	super();
	initFields();
	self = garletro;
    }
}
