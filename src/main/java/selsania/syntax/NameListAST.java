package selsania.syntax;

import antlr.BaseAST;
import antlr.Token;
import antlr.collections.AST;

import java.util.ArrayList;

/**
 * Parser node carrying a list of names (Strings), as given to Var, Rec and Nu.get.
 */
public class NameListAST extends BaseAST {

  private ArrayList list;

  public ArrayList get() { return list; }

  // building
  public void initialize(int i, String s) { }

  public void initialize(Token t) { }

  public void initialize(AST t) { }

  public NameListAST(ArrayList l) {
    list = l;
  }

}
