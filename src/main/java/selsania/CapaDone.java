package selsania;

import selsania.icobjs.AmbientGarletro;

/**
 * controleur prevenant que la constructions a ete effectuee
 * cf la classe capaCreator
 * (<B>afin de foirer un peu moins</B>)
 */
public interface CapaDone {
    /**
     * modele appelant la methode lorsque la constuction declenchee par
     * @see CapaCreator#create(Modele, Expr, AmbientGarletro, float, float)
     * est effectuee.
     */
    void done(AmbientGarletro childthis, float dx, float dy);

}
