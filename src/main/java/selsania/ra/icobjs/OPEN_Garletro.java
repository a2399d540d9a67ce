/*
 * OPEN_Garletro is the door side of the RAOPEN pair. It is drawn as a square pointing from itself
 * toward its pool's centre, with a 5-radius zone, and its target is "#RAOPEN#" without the "Door"
 * suffix that OPENGarletro's target carries.
 */
package selsania.ra.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.SquareOPEN;

import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;

public class OPEN_Garletro extends DoorGarletro {

	protected java.awt.Polygon getPolygon() {
		Position position = zone.getPosition();
		Nuplet nuplet = new BasicNuplet(position.getLocation(), pool.getZone()
				.getPosition().getLocation());
		return SquareOPEN.get(position, new BasicSpeed(nuplet.getAllValue()));
	}
	
	
	protected java.awt.Color getColor() {
		// Same doubled brightening as OPENGarletro, so the matching pair share a colour.
		return Colour.brighterThan(Colour.brighterThan((Color) pool
				.getValueOfField("$color")));
	}

	// partie surchargée

	protected String target() {
		return "#RAOPEN#";
	}

	// constructeur

	public OPEN_Garletro(AmbientGarletro parent, CapaDone capa) {
		// Unlike the other door classes, this one takes no name and always passes an empty string
		// to DoorGarletro.
		super(parent, capa, "");
		zone.resize(new SphericZone(zone.getPosition(), 5));
	}
}
