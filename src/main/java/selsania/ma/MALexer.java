package selsania.ma;

import selsania.parser.SelsaniaLexer;

import java.io.DataInputStream;

/**
 * The shared SelsaniaLexer with the MA token types and keywords.
 */
public class MALexer extends SelsaniaLexer implements MobileSelsaniaTokenTypes
{
	public MALexer(DataInputStream in) {
		super(in, MAParser._tokenNames, new int[] {
			SEMISEMI, PAR, LPAREN, RPAREN, LCURLY, RCURLY, ZERO, LBRACKET, RBRACKET, DOT,
			COMA, DIESE, ALPHA_NAME, Alpha_NAME, COLOR, NUMBER, PHRASE });
	}
}
