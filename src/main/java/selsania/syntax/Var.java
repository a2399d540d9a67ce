package selsania.syntax;

import java.util.ArrayList;

/**
 * Syntataxe : var(n1,...,nn).
 */

public class Var extends Expr {

  private String x;
  private NameList args;

  private Rec rec;

  // Redéfinitions issues de Expr
  public void nu(String y, int index) {
    // Only the arguments are indexed. The bound Rec body is reached only when process unfolds it.
    args.nu(y, index);
  }

  public void rename( NameList oldNames, NameList newNames ) {
    args.rename(oldNames, newNames);
  }
  
  // redéfinitions issues de Object
  public Object clone() {
    Var v = (Var)super.clone();
    // args has its own copy because rename and nu change it in place.
    v.args = new NameList(args);
    return v;
  }

  // access
  public String var() { return x; }

  /**
   * Each call unfolds a new copy of the rec body with these arguments. It needs bind to have been
   * called first.
   */
  public Expr process() { return rec.getProcess(args); }

  public int nbArgs() { return args.size(); }

  // Chaînage
  public void bind(Rec r) {
    // Cloning keeps this link, so copies are re-linked after cloning.
    rec = r;
  }

  // affichage
  public String toString() {
    return new StringBuffer().append(x).append(args).toString();
  }

  private final void clear() {
    rec = null;
  }

  /**
   * Construit une <TT>Var</TT> avec un identifiant et une liste
   * de paramètres.
   */
  public Var(String x, ArrayList args) {
    clear();
    this.x = x;
    this.args = new NameList(args);
  }

  public Var(String x) {
    this(x, new ArrayList());
  }

}
