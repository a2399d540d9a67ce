/*
 * Base for a capa head that hunts a co-capa. Each instant, a Scanner looks for events named
 * target() and passes them to an EnterCoCapaPredator built from matcher(). When the predator
 * collapses a co-capa, enter closes it, removes this head from its pool and reports the head's
 * position to the finish callback.
 */
package selsania.icobjs;

import selsania.CapaDone;
import selsania.Massic;
import selsania.Match;
import selsania.SecondRender;
import selsania.behaviors.NeedMassicMass;
import selsania.behaviors.Predator;
import selsania.behaviors.SonCollider;

import garletro.Garletro;
import garletro.behaviors.BounceOnBorders;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicSpeed;
import garletro.implementation.Scanner;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

import junior.Environment;
import junior.Jr;
import junior.Program;

public abstract class CapaHeadGarletro extends BaseAmbientGarletro
	implements Massic,SecondRender {
	protected String capaName;
	protected Match matcher;
	protected Predator predator;

	private CapaDone finish;

	/**
	 * matcher and predator are set before super.init(), because init() calls program() and
	 * baseProgramAdd hands predator to the Scanner; if they were not set first, the Scanner would
	 * get null.
	 */
	protected void init() {
		matcher = matcher();
		predator = new EnterCoCapaPredator(this, matcher);
		super.init();
	}

	/**
	 * Every head weighs 50, whatever its shape.
	 */
	public float mass() {
		return 50;
	}

	protected abstract String target();
	protected abstract Match matcher();

	@Override
	protected Program program() {
		return baseProgramAdd(Jr.Nothing());
	}

	protected Program baseProgramAdd(Program p) {
		return
			Jr.Seq(Jr.Atom(new NeedBasicSpeed()),
			Jr.Seq(Jr.Atom(new NeedMassicMass()),
			Jr.Par(Inertia.behav().get(),
			Jr.Par(ColliderWrapper.behav().get(),
			Jr.Par(BounceOnBorders.behav().get(),
			Jr.Par(SonCollider.program(this),
			Jr.Par(Jr.Loop(new Scanner(target(), predator)),
				p
			)))))));
	}

	/** Should be called when the coCapas are well collapsed */
	static class EnterCoCapaPredator extends Predator {
		final CapaHeadGarletro capa;
		protected void onCollapse(Garletro coCapa) {
			// Collapsed icobjs are cast to CoCapaGarletro, so target() must only name co-capas.
			capa.enter((CoCapaGarletro)coCapa);
		}
		/** A co-capa closed by another head earlier in this instant is passed over. */
		public void execute(Environment env, Object coCapa) {
			if (!((CoCapaGarletro)coCapa).closed())
				super.execute(env, coCapa);
		}
		protected EnterCoCapaPredator(CapaHeadGarletro capa, Match matcher) {
			super(matcher);
			this.capa = capa;
		}
	};

	/** Body */
	protected abstract Polygon getPolygon();
	protected abstract Color getColor();

	/**
	 * A null polygon draws nothing, not even the name.
	 */
	public void renderAmbient(Graphics g) {
		int x = (int)getZone().getPosition().getX();
		int y = (int)getZone().getPosition().getY();
		Polygon body = getPolygon();
		if(body == null)
			return;
		g.setColor(getColor());
		g.fillPolygon(body);
		g.setColor(Color.black);
		g.drawPolygon(body);
		g.drawString(capaName, x, y);
	}

	/**
	 * The co-capa is closed first, so another head scanning it later in the same instant skips it.
	 * AntennaGarletro reaches this through its own enter() once its anchor is close to the door.
	 */
	protected void enter(CoCapaGarletro coCapa) {
		coCapa.close();
		pool.destroySon(this);
		finish.done(pool,
				getZone().getPosition().getX(),
				getZone().getPosition().getY());
	}

	public CapaHeadGarletro(AmbientGarletro pool, CapaDone finish, String capaName, float x, float y) {
		super(pool, x, y);
		this.capaName = capaName;
		this.finish = finish;
	}

	public CapaHeadGarletro(AmbientGarletro pool, CapaDone finish, String capaName) {
		this(pool, finish, capaName, -51,-1664);
	}
};
