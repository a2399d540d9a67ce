/*
 * Narrows the spheric collision of MassicSphericCollider to brothers: both garletros must be
 * BaseAmbientGarletro with the same pool id, or collide returns without acting.
 */
package selsania.behaviors;

import selsania.icobjs.BaseAmbientGarletro;

import garletro.Garletro;

public class BrotherCollider extends MassicSphericCollider {
    public void collide(Garletro garletro) {
	if (null == self || self == garletro) {
	    return;
	}
	if ( ! ( self instanceof BaseAmbientGarletro)
	     || ! (garletro instanceof BaseAmbientGarletro) ) {
	    return;
	}
	// reste a tester la frere-ite.
	if (((BaseAmbientGarletro) self).getPoolId()
	    != ((BaseAmbientGarletro) garletro).getPoolId()) {
	    return;
	}
	// Speed, distance and approach checks are left to the parent.
	super.collide(garletro);
    }
    public BrotherCollider(Garletro garletro) {
	super(garletro);
    }
}
