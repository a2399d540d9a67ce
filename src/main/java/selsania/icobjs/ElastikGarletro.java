/*
 * Models a spring between two garletros that adds acceleration to both ends in every loop instant
 * of its program. In slack mode it has a rest length of D and uses a square-root response. force()
 * switches it to a strong mode that pulls even at zero distance and damps both speeds; flash() and
 * force() also set the colour that renderAmbient() blinks. The pulling garletro calls these
 * toggles as it catches and loses partners.
 */
package selsania.icobjs;

import selsania.Agnostic;
import selsania.SecondRender;

import garletro.Garletro;
import garletro.Nuplet;
import garletro.Position;
import garletro.behaviors.BasicMass;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import java.awt.Color;
import java.awt.Graphics;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

public class ElastikGarletro extends BaseAmbientGarletro implements Agnostic, SecondRender {
    /**
     * Spring stiffness; forcing mode uses a third of it.
     */
    private static final float K = 20f;
    private static final float D = 50f;
    private Garletro first;
    private Garletro second;
    /**
     * flashed remembers the red state so that unForce() can fall back to it instead of black.
     */
    private boolean forcing;
    private boolean flashed;
    private Color flash;
    private boolean tic;

    public void force() {
        forcing = true;
        flash = Color.yellow;
    }

    public void unForce() {
        forcing = false;
        flash = flashed ? Color.red : null;
    }

    public void flash() {
        flashed = true;
        flash = Color.red;
    }

    public void unFlash() {
        flashed = false;
        flash = null;
    }

    protected Program program() {
        return Jr.Loop(Jr.Seq(Jr.Atom(elastikAction()), Jr.Stop()));
    }

    public void renderAmbient(Graphics g) {
        // tic flips only when a flash colour is set, because && short-circuits, so a flashing line
        // alternates between that colour and black on each render.
        g.setColor(flash != null && (tic = !tic) ? flash : Color.black);
        Position coCapa1Loc = first.getZone().getPosition();
        Position coCapa2Loc = second.getZone().getPosition();
        g.drawLine((int) coCapa1Loc.getX(), (int) coCapa1Loc.getY(), (int) coCapa2Loc.getX(), (int) coCapa2Loc.getY());
    }

    private final Action elastikAction() {
        return (new Action() {
            public final void execute(Environment e) {
                Position coCapa1Loc = first.getZone().getPosition();
                Position coCapa2Loc = second.getZone().getPosition();
                Nuplet Res = new BasicNuplet(coCapa1Loc.getLocation(), coCapa2Loc.getLocation());
                float norme;
                // Rest length is D normally and -5 when forcing, so in forcing mode delta is
                // always positive. Example: a distance of 66 in slack mode gives delta 16.
                float delta = (norme = Res.norme()) - (forcing ? -5 : D);

                if (delta <= 0) {
                    return;
                }
                // Delta is capped at D, and the cap is applied before the square root in slack
                // mode.
                if (delta > D) {
                    delta = D;
                }

                Speed coCapa1speed = (Speed) first.getValueOfField("$speed");
                Speed coCapa2speed = (Speed) second.getValueOfField("$speed");
                float mass1 = BasicMass.calc(first);
                float mass2 = BasicMass.calc(second);
                float k = K;
                // Slack mode uses sqrt(delta), so delta 16 becomes 4 and the first end's
                // acceleration is 20*4/(66*mass1). Forcing at distance 30 gives
                // (20/3)*35/(30*mass1).
                if (forcing) {
                    k = k / 3;
                } else {
                    delta = (float) Math.sqrt(delta);
                }

                //First garletro
                float accel = (k * delta / (norme * mass1));
                Res.multiply(accel);
                if (coCapa1speed != null) {
                    Nuplet viewSpeed = new BasicNuplet(coCapa1speed.getSpeed());
                    if (forcing) {
                        // Forcing first keeps 70% of the current speed, which stops the ends from
                        // swinging past each other.
                        viewSpeed.multiply(0.7f);
                        coCapa1speed.setSpeed(viewSpeed.getAllValue());
                    }
                    coCapa1speed.accelerate(Res.getAllValue());
                }

                //Second Garletro
                float ratio = mass1 / mass2;
                Res.multiply(ratio);
                if (!forcing) {
                    Res.multiply(0.2f);
                }
                if (coCapa2speed != null) {
                    Nuplet viewSpeed = new BasicNuplet(coCapa2speed.getSpeed());
                    if (forcing) {
                        viewSpeed.multiply(0.7f);
                        coCapa2speed.setSpeed(viewSpeed.getAllValue());
                    }
                    // Res is reversed only after the first end has used it, so the two ends are
                    // pushed in opposite directions.
                    Res.reverse();
                    coCapa2speed.accelerate(Res.getAllValue());
                }
            }
        });
    }

private final void initFields() {
        forcing = false;
        flashed = false;
        flash = null;
        tic = false;
}

 public ElastikGarletro(AmbientGarletro pic, BaseAmbientGarletro first, BaseAmbientGarletro second) {
    super(pic);
        initFields();
    this.first = first;
    this.second = second;
    init();
}
}
