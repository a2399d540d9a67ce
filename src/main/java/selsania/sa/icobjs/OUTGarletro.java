/*
 * Antenna that looks for a matching door and, once entered, takes its ambient out of its current
 * parent through pool.out(). It is drawn as a TriangleOUT at its own position, shaped by its own
 * and its anchor's locations, and coloured one step brighter than the pool's "$color". The
 * constructor shrinks the zone to radius 5 and then calls init().
 */
package selsania.sa.icobjs;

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
import java.awt.Polygon;

public class OUTGarletro extends AntennaGarletro
{
    ///////////////////////////////////////////////////////////////////
    // doodad part
    
    protected Polygon getPolygon()
    {
        Position pos1 = zone.getPosition();
        Position pos2 = anchor.getZone().getPosition();
        // The own location comes first and the anchor's second, the reverse of INGarletro, and the
        // triangle is placed at the antenna itself.
        Nuplet np = new BasicNuplet(pos1.getLocation(), pos2.getLocation());
        
        return TriangleOUT.get(pos1, new BasicSpeed(np.getAllValue()));
    }
    
    protected Color getColor()
    {
        Color c = (Color)pool.getValueOfField("$color");
        
        return Colour.brighterThan(c);
    }
    
    ///////////////////////////////////////////////////////////////////
    // AntennaGarletro part
    
    protected String target()
    {
        return "#SAOUT#Door";
    }
    
    /**
     * From inside the anonymous Match, "this" would be the Match; this accessor returns the
     * enclosing antenna for door.oqp.
     */
    private final Object self()
    {
        return this;
    }
    
    protected Match matcher()
    {
        return new Match()
        {
            public final boolean match(Garletro garletro)
            {
                if(!(garletro instanceof DoorGarletro))
                {
                    return false;
                }
            
                DoorGarletro door = (DoorGarletro)garletro;
            
                AmbientGarletro dpool = door.getPool();
            
                // The pool test compares against the door's own pool id, unlike INGarletro, which
                // uses the door ambient's. The door must not be held by this antenna, and the
                // names must all agree.
                return
                    !door.oqp(self())         &&
                     pool.getPoolId() == door.getPoolId() &&
                     capaName.equals(dpool.getTitle())  &&
                     dpool.getTitle().equals(door.doorName());
            }
        };
    }
    
    protected void enter()
    {
        super.enter();

        // out() takes no argument, so which door matched does not change where the ambient goes,
        // only whether entering happens.
        pool.out();
    }

    ///////////////////////////////////////////////////////////////////
    // Constructors
    
    public OUTGarletro(AmbientGarletro apool, CapaDone finish, String capaName)
    {
        // The capaName parameter is only passed to super here; the capaName read in the matcher is
        // the inherited field, since the parameter is out of scope there.
        super(apool, finish, capaName);
        
        zone.resize(new SphericZone(zone.getPosition(), 5));
        
        init();
    }
}
