package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleIN;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class IN_DGarletro extends DoorGarletro
{
  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
    // The vector runs from this garletro to its pool, the reverse of INGarletro's order.
    BasicNuplet nuplet = new BasicNuplet(here.getLocation(),
      pool.getZone().getPosition().getLocation());

    return TriangleIN.get(here,new BasicSpeed(nuplet.getAllValue()));
  }

  protected Color getColor()
  {
    return Colour.brighterThan((Color)pool.getValueOfField(
      "$color"));
  }

  protected String target()
  {
    // This target has no Door or Hole suffix, unlike INGarletro's two targets.
    return "#CAIN#";
  }

  public IN_DGarletro(AmbientGarletro pool, CapaDone next, String name)
  {
    super(pool,next,name);
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
