/*
 * The open_ capability for RA takes no name: the base class gets an empty one, toString is always
 * "open_", and its creator ignores x and y.
 */
package selsania.ra;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.ra.icobjs.OPEN_Garletro;

public class CapaOPEN_ extends CapaRA
{
    public CapaCreator creator()
    {
        return new CapaCreator()
            {
                protected final void createGarletro(AmbientGarletro garletro,
                                                 float x, float y)
                {
                    // OPEN_Garletro gets no name, only the ambient and the creator.
                    new OPEN_Garletro(garletro, this);
                }
            };
    }

    public String toString() { return "open_"; }

    public CapaOPEN_() { super(""); }
}
