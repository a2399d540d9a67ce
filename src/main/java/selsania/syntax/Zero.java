package selsania.syntax;

/** Processus vide.
 * <P>
 * Le processus vide <tt>0</tt> n'a pas de sous-processus.
 * <P>
 * C'est une singleton. En effet, la representation interne est
 * &eacute;quivalente pour toutes les occurrences de <tt>0</tt>.
 */

public class Zero extends Expr {

  /**
   * Single shared instance for every occurrence of 0.
   */
  public static final Zero Zero = new Zero();

  // affichage
  public String toString() {
    return "0";
  }

  // redéfinitions de Object
  public Object clone() {
    // Returns the singleton, keeping one instance for 0 even inside copied trees.
    return Zero; // singleton.
  }

  // redéfinitions de Expr
  public void nu(String x, int index) {
    
  }

}
