/*
 * OUTGarletro is the out capability, hanging from an anchor. It is drawn as a triangle pointing
 * toward the anchor and is one step brighter than its pool's $color. Its matcher accepts a
 * DoorGarletro only when four conditions hold. After a match, enter runs the inherited entry step
 * and then calls out() on this garletro's own pool, passing nothing from the door.
 */
package selsania.ra.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.AntennaGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleOUT;

import garletro.Garletro;
import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;

public class OUTGarletro extends AntennaGarletro {

	protected java.awt.Polygon getPolygon() {
		Position position = zone.getPosition();
		// The direction runs from this garletro to its anchor, the reverse of INGarletro.
		Nuplet nuplet = new BasicNuplet(position.getLocation(), anchor.getZone()
				.getPosition().getLocation());
		return TriangleOUT.get(position, new BasicSpeed(nuplet.getAllValue()));
	}

	protected java.awt.Color getColor() {
		return Colour.brighterThan((Color) pool.getValueOfField("$color"));
	}

	// partie surchargée

	protected String target() {
		return "#RAOUT#Door";
	}

	/**
	 * Returns the outer instance as a plain Object so that the anonymous matcher can pass it to
	 * door.oqp.
	 */
	private final Object self() {
		return this;
	}

	protected Match matcher() {
		return new Match() {
			public final boolean match(Garletro garletro) {
				if (!(garletro instanceof DoorGarletro))
					return false;
				DoorGarletro door = (DoorGarletro) garletro;
				AmbientGarletro pool = door.getPool();
				// For example, suppose this pool's id is 7 and door.getPoolId() is 7, capaName is
				// "b" and the door's pool is titled "b", and this pool is titled "a" while
				// door.doorName() is "a". That door matches unless door.oqp(this) is true. Unlike
				// INGarletro, the id compared is the door's own, and there is no check against
				// this garletro's pool id.
				return (!door.oqp(OUTGarletro.this.self()) && OUTGarletro.this.pool.getPoolId() == door
						.getPoolId()
						&& OUTGarletro.this.capaName.equals(pool.getTitle())
						&& OUTGarletro.this.pool.getTitle()
								.equals(door.doorName()));
			}
		};
	}

	protected void enter() {
		super.enter();
		// out() takes no argument, whereas INGarletro hands the door's pool to in().
		pool.out();
	}

	// constructeur

	public OUTGarletro(AmbientGarletro parent, CapaDone capa, String name) {
		super(parent, capa, name);
		zone.resize(new SphericZone(zone.getPosition(), 5));
		init();
	}
}
