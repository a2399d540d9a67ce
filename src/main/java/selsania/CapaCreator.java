package selsania;

import selsania.icobjs.AmbientGarletro;
import selsania.syntax.Expr;

/**
 * les 'fabriqueurs' d'icobjets selsania.
 * Un fabriqueur correspond au traducteur en icobjets d'une expression commencant
 * par une capacite precise.
 * Dans le cas des expressions PI, il se contente de creer un icobjet a installer
 * dans le conteneur (passe a create).
 * Dans le cas des selsania, il se charge en plus de creer les icobjets contenus
 * dans le conteneur passe que l'icobjet soit lui-meme contenu dans un autre
 * conteneur (disons le 'parent').
 * Pour cela il a besoin de transmettre un fabriqueur associe a lui-meme a la
 * methode create() du modele.
 * <var>futur</var> est suppose contenir l'expression qui correspond a
 * l'icobjet courant, separee de la capacite ('la racine') ; <BR>
 * exemple : syntactiquement, l'icobjet a creer avec Pi[out<n1,n2>.nil], est
 * associe au fabriqueur contenu dans l'instance du <I>type</I> capacite 'out',
 * et l'expression <BR>
 * <CENTER>'nil' c'est a dire les deux composants <var>n1</var></B>
 * et <B><var>n2</var> du tuple</CENTER> <BR>
 * est gardee dans <var>futur</var>, pour pouvoir etre creee puis associee
 * eventuellement en tant qu'icobjet contenu par l'icobjet.
 * <H1>UTILISATION</H1>
 * <wyn><H2>Nota-Bene</H2>
 * Un objet de cette classe ne sert qu'une fois, quand un icobjet
 * nouveau doit etre cree.
 * </wyn>
 * <H4>creation de l'icobjet objet associe au fiston <var>futur</var></H4>
 * On commence par creer une instance du fabriqueur, puis on appelle
 * <BR>
 * <CENTER><code>monfabriqueur.create(a_modele, futur, icobjet_contenant, dx, dy);</code></CENTER> <BR>
 * Le fabriqueur appelle alors createGarletro (qui construit 'a la main' l'icobjet
 * objet), puis le done qui installe l'icobjet dans sur le 'plateau' et cree eventuellement
 * les contenus eventuels, big BADABOUM !
 * @see Modele#create(AmbientGarletro, Expr)
 * @see Capa#creator()
 */
public abstract class CapaCreator implements CapaDone {
    private Expr futur;
    private Modele modele;

    /**
     * construit la 'nouvelle' icobjet objet associe au fiston
     */
    protected abstract void createGarletro(AmbientGarletro cont, float x, float y);
    /**
     * Default offset pair. Modele.create(Workspace, Expr, Position) moves x to -50 when a position
     * equals this exact pair.
     */
    protected void createGarletro(AmbientGarletro cont) {
	createGarletro(cont, -51.0F, -1664.0F);
    }
    
    /**
     * cree un icobjet a partir du fils de la capacite (futur), installe
     * l'icobjet dans le modele en le decalant de (dx,dy).
     * Les icobjets contenus par l'objet ne sont construits que si le 'parent'
     * de l'objet n'est pas l'ambient-dieu.
     */
    protected final void create(Modele mod, Expr added,
			    AmbientGarletro cont, float dx, float dy) {
	// A second create on the same creator only warns. futur and modele are then overwritten, and
	// the earlier expression is dropped.
	if (futur != null) {
	    System.err.println("WARNING : CapaCreator.create : already initialized !");
	}
	futur	= added;
	modele = mod;
	// futur and modele must be set before createGarletro, because the garletro it builds may call done()
	// back.
	createGarletro(cont, dx, dy);
    }
    /**
     * cree un icobjet a partir du fils de la capacite (futur), installe
     * l"icobjet dans le modele en le decalant de (dx,dy).
     * Les icobjets contenus par l'objet ne sont construits que si le 'parent'
     * de l'objet n'est pas l'ambient-dieu.
     */
    public final void done(AmbientGarletro childthis, float dx, float dy){
	// Uses the futur and modele stored by create, so create must run first. Otherwise modele is
	// null and this throws a NullPointerException. Contents are built inside childthis with the
	// same offset.
	modele.create(childthis, futur, dx, dy);
    } 

    private void initFields(){
	futur = null;
    }
    public CapaCreator() {
	super();
	initFields();
    }
}
