package selsania.syntax;

/** Factorisation des capacit&eacute;s communes aux 2 versions, &eacute;mulateur et machine
 */
public abstract class CapaCommon extends Capa implements CapaDieu {

  /**
   * Returns the same instance: the subclasses shown change no field after construction, so copies
   * may share it.
   */
  public Object clone() {
    return this;
  }
}
