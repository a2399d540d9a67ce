/*
 * OUT_Garletro is the door side of the RAOUT pair. It is drawn as a triangle pointing from itself
 * toward its pool's centre, with a 5-radius zone. It is one step darker than the pool's $color,
 * while OUTGarletro is brighter, so this pair, unlike the IN and OPEN pairs, do not share a
 * colour.
 */
package selsania.ra.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleOUT;

import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;

public class OUT_Garletro extends DoorGarletro {

	protected java.awt.Polygon getPolygon() {
		Position position = zone.getPosition();
		Nuplet nuplet = new BasicNuplet(position.getLocation(), pool.getZone()
				.getPosition().getLocation());
		return TriangleOUT.get(position, new BasicSpeed(nuplet.getAllValue()));
	}

	protected java.awt.Color getColor() {
		return Colour.darkerThan((Color) pool.getValueOfField("$color"));
	}

	// partie surchargée

	protected String target() {
		return "#RAOUT#";
	}

	// constructeur

	public OUT_Garletro(AmbientGarletro parent, CapaDone capa, String name) {
		super(parent, capa, name);
		zone.resize(new SphericZone(zone.getPosition(), 5));
	}
}
