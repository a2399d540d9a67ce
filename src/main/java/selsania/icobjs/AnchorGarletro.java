/*
 * A small black ball of mass 50 and radius 5; AntennaGarletro creates one at its own position and
 * ties itself to it with an ElastikGarletro. Its program first makes sure speed, mass and a
 * brother collider exist, then runs inertia, the collider wrapper and AnchorCollider side by side.
 */
package selsania.icobjs;

import selsania.Agnostic;
import selsania.Massic;
import selsania.Volumic;
import selsania.behaviors.NeedBrotherCollider;
import selsania.behaviors.NeedMassicMass;

import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicSpeed;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Graphics;

import junior.Jr;
import junior.Program;

public class AnchorGarletro extends BaseAmbientGarletro implements Massic,Volumic,Agnostic {
	protected float mass;
	public float mass() {
		return mass;
	}

	/**
	 * The three Need atoms run in sequence before any parallel branch starts, so inertia and the
	 * colliders find their fields in place; p runs alongside them.
	 */
	protected Program baseProgramAdd(Program p) {
		return
			Jr.Seq(Jr.Atom(new NeedBasicSpeed()),
			Jr.Seq(Jr.Atom(new NeedMassicMass()),
			Jr.Seq(Jr.Atom(new NeedBrotherCollider()),
			Jr.Par(Inertia.behav().get(),
			Jr.Par(ColliderWrapper.behav().get(),
			Jr.Par(AnchorCollider.program(),
				p
			))))));
	}

	@Override
	protected Program program() {
		return baseProgramAdd(Jr.Nothing());
	}

	@Override
	public void renderAmbient(Graphics g) {
		paintGeneric(g);
	}

	private final void initFields() {
		mass = 50;
	}

	/**
	 * The zone is resized and the fields set before init(), because init() builds the program,
	 * counts the volume and may call findPlace, which reads the zone width.
	 */
	public AnchorGarletro(AmbientGarletro pool, float x, float y) {
		super(pool, x, y);
		initFields();
		zone.resize(new SphericZone(x, y, 5));
		setValueOfField("$color", Color.black);
		setValueOfField("$title", "");
		init();
	}

	public AnchorGarletro(AmbientGarletro pool) {
		// The marker position -51, -1664 makes init() call findPlace for a random place in the
		// pool.
		this(pool, -51, -1664);
	}
};
