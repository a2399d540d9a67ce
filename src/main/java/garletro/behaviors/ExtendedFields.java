/*
 * Names the string keys under which behaviors store and read a garletro's extra values through
 * getValueOfField and setValueOfField; as interface fields they are implicitly static and final.
 */
package garletro.behaviors;

/**
 * 
 * The set of extended fields assigned to Garletro by the behaviors package. 
 */
public interface ExtendedFields {
	public static String ABSORBTION = "$absorbtion";
	public static String ATTRACTOR = "$attractor";
	public static String BOUNCER = "$bouncer";
	public static String COLLIDER = "$collider";
	/**
	 * Holds the active strategy; NeedPredatorStrategy and NeedPreyStrategy copy their own entry
	 * here, and PreyRadar tests it for a PredatorStrategy.
	 */
	public static String LIVINGSTRATEGY = "$living Strategy";
	public static String PREDATORSTRATEGY = "$predator living Strategy";
	public static String PREYSTRATEGY = "$prey living Strategy";
	public static String RADAR = "$radar";
	public static String PREDATORADAR = "$predator radar";
	public static String PREYRADAR = "$prey radar";
	public static String SPEED = "$speed";
	public static String FIRSTICOBJ = "$first garletro";
	public static String SECONDICOBJ = "$second garletro"; 
	public static String INITPOSITION = "$initial position";
	public static String BOTTOMDATA = "$bottom data";
	public static String MASS = "$mass";
	}
