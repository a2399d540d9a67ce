/*
 * Antenna that looks for a matching door and, once entered, moves its own ambient into the ambient
 * that owns that door. It is drawn as a TriangleIN shaped by its anchor's position and its own,
 * coloured one step brighter than the pool's "$color". The constructor shrinks the zone to radius
 * 5 before calling init().
 */
package selsania.sa.icobjs;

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
import java.awt.Polygon;

public class INGarletro extends AntennaGarletro
{
    protected Polygon getPolygon()
    {
        Position pos2 = zone.getPosition();
        Position pos1 = anchor.getZone().getPosition();
        // The anchor's location goes first and the antenna's own second. The resulting values
        // become the BasicSpeed that orients the triangle drawn at the antenna's own position.
        Nuplet np = new BasicNuplet(pos1.getLocation(), pos2.getLocation());
    
        return TriangleIN.get(pos2, new BasicSpeed(np.getAllValue()));
    }
    
    protected Color getColor()
    {
        // The cast throws ClassCastException if the "$color" field holds anything other than a
        // java.awt.Color.
        Color c = (Color)pool.getValueOfField("$color");
    
        return Colour.brighterThan(c);
    }
    
    protected String target()
    {
        return "#SAIN#Door";
    }
    
    /**
     * Inside the anonymous Match, "this" is the Match itself, so this accessor is how the matcher
     * hands the enclosing antenna to door.oqp.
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
                // Any object that is not a DoorGarletro is rejected before the cast.
                if(!(garletro instanceof DoorGarletro))
                {
                    return false;
                }
            
                DoorGarletro door = (DoorGarletro)garletro;
            
                AmbientGarletro dpool = door.getPool();
            
                // The door must not be held by this antenna, and both selsania must share a parent
                // pool. The antenna must not target its own ambient. The capability name, the
                // ambient title and the door name must all agree.
                return
                    !door.oqp(self()) &&
                     pool.getPoolId() == dpool.getPoolId() &&
                     getPoolId() != dpool.getId() &&
                     capaName.equals(dpool.getTitle())    &&
                     dpool.getTitle().equals(door.doorName());
            }
        };
    }
    
    protected void enter()
    {
        super.enter();

        // super.enter() runs first, then the pool is moved into the ambient owning the door.
        pool.in(door.getPool());
    }
    
    public INGarletro(AmbientGarletro apool, CapaDone finish, String name)
    {
        super(apool, finish, name);

        // The zone is replaced before init(), so init() already sees a sphere of radius 5 around
        // the unchanged position.
        zone.resize(new SphericZone(zone.getPosition(), 5));
        
        init();
   }
}
