/*
 * Hole garletro for in_u. It listens on the #CAOUT# target and draws a TriangleOUT along the
 * vector from here to pool, in a darker shade of pool's $color.
 */
package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.HoleGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleOUT;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class IN_UGarletro extends HoleGarletro
{
  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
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
    return "#CAOUT#";
  }

  /**
   * antX and antY pass straight to HoleGarletro; the zone is then shrunk to a radius-5 sphere at
   * its current position.
   */
  public IN_UGarletro(AmbientGarletro pool, CapaDone next, String name, float antX,
    float antY)
  {
    super(pool,next,name,antX,antY);
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
