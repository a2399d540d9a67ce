/*
 * Integer codes for the token kinds of the Safe Selsania grammar, kept in an interface so any
 * implementing class can use the names unqualified, since interface fields are implicitly public
 * static final. EOF is 1 and NULL_TREE_LOOKAHEAD is 3, code 2 is unassigned, and the other
 * constants run without gaps from 4 to 41.
 */
package selsania.sa;

public interface SafeSelsaniaTokenTypes
{
	public final int EOF = 1;
	public final int NULL_TREE_LOOKAHEAD = 3;
	public final int SEMISEMI = 4;
	public final int PAR = 5;
	public final int LPAREN = 6;
	public final int RPAREN = 7;
	public final int LCURLY = 8;
	public final int RCURLY = 9;
	public final int ZERO = 10;
	public final int LBRACKET = 11;
	public final int RBRACKET = 12;
	public final int DOT = 13;
	public final int REC = 14;
	public final int NU = 15;
	public final int IN = 16;
	public final int OUT = 17;
	public final int OPEN = 18;
	public final int IN_ = 19;
	public final int OUT_ = 20;
	public final int OPEN_ = 21;
	public final int SLIP = 22;
	public final int EMIT = 23;
	public final int DIESE = 24;
	public final int WAIT = 25;
	public final int COMA = 26;
	public final int ALPHA_NAME = 27;
	/**
	 * ALPHA_NAME and Alpha_NAME differ only in letter case but are separate tokens, 27 and 28, as
	 * are ALPHA and Alpha.
	 */
	public final int Alpha_NAME = 28;
	public final int COLOR = 29;
	public final int NUMBER = 30;
	public final int PHRASE = 31;
	public final int WS = 32;
	public final int GUILLEMET = 33;
	public final int PERCENT = 34;
	public final int DIGIT = 35;
	public final int NONZERO = 36;
	public final int USCORE = 37;
	public final int SPACE = 38;
	public final int ALPHA = 39;
	public final int Alpha = 40;
	public final int ALPHA_NUM = 41;
}
