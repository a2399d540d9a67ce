/*
 * Implements a capa that waits for the event msg and then removes itself and reports done() at its
 * last position. In local mode the wait is a presence test on the owner's pool through
 * AmbientPresence. Otherwise it awaits the event by its string identifier. Rendering shows a small
 * circle labelled with the message followed by a question mark.
 */
package selsania.icobjs;

import selsania.AmbientConfig;
import selsania.CapaDone;

import garletro.Position;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Graphics;

import jre.Jre;
import jre.StringIdentifier;

import junior.Action;
import junior.Configuration;
import junior.Environment;
import junior.Jr;
import junior.Program;
import junior.kernel.Config;

public class WaitGarletro extends CapaGarletro {
    private String msg;
    /**
     * Chooses between waiting on the enclosing pool's generated events and a plain reactive Await.
     */
    private boolean local;

    protected Program program() {
        return (baseProgramAdd(waitProgram()));
    }

    public void renderAmbient(Graphics g) {
        Position p = zone.getPosition();
        int ray = (int) zone.getWidth() / 2;
        int x = (int) p.getX();
        int y = (int) p.getY();

        g.setColor(Color.black);
        g.drawOval(x - ray, y - ray, 2 * ray, 2 * ray);
        g.setColor(Color.black);
        g.drawString(msg + '?', x - 3, y + 4);
    }

    private final Program waitProgram() {
        if (local) {
            // Halt keeps the body running forever, so the only way out is the Until condition
            // becoming true, which then runs DoneAction.
            return (Jre.Until(new AmbientPresence(this, msg), Jre.Halt(), Jr.Atom(new DoneAction())));
        }
        // DoneAction runs in the instant after Await sees the event.
        return (Jr.Seq(Jre.Await(new StringIdentifier(msg)), Jr.Atom(new DoneAction())));
    }

    //Inner classes
    private class DoneAction implements Action {
        public void execute(Environment e) {
            BaseAmbientGarletro pic = (BaseAmbientGarletro) e.linkedObject();
            // The position is captured before the garletro is removed from the pool and the
            // workspace, then passed to done().
            Position loc = pic.getZone().getPosition();
            // pool and finish are fields inherited from CapaGarletro.
            pool.reject(pic);
            pool.getWorkspace().destroyGarletro(pic);
            finish.done(pool, loc.getX(), loc.getY());
        }

    }

    /**
     * Reactive condition that holds when the owner's current pool reports msg as generated, so it
     * follows the pool the waiter is in at evaluation time.
     */
    private static class AmbientPresence extends AmbientConfig {
        public String event;
        final WaitGarletro owner;

        public String toString() {
            return ("AmbientPresence " + event);
        }

        /**
         * Two presences are equal when the base comparison succeeds and they wait on the same
         * event string.
         */
        public boolean equals(Config c) {
            boolean b = false;
            if (super.equals(c)) {
                if (event.equals(((AmbientPresence) c).event)) {
                    b = true;
                }
            }
            return (b);
        }

        public boolean eval() {
            return (owner.pool.isGenerated(event));
        }

        public Configuration copy() {
            // A copy keeps the same owner and event.
            return (new AmbientPresence(owner, event));
        }

        public AmbientPresence(WaitGarletro owner, String event) {
            this.owner = owner;
            this.event = event;
        }

    }

 public WaitGarletro( String msg,boolean loc,CapaDone cd ,AmbientGarletro pic, float x, float y) {
    super(cd,pic,x,y);
        this.msg = msg;
        local = loc;
        // Same 7-unit spheric zone as SlipGarletro.
        zone.resize(new SphericZone(x,y,7f));
                init();
}

public WaitGarletro( String msg,boolean loc,CapaDone cd ,AmbientGarletro pic) {
    this(msg,loc,cd,pic,-51,-1664);
}
}
