/*
 * Hangs n pendulums, three unless args[1] gives another count, each a fixed anchor joined by a
 * rigid link to a user-controllable ball, beside a palette of constructors and indestructible
 * prototypes.
 */
package selsania.demos;

import garletro.behaviors.awt.AWTRigid;
import garletro.behaviors.awt.Anchor;
import garletro.behaviors.awt.Ball;
import garletro.behaviors.awt.CordConstructor;
import garletro.behaviors.awt.ElasticConstructor;
import garletro.behaviors.awt.Ground;
import garletro.behaviors.awt.RigidConstructor;
import garletro.implementation.awt.Constructor;
import garletro.implementation.awt.Trash;
import garletro.implementation.awt.UserControlConstructor;

public class Pendulum extends BaseDemo {
    protected String name(){return "Pendulum";}

    public void init(){
        super.init();

        int x1=300,y1=50,long1=400;
        int width=20;
        int n=3;
        // A non-numeric args[1] makes parseInt throw, which aborts init.
        if(args!=null&&args.length>1) n=Integer.parseInt(args[1]);
        // Pendulums are 2*width=40 apart: for i=2 the anchor sits at (380,50) and its radius-20
        // ball sits 400 below it at (380,450).
        for(int i=0; i<n; i++){
            Anchor an=new Anchor(x1+2*width*i,y1);
            Ball b=userBall(x1+2*width*i,y1+long1,20);
            registerGarletro(an);
            registerGarletro(b);
            registerGarletro(new AWTRigid(an,b));
        }

        registerGarletro(new Constructor(50,30));
        registerGarletro(new UserControlConstructor(110,30));
        registerGarletro(new Trash(80,80));

        set(new Ball(30,150));
        set(new Anchor(30,190));
        set(new Ground(30,230));
        registerGarletro(new CordConstructor(30,280));
        registerGarletro(new ElasticConstructor(30,310));
        registerGarletro(new RigidConstructor(30,340));
    }

    public Pendulum(String[] args){super(args);}
}
