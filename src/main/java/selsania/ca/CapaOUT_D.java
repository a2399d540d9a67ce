package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.OUT_DGarletro;
import selsania.icobjs.AmbientGarletro;
import selsania.syntax.CapaDieu;

public class CapaOUT_D extends CapaCA implements CapaDieu
{
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        // Forwards x and y, which OUT_DGarletro passes to HoleGarletro as antX and antY.
        new OUT_DGarletro(garletro,this,name(),x,y);
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("out_d ").append(name()).toString();
  }

  public CapaOUT_D(String name)
  {
    super(name);
  }
}
