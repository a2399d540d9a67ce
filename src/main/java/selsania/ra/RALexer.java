package selsania.ra;

import selsania.parser.SelsaniaLexer;

import java.io.DataInputStream;

/**
 * The shared SelsaniaLexer with the RA token types and keywords.
 */
public class RALexer extends SelsaniaLexer implements RobustSelsaniaTokenTypes
{
    public RALexer(DataInputStream in)
    {
        super(in, RAParser._tokenNames, new int[] {
            SEMISEMI, PAR, LPAREN, RPAREN, LCURLY, RCURLY, ZERO, LBRACKET, RBRACKET, DOT,
            COMA, DIESE, ALPHA_NAME, Alpha_NAME, COLOR, NUMBER, PHRASE });
    }
}
