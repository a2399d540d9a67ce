/*
 * Chase-and-destroy strategy for a predator. Each interact either destroys a reported target that
 * its zone isInterestedBy on the active dimensions, or nudges its $speed toward that target on
 * those axes. Targets carrying $indestructible are ignored, and so are calls made before self is
 * set.
 */
package garletro.behaviors;

import garletro.Garletro;
import garletro.Position;

/**
 * Implementing predation and chase strategy.
 */
public class PredatorStrategy implements LivingStrategy {
	/**
	 * impuls is added or subtracted per axis on each call; maxSpeed is checked only before the
	 * change, so from 8 with impuls 3 and maxSpeed 10 the speed reaches 11 and then stops rising.
	 */
	float impuls;
	float maxSpeed;
	Garletro self;

    public void setGarletro(Garletro anGarletro) { self = anGarletro; }
    
    public void interact(Garletro other) {
    	if ((self   != null ) &&
    		(other  != null ) &&
    		(other.getValueOfField("$indestructible") == null)) {
    		 int nbrD = self.getWorkspace().getDimensionNumber(); 
    		 // If isInterestedBy holds on the active dimensions, the target is destroyed;
    		 // otherwise this garletro steers toward it, provided it has a $speed.
    		 if (self.getZone().isInterestedBy(other,nbrD))
    			 self.getWorkspace().destroyGarletro(other);
    		 else {
    			 Speed speed = (Speed) self.getValueOfField(ExtendedFields.SPEED);
    			 if (speed == null) return;        
    			 Position posSelf  = self.getZone().getPosition();
    			 Position posOther = other.getZone().getPosition();
    			 if ((nbrD&4) == 4) {
    				 float psz = speed.getSpeedZ();
    				 // Equal coordinates fall into the else branch and push the speed negative.
    				 if (posSelf.getZ() < posOther.getZ()) { if (psz<maxSpeed) speed.setSpeedZ(psz+impuls);}
    				 else if (psz > -maxSpeed) speed.setSpeedZ(psz-impuls);
    			 }
    			 if ((nbrD&2) == 2) {
    				 float psy = speed.getSpeedY();
    				 if (posSelf.getY() < posOther.getY()) { if (psy<maxSpeed) speed.setSpeedY(psy+impuls);}
    				 else if (psy > -maxSpeed) speed.setSpeedY(psy-impuls);
    			 }
    			 if ((nbrD&1)==1) {
    				 float psx = speed.getSpeedX();
    				 if (posSelf.getX() < posOther.getX()) { if (psx<maxSpeed) speed.setSpeedX(psx+impuls);}
    				 else if (psx > -maxSpeed) speed.setSpeedX(psx-impuls);
    			 }
    		}
    	}
    }
    private final void initFields() {
    	impuls = 3;
    	maxSpeed = 10;
    	self = null;
    }
	public PredatorStrategy(Garletro anGarletro) {
		initFields();
		self    = anGarletro;
	}
}
