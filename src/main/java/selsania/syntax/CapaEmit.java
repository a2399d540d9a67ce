package selsania.syntax;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;

import jre.StringIdentifier;

/** Capacit&eacute; emit
 * <P>
 * <tt>emit</tt> g&eacute;n&egrave;re un message
 * portant la cha&icirc;ne <tt>msg</tt> et de port&eacute;e locale ou globale,
 * suivant le type de capacit&eacute; <tt>emit</tt>.
 */
public class CapaEmit extends CapaCommon {

  private String msg;
  private boolean local;

  // accès aux champs
  public String getMsg() { return msg; }

  // Compilation
  public CapaCreator creator() { return new CapaEmitCreator(this); }

  // affichage
  public String toString() { return new StringBuffer().append("emit \"").append(msg).append('"').toString(); }

  /**
   * local selects the scope: true for the owner ambient only, false for the whole machine.
   */
  public CapaEmit(String msg, boolean local) {
    this.msg = msg;
    this.local = local;
  }

  /**
   * Emit finishes at once, unlike slip and wait, which hand their creator to an garletro.
   */
  private static class CapaEmitCreator extends CapaCreator {
    final CapaEmit emit;
    protected void createGarletro(AmbientGarletro owner, float x, float y) {
    // si local, le message est généré dans le propriétaire, sinon dans la machine
      if (emit.local) 
        owner.generate(emit.msg);
      else
        owner.getWorkspace().getMachine().generate(new StringIdentifier(emit.msg), owner);
      // done is called straight after the message is generated, so the continuation does not wait
      // for any receiver.
      done(owner, x, y);
    }
    private CapaEmitCreator(CapaEmit emit) {
      super();
      this.emit = emit;
    }
  }

}
