/*
 * Implements a capa that counts down period instants and then removes itself and reports done() at
 * its last position. The count runs in a loop that performs one SlipAction per instant. Rendering
 * shows a small circle labelled with the remaining period divided by ten.
 */
package selsania.icobjs;

import selsania.CapaDone;

import garletro.Position;
import garletro.implementation.SphericZone;

import java.awt.Color;
import java.awt.Graphics;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

public class SlipGarletro extends CapaGarletro {
    private int period;

    protected Program program() {
        return (baseProgramAdd(slipProgram()));
    }

    public void renderAmbient(Graphics g) {
        Position p = zone.getPosition();
        int ray = (int) zone.getWidth() / 2;
        int x = (int) p.getX();
        int y = (int) p.getY();

        g.setColor(Color.black);
        g.drawOval(x - ray, y - ray, 2 * ray, 2 * ray);
        g.setColor(Color.black);
        // Integer division: a period of 25 is shown as 2.
        g.drawString("" + (period / 10), x - 3, y + 4);
    }

    private final Program slipProgram() {
        return (Jr.Loop(Jr.Seq(Jr.Atom(new SlipAction()), Jr.Stop())));
    }

    //Inner Classes
    private class SlipAction implements Action {
        public void execute(Environment e) {
            // The check uses post-decrement, so with period 2 the tests see 2, 1 and 0 and the
            // action fires on the third instant; any value of 0 or below fires on the first.
            if (period-- <= 0) {
                BaseAmbientGarletro pic = (BaseAmbientGarletro) e.linkedObject();
                // The location is read before the garletro is rejected from the pool and destroyed,
                // so done() gets its last position.
                Position loc = pic.getZone().getPosition();
                pool.reject(pic);
                pool.getWorkspace().destroyGarletro(pic);
                finish.done(pool, loc.getX(), loc.getY());
            }
        }

    }

 public SlipGarletro( int period,CapaDone cd ,AmbientGarletro pic, float x, float y) {
    super(cd,pic,x,y);
        this.period = period;
        // Sets a 7-unit spheric zone centred on the given point.
        zone.resize(new SphericZone(x,y,7f));
                init();
}

public SlipGarletro( int period,CapaDone cd ,AmbientGarletro pic) {
    // Delegates with fixed default coordinates.
    this(period,cd,pic,-51,-1664);
}
}
