/*
 * Runs the CA lexer and parser over the source text and returns the tree that the main rule built,
 * cast to Expr.
 */
package selsania.ca;

import selsania.parser.MyParser;
import selsania.syntax.Expr;

import antlr.Parser;
import antlr.RecognitionException;
import antlr.TokenStreamException;

import java.io.DataInputStream;

public final class MyCAParser extends MyParser
{
  protected final Parser getParser(DataInputStream input)
  {
    return new CAParser(new CALexer(input)) {
	    // Throwing here ends the parse at the first reported error, instead of letting the parser
	    // recover and continue.
	    public void reportError(antlr.RecognitionException e) {
		super.reportError(e); // still printed, as before
		throw new SyntaxError(e);
	    }
	};
  }

  /**
   * The root AST node is cast to Expr, so the parser must build its tree from Expr nodes.
   */
  protected final Expr useParser(Parser parser) throws TokenStreamException,
    RecognitionException
  {
    ((CAParser)parser).main();

    return (Expr)((CAParser)parser).getAST();
  }

  public MyCAParser()
  {
    super();
  }

  public MyCAParser(String source)
  {
    super(source);
  }
}
