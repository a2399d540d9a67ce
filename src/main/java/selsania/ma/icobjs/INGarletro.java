package selsania.ma.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.AntennaGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleIN;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

/**
 * Antenna that anchors on a door and moves its pool into the ambient owning that door.
 */
public class INGarletro extends AntennaGarletro
{
    /////////////
    // Action! //
    /////////////

    // the shape
    protected Polygon getPolygon()
    {
	Position mine = zone.getPosition();
	// Arguments run from the anchor to this garletro, the reverse of OUTGarletro, so the triangle points
	// the other way.
	BasicNuplet vector = new BasicNuplet(anchor.getZone()
					     .getPosition().getLocation(),
					     mine.getLocation());
	return TriangleIN.get(mine, new BasicSpeed(vector.getAllValue()));
    }

    // the color
    protected Color getColor()
    {
	return Colour.brighterThan((Color) pool
				   .getValueOfField("$color"));
    }



    /////////////
    // Anchors //
    /////////////
    
    // for the antenna
    protected String target()
    {
	return "#MA*#Door";
    }

    // gives this garletro to the anonymous matcher
    private final Object self()
    { return this; }

    // for the anchor
    protected Match matcher()
    {
	// A door matches only if son.oqp is false for this garletro, its ambient shares our pool's parent
	// id, its ambient is not our own pool, and its title is capaName.
	return new Match()
	    {
		public final boolean match(Garletro garletro)
		{
		    if (!(garletro instanceof DoorGarletro))
			return false;
		    DoorGarletro son = ((DoorGarletro) garletro);
		    AmbientGarletro pere = son.getPool();
		    return
			!son.oqp(self())
			// father must be sister of this
			&& pool.getPoolId() == pere.getPoolId()
			&& getPoolId() != pere.getId()
			&& capaName.equals(pere.getTitle());
		}
	    };
    }

    // the action
    protected void enter()
    {
	super.enter();
	// Runs after the base enter step and hands pool.in the ambient owning the matched door.
	pool.in(door.getPool());
    }

    // construction
    public INGarletro(AmbientGarletro pool, CapaDone ca, String name)
    {
	super(pool, ca, name);
	// The zone becomes a sphere of radius 5 at the current position, and this happens before
	// init() is called.
	zone.resize(new SphericZone(zone.getPosition(), 5));
	init();
    }
}
