/*
 * The in_ capability for RA: its creator builds an IN_Garletro in the ambient it is handed, named
 * after this capability, and leaves x and y unused; toString gives "in_ " followed by the name.
 */
package selsania.ra;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ra.icobjs.IN_Garletro;

public class CapaIN_ extends CapaRA
{
    public CapaCreator creator()
    {
        return new CapaCreator()
            {
                protected final void createGarletro(AmbientGarletro garletro,
                                                 float x, float y)
                {
                    // this is the anonymous creator, which IN_Garletro receives as its CapaDone.
                    new IN_Garletro(garletro, this, CapaIN_.this.name());
                }
            };
    }

    public String toString()
    { return new StringBuffer("in_ ").append(name()).toString(); }

    public CapaIN_(String name) { super(name); }
}
