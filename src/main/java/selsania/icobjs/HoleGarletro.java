/*
 * Turns a co-capa into a hole that brakes whatever is linked to its program. The hole's name is
 * derived from target(). Its program adds brother-collision needs and son collisions to the base
 * program, and a loop multiplies the speed by 0.8 in each instant. Rendering draws a black disc
 * around the zone before the inherited drawing.
 */
package selsania.icobjs;

import selsania.CapaDone;
import selsania.behaviors.NeedBrotherCollider;
import selsania.behaviors.SonCollider;

import garletro.Garletro;
import garletro.Nuplet;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import java.awt.Color;
import java.awt.Graphics;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

public abstract class HoleGarletro extends CoCapaGarletro {
    protected abstract String target();

    protected String targetName() {
        // Example: a target() of "Foo" gives "FooHole".
        return target() + "Hole";
    }

    protected Program program() {
        // The brake loop ends each instant with Stop, so the slowdown is applied once per instant.
        return (baseProgramAdd(Jr.Seq(Jr.Atom(new NeedBrotherCollider()), Jr.Par(SonCollider.program(this), Jr.Loop(Jr.Seq(Jr.Atom(new HoleSlowDown()), Jr.Stop()))))));
    }

    public String holeName() {
        return coName;
    }

    public void renderAmbient(Graphics g) {
        int x = (int) zone.getPosition().getX();
        int y = (int) zone.getPosition().getY();

        double realWidth = getZone().getWidth();
        // The cast applies before the halving, so a width of 20 gives 26 and then 13, a disc 1.3
        // times the zone's width.
        int width = (int) (1.3 * realWidth) / 2;
        g.setColor(Color.black);
        g.fillOval(x - width, y - width, 2 * width, 2 * width);
        super.renderAmbient(g);
    }

    //Inner classes
    class HoleSlowDown implements Action {
        /**
         * Each pass keeps 80% of the speed, so three instants leave about 0.512 of it. With no
         * $speed field it does nothing.
         */
        public void execute(Environment e) {
            Garletro complex = ((Garletro) e.linkedObject());
            Speed speed = (Speed) complex.getValueOfField("$speed");
            if (speed != null) {
                Nuplet slowIt = new BasicNuplet(speed.getSpeed());
                slowIt.multiply(0.8f);
                speed.setSpeed(slowIt.getAllValue());
            }
        }

    }

    public HoleGarletro(AmbientGarletro pic, CapaDone cd, String name, float x, float y) {
        super(pic, cd, name, x, y);
        init();
    }

    public HoleGarletro(AmbientGarletro pic, CapaDone cd, String name) {
        super(pic, cd, name);
        init();
    }
}
