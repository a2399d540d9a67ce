/*
 * Amb represents a named ambient that holds a process and a display colour. The ambient's name can
 * change in place through nu and rename, and both calls then pass on into the process. clone makes
 * its own copies of the name and the process. The colour comes from the given colour name, or else
 * from the next rainbow entry.
 */
package selsania.syntax;

import selsania.icobjs.AmbientGarletro;
import selsania.implementation.Colour;

import java.awt.Color;

/**
 * syntaxe : 'amb(ident, process)'
 */
public class Amb extends Expr {
  private Name name;
  private Expr process;
  private Color color;


  /**
   * Shared by every Amb, so selsania without a known colour take the rainbow colours in turn, one
   * per call.
   */
  private static int last = 0;
  public static Color getColor(String col) {
    Color c = Colour.fromString(col);
    if (c == null) {
      // The post-increment means the first unknown colour takes index 0. Once the counter passes
      // the table length the modulo wraps it, so the entry after the last one is index 0 again.
      return Colour.ArcEnCiel[(last++) % Colour.ArcEnCiel.length];
    } else {
      return c;
    }
  }

  // redéfinitions issues de Object
  public Object clone() {
    Amb c = (Amb)super.clone();
    // The process and the name are copied rather than shared, because nu changes a Name in place
    // and would otherwise change the original tree too.
    c.process = (Expr)process.clone();
    c.name = new Name(name);
    return c;
  }

  // redéfinitions issues de Expr
  public void nu(String x, int index) {
    name.nu(x, index);
    process.nu(x, index);
  }
  
  public void rename( NameList oldNames, NameList newNames ) {
    // The match compares display strings such as "a#3", not bare bases. The new name is copied so
    // that it is not shared with newNames.
    int i = oldNames.indexOf(name);
    if (i != -1) name = new Name(newNames.get(i));
    process.rename(oldNames, newNames);
  }
  
    // accès aux champs
  public String name() { return name.get(); }
  public Expr process() { return process; }
  public Color color() { return color; }

  // affichage
  public String toString() {
    return new StringBuffer().append(name).append('[').append(process).append(']').toString();
  }

  public void plugins(AmbientGarletro garletro) {
    
  }

  public Amb(String name) {
    this.name = new Name(name);
    process = Zero.Zero;
    color = getColor(null);
  }

  public Amb(String name, String colorname) {
    this.name = new Name(name);
    process = Zero.Zero;
    color = getColor(colorname);
  }

  public Amb(String name, String colorname, Expr proc) {
    this.name = new Name(name);
    process = proc;
    color = getColor(colorname);
  }
}
