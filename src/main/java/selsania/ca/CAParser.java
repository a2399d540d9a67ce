/*
 * Parses a token stream of ambient-style process terms into a tree of syntax objects (Par, Seq,
 * Amb, Rec, Nu, Var, Zero and capability nodes), looking one token ahead. main parses a parallel
 * composition that must end in SEMISEMI. par splits it on PAR into expr, which picks a
 * parenthesised, zero, rec, nu, variable, ambient or capability-sequence form, and single-token
 * rules supply the texts the constructors need. Every rule hands its result to its caller through
 * the inherited returnAST field, so the caller must read it right after the call, before the next
 * rule call resets it. On a recognition error a rule reports it, drops the offending token, skips
 * to its own resynchronisation set and returns what it had built so far, possibly null.
 */
package selsania.ca;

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
 * Recursive-descent parser over the token constants of ControlledSelsaniaTokenTypes, with one
 * private method per grammar rule and static lookahead and recovery sets at the end.
 */
public class CAParser extends antlr.LLkParser       implements ControlledSelsaniaTokenTypes
 {

/**
 * The k argument is the lookahead depth passed to LLkParser. Setting tokenNames lets error reports
 * print readable token names from _tokenNames.
 */
protected CAParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/**
 * Fixes lookahead at one token, which matches the LA(1)/LT(1) tests in every rule.
 */
public CAParser(TokenBuffer tokenBuf) {
  this(tokenBuf,1);
}

/**
 * Same as the buffer constructor, but reads straight from a lexer's token stream.
 */
protected CAParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public CAParser(TokenStream lexer) {
  this(lexer,1);
}

/**
 * Shares input state with another parser, so both consume from the same position.
 */
public CAParser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
}

	/**
	 * Entry rule: a whole program is one parallel composition followed by SEMISEMI, and its tree
	 * is left in returnAST.
	 */
	public final void main() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST main_AST = null;
		
		AST parNode;
		
		try {      // for error handling
			par();
			parNode = returnAST;
			// The terminator is required. Input that stops after the process without SEMISEMI
			// raises a recognition error here.
			match(SEMISEMI);
			main_AST = (AST)currentAST.root;
			// SEMISEMI adds no node, so main's result is exactly the tree par built, or null for
			// an empty process.
			main_AST = parNode;
			
			currentAST.root = main_AST;
			currentAST.child = main_AST!=null &&main_AST.getFirstChild()!=null ?
				main_AST.getFirstChild() : main_AST;
				currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			// Recovery drops the bad token and skips to _tokenSet_0, the set used only here.
			// main_AST keeps whatever par returned before the failure.
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		returnAST = main_AST;
	}
	
	/**
	 * Builds a right-nested Par chain: for expr1 PAR expr2 PAR expr3 the recursive call already
	 * swallows "expr2 PAR expr3" into Par(expr2, expr3), so the result is Par(expr1, Par(expr2,
	 * expr3)). An empty process yields null.
	 */
	private final void par() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST par_AST = null;
		
		Expr e1;
		
		try {      // for error handling
			// The empty-process test runs before the expr test, so a token in both sets is taken
			// as an empty process.
			if ((_tokenSet_1.member(LA(1)))) {
				// empty process
			}
			else if ((_tokenSet_2.member(LA(1)))) {
				expr();
				par_AST = (AST)currentAST.root;
				par_AST = returnAST;
				
				currentAST.root = par_AST;
				currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
					par_AST.getFirstChild() : par_AST;
					currentAST.advanceChildToEnd();
				{
				_loop6:
				do {
					// In practice this loop runs at most once per call, because the recursive par
					// consumes every later PAR before returning.
					if ((LA(1)==PAR)) {
						AST tmp8_AST = null;
						tmp8_AST = astFactory.create(LT(1));
						match(PAR);
						// If the nested par takes its empty branch, e1 is null and is stored in
						// the Par as such.
						par();
						e1=(Expr)returnAST;
						par_AST = (AST)currentAST.root;
						
						// The left operand is the tree placed in currentAST.root just above, from
						// expr or from an earlier pass of this loop.
						par_AST = new Par((Expr)par_AST,e1);
						
						currentAST.root = par_AST;
						currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
							par_AST.getFirstChild() : par_AST;
							currentAST.advanceChildToEnd();
					}
					else {
						break _loop6;
					}
					
				} while (true);
				}
			}
			else {
				throw new NoViableAltException(LT(1), getFilename());
			}
		}
		catch (RecognitionException ex) {
			// Recovery skips to _tokenSet_1, the same set that signals an empty process, so
			// parsing can go on from the point where a process may end.
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		returnAST = par_AST;
	}
	
	/**
	 * Chooses one process form from the first token. Every branch returns a ready Expr (or null
	 * for the empty form), and only the variable branch needs a second token of context.
	 */
	private final void expr() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST expr_AST = null;
		
		AST parNode;
		AST nlNode = null;
		AST varnameNode = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case LPAREN:
			{
				match(LPAREN);
				par();
				parNode = returnAST;
				match(RPAREN);
				expr_AST = (AST)currentAST.root;
				// Parentheses only group. The inner par tree is returned unwrapped, so (P) and P
				// give equal trees.
				expr_AST = parNode;
				
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case ZERO:
			{
				AST tmp11_AST = null;
				tmp11_AST = astFactory.create(LT(1));
				match(ZERO);
				expr_AST = (AST)currentAST.root;
				// Every ZERO token maps to the one shared Zero.Zero instance, not a new node.
				expr_AST = Zero.Zero;
				
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case REC:
			{
				rec();
				expr_AST = (AST)currentAST.root;
				expr_AST = returnAST;
				
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case NU:
			{
				nu();
				expr_AST = (AST)currentAST.root;
				expr_AST = returnAST;
				
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case ALPHA_NAME:
			{
				varname();
				varnameNode = (AST)returnAST;
				// After a variable name, SEMISEMI, PAR, RPAREN or RBRACKET end a bare variable,
				// LCURLY opens an argument list, and any other token is an error.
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
					nlNode =(AST)returnAST;
					match(RCURLY);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				expr_AST = (AST)currentAST.root;
				
				// nlNode stays null unless the LCURLY branch ran, which picks the constructor with
				// the name list.
				if(nlNode!=null)expr_AST = new Var(varnameNode.getText(),((NameListAST)nlNode).get());
				else expr_AST = new Var(varnameNode.getText());
				
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			default:
				// The order of these set tests settles overlaps: the empty form wins over amb, and
				// amb wins over seq.
				if ((_tokenSet_1.member(LA(1)))) {
					// empty expression
				}
				else if ((_tokenSet_3.member(LA(1)))) {
					amb();
					expr_AST = (AST)currentAST.root;
					expr_AST = returnAST;
					
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
						currentAST.advanceChildToEnd();
				}
				else if ((_tokenSet_4.member(LA(1)))) {
					seq();
					expr_AST = (AST)currentAST.root;
					expr_AST = returnAST;
					
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
						currentAST.advanceChildToEnd();
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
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
	 * Parses an ambient: a name, an optional colour, then a bracketed body. It returns null
	 * without consuming anything when the next token can end a process.
	 */
	private final void amb() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST amb_AST = null;
		
		// Starting at Zero.Zero makes empty brackets, or a body that parses to null, an Amb with
		// Zero inside.
		Expr e=Zero.Zero;
		Expr e0;
		AST ambnameNode = null;
		String col = null;
		AST colornameNode = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			// These four tokens can close an enclosing form, so an absent ambient is taken as
			// empty and the caller sees those tokens unchanged.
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
				ambnameNode = (AST)returnAST;
				switch ( LA(1)) {
				case LBRACKET:
				{
					break;
				}
				case COLOR:
				{
					colorname();
					colornameNode = (AST)returnAST;
					// The COLOR token's first character is dropped. For example, a four-character
					// token text becomes its last three characters. col stays null when no colour
					// is given.
					col =(colornameNode!=null?colornameNode.getText():null).substring(1);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				match(LBRACKET);
				// A body may start only with a token in _tokenSet_5. Otherwise the next token must
				// be RBRACKET, for an empty body.
				if ((_tokenSet_5.member(LA(1)))) {
					par();
					e0=(Expr)returnAST;
					e = (e0!=null)? e0 : Zero.Zero;
				}
				else if ((LA(1)!=RBRACKET)) {
					throw new NoViableAltException(LT(1), getFilename());
				}
				match(RBRACKET);
				amb_AST = (AST)currentAST.root;
				
				// This passes the ambient name, the colour (null when none was given) and the
				// body.
				amb_AST = new Amb(ambnameNode.getText(),col,e);
				
				currentAST.root = amb_AST;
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
	 * Parses one capability and an optional DOT continuation into Seq(capability, rest). A chain
	 * cap1 DOT cap2 DOT P nests to the right as Seq(cap1, Seq(cap2, P)), because expr calls seq
	 * again.
	 */
	private final void seq() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST seq_AST = null;
		
		Expr e0;
		Capa capa1;
		Expr cont;
		
		try {      // for error handling
			if ((_tokenSet_1.member(LA(1)))) {
				// empty sequence
			}
			else if ((_tokenSet_4.member(LA(1)))) {
				cap();
				capa1=(Capa)returnAST;
				// A capability with no DOT after it gets Zero.Zero as its continuation. If cap
				// took its empty branch, capa1 is null.
				cont=Zero.Zero;
				{
				switch ( LA(1)) {
				case SEMISEMI:
				case PAR:
				case RPAREN:
				case RBRACKET:
				{
					break;
				}
				case DOT:
				{
					match(DOT);
					expr();
					e0=(Expr)returnAST;
					// An empty expression after DOT also becomes Zero.Zero, so cont is never null.
					cont = (e0!=null) ? e0 : Zero.Zero;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				seq_AST = (AST)currentAST.root;
				
				seq_AST = new Seq(capa1,cont);
				
				currentAST.root = seq_AST;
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
	 * Parses REC name, an optional {name list}, DOT and a body expression into a Rec. The body e
	 * is null if the expression after DOT is empty.
	 */
	private final void rec() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST rec_AST = null;
		
		Expr e;
		AST nlNode = null;
		AST varnameNode = null;
		
		try {      // for error handling
			AST tmp20_AST = null;
			tmp20_AST = astFactory.create(LT(1));
			match(REC);
			varname();
			varnameNode = (AST)returnAST;
			{
			switch ( LA(1)) {
			case LCURLY:
			{
				match(LCURLY);
				ambnamelist();
				nlNode =(AST)returnAST;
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
			e=(Expr)returnAST;
			rec_AST = (AST)currentAST.root;
			
			// The name-list constructor is used only when the optional LCURLY part was present.
			if(nlNode!=null)rec_AST = new  Rec(varnameNode.getText(),((NameListAST)nlNode).get(),e);
			else rec_AST = new  Rec(varnameNode.getText(),e);
			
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
	 * Parses NU, a nonempty comma-separated name list, DOT and a body. The tree comes from the
	 * static factory Nu.get, not from a constructor.
	 */
	private final void nu() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST nu_AST = null;
		
		Expr e;
		NameListAST nl1;
		
		try {      // for error handling
			AST tmp24_AST = null;
			tmp24_AST = astFactory.create(LT(1));
			match(NU);
			ambnamelist();
			nl1=(NameListAST)returnAST;
			match(DOT);
			expr();
			e=(Expr)returnAST;
			nu_AST = (AST)currentAST.root;
			
			nu_AST = Nu.get(nl1.get(),e);
			
			currentAST.root = nu_AST;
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
	 * Single-token rule: it builds a leaf for the ALPHA_NAME token, and callers use only its text.
	 * On a mismatch it returns null after skipping to _tokenSet_6.
	 */
	private final void varname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST varname_AST = null;
		
		try {      // for error handling
			AST tmp26_AST = null;
			tmp26_AST = astFactory.create(LT(1));
			// addASTChild on an empty pair makes this leaf the pair's root, which is what
			// varname_AST then reads.
			astFactory.addASTChild(currentAST, tmp26_AST);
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
	 * Collects one or more Alpha_NAME texts separated by COMA, keeping their order and any
	 * duplicates. For example, "a, b, a" gives the list [a, b, a], wrapped in a NameListAST.
	 */
	private final void ambnamelist() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambnamelist_AST = null;
		
		AST ambnameNode = null;
		ArrayList<String> namelist = new ArrayList<String>();
		
		try {      // for error handling
			ambname();
			ambnameNode = (AST)returnAST;
			// Text is taken right after each ambname call, because the next call overwrites
			// returnAST.
			namelist.add(ambnameNode.getText());
			{
			_loop22:
			do {
				if ((LA(1)==COMA)) {
					AST tmp27_AST = null;
					tmp27_AST = astFactory.create(LT(1));
					match(COMA);
					ambname();
					ambnameNode = (AST)returnAST;
					namelist.add(ambnameNode.getText());
				}
				else {
					break _loop22;
				}
				
			} while (true);
			}
			ambnamelist_AST = (AST)currentAST.root;
			
			ambnamelist_AST = new NameListAST(namelist);
			
			currentAST.root = ambnamelist_AST;
			currentAST.child = ambnamelist_AST!=null &&ambnamelist_AST.getFirstChild()!=null ?
				ambnamelist_AST.getFirstChild() : ambnamelist_AST;
				currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// Recovery skips to _tokenSet_7, and the partly filled list is then dropped, since
			// ambnamelist_AST is still null.
			consumeUntil(_tokenSet_7);
		}
		returnAST = ambnamelist_AST;
	}
	
	/**
	 * Single-token rule for an Alpha_NAME leaf. It recovers to _tokenSet_8 and returns null on a
	 * mismatch.
	 */
	private final void ambname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambname_AST = null;
		
		try {      // for error handling
			AST tmp28_AST = null;
			tmp28_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp28_AST);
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
	 * Single-token rule for a COLOR leaf. It recovers to _tokenSet_9 and returns null on a
	 * mismatch.
	 */
	private final void colorname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST colorname_AST = null;
		
		try {      // for error handling
			AST tmp29_AST = null;
			tmp29_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp29_AST);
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
	 * Parses one capability. Most forms are a keyword and one ambient name; OPEN_ takes a
	 * parenthesised pair of names, SLIP takes an optional count, and WAIT and EMIT take an
	 * optional DIESE and a quoted phrase. A token that can end a sequence gives null.
	 */
	private final void cap() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST cap_AST = null;
		
		AST ambnameNode = null;
		AST ambnameNode0 = null;
		AST ambnameNode1 = null;
		// Default count for SLIP when no NUMBER follows it.
		int n=10;
		AST numberNode = null;
		// wait and emit are local unless the optional marker token comes before the phrase.
		boolean local = true;
		AST phraseNode = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case SEMISEMI:
			case PAR:
			case RPAREN:
			case RBRACKET:
			// DOT appears here, unlike the end set in amb, because an absent capability can still
			// be followed by a continuation.
			case DOT:
			{
				break;
			}
			case IN:
			{
				AST tmp30_AST = null;
				tmp30_AST = astFactory.create(LT(1));
				match(IN);
				ambname();
				ambnameNode = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaIN(ambnameNode.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case OUT:
			{
				AST tmp31_AST = null;
				tmp31_AST = astFactory.create(LT(1));
				match(OUT);
				ambname();
				ambnameNode0 = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaOUT(ambnameNode0.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case OPEN:
			{
				AST tmp32_AST = null;
				tmp32_AST = astFactory.create(LT(1));
				match(OPEN);
				ambname();
				ambnameNode0 = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaOPEN(ambnameNode0.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case IN_U:
			{
				AST tmp33_AST = null;
				tmp33_AST = astFactory.create(LT(1));
				match(IN_U);
				ambname();
				ambnameNode0 = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaIN_U(ambnameNode0.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case OUT_U:
			{
				AST tmp34_AST = null;
				tmp34_AST = astFactory.create(LT(1));
				match(OUT_U);
				ambname();
				ambnameNode0 = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaOUT_U(ambnameNode0.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case IN_D:
			{
				AST tmp35_AST = null;
				tmp35_AST = astFactory.create(LT(1));
				match(IN_D);
				ambname();
				ambnameNode0 = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaIN_D(ambnameNode0.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case OUT_D:
			{
				AST tmp36_AST = null;
				tmp36_AST = astFactory.create(LT(1));
				match(OUT_D);
				ambname();
				ambnameNode0 = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaOUT_D(ambnameNode0.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case OPEN_:
			{
				AST tmp37_AST = null;
				tmp37_AST = astFactory.create(LT(1));
				match(OPEN_);
				// The two names must appear as LPAREN name COMA name RPAREN, and they are passed
				// to CapaOPEN_ in that order.
				match(LPAREN);
				ambname();
				ambnameNode0 = (AST)returnAST;
				match(COMA);
				ambname();
				ambnameNode1 = (AST)returnAST;
				match(RPAREN);
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaOPEN_(ambnameNode0.getText(),ambnameNode1.getText());
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case SLIP:
			{
				AST tmp41_AST = null;
				tmp41_AST = astFactory.create(LT(1));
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
					numberNode = (AST)returnAST;
					// A NUMBER text beyond int range makes parseInt throw NumberFormatException.
					// That is not a RecognitionException, so the handler below does not catch it.
					n=Integer.parseInt(numberNode.getText());
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				cap_AST = (AST)currentAST.root;
				
				cap_AST = new CapaSlip(n);
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case WAIT:
			{
				AST tmp42_AST = null;
				tmp42_AST = astFactory.create(LT(1));
				match(WAIT);
				{
				switch ( LA(1)) {
				case PHRASE:
				{
					break;
				}
				case DIESE:
				{
					match(DIESE);
					local=false;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				phrase();
				phraseNode = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				// The phrase text loses its first and last characters, so a seven-character token
				// text yields its middle five. The text must be at least two characters long, or
				// substring throws.
				cap_AST = new CapaWait((phraseNode!=null?phraseNode.getText():null).substring(1,(phraseNode!=null?phraseNode.getText():null).length()-1),local);
				
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
					currentAST.advanceChildToEnd();
				break;
			}
			case EMIT:
			{
				AST tmp44_AST = null;
				tmp44_AST = astFactory.create(LT(1));
				match(EMIT);
				{
				switch ( LA(1)) {
				case PHRASE:
				{
					break;
				}
				case DIESE:
				{
					match(DIESE);
					local=false;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				phrase();
				phraseNode = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				
				// Same trimming as for WAIT. local is false only when DIESE came before the
				// phrase.
				cap_AST = new CapaEmit((phraseNode!=null?phraseNode.getText():null).substring(1,(phraseNode!=null?phraseNode.getText():null).length()-1),local);
				
				currentAST.root = cap_AST;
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
			// cap, number and phrase all resynchronise on _tokenSet_10.
			consumeUntil(_tokenSet_10);
		}
		returnAST = cap_AST;
	}
	
	/**
	 * Single-token rule for a NUMBER leaf, whose text cap turns into the SLIP count.
	 */
	private final void number() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST number_AST = null;
		
		try {      // for error handling
			AST tmp46_AST = null;
			tmp46_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp46_AST);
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
	 * Single-token rule for a PHRASE leaf. The quoted text is kept whole, and WAIT and EMIT trim
	 * it.
	 */
	private final void phrase() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST phrase_AST = null;
		
		try {      // for error handling
			AST tmp47_AST = null;
			tmp47_AST = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, tmp47_AST);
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
	 * The index of each entry is its token type, so the order must match
	 * ControlledSelsaniaTokenTypes. Reordering it would mislabel tokens in error messages.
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
		"\"in_u\"",
		"\"out_u\"",
		"\"in_d\"",
		"\"out_d\"",
		"\"open_\"",
		"COMA",
		"\"sleep\"",
		"\"emit\"",
		"DIESE",
		"\"wait\"",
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
	 * Each set is an antlr BitSet packed into 64-bit words, with bit t standing for token type t.
	 * member(LA(1)) tests the current token's bit.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 2L, 0L};
		return data;
	}
	/**
	 * Resynchronisation set used only by main.
	 */
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { 4272L, 0L};
		return data;
	}
	/**
	 * Marks where a process, expression or sequence may be empty. It is also the recovery set for
	 * par, expr, amb, seq, rec and nu.
	 */
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 1996485872L, 0L};
		return data;
	}
	/**
	 * Lookahead that makes par parse an expr rather than an empty process.
	 */
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { 1073746096L, 0L};
		return data;
	}
	/**
	 * Lookahead that sends expr's default branch to amb.
	 */
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 385822896L, 0L};
		return data;
	}
	/**
	 * Lookahead that sends expr's default branch, and seq itself, to a capability sequence.
	 */
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 1996485728L, 0L};
		return data;
	}
	/**
	 * Tokens that may start an ambient body inside brackets.
	 */
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	private static final long[] mk_tokenSet_6() {
		long[] data = { 12720L, 0L};
		return data;
	}
	/**
	 * Recovery set for varname.
	 */
	public static final BitSet _tokenSet_6 = new BitSet(mk_tokenSet_6());
	private static final long[] mk_tokenSet_7() {
		long[] data = { 8704L, 0L};
		return data;
	}
	/**
	 * Recovery set for ambnamelist.
	 */
	public static final BitSet _tokenSet_7 = new BitSet(mk_tokenSet_7());
	private static final long[] mk_tokenSet_8() {
		long[] data = { 2164275888L, 0L};
		return data;
	}
	/**
	 * Recovery set for ambname.
	 */
	public static final BitSet _tokenSet_8 = new BitSet(mk_tokenSet_8());
	private static final long[] mk_tokenSet_9() {
		long[] data = { 2048L, 0L};
		return data;
	}
	/**
	 * Recovery set for colorname.
	 */
	public static final BitSet _tokenSet_9 = new BitSet(mk_tokenSet_9());
	private static final long[] mk_tokenSet_10() {
		long[] data = { 12464L, 0L};
		return data;
	}
	/**
	 * Recovery set shared by cap, number and phrase.
	 */
	public static final BitSet _tokenSet_10 = new BitSet(mk_tokenSet_10());
	
	}
