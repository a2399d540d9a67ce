package selsania.syntax;

/** Capacit&eacute;s r&eacute;elles.
 * <P>
 * Ce type de capacit&eacute; r&eacute;f&egrave;re &agrave; un nom, celui de
 * l'ambiant dans lequel on se d&eacute;place. Il s'agit de toutes les
 * capacit&eacute;s
 * exceptée <tt>emit</tt> et <tt>wait</tt>
 * qui ont des messages.
 * Le nom est actualisé lorsqu'il porte le m&ecirc;me nom qu'un nom contraint
 * par un nouveau ou au moment de l'ex&eacute;cution.
 * <P>
 * Seule la classe <tt>CapaReal</tt> (et ses classes filles) est concernée.
 * <P>
 * La méthode <tt>nu</tt> tient compte de la création dynamique de noms par
 * la primitive <tt>nu</tt>.
 * <P>
 */
public abstract class CapaReal extends Capa {

  /**
   * Changed by nu and rename, so each copy of the syntax tree needs its own Name.
   */
  private Name name;

  // accès aux champs
  public String name() { return name.get(); }

  // redéfinitions de Object
  public Object clone() {
    // Copies the Name so that a later nu or rename on the clone does not reach the original
    // capacity.
    CapaReal c = (CapaReal)super.clone();
    c.name = new Name(name);
    return c;
  }

  // redéfinitions de Capa
  public void rename( NameList oldNames, NameList newNames ) {
    // A match at position i in oldNames is replaced by the name at position i in newNames.
    int i = oldNames.indexOf(name);
    if (i != -1) name = new Name(newNames.get(i));
  }

  public void nu(String x, int index) {
    name.nu(x, index);
  }

  // affichage
  public String toString() { return "ABSTRACT REAL CAPACITY"; }

  public CapaReal(String name) {
    this.name = new Name(name);
  }

}
