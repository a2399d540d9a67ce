/*
 * Door half of open_. It registers on the #CAOPEN# target under the joined name name1,name2 and is
 * drawn like OPENGarletro, as a doubly brightened SquareOPEN between here and pool.
 */
package selsania.ca.icobjs;

import selsania.CapaDone;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.DoorGarletro;
import selsania.implementation.Colour;
import selsania.implementation.SquareOPEN;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.implementation.BasicNuplet;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Polygon;

public class OPEN_Garletro extends DoorGarletro
{
  /**
   * Held apart from the joined name so that the matcher can read each one through open_Name1 and
   * open_Name2.
   */
  private String name1,name2;

  /**
   * OPENGarletro's matcher requires name1 to equal the title of this garletro's ambient and name2 to
   * equal the opener's title.
   */
  protected String open_Name1()
  {
    return name1;
  }

  protected String open_Name2()
  {
    return name2;
  }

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
    return "#CAOPEN#";
  }

  public OPEN_Garletro(AmbientGarletro pool, CapaDone next, String name1,
    String name2)
  {
    // The door's name joins both names with a comma; for example, open_ (b,a) gives "b,a".
    super(pool,next,new StringBuffer().append(name1).append(',').
      append(name2).toString());
    this.name1 = name1;
    this.name2 = name2;
    zone.resize(new SphericZone(zone.getPosition(),5));
  }
}
