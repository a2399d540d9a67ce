package garletro.behaviors;

/**
 * 
 * Tell an Garletro to pull others it's related to
 */
public interface Elastic {
	/**
	 * Makes this garletro pull the icobjs it is related to.
	 */
	public void pull();
}
