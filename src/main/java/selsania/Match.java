package selsania;

import garletro.Garletro;

/**
 * interface pour les icobjets de controle.
 * Seuls les icobjets possedant cette interface arretent
 * le behavior de l'icobjet contenant le champ $predator
 */
public interface Match {
    /**
     * retourne true
     * si la existe au moins <B>une syntaxe</B> d'engagement entre this et... l'icobjet.
     * Cette condition peut changer de methode suivant l'icobjet "prêdateur" associé.
     */
    public boolean match(Garletro other);
}
