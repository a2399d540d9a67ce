package selsania.parser;

import selsania.syntax.Expr;

import antlr.Parser;
import antlr.RecognitionException;
import antlr.TokenStreamException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Base for the generated ANTLR parsers. get() parses one expression and then checks its bindings.
 */
public abstract class MyParser {
    /** Thrown from the parsers' reportError: the first syntax error ends the parse. */
    protected static final class SyntaxError extends RuntimeException {
	final RecognitionException error;
	public SyntaxError(RecognitionException e) { super(e); error = e; }
    }

    private Parser parser;

    protected abstract Parser getParser(DataInputStream s);
    protected abstract Expr useParser(Parser p) 
	throws TokenStreamException, RecognitionException;

    public Expr get()
        throws TokenStreamException,
               RecognitionException,
               UnboundVariableException
    {
	// Every call reads on from the same parser and stream.
	Expr expr;
	try {
	    expr = useParser(parser);
	} catch (SyntaxError e) {
	    throw e.error;
	} catch (NumberFormatException e) {
	    // a NUMBER beyond the int range, which the parsers' parseInt does not report
	    throw new RecognitionException(e.getMessage());
	}
	Checker.bind(expr);

        return expr;
    }

    public MyParser() {
        this(System.in);
    }

    public MyParser(String str) {
        // Only string input gets ";;" appended, and getBytes uses the platform default charset.
        this(new ByteArrayInputStream
	     (new StringBuffer().append(str).append(";;").toString()
	      .getBytes()));
    }

    public MyParser(InputStream stream) {
        this(new DataInputStream(stream));
    }

    public MyParser(DataInputStream stream) {
        // getParser runs inside this constructor, before any subclass fields are initialised.
        this.parser = getParser(stream);
        // The parsers build their trees through the AST factory, which antlr leaves unset.
        this.parser.setASTFactory(new antlr.ASTFactory());
    }
}
