/*
 * Common base of the RA capabilities; it only forwards the name to CapaReal.
 */
package selsania.ra;

import selsania.syntax.CapaReal;

public abstract class CapaRA extends CapaReal
{
    public CapaRA(String name) { super(name); }
}
