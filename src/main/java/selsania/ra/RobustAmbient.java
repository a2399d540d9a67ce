/*
 * Defines a Modele whose parse step builds a new MyRAParser over the given code and returns its
 * Expr. A static factory wraps a new instance, with the given x and y, in an AmbientConstructor.
 */
package selsania.ra;

import selsania.Modele;
import selsania.icobjs.AmbientConstructor;
import selsania.parser.UnboundVariableException;
import selsania.syntax.Expr;

import antlr.RecognitionException;
import antlr.TokenStreamException;

/**
 * Robust Selsania model. Turns source text into an Expr.
 */
public class RobustAmbient extends Modele  {
    
    @Override
    public String desc() {
        return "Robust Ambient";
    }
    
    protected String dieuName() {
        return "$Mars";
    }

    public Expr parse(String code)
        throws TokenStreamException,RecognitionException, UnboundVariableException {
        // A fresh parser is created on every call, so no parsing state carries over from one call
        // to the next.
        return new MyRAParser(code).get();
    }

    public static AmbientConstructor constructor(float x, float y) {
        return new AmbientConstructor(new RobustAmbient(),x,y);
    }
}
