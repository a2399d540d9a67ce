package selsania.syntax;

import selsania.CapaCreator;

/** Capacit&eacute;s, pr&eacute;fixes des processus s&eacute;quentiels.
 */
public abstract class Capa extends Expr {

  // Compilation
  public abstract CapaCreator creator();

  /**
   * A capacity without a name has nothing to index; CapaReal overrides this.
   */
  public void nu(String x, int i) { }

}
