/*
 * An in capability that waits on two co-capabilities, a hole and a door; its action moves pool
 * into the given parent through pool.in. It is drawn as a TriangleIN along the vector from the
 * anchor to here, in a brighter shade of pool's $color, on a radius-5 sphere.
 */
package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CoCapaGarletro;
import selsania.icobjs.DoubleAntennaGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleIN;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class INGarletro extends DoubleAntennaGarletro
{
  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
    // The vector runs from the anchor to this garletro; OUTGarletro uses the opposite order.
    BasicNuplet nuplet = new BasicNuplet(anchor.getZone().getPosition().
      getLocation(),here.getLocation());

    return TriangleIN.get(here,new BasicSpeed(nuplet.getAllValue()));
  }

  protected Color getColor()
  {
    return Colour.brighterThan((Color)pool.getValueOfField(
      "$color"));
  }

  protected String target1()
  {
    return "#CAIN#Hole";
  }

  protected String target2()
  {
    return "#CAIN#Door";
  }

  protected boolean coCapa1Match(CoCapaGarletro coCapa)
  {
    AmbientGarletro coPool = coCapa.getPool();
    boolean result = false;

    // Matches only an open co-capability on pool's parent, which is not this garletro's own
    // container, and that names pool's title.
    if (!coCapa.closed() && pool.getPoolId() == coPool.getId() &&
      getPoolId() != coPool.getId() && pool.getTitle().equals(coCapa.
      coName()))
      result = true;
    return result;
  }

  /**
   * Accepts a co-capability that this garletro does not already occupy, whose ambient is a sibling
   * of pool titled capaName, and whose coName is pool's title. Example: pool a inside c, running
   * in b, matches a co-capability held by b, also inside c, that names a.
   */
  protected boolean coCapa2Match(CoCapaGarletro coCapa)
  {
    AmbientGarletro coPool = coCapa.getPool();
    boolean result = false;

    if (!coCapa.oqp(this) && pool.getPoolId() == coPool.getPoolId() &&
      capaName.equals(coPool.getTitle()) && pool.getTitle().
      equals(coCapa.coName()))
      result = true;
    return result;
  }

  protected void action(AmbientGarletro parent)
  {
    pool.in(parent);
  }

  public INGarletro(AmbientGarletro pool, CapaDone next, String name)
  {
    super(pool,next,name);
    // Shrinks the zone to a sphere of radius 5 at the position it already has.
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
