/*
 * Sets up a demo workspace with a Trash and one constructor each for mobile, safe, robust and
 * controlled ambients, all placed by offsets from one origin. The private icon helper builds a
 * garletro whose behavior loads an image and passes it to set.
 */
package selsania.demos;

import selsania.ca.ControlledAmbient;
import selsania.ma.MobileAmbient;
import selsania.ra.RobustAmbient;
import selsania.sa.SafeAmbient;

import garletro.Garletro;
import garletro.implementation.awt.NeedAWTImage;
import garletro.implementation.awt.Trash;

import junior.Jr;
import junior.Program;

public class Arena extends BaseDemo {

    /**
     * Registers an garletro whose behaviour loads image f, keyed by f, marked indestructible through
     * set.
     */
    private final void setIconGarletro(String f,float x,float y){
        Garletro garletro=new Garletro(x,y);
        Program program=Jr.Atom(new NeedAWTImage(f));
        set(garletro,f,program);
    }

    protected String name(){return "Basic Ambient Factory";}

    public void init(){
        super.init();

        // Positions are the origin plus multiples of step: MobileAmbient lands at (60,150),
        // SafeAmbient at (140,190), RobustAmbient at (60,230) and ControlledAmbient at (140,270).
        float x1=20,y1=30,step=40;

        registerGarletro(new Trash(x1,y1));

        registerGarletro(MobileAmbient.constructor(x1+step,y1+3*step));
        registerGarletro(SafeAmbient.constructor(x1+3*step,y1+4*step));
        registerGarletro(RobustAmbient.constructor(x1+step,y1+5*step));

        registerGarletro(ControlledAmbient.constructor(x1+3*step,y1+6*step));
    }

    public Arena(String[] args){super(args);}
    public Arena(){}
}
