/*
 * Drives a garletro that hunts two partner co-capas in turn and pulls the second one onto an
 * anchor through an elastic. The reactive program scans first for a partner matching target1().
 * When one is caught, CoCapa1Predator stores it and makes the elastic flash, and only then does
 * the scan for target2() run. When the second is caught, CoCapa2Predator makes it enter this
 * garletro and puts the elastic into forcing mode. In each loop instant the two HunterConfig
 * checks re-test the held partners and drop any that no longer match. Once both are held,
 * execute() either damps the partner's pool or, when the partner is within D of the anchor, tears
 * the group down and calls action().
 */
package selsania.icobjs;

import selsania.Agnostic;
import selsania.CapaDone;
import selsania.Massic;
import selsania.Match;
import selsania.SecondRender;
import selsania.behaviors.NeedMassicMass;
import selsania.behaviors.Predator;
import selsania.behaviors.SonCollider;

import garletro.Garletro;
import garletro.Workspace;
import garletro.behaviors.BounceOnBorders;
import garletro.behaviors.ColliderWrapper;
import garletro.behaviors.Inertia;
import garletro.behaviors.NeedBasicSpeed;
import garletro.implementation.Scanner;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

import junior.Action;
import junior.BooleanWrapper;
import junior.Environment;
import junior.Jr;
import junior.Program;

public abstract class DoubleAntennaGarletro extends BaseAmbientGarletro implements Massic, Agnostic, Action, SecondRender {
    /**
     * Distance between the anchor and the second partner at or under which the join completes; a
     * distance of exactly 10 still counts.
     */
    private static final float D = 10f;
    private CapaDone finish;
    protected String capaName;
    private ElastikGarletro elastik;
    protected AnchorGarletro anchor;
    private CoCapaGarletro coCapa1;
    private Predator coCapa1Predator;
    private CoCapaGarletro coCapa2;
    private Predator coCapa2Predator;

    /**
     * True once a first partner is held, whether or not a second one has been caught yet.
     */
    protected boolean firstPassed() {
        boolean z = false;
        if (coCapa1 != null) {
            z = true;
        }
        return z;
    }

    protected abstract Polygon getPolygon();
    protected abstract Color getColor();
    protected abstract String target1();
    protected abstract String target2();
    protected abstract boolean coCapa1Match(CoCapaGarletro coCapaGarletro);
    protected abstract boolean coCapa2Match(CoCapaGarletro coCapaGarletro);
    protected abstract void action(AmbientGarletro pool);

    protected Program program() {
        // NeedBasicSpeed and NeedMassicMass run once, then movement, collision and border
        // behaviours run in parallel with the hunt loop. In each instant the loop scans for the
        // first partner while CoCapa1HunterConfig holds, otherwise for the second while
        // CoCapa2HunterConfig holds. Otherwise it runs execute() and ends the instant with Stop,
        // so execute() runs only while both partners are held and still match.
        return Jr.Seq(Jr.Atom(new NeedBasicSpeed()),Jr.Seq(Jr.Atom(new NeedMassicMass()),Jr.Par(Inertia.behav().get(),Jr.Par(ColliderWrapper.behav().get(),Jr.Par(BounceOnBorders.behav().get(),Jr.Par(SonCollider.program(this),Jr.Loop(Jr.If(new CoCapa1HunterConfig(),new Scanner(target1(),coCapa1Predator),Jr.If(new CoCapa2HunterConfig(),new Scanner(target2(),coCapa2Predator),Jr.Seq(Jr.Atom(this),Jr.Stop()))))))))));
    }

    public AmbientGarletro getContainer() {
        // Returns the pool's own pool, one level above the one this garletro lives in.
        return pool.getPool();
    }

    public float mass() {
        return 50f;
    }

    /**
     * A null polygon skips all drawing, including the name; otherwise the shape is filled in the
     * subclass colour, outlined in black and labelled at the zone position.
     */
    public void renderAmbient(Graphics g) {
        int x = (int) zone.getPosition().getX();
        int y = (int) zone.getPosition().getY();
        Polygon pg = getPolygon();
        if (pg == null) {
            return;
        }
        g.setColor(getColor());
        g.fillPolygon(pg);
        g.setColor(Color.black);
        g.drawPolygon(pg);
        g.drawString(capaName,x,y);
    }

    public void execute(Environment e) {
        Garletro ambient = (Garletro) e.linkedObject();
        Workspace ws = ambient.getWorkspace();
        // Distance is taken in as many dimensions as the workspace reports.
        if (anchor.getZone().getPosition().distanceTo(coCapa2.getZone().getPosition(),ws.getDimensionNumber()) <= D) {
            // Teardown order: close both partners, remove the elastic and the anchor, then leave
            // the pool, and only then run action() and report completion.
            coCapa1.close();
            coCapa2.close();
            elastik.destroy();
            anchor.destroy();
            pool.destroySon(this);
            // This runs after this garletro has left its pool, so the action acts on the pool that
            // holds coCapa2.
            action(coCapa2.getPool());
            // With no CapaDone given, the join completes without a callback; done() gets the outer
            // pool and this garletro's position.
            if (finish != null) {
                finish.done(pool,zone.getPosition().getX(),zone.getPosition().getY());
            }
        } else {
            // The pull acts on the anchor and this antenna only: without damping, the two ambients
            // being joined can orbit each other for good. Only the door's ambient is damped, so the
            // one that moves keeps its way round what lies between them: with both damped, two
            // pairs whose ways cross stop against each other.
            coCapa2.getPool().slowDown();
        }
    }

    //Inner Classes
    class CoCapa1HunterConfig implements BooleanWrapper {
        /**
         * Returning true lets the scanner for the first partner run, either because none is held
         * yet or because the one held was just dropped; false hands control to the second check.
         */
        public boolean evaluate(Environment env) {
            if (coCapa1 == null) {
                return true;
            }
            // If the first partner stops matching, the second is released as well, because its
            // hunt only starts after the first is held.
            if (!coCapa1Match(coCapa1)) {
                // deUse() undoes the use() made on capture, and both predators are re-armed so the
                // scans can catch again; unFlash resets the elastic colour.
                coCapa1.deUse();
                coCapa1 = null;
                coCapa1Predator.reactivate();
                if (coCapa2 != null) coCapa2.release();
                coCapa2 = null;
                coCapa2Predator.reactivate();
                elastik.unForce();
                elastik.unFlash();
                return true;
            }
            return false;
        }

    }

    class CoCapa2HunterConfig implements BooleanWrapper {
        /**
         * Same pattern for the second partner, but only this partner is released and the elastic
         * only leaves forcing mode, so it stays red while the first is held.
         */
        public boolean evaluate(Environment env) {
            if (coCapa2 == null) {
                return true;
            }
            if (!coCapa2Match(coCapa2)) {
                coCapa2.release();
                coCapa2 = null;
                coCapa2Predator.reactivate();
                elastik.unForce();
                return true;
            }
            return false;
        }

    }

    class CoCapa1Matcher implements Match {
        /**
         * Non-co-capas are rejected before the cast, so coCapa1Match() only ever receives
         * CoCapaGarletro instances.
         */
        public boolean match(Garletro cp) {
            boolean z = false;
            if (cp instanceof CoCapaGarletro) {
                if (coCapa1Match((CoCapaGarletro) cp)){ z =true; }
            }
            return z;
        }

    }

    class CoCapa2Matcher implements Match {
        public boolean match(Garletro cp) {
            boolean z = false;
            if (cp instanceof CoCapaGarletro) {
                if (coCapa2Match((CoCapaGarletro) cp)){ z = true; }
            }
            return z;
        }

    }

    /**
     * A static class with an explicit owner reference, so it writes the owner's private fields
     * directly.
     */
    static class CoCapa1Predator extends Predator {
        final DoubleAntennaGarletro owner;

        protected void onCollapse(Garletro cp) {
            // The cast relies on CoCapa1Matcher having accepted only co-capas.
            owner.coCapa1 = (CoCapaGarletro) cp;
            owner.coCapa1.use();
            owner.elastik.flash();
        }

        protected CoCapa1Predator(DoubleAntennaGarletro owner, Match m) {
            super(m);
            this.owner = owner;
        }

    }

    static class CoCapa2Predator extends Predator {
        final DoubleAntennaGarletro owner;

        /**
         * A second capture makes the partner enter this garletro and switches the elastic to forcing
         * mode.
         */
        protected void onCollapse(Garletro cp) {
            owner.coCapa2 = (CoCapaGarletro) cp;
            owner.coCapa2.enter(owner.self());
            owner.elastik.force();
        }

        protected CoCapa2Predator(DoubleAntennaGarletro owner, Match m) {
            super(m);
            this.owner = owner;
        }

    }

    /**
     * Gives the owner as a plain Garletro for CoCapa2Predator to pass to enter().
     */
    private final  Garletro self() {
        return this;
    }
private final void clearCoCapas() {
        coCapa1 = null;
        coCapa2 = null;
    }

 /**
  * Field setup must finish before init(), since program() reads target1(), target2() and both
  * predators.
  */
 public DoubleAntennaGarletro(AmbientGarletro pic, CapaDone cd, String name) {
    super(pic);
        clearCoCapas();
    finish = cd;
        capaName = name;
    // The elastic joins the anchor to this garletro, so the anchor must exist before it.
    anchor = new AnchorGarletro(pic);
        elastik = new ElastikGarletro(pic,anchor,this);
        // Each predator gets the matcher that applies the corresponding abstract test.
        coCapa1Predator = new CoCapa1Predator(this,new CoCapa1Matcher());
        coCapa2Predator = new CoCapa2Predator(this,new CoCapa2Matcher());
                init();
}
}
