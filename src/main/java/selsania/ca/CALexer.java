package selsania.ca;

import selsania.parser.SelsaniaLexer;

import java.io.DataInputStream;

/**
 * The shared SelsaniaLexer with the CA token types and keywords.
 */
public class CALexer extends SelsaniaLexer implements ControlledSelsaniaTokenTypes
{
  public CALexer(DataInputStream in)
  {
    super(in, CAParser._tokenNames, new int[] {
      SEMISEMI, PAR, LPAREN, RPAREN, LCURLY, RCURLY, ZERO, LBRACKET, RBRACKET, DOT,
      COMA, DIESE, ALPHA_NAME, Alpha_NAME, COLOR, NUMBER, PHRASE });
  }
}
