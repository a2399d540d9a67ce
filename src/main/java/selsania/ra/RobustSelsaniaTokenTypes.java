/*
 * Integer codes for each token kind that a lexer and parser share, so classes that implement this
 * interface can use the names without qualification.
 */
package selsania.ra;

public interface RobustSelsaniaTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int SEMISEMI = 4;
	int PAR = 5;
	int LPAREN = 6;
	int RPAREN = 7;
	int LCURLY = 8;
	int RCURLY = 9;
	int ZERO = 10;
	int LBRACKET = 11;
	int RBRACKET = 12;
	int DOT = 13;
	int REC = 14;
	int NU = 15;
	int IN = 16;
	int OUT = 17;
	int OPEN = 18;
	int IN_ = 19;
	int OUT_ = 20;
	int OPEN_ = 21;
	int SLIP = 22;
	int EMIT = 23;
	int DIESE = 24;
	int WAIT = 25;
	int COMA = 26;
	/**
	 * ALPHA_NAME and Alpha_NAME, like ALPHA and Alpha, differ only in letter case and have
	 * separate codes.
	 */
	int ALPHA_NAME = 27;
	int Alpha_NAME = 28;
	int COLOR = 29;
	int NUMBER = 30;
	int PHRASE = 31;
	int WS = 32;
	int GUILLEMET = 33;
	int PERCENT = 34;
	int DIGIT = 35;
	int NONZERO = 36;
	int USCORE = 37;
	int SPACE = 38;
	int ALPHA = 39;
	int Alpha = 40;
	int ALPHA_NUM = 41;
}
