package selsania;

/**
 * interface dictant un "volume" à l'objet implementant cette interface.
 */
public interface Volumic {
    /**
     * retourne le volume de l'objet.
     */
    public float volume();
}
