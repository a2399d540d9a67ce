/*
 * Model for the Controlled Ambient calculus. It reports $Venus as its dieuName and turns source
 * text into an Expr through MyCAParser.
 */
package selsania.ca;

import selsania.Modele;
import selsania.icobjs.AmbientConstructor;
import selsania.parser.UnboundVariableException;
import selsania.syntax.Expr;

import antlr.RecognitionException;
import antlr.TokenStreamException;

public class ControlledAmbient extends Modele
{
  public String desc()
  {
    return "Controlled Ambient";
  }

  protected String dieuName()
  {
    return "$Venus";
  }

  public Expr parse(String source) throws TokenStreamException,
    RecognitionException, UnboundVariableException
  {
    return new MyCAParser(source).get();
  }

  /**
   * Static factory that pairs a new ControlledAmbient with the position x, y in an
   * AmbientConstructor.
   */
  public static AmbientConstructor constructor(float x, float y)
  {
    return new AmbientConstructor(new ControlledAmbient(),x,y);
  }
}
