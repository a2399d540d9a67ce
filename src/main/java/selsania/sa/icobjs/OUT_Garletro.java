/*
 * Door answering OUT antennas, with the "#SAOUT#" prefix that OUTGarletro extends with "Door". It
 * draws a TriangleOUT from its own and its pool's locations, and its constructor shrinks the zone
 * to radius 5 without calling init().
 */
package selsania.sa.icobjs;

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
import java.awt.Polygon;

/**
 * Door answering OUT antennas. Its "#SAOUT#" target is the prefix that OUTGarletro extends with
 * "Door".
 */
public class OUT_Garletro extends DoorGarletro
{
    protected Polygon getPolygon()
    {
        Position pos1 = zone.getPosition();
        Position pos2 = pool.getZone().getPosition();
        Nuplet np = new BasicNuplet(pos1.getLocation(), pos2.getLocation());
    
        return TriangleOUT.get(pos1, new BasicSpeed(np.getAllValue()));    
    }
    
    protected Color getColor()
    {
        Color c = (Color)pool.getValueOfField("$color");
        // This is the only door shown that darkens the pool colour; the IN and OPEN doors brighten
        // it. The cast throws if "$color" is not a Color.
        return Colour.darkerThan(c);
    }
    
    protected String target()
    {
        return "#SAOUT#";
    }
    
    public OUT_Garletro(AmbientGarletro apool, CapaDone finish, String capaName)
    {
        super(apool, finish, capaName);
        
        zone.resize(new SphericZone(zone.getPosition(), 5));
    }
}
