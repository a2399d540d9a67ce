/*
 * IN_Garletro is the door side of the RAIN pair. It is drawn as a triangle pointing from itself
 * toward its pool's centre, and it has a 5-radius zone. It is one step brighter than the pool's
 * $color, which is the same colour INGarletro gets.
 */
package selsania.ra.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleIN;

import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;

public class IN_Garletro extends DoorGarletro {

	protected java.awt.Polygon getPolygon() {
		Position position = zone.getPosition();
		// The direction runs from this door to its pool, not from an anchor as in INGarletro.
		Nuplet nuplet = new BasicNuplet(position.getLocation(), pool.getZone()
				.getPosition().getLocation());
		return TriangleIN.get(position, new BasicSpeed(nuplet.getAllValue()));
	}

	protected java.awt.Color getColor() {
		return Colour.brighterThan((Color) pool.getValueOfField("$color"));
	}

	// partie surchargée

	protected String target() {
		return "#RAIN#";
	}

	// constructeur

	public IN_Garletro(AmbientGarletro parent, CapaDone capa, String name) {
		super(parent, capa, name);
		zone.resize(new SphericZone(zone.getPosition(), 5));
	}
}
