package selsania.sa;

import selsania.Modele;
import selsania.icobjs.AmbientConstructor;
import selsania.parser.UnboundVariableException;
import selsania.syntax.Expr;

import antlr.RecognitionException;
import antlr.TokenStreamException;

/**
 * Modele for Safe Selsania. Its parse step turns source text into an Expr through MySAParser, and
 * constructor places a new instance at a point.
 */
public class SafeAmbient extends Modele
{
    public String desc()
    {
        return "Safe Ambient";
    }
    
    protected String dieuName()
    {
        return "$Neptune";
    }
    
    public Expr parse(String str)
    throws TokenStreamException, RecognitionException, UnboundVariableException
    {
        MySAParser sap = new MySAParser(str);
        
        return sap.get();
    }
    
    /**
     * Each call wraps a fresh SafeAmbient, so constructors never share one model.
     */
    public static AmbientConstructor constructor(float x, float y)
    {
        return new AmbientConstructor(new SafeAmbient(), x, y);
    }
}
