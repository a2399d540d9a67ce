package selsania.icobjs;

import selsania.Contained;
import selsania.Volumic;

import garletro.Garletro;
import garletro.Position;
import garletro.Zone;
import garletro.implementation.BasicBehavior;
import garletro.implementation.BasicPosition;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

import junior.Program;

/**
 * Base of every ambient garletro. It holds the pool and, in init(), wires behaviour, placement and
 * registration.
 */
public abstract class BaseAmbientGarletro extends Garletro implements Contained {
	protected static final Random random = new Random();

	protected AmbientGarletro pool;

	protected void setPool(AmbientGarletro a) { pool = a; }
	public AmbientGarletro getPool() { return pool; }

	public AmbientGarletro getContainer() { return pool; }

	public int getPoolId() {
		return pool.getId(); // XXX p == null
	}

	public float volume() {
		return getZone().calcVolume(3) / (float) Math.PI;
	}

	protected abstract Program program();
	public abstract void renderAmbient(Graphics g);

	/** Find a place in the pool and set the zone */
	protected void findPlace() {
		Position position =
			new BasicPosition(pool.getZone().getPosition());
		float[] translation = new float[2];
		// With pool id 0 the garletro goes anywhere within the workspace dimension. Otherwise it goes
		// on a circle inside the pool.
		if(getPoolId() == 0) {
			// We are on god
			Zone dimension
				= (Zone) getWorkspace()
					.getValueOfField("$dimension of the workspace");
			translation[0] = random.nextFloat() * dimension.getWidth();
			translation[1] = random.nextFloat() * dimension.getHeight();
		} else {
			// We are inside some ambient
			float radius = pool.getZone().getWidth() / 2;
			float iRadius;
			if(zone instanceof SphericZone)
				iRadius = zone.getWidth() / 2;
			else
				iRadius = 2;
			// The distance from the pool centre is radius - 1.3 * own radius, which keeps the
			// garletro inside. For example, pool width 100 and own width 20 give 50 - 13 = 37.
			// Non-spheric zones count as radius 2.
			float angle = (float)(random.nextFloat() * 2 * Math.PI);
			translation[0] = (float)(Math.cos(angle) *
					(radius - 1.3 * iRadius));
			translation[1] = (float)(Math.sin(angle) *
					(radius - 1.3 * iRadius));
		}
		position.translate(translation);
		zone.setPosition(position);
	}

	/**
	 * The pool adopts this garletro before updateVolume so that its volume is counted. Workspace
	 * registration comes last, once behaviour, pool and position are set.
	 */
	protected void init() {
		BasicBehavior b = new BasicBehavior();
		b.set(program());
		setNotCloneableBehavior(b);
		pool.adopt(this);
		if(this instanceof Volumic)
			pool.updateVolume();
		Position p = getZone().getPosition();
		if(p != null) {
			float x = p.getX();
			float y = p.getY();
			// (-51, -1664) is the marker passed by the constructors without coordinates. Only that
			// exact pair triggers findPlace.
			if(x == -51 && y == -1664)
				findPlace();
		}
		pool.getWorkspace().registerGarletro(this);
	}

	/** Destroy the garletro cleanly. Removed from father. */
	public void destroy() {
		// The garletro is rejected first so that updateVolume no longer counts it.
		pool.reject(this);
		if(this instanceof Volumic)
			pool.updateVolume();
		getWorkspace().destroyGarletro(this);
	}

	/** Paint uniquely a circle and a title */
	public void paintGeneric(Graphics g) {
		Position p = zone.getPosition();
		int r = (int)zone.getWidth()/2;
		int x = (int)p.getX();
		int y = (int)p.getY();
		Color c = (Color)getValueOfField("$color");
		String t = (String)getValueOfField("$title");
		g.setColor(c);
		g.fillOval(x - r, y - r, 2*r, 2*r);
		g.setColor(Color.black);
		g.drawOval(x - r, y - r, 2*r, 2*r);
		// A null or "untitled" title falls back to the name. An empty title is drawn as it is.
		if("untitled".equals(t) || t == null)
			t = name;
		g.drawString(t, x + 2 + r, y + r);
	}

	protected BaseAmbientGarletro(AmbientGarletro pool) {
		// No coordinates are given, so the placement marker lets init() choose a place.
		super(-51,-1664);
		setAppearance(new AmbientImage());
		setValueOfField("$color", Color.green);
		zone.setWidth(20);
		this.pool = pool;
	}

	protected BaseAmbientGarletro(AmbientGarletro pool, String name) {
		this(pool, name, -51,-1664);
	}

	protected BaseAmbientGarletro(AmbientGarletro pool, float x, float y) {
		super(x,y);
		setAppearance(new AmbientImage());
		setValueOfField("$color", Color.green);
		zone.setWidth(20);
		this.pool = pool;
	}

	protected BaseAmbientGarletro(AmbientGarletro pool, String name, float x, float y) {
		super(name, x,y);
		setAppearance(new AmbientImage());
		setValueOfField("$color", Color.green);
		zone.setWidth(20);
		this.pool = pool;
	}
};
