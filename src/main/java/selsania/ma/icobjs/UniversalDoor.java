/*
 * Implements a door with no capability or title, drawn as a pentagon pointing toward its ambient
 * in the ambient's colour and anchored by the pattern "#MA*#". Each enter spawns a new
 * UniversalDoor at the spot this one held, and release removes the door from its pool.
 */
package selsania.ma.icobjs;

import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Pentagon;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class UniversalDoor extends DoorGarletro
{
    // the shape
    protected Polygon getPolygon()
    {
	Position mine = zone.getPosition();
	BasicNuplet vector = new BasicNuplet(mine.getLocation(),
					     pool.getZone()
					     .getPosition().getLocation());
	return Pentagon.get(mine, new BasicSpeed(vector.getAllValue()));
    }

    // the color
    protected Color getColor()
    {
	return (Color) pool.getValueOfField("$color");
    }

    // the anchor
    protected String target()
    {
	return "#MA*#";
    }

    public void enter(Garletro garletro)
    {
	// Saved before super.enter so the replacement door gets this door's position from before the
	// entry.
	Position pos = zone.getPosition();
	// the door exit...
	super.enter(garletro);
	// and creates the next universal
	new UniversalDoor(pool).getZone().setPosition(pos);
    }

    // construction
    public UniversalDoor(AmbientGarletro pool)
    {
	super(pool, null, "");
	zone.resize(new SphericZone(zone.getPosition(), 5));
    }

    // destruction
    public void release()
    {
	pool.destroySon(this);
    }
}
