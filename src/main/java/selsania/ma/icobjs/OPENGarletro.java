package selsania.ma.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.Volumic;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CapaHeadGarletro;
import selsania.icobjs.CoCapaGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.SquareOPEN;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

/**
 * Capability head that opens a sibling ambient, reached through one of that ambient's doors.
 */
public class OPENGarletro extends CapaHeadGarletro implements Volumic
{
    private CapaDone finish;


    /////////////
    // Action! //
    /////////////

    // the shape
    protected Polygon getPolygon()
    {
	Position mine = zone.getPosition();
	// The vector runs from this garletro to its pool, which orients the square.
	BasicNuplet vector = new BasicNuplet(mine.getLocation(),
					     pool.getZone()
					     .getPosition().getLocation());
	return SquareOPEN.get(mine, new BasicSpeed(vector.getAllValue()));
    }

    // the color
    protected Color getColor()
    {
	Color look = (Color) pool.getValueOfField("$color");
	// Brightened twice, one step more than the IN and OUT antennas built from the same pool
	// colour.
	return Colour.brighterThan(Colour.brighterThan(look));
    }


    /////////////
    // Anchors //
    /////////////
    
    // for the antenna
    protected String target()
    {
	return "#MA*#Door";
    }

    // for the anchor
    protected Match matcher()
    {
	// Unlike INGarletro and OUTGarletro, there is no oqp check. Any door not yet closed whose ambient has
	// this garletro's pool id and whose title is capaName matches (CapaHeadGarletro passes closed ones over).
	return new Match()
	    {
		public final boolean match(Garletro garletro)
		{
		    if (!(garletro instanceof DoorGarletro))
			return false;
		    DoorGarletro son = ((DoorGarletro) garletro);
		    AmbientGarletro pere = son.getPool();
		    return
			// father must be sister of this
			getPoolId() == pere.getPoolId()
			&& capaName.equals(pere.getTitle());
		}
	    };
    }

    // the action
    protected void enter(CoCapaGarletro garletro)
    {
	super.enter(garletro);
	// Opens the ambient owning the door that the co-capability reached, after the base enter step.
	pool.open(garletro.getPool());
    }

    // construction and destruction
    public OPENGarletro(AmbientGarletro pool, CapaDone ca,
		     String title, float x, float y)
    {
	super(pool, ca, title, x, y);
	// Same radius 5 as the antennas, and it is set before init().
	zone.resize(new SphericZone(zone.getPosition(), 5));
	init();
    }

    public OPENGarletro(AmbientGarletro pool, CapaDone ca, String title)
    {
	// Without coordinates, the constructor delegates with fixed values for x and y.
	this(pool, ca, title, -51, -1664);
    }
}
