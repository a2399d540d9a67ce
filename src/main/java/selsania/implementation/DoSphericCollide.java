package selsania.implementation;

import garletro.Position;
import garletro.behaviors.BasicCollider;
import garletro.behaviors.Speed;

/**
 * Le choc elastique de deux spheres.
 */
public class DoSphericCollide {
    /**
     * The speeds along the line of centres are exchanged according to the masses.
     */
    public static void Do(Position p1, Speed s1, float m1, Position p2, Speed s2, float m2) {
	BasicCollider.exchange(p1, s1, m1, p2, s2, m2);
    }
}
