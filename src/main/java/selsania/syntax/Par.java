package selsania.syntax;

/** Processus parall&egrave;le
 * <P>
 * Un processus <tt>P | Q</tt> est compos&eacute; des proccessus
 * parall&egrave;les <tt>P</tt> et <tt>Q</tt>.
 */

public class Par extends Expr {

  private Expr left;
  private Expr right;

  // redéfinitions issues de Expr
  public void nu(String x, int index) {
    // The same index goes to both branches.
    left.nu(x, index);
    right.nu(x, index);
  }

  public void rename( NameList oldNames, NameList newNames ) {
    left.rename(oldNames, newNames);
    right.rename(oldNames, newNames);
  }
  
  // redéfinitions issues de Object
  public Object clone() {
    // Both branches are copied so that nu, rename and doNu on the clone leave the original tree
    // alone.
    Par p = (Par)super.clone();
    p.left = (Expr)left.clone();
    p.right = (Expr)right.clone();
    return p;
  }

  // access
  public Expr left() { return left; }
  public Expr right() { return right; }

  // affichage
  public String toString() {
    return new StringBuffer("Par(").append(left).append('|').append(right).append(')').toString();
  }

  /**
   * No copy is made. The branches are shared with the caller.
   */
  public Par(Expr left, Expr right) {
    this.left = left;
    this.right = right;
  }

}
