/*
 * MySAParser plugs the SA grammar into MyParser: getParser feeds a stream through SALexer into
 * SAParser, and useParser runs the main rule and returns the built tree as an Expr.
 */
package selsania.sa;

import selsania.parser.MyParser;
import selsania.syntax.Expr;

import antlr.Parser;
import antlr.RecognitionException;
import antlr.TokenStreamException;

import java.io.DataInputStream;

public final class MySAParser extends MyParser {

	protected final Parser getParser(DataInputStream dataInputStream) {
		return new SAParser(new SALexer(dataInputStream)) {
			public void reportError(antlr.RecognitionException e) {
				super.reportError(e); // still printed, as before
				// Throwing here stops the parse at the first recognition error, so the parser does
				// not carry on past it.
				throw new SyntaxError(e);
			}
		};
	}

	protected final Expr useParser(Parser parser)
			throws TokenStreamException, RecognitionException {
		((SAParser) parser).main();
		// The tree exists only once main() has run, so the order of these two lines matters.
		return (Expr) ((SAParser) parser).getAST();
	}

	public MySAParser(String source) {
		super(source);
	}

	public MySAParser() {
		super();
	}
}
