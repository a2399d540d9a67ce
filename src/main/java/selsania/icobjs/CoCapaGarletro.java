package selsania.icobjs;

import selsania.CapaDone;
import selsania.Massic;
import selsania.Volumic;
import selsania.behaviors.NeedMassicMass;

import garletro.Garletro;
import garletro.behaviors.BasicSpeed;
import garletro.behaviors.BounceOnBorders;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicSpeed;
import garletro.behaviors.Speed;
import garletro.implementation.BasicPosition;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

import jre.Jre;
import jre.StringIdentifier;

import junior.Jr;
import junior.Program;

/**
 * The counterpart a capa head hunts. It announces itself each instant and can be owned by only one
 * garletro at a time.
 */
public abstract class CoCapaGarletro extends BaseAmbientGarletro implements Massic,Volumic {
	/** name of the co-capa */
	protected String coName;

	private CapaDone finish;

	public String coName() {
		return coName;
	}

	public float mass() {
		return 50;
	}

	protected abstract String targetName();
	protected abstract Program program();

	/**
	 * Each instant it generates an event named targetName() that carries this garletro, so scanners
	 * can find it.
	 */
	protected Program baseProgramAdd(Program p) {
		return
			Jr.Seq(Jr.Atom(new NeedBasicSpeed()),
			Jr.Seq(Jr.Atom(new NeedMassicMass()),
			Jr.Par(Inertia.behav().get(),
			Jr.Par(ColliderWrapper.behav().get(),
			Jr.Par(BounceOnBorders.behav().get(),
			Jr.Par(Jr.Loop(
				Jr.Seq(
					Jre.Generate(new StringIdentifier(targetName()), this),
					Jr.Stop()
				)),
				p
			))))));
	}

	/** Body */
	protected abstract Polygon getPolygon();
	protected abstract Color getColor();

	private boolean tic;


	/**
	 * While used is nonzero, the colour alternates with black on each repaint. tic only flips
	 * during that time.
	 */
	public void renderAmbient(Graphics g) {
		int x = (int)getZone().getPosition().getX();
		int y = (int)getZone().getPosition().getY();
		Polygon body = getPolygon();
		if(body == null)
			return;
		// blink while used
		g.setColor( (used == 0 || (tic = !tic)) ? getColor() : Color.black );
		g.fillPolygon(body);
		g.setColor(Color.black);
		g.drawPolygon(body);
		g.drawString(coName, x, y);
	}

	// Ownership
	private boolean closed;
	public boolean closed() { return closed; }

	private Object oqp;
	/** is someone other oqp ? */
	public boolean oqp(Object o) {
		// True only when the owner is an object other than o.
		return (oqp == null || oqp == o) ? false : true;
	}

	/** Become property of the other triple. */
	public void enter(Garletro iObj) {
		// If anyone already owns it, the call is ignored.
		if(oqp != null)
			return;
		// Speed and position are shared with iObj rather than copied, so the co-capa follows its
		// owner.
		setValueOfField("$speed", iObj.getValueOfField("$speed"));
		zone.setPosition(iObj.getZone().getPosition());
		oqp = iObj;
	}

	/** Force release the garletro: speed and position become own copies
	 * and oqp is set to null.
	 */
	public void release() {
		setValueOfField("$speed", new BasicSpeed((Speed)getValueOfField("$speed")));
		zone.setPosition(new BasicPosition(zone.getPosition()));
		oqp = null;
	}

	/** Use */
	private int used;
	/**
	 * use and deUse must be paired. Any positive count makes the body blink.
	 */
	public void use() { used++; }
	public void deUse() { used--; }

	/** Merge with the head */
	public void close() {
		// closed is set before removal, so closed() already reports true. finish may be null.
		closed = true;
		pool.destroySon(this);
		if(finish != null)
			finish.done(pool,
					zone.getPosition().getX(),
					zone.getPosition().getY());
	}

	private final void initFields() {
		tic = false;
		closed = false;
		oqp = null;
		used = 0;
	}

	public CoCapaGarletro(AmbientGarletro pool, CapaDone finish, String coName, float x, float y) {
		super(pool, x, y);
		initFields();
		this.coName = coName;
		this.finish = finish;
	}

	public CoCapaGarletro(AmbientGarletro pool, CapaDone finish, String coName) {
		this(pool, finish, coName, -51,-1664);
	}
};
