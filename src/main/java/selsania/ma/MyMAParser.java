/*
 * Hooks the MA lexer and parser into MyParser; useParser runs the main rule and returns the tree
 * it built as an Expr.
 */
package selsania.ma;

import selsania.parser.MyParser;
import selsania.syntax.Expr;

import antlr.Parser;
import antlr.RecognitionException;
import antlr.TokenStreamException;

import java.io.DataInputStream;

public final class MyMAParser extends MyParser
{
    protected final Parser getParser(DataInputStream s)
    {
	return new MAParser(new MALexer(s)) {
	    public void reportError(antlr.RecognitionException e) {
		super.reportError(e); // still printed, as before
		// MyParser.get unwraps this and rethrows the original RecognitionException.
		throw new SyntaxError(e);
	    }
	};
    }

    protected final Expr useParser(Parser p)
	throws TokenStreamException, RecognitionException
    {
	((MAParser) p).main();
	return (Expr) ((MAParser) p).getAST();
    }

    public MyMAParser() { }
    public MyMAParser(String s) { super(s); }
}
