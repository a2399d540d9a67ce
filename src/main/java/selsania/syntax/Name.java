package selsania.syntax;

public class Name {

  private String base;
  private int index;

  // accès aux champs
  public String get() { return (index == 0) ? base : base + '#' + index; }
  public String toString() { return get(); }

  // modification de champs
  public void set(Name n) {
    this.base = n.base;
    this.index = n.index;
  }

  // si la valeur de "base" est x, on affecte l'index
  public void nu(String x, int index) {
    // Matches on the base only, so an already indexed name is re-indexed.
    if (base.equals(x))
      this.index = index;
  }

  private final void clear() {
    index = 0;
  }

  public Name(String base) {
    clear();
    this.base = base;
  }

  public Name(Name n) {
    clear();
    base = n.base;
    index = n.index;
  }

}
