/*
 * An appearance that draws an ambient only when its pool is the root. Nested ambients are drawn
 * through their top-level ancestor's renderAmbient instead.
 */
package selsania.icobjs;

import garletro.Appearance;
import garletro.Garletro;

import java.awt.Graphics;

public class AmbientImage implements Appearance {

    public BaseAmbientGarletro garletro;

    public void
    setGarletro(Garletro i) {
        garletro = (BaseAmbientGarletro)i;
    }

    public void
    render(Object g) {
        Graphics gr = (Graphics)g;

        // Skipping nested ambients here keeps each one from being drawn twice.
        if (garletro.getPool().getId() == 0)
            garletro.renderAmbient(gr);
    }

    private final void
    initFields() {
        garletro = null;
    }

    public AmbientImage() {
        initFields();
    }
}
