/*
 * Seq runs its capability first and then its process. nu, rename and clone each pass through both
 * parts.
 */
package selsania.syntax;

/** Processus s&eacute;quentiel.
 * <P>
 * Le processus <tt>cap.P</tt> ex&eacute;cute d&#146;abord la capacit&eacute;
 * puis le processus <tt>P</tt>.
 */
public class Seq extends Expr {

  private Capa capa;
  private Expr process;

  // Expr redifinitions
  public void nu(String x, int index) {
    // Only real capabilities carry a name for nu to index. Capabilities such as emit or wait are
    // skipped by nu.
    if (capa instanceof CapaReal) ((CapaReal)capa).nu(x, index);
    process.nu(x, index);
  }
  
  public void rename( NameList oldNames, NameList newNames ) {
    capa.rename(oldNames, newNames);
    process.rename(oldNames, newNames);
  }
  
  // Object redefinitions
  public Object clone() {
    Seq s = (Seq)super.clone();
    s.process = (Expr)process.clone();
    // For capabilities derived from CapaCommon, clone returns the same object, so the copy shares
    // that capability.
    s.capa = (Capa)capa.clone();
    return s;
  }

  // access
  public Capa capa() { return capa; }
  public Expr process() { return process; }

  // affichage
  public String toString() {
    return new StringBuffer().append(capa).append('.').append(process).toString();
  }

  public Seq(Capa capa) {
    this.capa = capa;
    process = Zero.Zero;
  }

  public Seq(Capa capa, Expr process) {
    this.capa = capa;
    this.process = process;
  }

}
