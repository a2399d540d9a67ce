package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.OPENGarletro;
import selsania.icobjs.AmbientGarletro;
import selsania.syntax.CapaDieu;

public class CapaOPEN extends CapaCA implements CapaDieu
{
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        // The creator's x and y become OPENGarletro's antX and antY; the three-argument OPENGarletro
        // constructor uses fixed defaults instead.
        new OPENGarletro(garletro,this,name(),x,y);
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("open ").append(name()).toString();
  }

  public CapaOPEN(String name)
  {
    super(name);
  }
}
