/*
 * Gives a garletro's mass as its Massic mass, or 10 for any other garletro; the static calc just
 * delegates to BasicMass.calc.
 */
package selsania.behaviors;

import selsania.Massic;

import garletro.Garletro;
import garletro.behaviors.BasicMass;
import garletro.behaviors.Mass;

/**
 * the "physic" mass calculator.
 */
public class MassicMass implements Mass {

    public float calcMass(Garletro garletro) {
	return garletro instanceof Massic ? ((Massic) garletro).mass() : 10; 
    }

    public static float calc(Garletro garletro) {
	return BasicMass.calc(garletro);
    }

}
