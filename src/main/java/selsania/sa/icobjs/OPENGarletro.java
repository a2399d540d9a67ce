/*
 * Capability head that looks for a matching door and, when entered with a co-capability, opens
 * that co-capability's ambient inside its own pool. It is drawn as a SquareOPEN at its own
 * position, shaped by its own and its pool's locations, and coloured two steps brighter than the
 * pool's "$color". Both constructors end by resizing the zone to radius 5 and then calling init().
 */
package selsania.sa.icobjs;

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
import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class OPENGarletro extends CapaHeadGarletro implements Volumic
{
    // CapaDone part
    private CapaDone finish;
    
    ///////////////////////////////////////////////////////////////////
    // doodad part
    
    protected Polygon getPolygon()
    {
        Position pos1 = zone.getPosition();
        Position pos2 = pool.getZone().getPosition();
        Nuplet np = new BasicNuplet(pos1.getLocation(), pos2.getLocation());
        
        // The own location comes first and the pool's second in the nuplet, whose values become
        // the speed that orients the square.
        return SquareOPEN.get(pos1, new BasicSpeed(np.getAllValue()));
    }
    
    protected Color getColor()
    {
        Color c = (Color)pool.getValueOfField("$color");
        
        // Brightening twice makes the head stand out from antennas, which brighten only once.
        return Colour.brighterThan(
               Colour.brighterThan(c));
    }
    
    ///////////////////////////////////////////////////////////////////
    // CapaHeadGarletro part
    
    protected String target()
    {
        return "#SAOPEN#Door";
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
            
                // Unlike the antennas, there is no oqp test, and the pool check uses this head's
                // own pool id rather than its pool's. A door matches when its ambient shares that
                // pool id and capaName, the ambient title and the door name are all equal.
                return
                    getPoolId() == dpool.getPoolId() &&
                    capaName.equals(dpool.getTitle())   &&
                    dpool.getTitle().equals(door.doorName());
            }
        };
    }
    
    protected void enter(CoCapaGarletro capa)
    {
        super.enter(capa);
        
        // The ambient passed to open comes from the co-capability, not from a door, and
        // super.enter(capa) runs before it.
        pool.open(capa.getPool());
    }
    
    ///////////////////////////////////////////////////////////////////
    // Constructors
    
    public OPENGarletro(AmbientGarletro apool, CapaDone finish, String name, float x, float y)
    {
        super(apool, finish, name, x, y);
        
        zone.resize(new SphericZone(zone.getPosition(), 5));    
        
        init();    
    }
    
    public OPENGarletro(AmbientGarletro apool, CapaDone finish, String name)
    {
        // Delegating with fixed coordinates means the short constructor also goes through the
        // resize and init() steps.
        this(apool, finish, name, -51, -1664);
    }   
}
