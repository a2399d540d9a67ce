/*
 * Base for volumic capas holding a finish callback; the program first makes sure of a speed and a
 * brother collider, then runs collisions, border bouncing, inertia and SonCollider alongside the
 * subclass program.
 */
package selsania.icobjs;

import selsania.CapaDone;
import selsania.Volumic;
import selsania.behaviors.NeedBrotherCollider;
import selsania.behaviors.SonCollider;

import garletro.behaviors.BounceOnBorders;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicSpeed;

import junior.Jr;
import junior.Program;

public abstract class CapaGarletro extends BaseAmbientGarletro implements Volumic {
	protected CapaDone finish;

	protected Program baseProgramAdd(Program p) {
		return
			Jr.Seq(Jr.Atom(new NeedBasicSpeed()),
			Jr.Seq(Jr.Atom(new NeedBrotherCollider()),
			Jr.Par(ColliderWrapper.behav().get(),
			Jr.Par(BounceOnBorders.behav().get(),
			Jr.Par(Inertia.behav().get(),
			Jr.Par(SonCollider.program(this),
				p
			))))));
	}
	
	/**
	 * The constructor does not call init(), so behaviour, adoption and registration wait for a
	 * later init() call.
	 */
	protected CapaGarletro(CapaDone finish, AmbientGarletro pool, float x, float y) {
		super(pool, x, y);
		this.finish = finish;
	}
};
