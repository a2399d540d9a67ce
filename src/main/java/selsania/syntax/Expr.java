/*
 * Expr is the abstract base of the process tree. Its default clone is shallow, and subclasses
 * deepen it field by field. doNu walks the tree and lets each Nu number its bound name. copy
 * clones the tree and passes the clone to the checker.
 */
package selsania.syntax;

import selsania.parser.Checker;

import antlr.BaseAST;
import antlr.Token;
import antlr.collections.AST;

public abstract class Expr extends BaseAST implements Cloneable {

  /** Attribue l'index <tt>i</tt> aux occurrences du nom <tt>x</tt>
    * non contraintes dans le processus courant.
    */
  public abstract void nu(String x, int i);

  // redéfinitions de Object
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
    }
    return null;
  }
  
  public void rename( NameList oldNames, NameList newNames ) {
    
  }
  
  public void doNu() {
    // The walk dispatches on the runtime type. Only Nu does work of its own; the other node types
    // just recurse into their children. Var stops the walk, so the body of a recursion is not
    // entered.
    if (this instanceof Amb) {
      ((Amb)this).process().doNu();
    }
    else if (this instanceof Seq) {
      ((Seq)this).process().doNu();
    }
    else if (this instanceof Par) {
      ((Par)this).left().doNu();
      ((Par)this).right().doNu();
    }
    else if (this instanceof Rec) {
      ((Rec)this).process().doNu();
    }
    else if (this instanceof Nu) {
      ((Nu)this).act();
      ((Nu)this).process().doNu();
    }
    else if (this instanceof Var) {
      
    }
  }

  public Expr copy() {
    // Var.clone copies only args, so cloned Vars still hold the rec of the original tree until
    // Checker.reBind runs on the copy.
    Expr e = (Expr)this.clone();
    Checker.reBind(e);
    return e;
  }
  
  
  // affichage
  public String toString() {
    return "ABSTRACT EXPR";
  }

  // building
  public void initialize(int i, String s) {

  }

  public void initialize(Token t) {

  }

  public void initialize(AST t) {

  }

}
