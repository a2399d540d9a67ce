package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.IN_UGarletro;
import selsania.icobjs.AmbientGarletro;
import selsania.syntax.CapaDieu;

public class CapaIN_U extends CapaCA implements CapaDieu
{
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        // Unlike in and in_d, this creator forwards x and y as the hole garletro's antX and antY.
        new IN_UGarletro(garletro,this,name(),x,y);
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("in_u ").append(name()).toString();
  }

  public CapaIN_U(String name)
  {
    super(name);
  }
}
