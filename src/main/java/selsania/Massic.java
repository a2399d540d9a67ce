package selsania;

/**
 * interface dictant une "masse" a l'objet implementant cette interface.
 */
public interface Massic {
    /**
     * retourne la masse de l'objet.
     */
    public float mass();
}
