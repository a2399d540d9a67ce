package selsania.syntax;

import selsania.CapaCreator;
import selsania.icobjs.AmbientGarletro;
import selsania.icobjs.SlipGarletro;

/** Capacit&eacute; slip.
 */
public class CapaSlip extends CapaCommon {

  private int time;

  // accès aux champs
  public int getTime() { return time; }

  // Compilation
  public CapaCreator creator() { return new CapaSlipCreator(this); }

  // affichage
  public String toString() { return new StringBuffer("slip ").append(time).toString(); }

  /**
   * Default duration of 10.
   */
  public CapaSlip() {
    this(10);
  }

  public CapaSlip(int time) {
    this.time = time;
  }

  private static class CapaSlipCreator extends CapaCreator {
    final CapaSlip slip;
    protected void createGarletro(AmbientGarletro owner, float x, float y) {
      // The garletro receives this creator, so completion is left to it rather than called here as in
      // emit.
      new SlipGarletro(slip.time, this, owner, x, y);
    }
    private CapaSlipCreator(CapaSlip slip) {
      super();
      this.slip = slip;
    }
  }

}
