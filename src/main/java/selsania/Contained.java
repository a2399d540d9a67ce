package selsania;

import selsania.icobjs.AmbientGarletro;

/**
 * interface indiquant que l'icobjet n'a pas a etre gere par la classe standard
 * CastleWall.
 * Cette interface remplace Ambient et Agnostic dans le cas des ambiants.
 * <BR>L'interface ambient signale uniquement que l'icobjet est un ambient.
 * <BR>L'interface agnostique permet le rendu graphique de la classe de base.
 * @see selsania.behaviors.SonCollider
 */
public interface Contained {
    /**
     * retourne le container (le parent) de l'icobjet ambient implementant
     * cette methode.
     * @return l'AmbientGarletro correspondant au parent de l'instance (this)
     * (le parent au sens des ambiants).
     */
  AmbientGarletro getContainer();
}
