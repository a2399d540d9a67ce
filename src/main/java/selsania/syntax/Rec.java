package selsania.syntax;

import java.util.ArrayList;

/**
 * Processus récursif
 * <P>Un processus <tt>rec var.P</tt> contient un processus <tt>P</tt>
 * appelé par la variable <tt>var</tt>, avec d'éventuels paramètres.
 */

public class Rec extends Expr {

  private String x;
  private Expr process;
  private NameList params;

  // redéfinitions issues de Expr
  public void nu(String y, int index) {
    params.nu(y, index);
    process.nu(y, index);
  }

  /**
   * Each unfolding copies the body, gives its Nu names fresh indices, then replaces the parameters
   * by the arguments.
   */
  public Expr getProcess(NameList args) {
    NameList nl = new NameList(args);
    Expr p = process.copy();
    p.doNu();
    // Params and args are matched by position, so their counts are expected to be equal.
    if (nbArgs() != 0) p.rename(params, nl);
    return p;
  }
  
  public void rename( NameList oldNames, NameList newNames ) {
    // Parameters are bound by this rec and are therefore not renamed in the body.
    process.rename(oldNames.remove(params), newNames);
  }

  // redéfinitions issues de Object
  public Object clone() {
    Rec r = (Rec)super.clone();
    r.process = (Expr)process.clone();
    // params has its own copy because nu changes its Names.
    r.params = new NameList(params);
    return r;
  }

  // access
  public String var() { return x; }
  public Expr process() { return process; }
  public int nbArgs() { return params.size(); }

  // affichage
  public String toString() {
    return new StringBuffer().append("rec ").append(x).append(params).append('.').append(process).toString();
  }

  public Rec(String x, ArrayList nl, Expr process) {
    this.x = x;
    this.process = process;
    params = new NameList(nl);
  }

  public Rec(String x, Expr process) {
    this(x, new ArrayList(), process);
  }
}
