/*
 * Parses a textual process language into syntax trees: main reads a parallel composition ended by
 * SEMISEMI, par splits it on PAR, and expr picks, from one token of lookahead, a grouping, zero,
 * rec, nu, variable, named container or capability sequence. Rules hand results back through the
 * inherited returnAST field rather than by return value, so a caller must read returnAST straight
 * after each call, before calling another rule. Nodes are syntax objects such as Par, Seq, Rec,
 * Var and MAAmb cast to AST. Each rule catches its own RecognitionException, reports it, skips one
 * token and then skips to a rule-specific stop set, so a failing rule can return null or a partial
 * result.
 */
package selsania.ma;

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

public class MAParser extends LLkParser
       implements MobileSelsaniaTokenTypes
 {

	/**
	 * Entry rule: one par followed by a required SEMISEMI, with par's tree as the result. On error
	 * it reports, skips one token, drops tokens until one in _tokenSet_0, and returns main_AST,
	 * which is still null if the failure came before par's result was adopted.
	 */
	public final void main() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST main_AST = null;
		AST p_AST = null;
		
		try {      // for error handling
			par();
			p_AST = (AST)returnAST;
			match(SEMISEMI);
			main_AST = (AST)currentAST.root;
			main_AST = p_AST;
			// Records the result as this rule's root and moves the child cursor past it; the same
			// four steps follow every node built in this class.
			currentAST.root = main_AST;
			currentAST.child = main_AST!=null &&main_AST.getFirstChild()!=null ?
				main_AST.getFirstChild() : main_AST;
			currentAST.advanceChildToEnd();
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		returnAST = main_AST;
	}
	
	/**
	 * Grammar expr (PAR par)*, built right-nested because the right side is parsed by a recursive
	 * par: a | b | c gives Par(a, Par(b, c)). After the recursive call has taken every PAR, the
	 * loop sees no PAR and exits.
	 */
	private final void par() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST par_AST = null;
		AST e_AST = null;
		AST rest_AST = null;
		
		try {      // for error handling
			// Lookahead in _tokenSet_1 means an empty process: par_AST stays null and callers get
			// null back.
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
					_loop3:
					do {
						if ((LA(1)==PAR)) {
							// The PAR token node is made but not kept; PAR only separates
							// processes.
							astFactory.create(LT(1));
							match(PAR);
							par();
							rest_AST = (AST)returnAST;
							par_AST = (AST)currentAST.root;
							// A null rest, as in a | followed directly by SEMISEMI, is passed into
							// Par unchanged.
							par_AST = new Par((Expr) par_AST, (Expr) rest_AST) ;
							currentAST.root = par_AST;
							currentAST.child = par_AST!=null &&par_AST.getFirstChild()!=null ?
								par_AST.getFirstChild() : par_AST;
							currentAST.advanceChildToEnd();
						}
						else {
							break _loop3;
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
			// Recovery stops at _tokenSet_1, the same set that selects the empty alternative
			// above.
			consumeUntil(_tokenSet_1);
		}
		returnAST = par_AST;
	}
	
	/**
	 * Dispatches on LA(1); fixed tokens go through the switch, and the rest fall to the set tests
	 * under default.
	 */
	private final void expr() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST expr_AST = null;
		AST name_AST = null, nlast_AST = null;
		AST sub_AST = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case LPAREN:
			{
				// Parentheses only group: the inner par result is returned with no node of its
				// own.
				match(LPAREN);
				par();
				sub_AST = (AST)returnAST;
				match(RPAREN);
				expr_AST = (AST)currentAST.root;
				expr_AST = sub_AST;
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
				// Zero.Zero is one shared instance, also used below as the default continuation
				// and container contents.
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
				sub_AST = (AST)returnAST;
				expr_AST = (AST)currentAST.root;
				expr_AST = sub_AST;
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			case NU:
			{
				nu();
				sub_AST = (AST)returnAST;
				expr_AST = (AST)currentAST.root;
				expr_AST = sub_AST;
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			// Variable use, optionally followed by a braced list of names; a closing token or PAR
			// ends it without a list.
			case ALPHA_NAME:
			{
				varname();
				name_AST = (AST)returnAST;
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
						nlast_AST = (AST)returnAST;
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
				// nlast_AST is non-null only when the braced list was parsed, which chooses
				// between the two Var constructors.
				if (nlast_AST!=null)
				expr_AST = new Var(name_AST.getText(), ((NameListAST)nlast_AST).get());
				else
				expr_AST = new Var(name_AST.getText());
				currentAST.root = expr_AST;
				currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
					expr_AST.getFirstChild() : expr_AST;
				currentAST.advanceChildToEnd();
				break;
			}
			// Tests run in this order: the empty set first, then _tokenSet_3 for a container, then
			// _tokenSet_4 for a capability sequence, so amb wins for any token both sets contain.
			default:
				if ((_tokenSet_1.member(LA(1)))) {
					// empty process
				}
				else if ((_tokenSet_3.member(LA(1)))) {
					amb();
					sub_AST = (AST)returnAST;
					expr_AST = (AST)currentAST.root;
					expr_AST = sub_AST;
					currentAST.root = expr_AST;
					currentAST.child = expr_AST!=null &&expr_AST.getFirstChild()!=null ?
						expr_AST.getFirstChild() : expr_AST;
					currentAST.advanceChildToEnd();
				}
				else if ((_tokenSet_4.member(LA(1)))) {
					seq();
					sub_AST = (AST)returnAST;
					expr_AST = (AST)currentAST.root;
					expr_AST = sub_AST;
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
	 * Named container: Alpha_NAME, optional COLOR, then [ par ]. Builds MAAmb from the name text,
	 * the color (null when absent) and the contents. A closing token as lookahead matches nothing
	 * and returns null.
	 */
	private final void amb() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST amb_AST = null;
		AST name_AST = null;
		String color=null;
		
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
				name_AST = (AST)returnAST;
				{
					switch ( LA(1)) {
					case COLOR:
					{
						colorname();
						// substring(1) drops the first character of the COLOR token, so a
						// four-character token text gives its last three characters.
						color = returnAST.getText().substring(1);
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
				// Contents default to Zero.Zero, kept for empty brackets and for a par that
				// returns null.
				Expr contents=Zero.Zero;
				if ((_tokenSet_5.member(LA(1)))) {
					par();
					contents=(returnAST==null ? Zero.Zero: (Expr) returnAST);
				}
				else if (LA(1)!=RBRACKET) {
					throw new NoViableAltException(LT(1), getFilename());
				}
				match(RBRACKET);
				amb_AST = (AST)currentAST.root;
				amb_AST = new MAAmb(name_AST.getText(), color, contents);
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
	 * Grammar cap (DOT expr)?: builds Seq(capability, continuation). The continuation is Zero.Zero
	 * when no DOT follows or when expr yields null. Because the continuation is read by expr,
	 * repeated capabilities nest to the right.
	 */
	private final void seq() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST seq_AST = null;
		AST c_AST = null;
		
		try {      // for error handling
			if ((_tokenSet_1.member(LA(1)))) {
				// empty process
			}
			else if ((_tokenSet_4.member(LA(1)))) {
				cap();
				c_AST = (AST)returnAST;
				// Stays Zero.Zero unless DOT is followed by a non-empty expr.
				Expr after=Zero.Zero;
				{
					switch ( LA(1)) {
					case DOT:
					{
						match(DOT);
						expr();
						after=(returnAST==null ? Zero.Zero: (Expr) returnAST);
						break;
					}
					case RBRACKET:
					case RPAREN:
					case PAR:
					case SEMISEMI:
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
				// c_AST is null when cap took its empty alternative, and Seq then receives null as
				// its capability.
				seq_AST = new Seq((Capa) c_AST, after);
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
	 * Grammar REC varname ({ names })? DOT body: builds Rec from the name, the optional names and
	 * the body expr. The body can be null when expr takes its empty alternative.
	 */
	private final void rec() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST rec_AST = null;
		AST name_AST = null, nlast_AST = null;
		AST body_AST = null;
		
		try {      // for error handling
			astFactory.create(LT(1));
			match(REC);
			varname();
			name_AST = (AST)returnAST;
			{
				switch ( LA(1)) {
				case LCURLY:
				{
					match(LCURLY);
					ambnamelist();
					nlast_AST = (AST)returnAST;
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
			// DOT is required whether or not the braced list was present.
			match(DOT);
			expr();
			body_AST = (AST)returnAST;
			rec_AST = (AST)currentAST.root;
			if (nlast_AST!=null)
			rec_AST = new Rec(name_AST.getText(),
			((NameListAST)nlast_AST).get(),
			(Expr)body_AST);
			else
			rec_AST = new Rec(name_AST.getText(), (Expr)body_AST);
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
	 * Grammar NU names DOT body; the node comes from the static Nu.get with the name list and the
	 * body, not from a constructor.
	 */
	private final void nu() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST nu_AST = null;
		AST nlast_AST = null;
		AST body_AST = null;
		
		try {      // for error handling
			astFactory.create(LT(1));
			match(NU);
			ambnamelist();
			nlast_AST = (AST)returnAST;
			match(DOT);
			expr();
			body_AST = (AST)returnAST;
			nu_AST = (AST)currentAST.root;
			nu_AST = Nu.get(((NameListAST)nlast_AST).get(), (Expr) body_AST);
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
	 * Matches one ALPHA_NAME as a leaf; callers read only getText() from it. Recovery stops at
	 * _tokenSet_6.
	 */
	private final void varname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST varname_AST = null;
		AST name_AST = null;
		
		try {      // for error handling
			name_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, name_AST);
			match(ALPHA_NAME);
			varname_AST=(AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_6);
		}
		returnAST = varname_AST;
	}
	
	/**
	 * Grammar Alpha_NAME (COMA Alpha_NAME)*: collects name texts in source order into an ArrayList
	 * wrapped in NameListAST. Duplicates stay as written: a, b, a gives [a, b, a]. The list always
	 * starts with one name.
	 */
	private final void ambnamelist() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambnamelist_AST = null;
		AST first_AST = null;
		AST last_AST = null;
		
		try {      // for error handling
			ambname();
			first_AST = (AST)returnAST;
			ArrayList l=new ArrayList();
			l.add(first_AST.getText());
			{
				_loop9:
				do {
					if ((LA(1)==COMA)) {
						// The COMA node is made but not kept; only the names go into the list.
						astFactory.create(LT(1));
						match(COMA);
						ambname();
						last_AST = (AST)returnAST;
						l.add(last_AST.getText());
					}
					else {
						break _loop9;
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
	 * Single Alpha_NAME token. Its text names selsania and capability targets.
	 */
	private final void ambname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST ambname_AST = null;
		AST name_AST = null;
		
		try {      // for error handling
			name_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, name_AST);
			match(Alpha_NAME);
			ambname_AST=(AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// Recovery set _tokenSet_8 lets the caller continue after a bad name.
			consumeUntil(_tokenSet_8);
		}
		returnAST = ambname_AST;
	}
	
	/**
	 * Matches one COLOR leaf; amb reads its text through returnAST.
	 */
	private final void colorname() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST colorname_AST = null;
		AST name_AST = null;
		
		try {      // for error handling
			name_AST = (AST)astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, name_AST);
			match(COLOR);
			colorname_AST=(AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_9);
		}
		returnAST = colorname_AST;
	}
	
	/**
	 * One capability: IN, OUT or OPEN with a target name, SLIP with an optional number, or EMIT or
	 * WAIT with an optional DIESE and a PHRASE. A closing token or DOT matches nothing and leaves
	 * cap_AST null without consuming input.
	 */
	private final void cap() throws RecognitionException, TokenStreamException {
		
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		AST cap_AST = null;
		AST n_AST = null;
		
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
				// For IN, OUT and OPEN only the target name text is stored.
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
				cap_AST = new CapaOUT(n_AST.getText());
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
				cap_AST = new CapaOPEN(n_AST.getText());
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
				// Sleep time is 10 unless a NUMBER follows. A number too large for int makes
				// Integer.parseInt throw NumberFormatException, which the RecognitionException
				// handler here does not catch.
				int sleep_time=10;
				{
					switch ( LA(1)) {
					case NUMBER:
					{
						number();
						n_AST = (AST)returnAST;
						sleep_time=Integer.parseInt(n_AST.getText());
						break;
					}
					case DOT:
					case RPAREN:
					case RBRACKET:
					case PAR:
					case SEMISEMI:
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
				cap_AST = new CapaSlip(sleep_time);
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
				// A DIESE right after the keyword sets local to false. Without it, local stays true.
				boolean local=true;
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
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				String txt=n_AST.getText();
				// Drops the first and last characters of the PHRASE text, so a seven-character
				// text keeps the five between. A text shorter than two characters would make
				// substring throw.
				cap_AST = new CapaEmit(txt.substring(1,txt.length()-1),local);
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
				// Same DIESE rule as emit: local stays true unless DIESE follows WAIT.
				boolean local=true;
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
				n_AST = (AST)returnAST;
				cap_AST = (AST)currentAST.root;
				String txt=n_AST.getText();
				// Text trimmed as in emit, building CapaWait instead.
				cap_AST = new CapaWait(txt.substring(1,txt.length()-1),local);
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
			// Recovery for cap, number and phrase shares _tokenSet_10.
			consumeUntil(_tokenSet_10);
		}
		returnAST = cap_AST;
	}
	
	/**
	 * Matches one NUMBER leaf; SLIP parses its text as an int.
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
			number_AST=(AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
		returnAST = number_AST;
	}
	
	/**
	 * Matches one PHRASE leaf; EMIT and WAIT trim its text before use.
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
			phrase_AST=(AST)currentAST.root;
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_10);
		}
		returnAST = phrase_AST;
	}
	
	
	/**
	 * Display names indexed by token type, used in error messages. Index i must match constant i
	 * in MobileSelsaniaTokenTypes: for example, SEMISEMI is 4 in both.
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
	 * Each BitSet holds one bit per token type, built from its long array; the sets serve as
	 * lookahead tests in rule choices and as stop sets for error recovery.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 2L, 0L};
		return data;
	}
	/**
	 * Stop set for main's error recovery.
	 */
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { 4272L, 0L};
		return data;
	}
	/**
	 * Tokens that end a process; par, expr, amb, seq, rec and nu both test it and recover to it.
	 */
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 56620272L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { 33558704L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 6238384L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 56620128L, 0L};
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
		long[] data = { 75512496L, 0L};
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
	
	/**
	 * k is the lookahead depth; the public constructors fix it at 1, matching the rules'
	 * single-token LA(1) tests. Each constructor sets tokenNames so error messages use
	 * _tokenNames.
	 */
	protected MAParser(TokenBuffer tokenBuf, int k) {
		super(tokenBuf,k);
		tokenNames = _tokenNames;
	}
	
	public MAParser(TokenBuffer tokenBuf) {
		this(tokenBuf,1);
	}
	
	protected MAParser(TokenStream lexer, int k) {
		super(lexer,k);
		tokenNames = _tokenNames;
	}
	
	public MAParser(TokenStream lexer) {
		this(lexer,1);
	}
	
	/**
	 * Builds a parser over an existing shared input state with lookahead 1.
	 */
	public MAParser(ParserSharedInputState state) {
		super(state,1);
		tokenNames = _tokenNames;
	}
	
}
