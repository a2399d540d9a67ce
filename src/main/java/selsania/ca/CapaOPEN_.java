/*
 * Capability with two names, printed as open_ (first,second). Its creator ignores x and y and
 * builds an OPEN_Garletro from the pool and both names.
 */
package selsania.ca;

import selsania.CapaCreator;
import selsania.ca.icobjs.OPEN_Garletro;
import selsania.icobjs.AmbientGarletro;
import selsania.syntax.Name;
import selsania.syntax.NameList;

public class CapaOPEN_ extends CapaCA
{
  /**
   * Kept as a Name rather than a String so that nu and rename can rebind it alongside the first
   * name.
   */
  private Name secondName;

  public String name2()
  {
    return secondName.get();
  }

  public void nu(String name, int depth)
  {
    secondName.nu(name,depth);
    super.nu(name,depth);
  }

  /**
   * The second name takes the entry of renamed at the index where old holds it; -1 leaves it
   * unchanged, and CapaReal then handles the first name.
   */
  public void rename(NameList old, NameList renamed)
  {
    int index = old.indexOf(secondName);

    if (index != -1)
      secondName = new Name(renamed.get(index));
    super.rename(old,renamed);
  }

  public CapaCreator creator()
  {
    return new CapaCreator()
    {
      protected final void createGarletro(AmbientGarletro garletro, float x, float y)
      {
        new OPEN_Garletro(garletro,this,name(),name2());
      }
    };
  }

  public String toString()
  {
    return new StringBuffer("open_ (").append(name()).
      append(',').append(name2()).append(')').toString();
  }

  public CapaOPEN_(String name1, String name2)
  {
    super(name1);
    secondName = new Name(name2);
  }
}
