package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.INGarletro;
import selsania.icobjs.AmbientGarletro;

public class CapaIN extends CapaCA
{
  /**
   * Each call returns a new creator; x and y are ignored because INGarletro takes no antenna
   * position.
   */
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        new INGarletro(garletro,this,name());
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("in ").append(name()).toString();
  }

  public CapaIN(String name)
  {
    super(name);
  }
}
