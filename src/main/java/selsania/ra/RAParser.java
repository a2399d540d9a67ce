/*
 * Recursive-descent parser that turns a token stream into a tree of Expr nodes. main reads a par
 * followed by SEMISEMI; par joins exprs on PAR, and expr picks from LA(1) among parentheses, ZERO,
 * rec, nu, a variable, amb, or seq (a cap prefix with an optional continuation). Each rule hands
 * its result back through the inherited returnAST field, clearing it on entry and setting it on
 * exit, so a caller must read it right after each sub-rule call, before the next call overwrites
 * it. Each rule keeps its own ASTPair and replaces its root with a domain node instead of linking
 * token nodes as children. On a RecognitionException a rule reports it, skips the bad token, then
 * skips until a token in its own token set, and returns whatever it had built, often null.
 */
package selsania.ra;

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
 * Implements RobustSelsaniaTokenTypes so token constants such as PAR and SEMISEMI are used
 * unqualified; every rule branches on one token of lookahead only.
 */
public class RAParser extends antlr.LLkParser       implements RobustSelsaniaTokenTypes
 {

/**
 * k is the lookahead depth given to LLkParser; tokenNames is set so that error reports print
 * readable names from _tokenNames.
 */
protected RAParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

/**
 * Public constructors fix k at 1, which matches the rules below, since they only ever inspect
 * LA(1).
 */
public RAParser(TokenBuffer tokenBuf) {
  this(tokenBuf,1);
}

protected RAParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public RAParser(TokenStream lexer) {
  this(lexer,1);
}

/**
 * Shares input state with another parser, so both read from the same token position.
 */
public RAParser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
}

	/**
	 * Entry rule: a par that must be followed by SEMISEMI. The result is p_AST itself, since
	 * SEMISEMI adds no node, and it is left in returnAST for the caller to read after main
	 * returns.
	 */
	public final void main() throws RecognitionException, TokenStreamException {
		
		// Clearing returnAST first means a caller sees null if this rule fails before producing a
		// result.
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST main_AST = null;
		AST p_AST = null;
		
			try {      // for error handling
				par();
				// Read straight away because par's result exists only in the shared returnAST
				// slot, which the next rule call would reset.
				p_AST = (AST)returnAST;
				match(SEMISEMI);
				main_AST = (AST)currentAST.root;
				main_AST = p_AST;
				currentAST.root = main_AST;
				// ASTPair bookkeeping: child is moved to the last sibling under the new root, so
				// any later node would be appended after it rather than replacing it.
				currentAST.child = main_AST!=null &&main_AST.getFirstChild()!=null ?
					main_AST.getFirstChild() : main_AST;
				currentAST.advanceChildToEnd();
			}
			catch (RecognitionException ex) {
				reportError(ex);
				consume();
				// After an error main_AST is still null, so the caller receives null once tokens
				// up to one in _tokenSet_0 have been skipped.
				consumeUntil(_tokenSet_0);
			}
			returnAST = main_AST;
		}
	
	/**
	 * Parses one or more exprs joined by PAR, or nothing. The recursive call on the right makes
	 * the tree right-nested: a PAR b PAR c gives Par(a, Par(b, c)), because the inner call takes
	 * every later PAR before this loop looks again.
	 */
	private final void par() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST par_AST = null;
		AST e_AST = null;
		AST r_AST = null;
		
			try {      // for error handling
				// The empty case is tested first. par_AST stays null, and callers such as amb turn
				// that null into Zero.Zero.
				if ((_tokenSet_1.member(LA(1)))) {
					// empty process
				}
				else if ((_tokenSet_2.member(LA(1)))) {
					expr();
					e_AST = (AST)returnAST;
					par_AST = (AST)currentAST.root;
					par_AST = e_AST;
					currentAST.root = par_AST;
					currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
						par_AST.getFirstChild() : par_AST;
					currentAST.advanceChildToEnd();
					{
					_loop4:
					do {
						if ((LA(1)==PAR)) {
							astFactory.create(LT(1));
							match(PAR);
							par();
							r_AST = (AST)returnAST;
							par_AST = (AST)currentAST.root;
							// The left operand is everything built so far and the right is the
							// recursive result. r_AST is passed on unchanged even when the right
							// side was empty or failed and came back null.
							par_AST = new Par((Expr)par_AST, (Expr)r_AST);
							currentAST.root = par_AST;
							currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
								par_AST.getFirstChild() : par_AST;
							currentAST.advanceChildToEnd();
						}
						else {
							break _loop4;
						}
						
					} while (true);
					}
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
			}
			catch (RecognitionException ex) {
				reportError(ex);
				consume();
				// The resync set here is the same one used by the empty-case test above, so
				// recovery stops at a token that may legally follow a par.
				consumeUntil(_tokenSet_1);
			}
			returnAST = par_AST;
		}
	
	/**
	 * Chooses one form from LA(1). The switch covers tokens that start exactly one form. The
	 * default branch then tests token sets in order: empty, then amb, then seq. A token in both
	 * _tokenSet_3 and _tokenSet_4 therefore goes to amb.
	 */
	private final void expr() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST expr_AST = null;
		AST p_AST = null;
		AST v_AST = null;
		AST nl_AST = null;
		
			try {      // for error handling
				switch ( LA(1)) {
				case LPAREN:
				{
					match(LPAREN);
					par();
					p_AST = (AST)returnAST;
					match(RPAREN);
					expr_AST = (AST)currentAST.root;
					// Parentheses add no node: the inner par tree is returned as is, so a
					// parenthesized par and the bare par give the same tree.
					expr_AST = p_AST;
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
					break;
				}
				case ZERO:
				{
					astFactory.create(LT(1));
					match(ZERO);
					expr_AST = (AST)currentAST.root;
					// Zero.Zero is one static shared node, so every ZERO in the input maps to the
					// same object.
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
					p_AST = (AST)returnAST;
					expr_AST = (AST)currentAST.root;
					expr_AST = p_AST;
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
					break;
				}
				case NU:
				{
					nu();
					p_AST = (AST)returnAST;
					expr_AST = (AST)currentAST.root;
					expr_AST = p_AST;
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
					break;
				}
				case ALPHA_NAME:
				{
					// A variable may be followed by a braced name list. Without one, nl_AST stays
					// null, and that selects the one-argument Var constructor below.
					varname();
					v_AST = (AST)returnAST;
					{
					// Only LCURLY or a token that can end an expression may follow the name; any
					// other token raises NoViableAltException.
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
						nl_AST = (AST)returnAST;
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
					
					if (nl_AST != null) {
					expr_AST = new Var(v_AST.getText(),((NameListAST)nl_AST).get());
					}
					else {
					expr_AST = new Var(v_AST.getText());
					}
					
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
					break;
				}
				default:
					// Same empty test as in par. expr_AST stays null, and the enclosing rule
					// decides how to treat the missing expression.
					if ((_tokenSet_1.member(LA(1)))) {
						// empty process
					}
					else if ((_tokenSet_3.member(LA(1)))) {
						amb();
						p_AST = (AST)returnAST;
						expr_AST = (AST)currentAST.root;
						expr_AST = p_AST;
						currentAST.root = expr_AST;
						currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
							expr_AST.getFirstChild() : expr_AST;
						currentAST.advanceChildToEnd();
					}
					else if ((_tokenSet_4.member(LA(1)))) {
						seq();
						p_AST = (AST)returnAST;
						expr_AST = (AST)currentAST.root;
						expr_AST = p_AST;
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
	 * Parses an Alpha_NAME, an optional COLOR and a bracketed par into Amb(name, color or null,
	 * body). If the lookahead is one of the closing tokens, the rule matches nothing and returns
	 * null.
	 */
	private final void amb() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST amb_AST = null;
		AST n_AST = null;
		AST e_AST = null;
		
			// cn stays null when no COLOR follows the name; body stays Zero.Zero when nothing sits
			// between the brackets.
			String cn=null;
			Expr body=Zero.Zero;
			
		
		try {      // for error handling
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
				n_AST = (AST)returnAST;
				{
				switch ( LA(1)) {
				case COLOR:
				{
					colorname();
					
					// The color text is read directly from returnAST with its first character
					// dropped; for example, a 4-character token text leaves its last 3 characters.
					cn=returnAST.getText().substring(1);
					
					break;
				}
				case LBRACKET:
				{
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
				if ((_tokenSet_5.member(LA(1)))) {
					par();
					e_AST = (AST)returnAST;
					
					// A par that comes back null, because it was empty or failed, becomes
					// Zero.Zero, so the Amb built below always gets a non-null body on this path.
					body=e_AST==null?Zero.Zero:(Expr)e_AST;
					
				}
				else if ((LA(1)==RBRACKET)) {
				}
				else {
					throw new NoViableAltException(LT(1), getFilename());
				}
				
				}
				match(RBRACKET);
				amb_AST = (AST)currentAST.root;
				// The name comes from n_AST, read before colorname or par ran, because those calls
				// overwrite returnAST.
				amb_AST = new Amb (n_AST.getText(),cn,body);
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
	 * Parses one capability from cap, then optionally DOT and a continuation, into Seq(capability,
	 * body). Without a DOT the body is Zero.Zero, so a bare capability and one followed by DOT
	 * ZERO give the same shape.
	 */
	private final void seq() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST seq_AST = null;
		AST c_AST = null;
		AST p_AST = null;
		
		Expr body=Zero.Zero;
		
		
		try {      // for error handling
			if ((_tokenSet_1.member(LA(1)))) {
				// empty process
			}
			else if ((_tokenSet_4.member(LA(1)))) {
				cap();
				c_AST = (AST)returnAST;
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
					// The continuation is a single expr, not a par. A following PAR is therefore
					// left for the enclosing par, so a capability prefix binds tighter than PAR.
					expr();
					p_AST = (AST)returnAST;
					
					body=p_AST==null?Zero.Zero:(Expr)p_AST;
					
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				seq_AST = (AST)currentAST.root;
				
				seq_AST = new Seq((Capa)c_AST,body);
				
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
	 * Parses REC, a variable name, an optional braced name list, DOT and a body into a Rec. A
	 * present list selects the three-argument constructor.
	 */
	private final void rec() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST rec_AST = null;
		AST v_AST = null;
		AST nl_AST = null;
		AST e_AST = null;
		
		try {      // for error handling
			astFactory.create(LT(1));
			match(REC);
			varname();
			v_AST = (AST)returnAST;
			{
			switch ( LA(1)) {
			case LCURLY:
			{
				match(LCURLY);
				ambnamelist();
				nl_AST = (AST)returnAST;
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
			// DOT is required in both cases. The switch above only peeks at it when no list is
			// given, leaving it to be matched here.
			match(DOT);
			expr();
			e_AST = (AST)returnAST;
			rec_AST = (AST)currentAST.root;
			
			if (nl_AST != null) 
			rec_AST = new Rec (v_AST.getText(), ((NameListAST)nl_AST).get(),(Expr)e_AST);
			else
			rec_AST = new Rec (v_AST.getText(),(Expr)e_AST);
			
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
	 * Parses NU, a name list, DOT and a body. Unlike rec, the list has no braces and cannot be
	 * omitted, and the node comes from the static Nu.get instead of a constructor.
	 */
	private final void nu() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST nu_AST = null;
		AST nl_AST = null;
		AST e_AST = null;
		
		try {      // for error handling
			astFactory.create(LT(1));
			match(NU);
			ambnamelist();
			nl_AST = (AST)returnAST;
			match(DOT);
			expr();
			e_AST = (AST)returnAST;
			nu_AST = (AST)currentAST.root;
			
			nu_AST = Nu.get(((NameListAST)nl_AST).get(), (Expr)e_AST);
			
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
	 * Single-token rule that wraps an ALPHA_NAME token in a plain node; callers only read its
	 * text. On error it resyncs to _tokenSet_6 and returns null.
	 */
	private final void varname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST varname_AST = null;
		AST v_AST = null;
		
		try {      // for error handling
			v_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, v_AST);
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
	 * Collects one or more comma-separated names, as strings, into a NameListAST. Order is
	 * preserved and duplicates are kept, so the list n COMA n holds two entries.
	 */
	private final void ambnamelist() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambnamelist_AST = null;
		AST n_AST = null;
		AST n1_AST = null;
		
		try {      // for error handling
			ambname();
			n_AST = (AST)returnAST;
			
			ArrayList l=new ArrayList();
			// The first name is mandatory. Its text is stored instead of the node, and each COMA
			// in the loop adds one more name.
			l.add(n_AST.getText());
			
			{
			_loop25:
			do {
				if ((LA(1)==COMA)) {
					astFactory.create(LT(1));
					match(COMA);
					ambname();
					n1_AST = (AST)returnAST;
					l.add(n1_AST.getText());
				}
				else {
					break _loop25;
				}
				
			} while (true);
			}
			ambnamelist_AST = (AST)currentAST.root;
			ambnamelist_AST = new NameListAST(l);
			currentAST.root = ambnamelist_AST;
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
	 * Matches one Alpha_NAME, a token type distinct from the ALPHA_NAME used by varname, so the
	 * lexer decides which kind of name a position can take.
	 */
	private final void ambname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambname_AST = null;
		AST a_AST = null;
		
		try {      // for error handling
			a_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, a_AST);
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
	 * Matches one COLOR token. On error it resyncs to _tokenSet_9 and returns null.
	 */
	private final void colorname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST colorname_AST = null;
		AST a_AST = null;
		
		try {      // for error handling
			a_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, a_AST);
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
	 * Parses one capability keyword and its argument into a node. The IN, OUT, OPEN, IN_ and OUT_
	 * forms take an Alpha_NAME; OPEN_ takes nothing; SLIP takes an optional NUMBER; EMIT and WAIT
	 * take a PHRASE, optionally preceded by DIESE. If the lookahead can only follow a capability,
	 * the rule matches nothing and returns null.
	 */
	private final void cap() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST cap_AST = null;
		AST n_AST = null;
		AST e_AST = null;
		
			// n is the sleep argument used when no number follows the keyword. local stays true
			// unless a "#" (DIESE) comes before the phrase.
			int n=10;
			boolean local=true;
			
		
		try {      // for error handling
			switch ( LA(1)) {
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
				astFactory.create(LT(1));
				match(IN);
				ambname();
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				// Each name-taking capability stores only the name's text, read from n_AST right
				// after ambname returns.
				cap_AST = new CapaIN (n_AST.getText());
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OUT:
			{
				astFactory.create(LT(1));
				match(OUT);
				ambname();
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				cap_AST = new CapaOUT (n_AST.getText());
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OPEN:
			{
				astFactory.create(LT(1));
				match(OPEN);
				ambname();
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				cap_AST = new CapaOPEN (n_AST.getText());
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case IN_:
			{
				astFactory.create(LT(1));
				match(IN_);
				ambname();
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				cap_AST = new CapaIN_ (n_AST.getText());
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OUT_:
			{
				astFactory.create(LT(1));
				match(OUT_);
				ambname();
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				cap_AST = new CapaOUT_ (n_AST.getText());
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case OPEN_:
			{
				astFactory.create(LT(1));
				match(OPEN_);
				cap_AST = (AST)currentAST.root;
				cap_AST = new CapaOPEN_ ();
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case SLIP:
			{
				astFactory.create(LT(1));
				match(SLIP);
				{
				switch ( LA(1)) {
				case NUMBER:
				{
					number();
					e_AST = (AST)returnAST;
					
					// The NUMBER text replaces the default of 10. Text outside int range makes
					// parseInt throw NumberFormatException, which is not a RecognitionException,
					// so the catch below does not handle it.
					n=Integer.parseInt(e_AST.getText());
					
					break;
				}
				case SEMISEMI:
				case PAR:
				case RPAREN:
				case RBRACKET:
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
				cap_AST = (AST)currentAST.root;
				cap_AST = new CapaSlip(n);
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case EMIT:
			{
				astFactory.create(LT(1));
				match(EMIT);
				{
				switch ( LA(1)) {
				case DIESE:
				{
					match(DIESE);
					
					local=false;
					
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
				e_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				String s;
				// The stored phrase drops its first and last characters; for example, a
				// 7-character token text keeps its middle 5.
				s=e_AST.getText();s=s.substring(1,s.length()-1);
				cap_AST = new CapaEmit(s,local);
				currentAST.root = cap_AST;
				currentAST.child = cap_AST!=null &&cap_AST.getFirstChild()!=null ?
					cap_AST.getFirstChild() : cap_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case WAIT:
			{
				astFactory.create(LT(1));
				match(WAIT);
				{
				switch ( LA(1)) {
				case DIESE:
				{
					match(DIESE);
					
					local=false;
					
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
				e_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				String s;
				s=e_AST.getText();s=s.substring(1,s.length()-1);
				// Built the same way as the EMIT branch: local and the trimmed phrase go into a
				// CapaWait instead of a CapaEmit.
				cap_AST = new CapaWait(s,local);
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
			// number and phrase share this resync set, since each is the last token of a
			// capability.
			consumeUntil(_tokenSet_10);
		}
		returnAST = cap_AST;
	}
	
	/**
	 * Leaf rule for NUMBER; cap reads its text and parses it as an int.
	 */
	private final void number() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST number_AST = null;
		AST n_AST = null;
		
		try {      // for error handling
			n_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, n_AST);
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
	 * Leaf rule for PHRASE; cap trims its first and last characters before building a node.
	 */
	private final void phrase() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST phrase_AST = null;
		AST p_AST = null;
		
		try {      // for error handling
			p_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, p_AST);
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
	 * Indexed by token type.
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
	 * Each token set is an antlr BitSet in which bit i is set when token type i belongs to the
	 * set. The sets drive both the lookahead choices and the resync points after errors.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 2L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { 4272L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 452982000L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { 268439728L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 50278576L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 452981856L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	private static final long[] mk_tokenSet_6() {
		long[] data = { 12720L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_6 = new BitSet(mk_tokenSet_6());
	private static final long[] mk_tokenSet_7() {
		long[] data = { 8704L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_7 = new BitSet(mk_tokenSet_7());
	private static final long[] mk_tokenSet_8() {
		long[] data = { 603994800L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_8 = new BitSet(mk_tokenSet_8());
	private static final long[] mk_tokenSet_9() {
		long[] data = { 2048L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_9 = new BitSet(mk_tokenSet_9());
	private static final long[] mk_tokenSet_10() {
		long[] data = { 12464L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_10 = new BitSet(mk_tokenSet_10());
	
}
