package selsania.parser;

import antlr.CommonToken;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;

/**
 * Lexer shared by the four calculi. Their token type numbers differ, so the caller gives them:
 * the keywords are the quoted entries of the parser's _tokenNames (an entry's index is its type),
 * and <tt>types</tt> lists the other token types in this order:
 * SEMISEMI, PAR, LPAREN, RPAREN, LCURLY, RCURLY, ZERO, LBRACKET, RBRACKET, DOT, COMA, DIESE,
 * ALPHA_NAME, Alpha_NAME, COLOR, NUMBER, PHRASE.
 */
public class SelsaniaLexer implements TokenStream
{
    // The type of SINGLES.charAt(i) is types[i + 1]; types[0] is SEMISEMI.
    private static final String SINGLES = "|(){}0[].,#";
    private static final int VAR_AT = 12, NAME_AT = 13, COLOR_AT = 14, NUMBER_AT = 15,
	PHRASE_AT = 16;

    private static final int NONE = -2;

    private final Reader in;
    private final int[] types;
    private final HashMap<String, Integer> keywords = new HashMap<String, Integer>();

    // One character of lookahead, read only when needed so that nothing past ";;" is consumed.
    private int la = NONE;
    private int line = 1, col = 1;

    public SelsaniaLexer(DataInputStream in, String[] tokenNames, int[] types)
    {
	// Default charset, as MyParser(String) uses getBytes().
	this.in = new InputStreamReader(in);
	this.types = types;
	for (int i = 0; i < tokenNames.length; i++) {
	    String s = tokenNames[i];
	    if (s.length() > 2 && s.startsWith("\"") && s.endsWith("\"")) {
		keywords.put(s.substring(1, s.length() - 1), Integer.valueOf(i));
	    }
	}
    }

    public Token nextToken() throws TokenStreamException
    {
	try {
	    int c = peek();
	    while (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
		take();
		c = peek();
	    }

	    int startLine = line, startCol = col;
	    StringBuffer text = new StringBuffer();
	    int type;

	    if (c == -1) {
		type = Token.EOF_TYPE;
	    } else if (c == ';') {
		text.append((char) take());
		if (peek() != ';') throw error("';'");
		text.append((char) take());
		type = types[0];
	    } else if (SINGLES.indexOf(c) >= 0) {
		text.append((char) take());
		type = types[SINGLES.indexOf(c) + 1];
	    } else if (c >= '1' && c <= '9') {
		while (peek() >= '0' && peek() <= '9') text.append((char) take());
		type = types[NUMBER_AT];
	    } else if (c == '"') {
		text.append((char) take());
		while (peek() != '"') {
		    if (peek() == -1) throw error("'\"' to end the phrase");
		    text.append((char) take());
		}
		text.append((char) take());
		type = types[PHRASE_AT];
	    } else if (c == '%') {
		text.append((char) take());
		if (!isNameChar(peek())) throw error("a color name after '%'");
		while (isNameChar(peek())) text.append((char) take());
		type = types[COLOR_AT];
	    } else if (c >= 'A' && c <= 'Z') {
		while (isNameChar(peek())) text.append((char) take());
		type = types[VAR_AT];
	    } else if (c >= 'a' && c <= 'z') {
		while (isNameChar(peek())) text.append((char) take());
		Integer keyword = keywords.get(text.toString());
		type = keyword != null ? keyword.intValue() : types[NAME_AT];
	    } else {
		throw error(null);
	    }

	    CommonToken t = new CommonToken(type, type == Token.EOF_TYPE ? null : text.toString());
	    t.setLine(startLine);
	    t.setColumn(startCol);
	    return t;
	}
	catch (IOException e) {
	    throw new TokenStreamIOException(e);
	}
    }

    private int peek() throws IOException
    {
	if (la == NONE) la = in.read();
	return la;
    }

    private int take() throws IOException
    {
	int c = peek();
	la = NONE;
	if (c == '\n') {
	    line++;
	    col = 1;
	} else {
	    col++;
	}
	return c;
    }

    private static boolean isNameChar(int c)
    {
	return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '_';
    }

    // Reports the lookahead character, which is consumed so that the next call goes on after it.
    private TokenStreamException error(String expected) throws IOException
    {
	int l = line, c = col;
	String found = peek() == -1 ? "end of input" : "'" + (char) take() + "'";
	String msg = expected == null ? "unexpected " + found
	    : "expecting " + expected + ", found " + found;
	return new TokenStreamRecognitionException(new RecognitionException(msg, null, l, c));
    }
}
