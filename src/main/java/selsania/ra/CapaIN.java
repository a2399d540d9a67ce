package selsania.ra;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ra.icobjs.INGarletro;

/**
 * Capability "in name". Its creator ignores x and y.
 */
public class CapaIN extends CapaRA
{
    public CapaCreator creator()
    {
        return new CapaCreator()
            {
                protected final void createGarletro(AmbientGarletro garletro,
                                                 float x, float y)
                {
                    // this is the anonymous creator, not the CapaIN, and it goes to INGarletro as its
                    // CapaDone.
                    new INGarletro(garletro, this, CapaIN.this.name());
                }
            };
    }

    public String toString()
    { return new StringBuffer("in ").append(name()).toString(); }

    public CapaIN(String name) { super(name); }
}
