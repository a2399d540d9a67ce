/*
 * Integer codes for the token kinds of the controlled-ambient grammar. Each name has a distinct
 * value, from 1 for EOF up to 43 for ALPHA_NUM, with 2 unused.
 */
package selsania.ca;

public interface ControlledSelsaniaTokenTypes
{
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
  int IN_U = 19;
  int OUT_U = 20;
  int IN_D = 21;
  int OUT_D = 22;
  int OPEN_ = 23;
  int COMA = 24;
  int SLIP = 25;
  int EMIT = 26;
  int DIESE = 27;
  int WAIT = 28;
  int ALPHA_NAME = 29;
  int Alpha_NAME = 30;
  int COLOR = 31;
  int NUMBER = 32;
  int PHRASE = 33;
  int WS = 34;
  int GUILLEMET = 35;
  int PERCENT = 36;
  int DIGIT = 37;
  int NONZERO = 38;
  int USCORE = 39;
  int SPACE = 40;
  int ALPHA = 41;
  int Alpha = 42;
  int ALPHA_NUM = 43;
}
