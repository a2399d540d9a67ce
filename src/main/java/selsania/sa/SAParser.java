/*
 * Parses a token stream into a tree of process expressions made from the selsania.syntax node
 * classes, using recursive descent that decides every choice on the single next token. main reads
 * one parallel composition and then SEMISEMI. par splits on PAR, and expr dispatches to rec, nu,
 * variables, ambients (amb) and capability prefixes (seq, cap). Each rule clears the inherited
 * returnAST field, builds its node in a local ASTPair, and leaves the result in returnAST, so a
 * caller must read that field right after the call and before the next rule call overwrites it.
 * When a rule hits a RecognitionException, it reports it, drops the bad token, skips ahead to a
 * token in its own recovery set, and returns whatever it had built, which may be null.
 */
package selsania.sa;

import selsania.syntax.Amb;
import selsania.syntax.Capa;
import selsania.syntax.CapaEmit;
import selsania.syntax.CapaSlip;
import selsania.syntax.CapaWait;
import selsania.syntax.Expr;
import selsania.syntax.NameListAST;
import selsania.syntax.Nu;
import selsania.syntax.Par;
import selsania.syntax.Rec;
import selsania.syntax.Seq;
import selsania.syntax.Var;
import selsania.syntax.Zero;

import antlr.ASTPair;
import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;
import antlr.collections.impl.BitSet;

import java.util.ArrayList;

/**
 * Implementing the token-type interface lets every rule name token kinds such as PAR or DOT
 * directly, and the inherited LA and LT read the lookahead token's type and the token itself.
 */
public class SAParser extends LLkParser       implements SafeSelsaniaTokenTypes
 {

/**
 * k is the lookahead depth handed to LLkParser; setting tokenNames lets error reports print
 * readable token names instead of numbers.
 */
protected SAParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/**
 * Fixes lookahead at one token, which is all the decisions below ever inspect, since they only
 * test LA(1).
 */
public SAParser(TokenBuffer tokenBuf) {
  this(tokenBuf,1);
}

/**
 * Same as the buffered constructor, but reads straight from a lexer token stream.
 */
protected SAParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public SAParser(TokenStream lexer) {
  this(lexer,1);
}

/**
 * Continues on input state shared with another parser, again with one token of lookahead.
 */
public SAParser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
}

	/**
	 * Top rule: a parallel composition that must end with SEMISEMI; the tree from par is the
	 * result, with no wrapper node added.
	 */
	public final void main() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST main_AST = null;
		AST p_AST = null;
		
		try {      // for error handling
			par();
			// Read returnAST at once, because the shared field is reset by the next rule call.
			p_AST = (AST)returnAST;
			// If the terminator is missing, control jumps to the catch before main_AST is set, so
			// main returns null even though par built a tree.
			match(SEMISEMI);
			main_AST = (AST)currentAST.root;
			currentAST.root = main_AST = p_AST;
			currentAST.child = main_AST!=null &&main_AST.getFirstChild()!=null ?
				main_AST.getFirstChild() : main_AST;
			currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// Recovery skips tokens until one in _tokenSet_0, so a bad top-level input is
			// abandoned rather than reparsed.
			consumeUntil(_tokenSet_0);
		}
		returnAST = main_AST;
	}
	
	
	/**
	 * Builds parallel composition by right recursion: each PAR hands the whole remainder to a
	 * nested par, so a | b | c traces as expr a, then par on b | c giving Par(b, c), then Par(a,
	 * Par(b, c)).
	 */
	private final void par() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST par_AST = null;
		AST e2_AST = null;
		
		try {      // for error handling
			// Empty alternative: when the lookahead is in _tokenSet_1 nothing is consumed and
			// par_AST stays null, so callers must cope with a null result.
			if ((_tokenSet_1.member(LA(1)))) {
				{
				}
			}
			else if ((_tokenSet_2.member(LA(1)))) {
				expr();
				par_AST = (AST)returnAST;
				currentAST.root = par_AST;
				currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
					par_AST.getFirstChild() : par_AST;
				currentAST.advanceChildToEnd();
				{
				// Usually runs at most once, since the nested par has already eaten any further
				// PAR tokens; if the nested call returns null, e2_AST is null and becomes the
				// right operand.
				while (LA(1)==PAR) {
					AST tmp2_AST = null;
					tmp2_AST = astFactory.create(LT(1));
					match(PAR);
					par();
					e2_AST = (AST)returnAST;
					// Takes the tree built so far as the left operand, so any further iteration
					// would wrap the previous Par again.
					par_AST = (AST)currentAST.root;
					currentAST.root = par_AST = new Par((Expr)par_AST,(Expr)e2_AST);
					currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
						par_AST.getFirstChild() : par_AST;
					currentAST.advanceChildToEnd();
				}
				}
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// Recovery stops at a token in _tokenSet_1, the same set that selects the empty
			// alternative.
			consumeUntil(_tokenSet_1);
		}
		returnAST = par_AST;
	}
	
	/**
	 * Chooses an expression form from the next token: a parenthesised composition, ZERO, rec, nu,
	 * or a variable; otherwise the token sets decide between empty, amb and seq.
	 */
	private final void expr() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST expr_AST = null;
		AST v_AST = null;
		AST na2_AST = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case LPAREN:
			{
				match(LPAREN);
				// Parentheses only group: the inner tree is returned unchanged with no node of its
				// own, and empty parentheses yield null.
				par();
				v_AST = (AST)returnAST;
				match(RPAREN);
				expr_AST = (AST)currentAST.root;
				currentAST.root = expr_AST = v_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case ZERO:
			{
				AST tmp8_AST = null;
				tmp8_AST = astFactory.create(LT(1));
				match(ZERO);
				expr_AST = (AST)currentAST.root;
				// Every ZERO yields the same shared Zero.Zero object instead of a new node.
				currentAST.root = expr_AST = Zero.Zero;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case REC:
			{
				rec();
				v_AST = (AST)returnAST;
				expr_AST = (AST)currentAST.root;
				currentAST.root = expr_AST = v_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case NU:
			{
				nu();
				v_AST = (AST)returnAST;
				expr_AST = (AST)currentAST.root;
				currentAST.root = expr_AST = v_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case ALPHA_NAME:
			{
				// A variable may carry a brace-enclosed name list; the inner switch allows only
				// the tokens listed there, or LCURLY, after the name, and anything else throws.
				varname();
				v_AST = (AST)returnAST;
				{
				switch ( LA(1)) {
				case SEMISEMI:
				case PAR:
				case RPAREN:
				case RBRACKET:
				{
					break;
				}
				case LCURLY:
				{
					match(LCURLY);
					ambnamelist();
					na2_AST = (AST)returnAST;
					match(RCURLY);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				
				expr_AST = (AST)currentAST.root;
				// na2_AST is set only by the brace branch, so x{a,b} gives Var("x", names a and b)
				// while a bare x gives Var("x").
				if(na2_AST!=null) {
				expr_AST = new Var(v_AST.getText() , ((NameListAST)na2_AST).get());
				}
				else
				expr_AST = new Var(v_AST.getText());
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			default:
			{
				// These tests run in order, so a token that is in more than one set takes the
				// first branch that matches; the empty branch leaves expr_AST null.
				if ((_tokenSet_1.member(LA(1)))) {
				}
				else if ((_tokenSet_3.member(LA(1)))) {
					// Ambients start with an Alpha_NAME, the mixed-case token type that is
					// distinct from the ALPHA_NAME used for variables.
					amb();
					v_AST = (AST)returnAST;
					expr_AST = (AST)currentAST.root;
					currentAST.root = expr_AST = v_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				}
				else if ((_tokenSet_4.member(LA(1)))) {
					// seq covers every capability-led form, with or without a continuation.
					seq();
					v_AST = (AST)returnAST;
					expr_AST = (AST)currentAST.root;
					currentAST.root = expr_AST = v_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		returnAST = expr_AST;
	}
	
	/**
	 * Parses rec, a variable name, an optional brace-enclosed name list, DOT and a body expression
	 * into a Rec node.
	 */
	private final void rec() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST rec_AST = null;
		AST i1_AST = null;
		AST na_AST = null;
		AST e_AST = null;
		
		try {      // for error handling
			AST tmp10_AST = null;
			tmp10_AST = astFactory.create(LT(1));
			match(REC);
			varname();
			i1_AST = (AST)returnAST;
			{
			// This switch only looks ahead for the optional braces; DOT is left in place so the
			// single match below serves both paths.
			switch ( LA(1)) {
			case LCURLY:
			{
				match(LCURLY);
				ambnamelist();
				na_AST = (AST)returnAST;
				match(RCURLY);
				break;
			}
			case DOT:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			match(DOT);
			expr();
			e_AST = (AST)returnAST;
			rec_AST = (AST)currentAST.root;
			// na_AST is non-null only when braces were present, so the constructor with the name
			// list is used just for that form.
			if (na_AST!=null) {
				rec_AST = new Rec(i1_AST.getText(),((NameListAST)na_AST).get(),(Expr)e_AST);
			}
			else {
				rec_AST = new Rec(i1_AST.getText(),(Expr)e_AST);
			}
			currentAST.root = rec_AST;
			currentAST.child = rec_AST!=null &&rec_AST.getFirstChild()!=null ?
				rec_AST.getFirstChild() : rec_AST;
			currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		returnAST = rec_AST;
	}
	
	/**
	 * Parses nu, a comma-separated list of at least one name, DOT and a body expression; the node
	 * comes from the Nu.get factory, not from a constructor.
	 */
	private final void nu() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST nu_AST = null;
		AST na_AST = null;
		AST e_AST = null;
		
		try {      // for error handling
			AST tmp11_AST = null;
			tmp11_AST = astFactory.create(LT(1));
			match(NU);
			ambnamelist();
			na_AST = (AST)returnAST;
			match(DOT);
			expr();
			e_AST = (AST)returnAST;
			nu_AST = (AST)currentAST.root;
			currentAST.root = nu_AST = Nu.get(((NameListAST)na_AST).get(),(Expr)e_AST);
			currentAST.child = nu_AST!=null &&nu_AST.getFirstChild()!=null ?
				nu_AST.getFirstChild() : nu_AST;
			currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		returnAST = nu_AST;
	}
	
	/**
	 * Matches one ALPHA_NAME and returns it as a bare token node; callers read only its text.
	 */
	private final void varname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST varname_AST = null;
		
		try {      // for error handling
			AST tmp12_AST = null;
			tmp12_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp12_AST);
			match(ALPHA_NAME);
			varname_AST = (AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		returnAST = varname_AST;
	}
	
	/**
	 * Collects one or more comma-separated ambient names, in source order with duplicates kept, so
	 * a, b, a becomes a list of a, b, a wrapped in a NameListAST.
	 */
	private final void ambnamelist() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambnamelist_AST = null;
		AST na_AST = null;
		
		try {      // for error handling
			ambname();
			na_AST = (AST)returnAST;
			ArrayList m = new ArrayList();
			m.add(na_AST.getText());
			{
			// Each COMA must be followed by another name; the loop ends at the first token that is
			// not COMA, and leaves that token for the caller to match.
			_loop19:
			do {
				if ((LA(1)==COMA)) {
					AST tmp13_AST = null;
					tmp13_AST = astFactory.create(LT(1));
					match(COMA);
					ambname();
					na_AST = (AST)returnAST;
					m.add(na_AST.getText());
				}
				else {
					break _loop19;
				}
				
			} while (true);
			}
			ambnamelist_AST = (AST)currentAST.root;
			currentAST.root = ambnamelist_AST = new NameListAST(m);
			currentAST.child = ambnamelist_AST!=null &&ambnamelist_AST.getFirstChild()!=null ?
				ambnamelist_AST.getFirstChild() : ambnamelist_AST;
			currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_7);
		}
		returnAST = ambnamelist_AST;
	}
	
/**
 * Matches a single Alpha_NAME token; the result carries only the name's text.
 */
private final void ambname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambname_AST = null;
		
		try {      // for error handling
			AST tmp14_AST = null;
			tmp14_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp14_AST);
			match(Alpha_NAME);
			ambname_AST = (AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_8);
		}
		returnAST = ambname_AST;
	}
	
/**
 * Matches a single COLOR token; amb uses its text after dropping the first character.
 */
private final void colorname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST colorname_AST = null;
		
		try {      // for error handling
			AST tmp15_AST = null;
			tmp15_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp15_AST);
			match(COLOR);
			colorname_AST = (AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
		returnAST = colorname_AST;
	}
	
	/**
	 * A capability, optionally followed by DOT and a continuation, becomes Seq(capability,
	 * continuation).
	 */
	private final void seq() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST seq_AST = null;
		Capa c1 = null;
		// Without a DOT the continuation stays Zero.Zero, so in a alone is built as Seq(in a,
		// Zero.Zero).
		Expr e = Zero.Zero;
		
		try {      // for error handling
			if ((_tokenSet_1.member(LA(1)))) {
				{
				}
			}
			else if ((_tokenSet_4.member(LA(1)))) {
				cap();
				// cap leaves a Capa node, or null when it took its empty case, in returnAST.
				c1 = (Capa) returnAST;
				{
				switch ( LA(1)) {
				case DOT:
				{
					match(DOT);
					expr();
					// An empty continuation after DOT comes back as null and is replaced by
					// Zero.Zero, so Seq never gets a null body from this path.
					e = (returnAST==null)?(Zero.Zero):((Expr)returnAST);
					break;
				}
				case SEMISEMI:
				case PAR:
				case RPAREN:
				case RBRACKET:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				seq_AST = (AST)currentAST.root;
				currentAST.root = seq_AST = new Seq(c1,e);
				currentAST.child = seq_AST!=null &&seq_AST.getFirstChild()!=null ?
					seq_AST.getFirstChild() : seq_AST;
				currentAST.advanceChildToEnd();
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
			
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		returnAST = seq_AST;
	}
	
	/**
	 * Parses an ambient: a name, an optional COLOR, then square brackets around an optional
	 * parallel body, giving Amb(name, color, body).
	 */
	private final void amb() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST amb_AST = null;
		AST i_AST = null;
		AST c_AST = null;
		String color = null;
		Expr e = Zero.Zero;
		
		try {      // for error handling
			// If the next token is one of these, nothing is consumed and amb_AST stays null.
			switch ( LA(1)) {
			case SEMISEMI:
			case PAR:
			case RPAREN:
			case RBRACKET:
			{
				break;
			}
			case Alpha_NAME:
			{
				ambname();
				i_AST = (AST)returnAST;
				{
				// LBRACKET right after the name means no color, so color stays null.
				switch ( LA(1)) {
				case LBRACKET:
				{
					break;
				}
				case COLOR:
				{
					colorname();
					c_AST = (AST)returnAST;
					// Drops the first character of the COLOR text: a token of length n gives a
					// color of length n - 1.
					color = c_AST.getText().substring(1);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				match(LBRACKET);
				{
				// A token in _tokenSet_5 starts a body; an immediate RBRACKET means empty
				// brackets, and e then stays Zero.Zero.
				if ((_tokenSet_5.member(LA(1)))) {
					{
					par();
					// A null body from par is stored as Zero.Zero, as in seq.
					e = (returnAST==null)?(Zero.Zero):((Expr)returnAST);
					}
				}
				else if ((LA(1)==RBRACKET)) {
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
				
				}
				match(RBRACKET);
				amb_AST = (AST)currentAST.root;
				currentAST.root = amb_AST = new Amb(i_AST.getText(),
								     color,
								     e);
				currentAST.child = amb_AST!=null &&amb_AST.getFirstChild()!=null ?
					amb_AST.getFirstChild() : amb_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		returnAST = amb_AST;
	}
	
	/**
	 * Parses one capability: in, out, open and their underscored forms each take an ambient name,
	 * sleep takes an optional number, and emit and wait take an optional DIESE plus a phrase.
	 */
	private final void cap() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST cap_AST = null;
		AST i_AST = null;
		// Used when sleep has no NUMBER after it.
		int sleep_time = 10;
		
		try {      // for error handling
			switch ( LA(1)) {
			// On these tokens nothing is consumed and cap_AST stays null, so seq casts a null
			// Capa.
			case SEMISEMI:
			case PAR:
			case RPAREN:
			case RBRACKET:
			case DOT:
			{
				break;
			}
			case IN:
			{
				AST tmp19_AST = null;
				tmp19_AST = astFactory.create(LT(1));
				match(IN);
				ambname();
				i_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaIN(i_AST.getText());
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OUT:
			{
				AST tmp20_AST = null;
				tmp20_AST = astFactory.create(LT(1));
				match(OUT);
				ambname();
				i_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaOUT(i_AST.getText());
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OPEN:
			{
				AST tmp21_AST = null;
				tmp21_AST = astFactory.create(LT(1));
				match(OPEN);
				ambname();
				i_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaOPEN(i_AST.getText());
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case IN_:
			{
				AST tmp22_AST = null;
				tmp22_AST = astFactory.create(LT(1));
				match(IN_);
				ambname();
				i_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaIN_(i_AST.getText());
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OUT_:
			{
				AST tmp23_AST = null;
				tmp23_AST = astFactory.create(LT(1));
				match(OUT_);
				ambname();
				i_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaOUT_(i_AST.getText());
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OPEN_:
			{
				AST tmp24_AST = null;
				tmp24_AST = astFactory.create(LT(1));
				match(OPEN_);
				ambname();
				i_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaOPEN_(i_AST.getText());
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case SLIP:
			{
				AST tmp25_AST = null;
				tmp25_AST = astFactory.create(LT(1));
				match(SLIP);
				{
				switch ( LA(1)) {
				case SEMISEMI:
				case PAR:
				case RPAREN:
				case RBRACKET:
				case DOT:
				{
					break;
				}
				case NUMBER:
				{
					number();
					// Integer.parseInt throws NumberFormatException for digits beyond int range;
					// that is not a RecognitionException, so it leaves the parser uncaught.
					sleep_time = Integer.parseInt( returnAST.getText() );
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				cap_AST = (AST)currentAST.root;
				currentAST.root = cap_AST = new CapaSlip(sleep_time);
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case EMIT:
			{
				AST tmp27_AST = null;
				tmp27_AST = astFactory.create(LT(1));
				match(EMIT);
				// local stays true unless DIESE comes first.
				boolean local = true;
				{
				switch ( LA(1)) {
				// A leading DIESE sets local to false; without it the phrase must come next.
				case DIESE:
				{
					match(DIESE);
					local = false;
					break;
				}
				case PHRASE:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				phrase();
				cap_AST = (AST)currentAST.root;
				String s = returnAST.getText();
				// the phrase token still carries its surrounding quotes
				currentAST.root = cap_AST = new CapaEmit(s.substring(1,s.length()-1),
							    local);
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case WAIT:
			{
				AST tmp28_AST = null;
				tmp28_AST = astFactory.create(LT(1));
				match(WAIT);
				boolean local = true;
				{
				switch ( LA(1)) {
				// Same rule as emit: DIESE makes the wait non-local.
				case DIESE:
				{
					match(DIESE);
					local = false;
					break;
				}
				case PHRASE:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				phrase();
				cap_AST = (AST)currentAST.root;
				String s = returnAST.getText();
				// As for emit, the first and last characters are cut, so a seven-character token
				// "hello" with its quotes gives hello.
				currentAST.root = cap_AST = new CapaWait(s.substring(1,s.length()-1),
							    local);
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// Recovery skips to a token in _tokenSet_10, the same set used by number and phrase.
			consumeUntil(_tokenSet_10);
		}
		returnAST = cap_AST;
	}
	
	/**
	 * Matches one NUMBER token and returns it as a token node, whose text sleep parses.
	 */
	private final void number() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST number_AST = null;
		
		try {      // for error handling
			AST tmp30_AST = null;
			tmp30_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp30_AST);
			match(NUMBER);
			number_AST = (AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
		returnAST = number_AST;
	}
	
	/**
	 * Matches one PHRASE token; emit and wait strip its outer characters.
	 */
	private final void phrase() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST phrase_AST = null;
		
		try {      // for error handling
			AST tmp31_AST = null;
			tmp31_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp31_AST);
			match(PHRASE);
			phrase_AST = (AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
		returnAST = phrase_AST;
    }
	
	
	/**
	 * Indexed by token type, so the order must match SafeSelsaniaTokenTypes.
	 */
	public static final String[] _tokenNames = {
  "<0>",
  "EOF",
  "<2>",
  "NULL_TREE_LOOKAHEAD",
  "SEMISEMI",
  "PAR",
  "LPAREN",
  "RPAREN",
  "LCURLY",
  "RCURLY",
  "ZERO",
  "LBRACKET",
  "RBRACKET",
  "DOT",
  "\"rec\"",
  "\"nu\"",
  "\"in\"",
  "\"out\"",
  "\"open\"",
  "\"in_\"",
  "\"out_\"",
  "\"open_\"",
  "\"sleep\"",
  "\"emit\"",
  "DIESE",
  "\"wait\"",
  "COMA",
  "ALPHA_NAME",
  "Alpha_NAME",
  "COLOR",
  "NUMBER",
  "PHRASE",
  "WS",
  "GUILLEMET",
  "PERCENT",
  "DIGIT",
  "NONZERO",
  "USCORE",
  "SPACE",
  "ALPHA",
  "Alpha",
  "ALPHA_NUM"
};
	
	/**
	 * Each set holds one bit per token type: member(t) tests bit t, so LA(1) decisions and
	 * consumeUntil recovery both use these sets, and the 42 named types fit in the first long
	 * word.
	 */
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	public static final BitSet _tokenSet_6 = new BitSet(mk_tokenSet_6());
	public static final BitSet _tokenSet_7 = new BitSet(mk_tokenSet_7());
	public static final BitSet _tokenSet_8 = new BitSet(mk_tokenSet_8());
	public static final BitSet _tokenSet_9 = new BitSet(mk_tokenSet_9());
	public static final BitSet _tokenSet_10 = new BitSet(mk_tokenSet_10());
	
	/**
	 * Each builder returns a new array whose words hold the set bits; the numbers are bit masks
	 * over token types, not counts.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 2L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_1() {
		long[] data = { 4272L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_2() {
		long[] data = { 452982000L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_3() {
		long[] data = { 268439728L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_4() {
		long[] data = { 50278576L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_5() {
		long[] data = { 452981856L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_6() {
		long[] data = { 12720L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_7() {
		long[] data = { 8704L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_8() {
		long[] data = { 603994800L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_9() {
		long[] data = { 2048L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_10() {
		long[] data = { 12464L, 0L};
		return data;
	}
	
	}
