package selsania;

/**
 * Interface pour les icobjets "agnostiques".
 * Les objets implementant cette interface ne seront pas "ecrases" par
 * les contours des selsania en rendu graphique "standard".
 */
public interface Agnostic {
}
