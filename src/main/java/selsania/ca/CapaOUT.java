package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.OUTGarletro;
import selsania.icobjs.AmbientGarletro;

public class CapaOUT extends CapaCA
{
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      // x and y go unused; OUTGarletro is built from pool, creator and name only.
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        new OUTGarletro(garletro,this,name());
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("out ").append(name()).toString();
  }

  public CapaOUT(String name)
  {
    super(name);
  }
}
