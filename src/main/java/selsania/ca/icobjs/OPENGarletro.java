/*
 * Head of the open capability. Its matcher picks an OPEN_Garletro in a sibling ambient titled
 * capaName; on entering that co-capability, pool opens the matched ambient. It is drawn as a
 * SquareOPEN between here and pool, two steps brighter than pool's $color.
 */
package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.Match;
import selsania.Volumic;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.CapaHeadGarletro;
import selsania.icobjs.CoCapaGarletro;
import selsania.implementation.Colour;
import selsania.implementation.SquareOPEN;

import garletro.Garletro;
import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class OPENGarletro extends CapaHeadGarletro implements Volumic
{
  private CapaDone finish;

  protected Polygon getPolygon()
  {
    Position here = zone.getPosition();
    BasicNuplet nuplet = new BasicNuplet(here.getLocation(),
      pool.getZone().getPosition().getLocation());

    return SquareOPEN.get(here,new BasicSpeed(nuplet.getAllValue()));
  }

  protected Color getColor()
  {
    return Colour.brighterThan(Colour.brighterThan((Color)pool.
      getValueOfField("$color")));
  }

  protected String target()
  {
    return "#CAOPEN#Door";
  }

  protected Match matcher()
  {
    return new Match()
    {
      // Accepts only an OPEN_Garletro whose ambient shares this garletro's container and is titled
      // capaName, where that open_ names this ambient first and pool's title second.
      public final boolean match(Garletro o)
      {
        if (!(o instanceof OPEN_Garletro))
          return false;

        OPEN_Garletro open = (OPEN_Garletro)o;
        AmbientGarletro coPool = open.getPool();
        boolean result = false;

        // Example: ambient a running open b, inside c, matches an open_ (b,a) held by an ambient b
        // that is also inside c.
        if (getPoolId() == coPool.getPoolId() && capaName.
          equals(coPool.getTitle()) && coPool.getTitle().
          equals(open.open_Name1()) && open.open_Name2().
          equals(pool.getTitle()))
          result = true;
        return result;
      }
    };
  }

  /**
   * CapaHeadGarletro's own handling runs first; only then does pool open the co-capability's
   * ambient.
   */
  protected void enter(CoCapaGarletro coCapa)
  {
    super.enter(coCapa);
    pool.open(coCapa.getPool());
  }

  public OPENGarletro(AmbientGarletro pool, CapaDone next, String name, float antX,
    float antY)
  {
    super(pool,next,name,antX,antY);
    zone.resize(new SphericZone(zone.getPosition(),5));
    // init() runs last, after the zone has been resized to radius 5.
    init();
  }

  public OPENGarletro(AmbientGarletro pool, CapaDone next, String name)
  {
    // Without a position, the antenna gets the fixed defaults -51 and -1664.
    this(pool,next,name,-51,-1664);
  }
}
