package selsania.ra;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ra.icobjs.OUTGarletro;

/**
 * Capability "out name". Its creator ignores x and y.
 */
public class CapaOUT extends CapaRA
{
    public CapaCreator creator()
    {
        return new CapaCreator()
            {
                protected final void createGarletro(AmbientGarletro garletro,
                                                 float x, float y)
                {
                    // this is the anonymous creator, not the CapaOUT, and it goes to OUTGarletro as
                    // its CapaDone.
                    new OUTGarletro(garletro, this, CapaOUT.this.name());
                }
            };
    }

    public String toString()
    { return new StringBuffer("out ").append(name()).toString(); }

    public CapaOUT(String name)  { super(name); }
}
