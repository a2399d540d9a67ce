/*
 * Base for the demo workspaces, run either in a standalone window or inside an applet. The args
 * constructor builds and shows a Frame around the workspace, calls the subclass init, then starts
 * a thread running the workspace; the no-arg constructor does none of that and leaves it to the
 * caller. The set helpers chain downward: the three-argument form installs a behavior, the
 * two-argument form an image behavior, and the one-argument form flags the garletro as
 * indestructible and registers it.
 */
package selsania.demos;

import garletro.Garletro;
import garletro.behaviors.awt.Ball;
import garletro.implementation.BasicBehavior;
import garletro.implementation.ImageLoader;
import garletro.implementation.SphericZone;
import garletro.implementation.awt.AWTWorkspace;
import garletro.implementation.awt.NeedAWTImage;
import garletro.implementation.awt.UserControlBehavior;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import junior.Jr;
import junior.Program;

public abstract class BaseDemo extends AWTWorkspace {
    protected static int width=800;
    protected static int height=700;
    public Applet master;
    public Frame frame;
    protected String[] args;

    protected abstract String name();

    /**
     * Runs the ball's existing non-cloneable program in parallel with the user control behavior,
     * so the ball keeps its own behavior while also answering user input.
     */
    protected Ball userBall(float x,float y){
        Ball ball=new Ball((int) x,(int) y);
        BasicBehavior bb=new BasicBehavior();
        bb.set(Jr.Par(ball.getNotCloneableBehavior().get(),UserControlBehavior.behav()));
        ball.setNotCloneableBehavior(bb);
        return ball;
    }
    protected Ball userBall(float x,float y,float r){
        Ball ball=userBall(x,y);
        ball.getZone().resize(new SphericZone(x,y,r));
        return ball;
    }

    protected final void set(Garletro garletro){
        garletro.setValueOfField("$indestructible",new Boolean(true));
        registerGarletro(garletro);
    }

    /**
     * With a null name the garletro keeps its current non-cloneable behavior and is only flagged
     * and registered.
     */
    protected final void set(Garletro garletro,String s){
        if(s!=null){
            BasicBehavior bb=new BasicBehavior();
            bb.set(Jr.Atom(new NeedAWTImage(s)));
            garletro.setNotCloneableBehavior(bb);
        }
        set(garletro);
    }

    protected final void set(Garletro garletro,String s,Program p){
        BasicBehavior bb=new BasicBehavior();
        bb.set(p);
        garletro.setBehavior(bb);
        set(garletro,s);
    }

    /**
     * Outside an applet, images come from ImageLoader; inside one, the name is resolved against
     * the applet code base, and any failure is printed and yields null.
     */
    public Image getImage(String imageName){
        if(master==null){
            return ImageLoader.getImage(imageName);
        }
        try {
            return master.getImage(new URL(master.getCodeBase(),imageName));
        } catch(Exception e) { e.printStackTrace(); }
        return null;
    }

    private final void initFields(){
        master=null;
        frame=null;
        args=null;
    }

    public BaseDemo(){
        super("ambicobj...",width,height);
        initFields();
    }

    public BaseDemo(String[] args){
        super("ambicobj...",width,height);
        initFields();
        frame=new Frame();
        frame.setTitle(name());
        frame.setSize(width,height);
        frame.setLayout(new BorderLayout());
        frame.add(this);
        frame.setResizable(false);
        frame.addWindowListener(new WindowAdapter(){public final void windowClosing(WindowEvent e){System.exit(0);}});
        frame.setVisible(true);
        // args is stored before init because subclasses such as Pendulum read args[1] there.
        this.args=args;
        init();
        (new Thread(this)).start();
    }
}
