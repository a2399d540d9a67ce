package selsania.implementation;

import java.awt.Color;

/**
 * Les couleurs des ambiants : celles que nomment les termes (%b, %r...) et l'arc-en-ciel
 * des ambiants sans couleur.
 */
public class Colour {
    /** Given in turn to the selsania whose term names no known colour. */
    public static final Color[] ArcEnCiel = {
	Color.red, Color.orange, Color.yellow, Color.green,
	Color.cyan, Color.blue, new Color(128, 0, 255)
    };

    /**
     * b bleu, c cyan, d gris fonce, g gris, j jaune, l lilas, o orange, r rouge, v vert,
     * w blanc ; null or anything else gives null.
     */
    public static Color fromString(String name) {
	if (name == null || name.length() != 1) return null;
	switch (name.charAt(0)) {
	case 'b': return Color.blue;
	case 'c': return Color.cyan;
	case 'd': return Color.darkGray;
	case 'g': return Color.lightGray;
	case 'j': return Color.yellow;
	case 'l': return new Color(200, 160, 255);
	case 'o': return Color.orange;
	case 'r': return Color.red;
	case 'v': return Color.green;
	case 'w': return Color.white;
	default: return null;
	}
    }

    /** Halfway to white, so that even a bright colour changes. */
    public static Color brighterThan(Color c) {
	return new Color((c.getRed() + 255) / 2, (c.getGreen() + 255) / 2, (c.getBlue() + 255) / 2);
    }

    public static Color darkerThan(Color c) {
	return c.darker();
    }
}
