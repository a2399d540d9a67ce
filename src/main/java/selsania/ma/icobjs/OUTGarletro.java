package selsania.ma.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.AntennaGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleOUT;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

/**
 * Antenna that anchors on a door and takes its pool out of the enclosing ambient.
 */
public class OUTGarletro extends AntennaGarletro
{
    /////////////
    // Action! //
    /////////////

    // the shape
    protected Polygon getPolygon()
    {
	Position mine = zone.getPosition();
	BasicNuplet vector = new BasicNuplet(mine.getLocation(),
					     anchor.getZone()
					     .getPosition().getLocation());
	return TriangleOUT.get(mine, new BasicSpeed(vector.getAllValue()));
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
	// A match needs a door not yet oqp for this garletro, with a title of capaName.
	return new Match()
	    {
		public final boolean match(Garletro garletro)
		{
		    if (!(garletro instanceof DoorGarletro))
			return false;
		    DoorGarletro son = ((DoorGarletro) garletro);
		    AmbientGarletro pere = son.getPool();
		    // The door's own pool id is compared here, not its ambient's parent id as in INGarletro.
		    return
			!son.oqp(self())
			// father must be sister of this
			&& pool.getPoolId() == son.getPoolId()
			// close to the pool they want leave
			&& capaName.equals(pere.getTitle());
		}
	    };
    }

    // the action
    protected void enter()
    {
	super.enter();
	// pool.out() takes no argument, so the anchored door only decides when this runs.
	pool.out();
    }

    // construction
    public OUTGarletro(AmbientGarletro pool, CapaDone ca, String name)
    {
	super(pool, ca, name);
	// The zone is a sphere of radius 5, set before init().
	zone.resize(new SphericZone(zone.getPosition(), 5));
	init();
    }
}
