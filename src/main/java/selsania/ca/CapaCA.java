/*
 * Abstract base for controlled-ambient capabilities; it only forwards the name to CapaReal.
 */
package selsania.ca;

import selsania.syntax.CapaReal;

public abstract class CapaCA extends CapaReal
{
  public CapaCA(String name)
  {
    super(name);
  }
}
