package selsania;

/**
 * interface indiquant que l'icobjet doit etre redessine en "second".
 */
public interface SecondRender {
}
