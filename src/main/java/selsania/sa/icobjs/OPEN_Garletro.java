package selsania.sa.icobjs;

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
import java.awt.Polygon;

/**
 * Door answering open heads. Its "#SAOPEN#" target is the prefix that OPENGarletro extends with
 * "Door".
 */
public class OPEN_Garletro extends DoorGarletro
{
    protected Polygon getPolygon()
    {
        Position pos1 = zone.getPosition();
        Position pos2 = pool.getZone().getPosition();
        Nuplet np = new BasicNuplet(pos1.getLocation(), pos2.getLocation());
    
        return SquareOPEN.get(pos1, new BasicSpeed(np.getAllValue()));    
    }
    
    protected Color getColor()
    {
        Color c = (Color)pool.getValueOfField("$color");
        
        // Uses the same double brightening as OPENGarletro, so the two shapes share a colour.
        return Colour.brighterThan(
               Colour.brighterThan(c));
    }
    
    protected String target()
    {
        return "#SAOPEN#";
    }
    
    public OPEN_Garletro(AmbientGarletro apool, CapaDone finish, String name)
    {
        super(apool, finish, name);
        
        // Same radius 5 as the open head.
        zone.resize(new SphericZone(zone.getPosition(), 5));
    }  
}
