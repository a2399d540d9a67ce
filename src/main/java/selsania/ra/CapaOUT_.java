/*
 * The out_ capability for RA: its creator builds an OUT_Garletro in the ambient it is handed,
 * named after this capability, with x and y unused; toString yields "out_ " followed by the name.
 */
package selsania.ra;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ra.icobjs.OUT_Garletro;

public class CapaOUT_ extends CapaRA
{
    public CapaCreator creator()
    {
        return new CapaCreator()
            {
                protected final void createGarletro(AmbientGarletro garletro,
                                                 float x, float y)
                {
                    // this is the anonymous creator, which OUT_Garletro receives as its CapaDone.
                    new OUT_Garletro(garletro, this, CapaOUT_.this.name());
                }
            };
    }

    public String toString()
    { return new StringBuffer("out_ ").append(name()).toString(); }

    public CapaOUT_(String name) { super(name); }
}
