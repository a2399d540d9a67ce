/*
 * Nu restricts the name x in its process. act gives the free occurrences of x a fresh index taken
 * from a counter shared by every Nu. Several names become nested Nu nodes.
 */
package selsania.syntax;

import java.util.ArrayList;

/** Syntaxe : nu n1...nn P.
 */
public class Nu extends Expr {

  /**
   * The counter starts at 1 because index 0 prints the bare base.
   */
  private static int ctr = 1;

  private String x;
  private Expr process;

  public static Nu get(ArrayList names, Expr proc) {
    // The front of the list is taken off, and the caller's list is changed. [a,b] becomes Nu(a,
    // Nu(b, proc)).
    String name = (String)names.remove(0);
    return new Nu(name, names, proc);
  }

  // redéfinitions issues de Object
  public Object clone() {
    Nu r = (Nu)super.clone();
    r.process = (Expr)process.clone();
    return r;
  }

  // redéfinitions issues de Expr
  public void rename( NameList oldNames, NameList newNames ) {
    // x is left out so that the x bound here is not renamed.
    process.rename(oldNames.remove(x), newNames);
  }
  
  public void nu(String y, int index) {
    // An outer nu on the same name is shadowed here.
    if (!x.equals(y)) process.nu(y, index);
  }

  public void act() {
    process.nu(x, ctr++);
  }

  // access
  public String var() { return x; }
  public Expr process() { return process; }

  // displaying
  public String toString() { return new StringBuffer().append("(nu ").append(x).append(')').append(process).toString(); }

  public Nu(String x, Expr proc) {
    this.x = x;
    process = proc;
  }

  public Nu(String x, ArrayList names, Expr proc) {
    this(x, proc);
    if (!names.isEmpty()) {
      String name = (String)names.remove(0);
      process = new Nu(name, names, proc);
    }
  }

}
