/*
 * NameList is an ordered table of Name objects used to match rec parameters with arguments.
 * Lookups compare full display strings, base plus "#index", and return the first match. The remove
 * methods leave this list unchanged: they return a reduced copy, or this when nothing matched.
 */
package selsania.syntax;

import java.util.ArrayList;
import java.util.Iterator;

/** Tables de remplacements pour <tt>rec</tt>.
 */
public class NameList {
  private ArrayList names = new ArrayList();

  // remplacement dans les composantes
  public void nu(String x, int index) {
    Iterator i = names.iterator();
    while (i.hasNext()) ((Name)i.next()).nu(x, index);
  }
  
  public void rename( NameList oldNames, NameList newNames ) {
    for(int i=0;i<names.size();i++) {
      int ii = oldNames.indexOf((Name)names.get(i));
      // The replacement is a fresh copy because nu changes Names in place, and a shared Name would
      // tie this list to newNames.
      if (ii != -1) names.set(i, new Name(newNames.get(ii)));
    }
  }
  
  // accès aux composantes
  public Name get(int i) {
    return (Name)names.get(i);
  }
  
  public int size() {return names.size();}

  public int indexOf(String name) {
    int i=0;
    while (i < size()) {
      // With [a, a#2], indexOf("a#2") gives 1, because "a" does not equal "a#2".
      if (((Name)names.get(i)).get().equals(name)) return i;
      i=i+1;
    }
    return -1;
  }

  public int indexOf(Name name) {return indexOf(name.get());}

  /* copie en enlevant une composante
   */
  public NameList remove(String name) {
    int i = indexOf(name);
    // When the name is absent no copy is made, and the caller receives this same instance.
    if (i == -1) return this;
    else {
      NameList l = new NameList(this);
      l.names.remove(i);
      return l;
    }
  }

  public NameList remove(Name name) {return remove(name.get());}

  /* copie en enlevant l'ensemble des composantes données
   */
  public NameList remove(NameList n) {
    // The copy is made only at the first hit. For this=[a,b,c] and n=[b,c], b is removed from
    // index 1, giving [a,c]; c is then found at index 1 of the copy, giving [a].
    NameList l = null;
    for (int j = 0; j < n.size(); j++) {
      // l'index est cherché dans la copie, déjà réduite par les suppressions précédentes
      int i = (l == null ? this : l).indexOf(n.get(j));
      if (i != -1) {
        if (l == null) l = new NameList(this);
        l.names.remove(i);
      }
    }
    return (l == null) ? this : l;
  }

  public String toString() {
    return new StringBuffer().append(names).toString();
  }

  public NameList(ArrayList names) {
    Iterator i = names.iterator();
    while (i.hasNext()) {
      this.names.add(new Name((String)i.next()));
    }
  }

  public NameList(NameList n) {
    Iterator i = n.names.iterator();
    while (i.hasNext()) {
      names.add(new Name((Name)i.next()));
    }
  }

}
