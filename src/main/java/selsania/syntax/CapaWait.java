package selsania.syntax;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.WaitGarletro;

/** Capacit&eacute; wait.
 * <P>
 * Une sequence <tt>wait "m".P</tt> attend la réception d'un message
 * <tt>m</tt>, de portée locale ou globale.
 */
public class CapaWait extends CapaCommon {

  private String msg;
  private boolean local;

  // access & modify
  public String getMsg() { return msg; }
  
  // affichage
  public String toString() { return new StringBuffer().append("wait \"").append(msg).append('"').toString(); }

  // Compilation
  public CapaCreator creator() { return new CapaWaitCreator(this); }

  /**
   * local selects whether the awaited message comes from the owner ambient only or from the
   * machine.
   */
  public CapaWait(String msg, boolean local) {
    this.msg = msg;
    this.local = local;
  }

  private static class CapaWaitCreator extends CapaCreator {
    final CapaWait wait;
    protected void createGarletro(AmbientGarletro owner, float x, float y) {
      // The garletro gets the creator and the local flag. Scope and completion are decided there, not
      // here.
      new WaitGarletro(wait.msg, wait.local, this, owner, x, y);
    }
    private CapaWaitCreator(CapaWait wait) {
      super();
      this.wait = wait;
    }
  }

}
