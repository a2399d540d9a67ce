package garletro.behaviors;

import garletro.Behavior;
import garletro.implementation.BasicBehavior;

import jre.Jre;

import junior.Jr;

/**
 * 
 * Calculate the mass of an Garletro when needed ($mass is a valid Mass)
 *
 */
public class Masse {

	/**
	 * Only generates "MassExist" with this garletro each instant; no mass is computed here.
	 */
	public static Behavior behav() {			// To facility behavior development
		BasicBehavior b = new BasicBehavior();
		b.set(Jr.Loop(
				Jr.Seq(
					Jre.Generate("MassExist", new LinkedObject()),
					Jr.Stop()
					)));
		return b;
		   }
}
