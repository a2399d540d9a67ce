package selsania.sa.icobjs;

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
import java.awt.Polygon;

/**
 * Door answering IN antennas. Its "#SAIN#" target is the prefix that INGarletro extends with "Door".
 */
public class IN_Garletro extends DoorGarletro
{
    protected Polygon getPolygon()
    {
        Position pos2 = zone.getPosition();
        Position pos1 = pool.getZone().getPosition();
        // Here the door's own location comes first and its pool's second, the reverse of INGarletro's
        // anchor-then-self order.
        Nuplet np = new BasicNuplet(pos2.getLocation(), pos1.getLocation());
    
        return TriangleIN.get(pos2, new BasicSpeed(np.getAllValue()));
    }
    
    protected Color getColor()
    {
        Color c = (Color)pool.getValueOfField("$color");
    
        return Colour.brighterThan(c);
    }
    
    protected String target()
    {
        return "#SAIN#";
    }
    
    public IN_Garletro(AmbientGarletro apool, CapaDone finish, String name)
    {
        super(apool, finish, name);
        
        // Same radius 5 as the IN antenna.
        zone.resize(new SphericZone(zone.getPosition(), 5));
    }
}
