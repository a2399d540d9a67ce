package selsania.sa;

import selsania.parser.SelsaniaLexer;

import java.io.DataInputStream;

/**
 * The shared SelsaniaLexer with the SA token types and keywords.
 */
public class SALexer extends SelsaniaLexer implements SafeSelsaniaTokenTypes {

	public SALexer(DataInputStream in) {
		super(in, SAParser._tokenNames, new int[] {
			SEMISEMI, PAR, LPAREN, RPAREN, LCURLY, RCURLY, ZERO, LBRACKET, RBRACKET, DOT,
			COMA, DIESE, ALPHA_NAME, Alpha_NAME, COLOR, NUMBER, PHRASE });
	}
}
