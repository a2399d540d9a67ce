/*
 * Hooks the RA lexer and parser into MyParser; useParser runs the main rule and returns the tree
 * it built as an Expr.
 */
package selsania.ra;

import selsania.parser.MyParser;
import selsania.syntax.Expr;

import antlr.Parser;
import antlr.RecognitionException;
import antlr.TokenStreamException;

import java.io.DataInputStream;

public final class MyRAParser extends MyParser
{
    protected final Parser getParser(DataInputStream s)
    {
	return new RAParser(new RALexer(s)) {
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
	((RAParser) p).main();
	return (Expr) ((RAParser) p).getAST();
    }

    public MyRAParser() { }
    public MyRAParser(String s) { super(s); }
}
