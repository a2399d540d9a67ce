/*
 * Builds a rigid polygon of n user-controllable balls, five unless args[1] says otherwise, with
 * every pair joined by a rigid link and the first ball hung from an anchor, beside the same tool
 * palette as Pendulum.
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

public class Pentagon extends BaseDemo {
    protected String name(){return "Pentagon";}

    public void init(){
        super.init();

        int x1=400,y1=500;
        int n=5;
        if(args!=null&&args.length>1) n=Integer.parseInt(args[1]);
        // Balls lie on a circle of radius 12n around (400,500), starting straight up at a=-π/2;
        // for n=5, r=60, ball 0 sits at (400,440) and each next ball 72 degrees further round.
        int r=12*n;
        double a=-Math.PI/2;
        Ball[] ball=new Ball[n];
        for(int i=0; i<n; i++){ // créer les boules
            ball[i]=(i==0) ? userBall((float) (x1+r*Math.cos(a)),(float) (y1+r*Math.sin(a)),25) : userBall((float) (x1+r*Math.cos(a)),(float) (y1+r*Math.sin(a)));
            registerGarletro(ball[i]);
            a+=2*Math.PI/n;
        }
        // Linking every pair gives n(n-1)/2 rigids, which is ten for n=5.
        for(int i=0; i<n; i++) // relier
            for(int j=i+1; j<n; j++) registerGarletro(new AWTRigid(ball[i],ball[j]));
        Anchor g=new Anchor(x1,30);
        registerGarletro(g);
        // n must be at least 1, since ball[0] is read here.
        registerGarletro(new AWTRigid(g,ball[0]));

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

    public Pentagon(String[] args){super(args);}
}
