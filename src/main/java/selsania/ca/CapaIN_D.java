package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.IN_DGarletro;
import selsania.icobjs.AmbientGarletro;

public class CapaIN_D extends CapaCA
{
  /**
   * Coordinates are dropped here, since IN_DGarletro is built from pool, creator and name only.
   */
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        new IN_DGarletro(garletro,this,name());
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("in_d ").append(name()).toString();
  }

  public CapaIN_D(String name)
  {
    super(name);
  }
}
