package selsania.parser;

import selsania.syntax.Amb;
import selsania.syntax.Expr;
import selsania.syntax.Nu;
import selsania.syntax.Par;
import selsania.syntax.Rec;
import selsania.syntax.Seq;
import selsania.syntax.Var;
import selsania.syntax.Zero;

import java.util.HashMap;
import java.util.Stack;

/**
 * Links each Var to the innermost enclosing Rec of the same name and checks the arities.
 */
public final class Checker
{
    // bindness checking (static methods)

    public static final void bind(Expr e)
	throws UnboundVariableException
    {
	// Uses a fresh map on every call, mapping each variable name to the stack of Recs in scope.
	bind(e, new HashMap(), false);
    }

    /**
     * Same walk as bind, but unbound or mismatched Vars are skipped silently, so nothing is
     * thrown.
     */
    public static final void reBind(Expr e)
    {
	try {
	    bind(e, new HashMap(), true);
	}
	catch (UnboundVariableException uve) {
	    /* not thrown while rebinding */
	}
    }

    // fields and private methods

    private final static void bind(Expr e, HashMap hm, boolean doRebind)
	throws UnboundVariableException
    {
	String var;
	Stack stack;
	
	// Real implementation for Par, Seq, Amb, Nu, Rec, Var and Zero

	// recursion for the "Expr interface"

	if (e instanceof Par) { // recursion
            bind(((Par) e).left(), hm, doRebind);
            bind(((Par) e).right(), hm, doRebind);
        } else 
	if (e instanceof Seq) {
	    bind(((Seq) e).process(), hm, doRebind);
	} else
	if (e instanceof Amb) {
	    bind(((Amb) e).process(), hm, doRebind);
	} else
	if (e instanceof Nu) {
	    bind(((Nu) e).process(), hm, doRebind);
	} else
	    
	// bindness checking for Rec and Var

	if (e instanceof Rec) {
	    var = ((Rec) e).var();

	    stack = (Stack) hm.get(var);
	    if (stack == null) {
		hm.put(var, stack = new Stack());
	    }
	    // Pushed before the body and popped after it, so an inner Rec shadows an outer one only
	    // inside its own body. In rec X.(rec X.X), the inner X binds to the inner Rec.
	    stack.push(e);

	    bind(((Rec)e).process(), hm, doRebind);

	    // The pop is skipped when an exception escapes, but each top-level call builds its own
	    // map, so no stale entry survives.
	    stack.pop();
	} else
	if (e instanceof Var) {
	    var = ((Var) e).var();

	    stack = (Stack) hm.get(var);

	    // An empty stack means every Rec with this name has already been left.
	    if (stack == null || stack.empty()) { // unbound variable
		if (!doRebind) {
		    throw new UnboundVariableException
			(new StringBuffer("Unbound Variable : ").append(var)
			 .toString());
		}
	    } else {
		Rec rec = (Rec) stack.peek();
		// Only the innermost Rec is compared, and there is no fallback to an outer Rec with the
		// same name.
		if (rec.nbArgs() == ((Var) e).nbArgs()) {
                    ((Var) e).bind(rec);
		} else {
		    if (!doRebind) {
                        throw new UnboundVariableException
                            ("Bad number of arguments...");
                    }
		}
	    }
	    
	// last of all, I test that it is a Zero

	} else if (!(e instanceof Zero)) {

	    // quite impossible to fall here
	    // but just in case I forgot somethin...
	    throw new UnboundVariableException("null value found in the "
					       + "expression");
	}

    }
}
