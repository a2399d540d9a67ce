/*
 * Model for Mobile Ambient: gives a description, a name from dieuName, and a parse method that
 * hands source text to MyMAParser and returns the Expr from its get().
 */
package selsania.ma;

import selsania.Modele;
import selsania.icobjs.AmbientConstructor;
import selsania.parser.UnboundVariableException;
import selsania.syntax.Expr;

import antlr.RecognitionException;
import antlr.TokenStreamException;

public class MobileAmbient extends Modele {
    public String desc() { return "Mobile Ambient"; }
    protected String dieuName() { return "$Pluton"; }

    public Expr parse(String source) throws TokenStreamException, RecognitionException, UnboundVariableException {
        // A new MyMAParser is made for each call, so no parser state carries over between sources.
        MyMAParser parser=new MyMAParser(source);
        return parser.get();
    }

    /**
     * Each call wraps a new MobileAmbient at position x, y.
     */
    public static AmbientConstructor constructor(float x,float y) {
        return new AmbientConstructor(new MobileAmbient(),x,y);
    }

}
