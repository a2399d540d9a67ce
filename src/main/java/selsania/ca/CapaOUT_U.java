package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.OUT_UGarletro;
import selsania.icobjs.AmbientGarletro;

public class CapaOUT_U extends CapaCA
{
  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      // As with out, the creator ignores x and y because OUT_UGarletro takes only pool, creator and
      // name.
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        new OUT_UGarletro(garletro,this,name());
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("out_u ").append(name()).toString();
  }

  public CapaOUT_U(String name)
  {
    super(name);
  }
}
