/*
 * A per-instant action that keeps an AnchorGarletro no further than its pool's radius minus its
 * own half width from the pool's center. When the anchor is beyond that limit, it is moved back to
 * it. Then, if the relative speed along the line between the two centers is positive, an equal
 * change is applied in opposite directions, scaled by the anchor's mass over the pool's mass for
 * the pool.
 */
package selsania.icobjs;

import garletro.Position;
import garletro.behaviors.BasicSpeed;
import garletro.behaviors.Speed;
import garletro.implementation.BasicNuplet;

import junior.Action;
import junior.Environment;
import junior.Jr;
import junior.Program;

class AnchorCollider implements Action {
    public static Program program() {
        return Jr.Loop(
            Jr.Seq(Jr.Atom(new AnchorCollider()),
            Jr.Stop()));
    }

    public void execute(Environment env) {
        AnchorGarletro anchor = (AnchorGarletro)env.linkedObject();
        AmbientGarletro pool = anchor.getPool();

        // The ratio a/p scales the push given to the pool.
        float a = anchor.mass(), p = pool.mass();
        Position ai = anchor.getZone().getPosition(),
                 pi = pool.getZone().getPosition();

        BasicNuplet n =
            new BasicNuplet(pi.getLocation(), ai.getLocation());

        float distance = n.norme(),
              goal = pool.radius() - anchor.getZone().getWidth()/2;

        // Inside the limit no correction is made.
        if (distance < goal)
            return;
        else if (distance > goal) {
            // The anchor is moved back to goal, and then n is rescaled to unit length. With
            // distance 50 and goal 40, the factors are -0.2 and then 1/(-10), giving 0.02 = 1/50.
            n.multiply(goal/distance - 1);
            ai.translate(n.getAllValue());
            n.multiply(1/(goal - distance));
        } else
            n.multiply(1/distance);

        Speed as =
            (BasicSpeed)anchor.getValueOfField("$speed"),
              ps =
            (BasicSpeed)pool.getValueOfField("$speed");

        BasicNuplet v =
            new BasicNuplet(ps.getSpeed(), as.getSpeed());

        // The relative speed is projected on the unit normal. If that projection is zero or
        // negative, the pair is left unchanged.
        distance = n.scalar(v.getAllValue());
        if (distance <= 0)
            return;

        // The anchor gets minus the projection along the normal, and the pool gets plus the
        // projection times a/p.
        n.multiply(distance);
        n.reverse();
        as.accelerate(n.getAllValue());

        n.reverse();
        n.multiply(a/p);

        ps.accelerate(n.getAllValue());
    }
}
