/*
 * Out capability on two antennas. It matches a door held by pool's parent and a hole held by
 * pool's grandparent, and its action calls pool.out(). It is drawn as a TriangleOUT from here
 * toward the anchor, in a darker shade of pool's $color.
 */
package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CoCapaGarletro;
import selsania.icobjs.DoubleAntennaGarletro;
import selsania.implementation.Colour;
import selsania.implementation.TriangleOUT;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class OUTGarletro extends DoubleAntennaGarletro
{
  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
    // The vector runs from here to the anchor, the reverse of INGarletro.
    BasicNuplet nuplet = new BasicNuplet(here.getLocation(),
      anchor.getZone().getPosition().getLocation());

    return TriangleOUT.get(here,new BasicSpeed(nuplet.getAllValue()));
  }

  protected Color getColor()
  {
    return Colour.darkerThan((Color)pool.getValueOfField(
      "$color"));
  }

  protected String target1()
  {
    return "#CAOUT#Door";
  }

  protected String target2()
  {
    return "#CAOUT#Hole";
  }

  /**
   * Before the first antenna has passed, this returns pool's parent; afterwards it returns the
   * grandparent. For pool a inside b inside c, this gives b and then c.
   */
  public AmbientGarletro getContainer()
  {
    return firstPassed() ? pool.getPool().getPool() : pool.getPool();
  }

  protected boolean coCapa1Match(CoCapaGarletro coCapa)
  {
    AmbientGarletro coPool = coCapa.getPool();
    boolean result = false;

    // The co-capability must be open, must belong to pool's parent titled capaName, and must name
    // pool's title. For example, a inside b running out b accepts b's co-capability that names a.
    if (!coCapa.closed() && pool.getPoolId() == coPool.getId() &&
      capaName.equals(coPool.getTitle()) && pool.getTitle().
      equals(coCapa.coName()))
      result = true;
    return result;
  }

  protected boolean coCapa2Match(CoCapaGarletro coCapa)
  {
    AmbientGarletro coPool = coCapa.getPool();
    boolean result = false;

    // The hole side must belong to pool's grandparent, must not already be occupied by this
    // garletro, and must name pool's title; capaName is not checked here.
    if (!coCapa.oqp(this) && pool.getPool().getPoolId() == coPool.getId() &&
      pool.getTitle().equals(coCapa.coName()))
      result = true;
    return result;
  }

  protected void action(AmbientGarletro parent)
  {
    pool.out();
  }

  public OUTGarletro(AmbientGarletro pool, CapaDone next, String name)
  {
    super(pool,next,name);
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
