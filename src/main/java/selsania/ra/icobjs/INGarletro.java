package selsania.ra.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.AntennaGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleIN;

import garletro.Garletro;
import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;

public class INGarletro extends AntennaGarletro {

	protected java.awt.Polygon getPolygon() {
		Position position = zone.getPosition();
		// The direction runs from the anchor to this garletro, so the triangle points away from where
		// the antenna hangs.
		Nuplet nuplet = new BasicNuplet(anchor.getZone().getPosition()
				.getLocation(), position.getLocation());
		return TriangleIN.get(position, new BasicSpeed(nuplet.getAllValue()));
	}

	protected java.awt.Color getColor() {
		return Colour.brighterThan((Color) pool.getValueOfField("$color"));
	}

	// partie surchargée

	protected String target() {
		return "#RAIN#Door";
	}

	/**
	 * Lets the anonymous matcher hand the outer garletro, as a plain Object, to door.oqp.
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
				// Accept only a door this antenna does not already occupy, in our parent's pool
				// but not our own ambient, whose ambient is titled after the capability and whose
				// door name is our ambient's title.
				return (!door.oqp(INGarletro.this.self()) && INGarletro.this.pool.getPoolId() == pool
						.getPoolId()
						&& INGarletro.this.getPoolId() != pool.getId()
						&& INGarletro.this.capaName.equals(pool.getTitle()) && INGarletro.this.pool
						.getTitle().equals(door.doorName()));
			}
		};
	}

	protected void enter() {
		// Base entry runs first, then the ambient moves into the door's ambient.
		super.enter();
		pool.in(door.getPool());
	}

	// constructeur

	public INGarletro(AmbientGarletro parent, CapaDone capa, String name) {
		super(parent, capa, name);
		// Radius 5, the same as every other capability garletro here.
		zone.resize(new SphericZone(zone.getPosition(), 5));
		init();
	}
}
