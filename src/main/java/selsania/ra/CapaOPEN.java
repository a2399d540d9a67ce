/*
 * The open capability for RA, also tagged as a CapaDieu: its creator builds an OPENGarletro in the
 * ambient it is handed, named after this capability, and toString prints "open " followed by the
 * name.
 */
package selsania.ra;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ra.icobjs.OPENGarletro;
import selsania.syntax.CapaDieu;

public class CapaOPEN extends CapaRA implements CapaDieu
{
    public CapaCreator creator()
    {
        return new CapaCreator()
            {
                protected final void createGarletro(AmbientGarletro garletro,
                                                 float x, float y)
                {
                    // The only creator in this package that passes x and y on to the garletro.
                    new OPENGarletro(garletro, this, CapaOPEN.this.name(), x, y);
                }
            };
    }

    public String toString()
    { return new StringBuffer("open ").append(name()).toString(); }

    public CapaOPEN(String name) { super(name); }
}
