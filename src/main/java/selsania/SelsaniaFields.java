package selsania;

import garletro.behaviors.ExtendedFields;

/**
 * les champs specifiques aux icobjets ambiants
 */
public interface SelsaniaFields extends ExtendedFields {
    /**
     * les donnees de construction de l'objet (une expression Selsania)
     */
    String AMBIENT_CONSTRUCTOR_DATA = "$ambient_constructor_data";
    /**
     * l'icobjet qui actuellement contient l'objet (les ambiants peuvent changer
     * de famille...)
     */
    String AMBIENT_CONTAINER = "$ambient_container";
}
