package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleOUT;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class OUT_UGarletro extends DoorGarletro
{
  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
    // The vector runs from here to pool, as in IN_DGarletro and IN_UGarletro.
    BasicNuplet nuplet = new BasicNuplet(here.getLocation(),
      pool.getZone().getPosition().getLocation());

    return TriangleOUT.get(here,new BasicSpeed(nuplet.getAllValue()));
  }

  protected Color getColor()
  {
    return Colour.darkerThan((Color)pool.getValueOfField(
      "$color"));
  }

  protected String target()
  {
    // A door with the #CAOUT# target, the same target as IN_UGarletro's hole.
    return "#CAOUT#";
  }

  public OUT_UGarletro(AmbientGarletro pool, CapaDone next, String name)
  {
    super(pool,next,name);
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
