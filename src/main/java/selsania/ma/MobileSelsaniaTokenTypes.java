/*
 * Integer codes for each token type, shared with MAParser through implements; each value must
 * match its index in MAParser._tokenNames and its bit position in the token sets.
 */
package selsania.ma;

public interface MobileSelsaniaTokenTypes {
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
	int SLIP = 19;
	int EMIT = 20;
	int DIESE = 21;
	int WAIT = 22;
	int COMA = 23;
	int ALPHA_NAME = 24;
	/**
	 * Parser use: ALPHA_NAME names variables, Alpha_NAME names selsania.
	 */
	int Alpha_NAME = 25;
	int COLOR = 26;
	int NUMBER = 27;
	int PHRASE = 28;
	/**
	 * Types from WS onward have no case in MAParser's rules.
	 */
	int WS = 29;
	int GUILLEMET = 30;
	int PERCENT = 31;
	int DIGIT = 32;
	int NONZERO = 33;
	int USCORE = 34;
	int SPACE = 35;
	int ALPHA = 36;
	int Alpha = 37;
	int ALPHA_NUM = 38;
}
