/*
 * Hole garletro for out_d. It listens on the #CAIN# target, draws a TriangleIN along the vector
 * from pool to here in a brighter shade of pool's $color, and forwards antX and antY to
 * HoleGarletro.
 */
package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.HoleGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleIN;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class OUT_DGarletro extends HoleGarletro
{
  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
    // The vector runs from pool to here, the opposite of OUT_UGarletro's order.
    BasicNuplet nuplet = new BasicNuplet(pool.getZone().getPosition().
      getLocation(),here.getLocation());

    return TriangleIN.get(here,new BasicSpeed(nuplet.getAllValue()));
  }

  protected Color getColor()
  {
    return Colour.brighterThan((Color)pool.getValueOfField(
      "$color"));
  }

  protected String target()
  {
    return "#CAIN#";
  }

  public OUT_DGarletro(AmbientGarletro pool, CapaDone next, String name, float antX,
    float antY)
  {
    super(pool,next,name,antX,antY);
    // Shrinks the zone to a radius-5 sphere at the position it already has.
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
