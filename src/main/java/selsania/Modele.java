package selsania;

import selsania.icobjs.AmbientGarletro;
import selsania.implementation.AmbientCreator;
import selsania.parser.UnboundVariableException;
import selsania.syntax.Amb;
import selsania.syntax.Capa;
import selsania.syntax.CapaDieu;
import selsania.syntax.Expr;
import selsania.syntax.Nu;
import selsania.syntax.Par;
import selsania.syntax.Rec;
import selsania.syntax.Seq;
import selsania.syntax.Var;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import garletro.Position;
import garletro.Workspace;
import garletro.implementation.BasicPosition;

/**
 * classe 'maitresse' d'interface entre le modele et le monde
 * exterieur ainsi que transformation...
 * construit les icobjets associes au modele des ambiants.
 * composée d'un ensemble de méthodes permettant d'utiliser le modèle AMB.
 *
 * <H2>Principe de base</H2>
 * <H3>Création</H3>
 * Pour créer les icobjets associés une expression AMB, il faut appeler la
 * méthode <B>create(Workspace wksp, Expr expr, Position p)</B> avec wksp le workspace où
 * se trouve les icobjets, et expr l'instance de l'expression AMB,
 * résultat préalable d'un parsing de caractères de l'"ambiant Calculus" vers
 * l'"ambiant Object".<BR>
 * La création parcourt récursivement l'expression :
 *   <CODE>créer Amb[a,b,c] : créer un AmbientGarletro puis ses contenus</CODE><BR>
 *   <CODE>créer capa.P : déléguer au fabriqueur de la capacité</CODE><BR>
 *   <CODE>créer P | Q, rec, nu, var : créer les sous-processus</CODE>
 */ 
public abstract class Modele {

    public abstract String desc();

    protected abstract String dieuName();

    /**
     * parse la <var>description</var> en une expression Selsania.
     */
    public abstract Expr parse(String description) throws TokenStreamException,
	RecognitionException, UnboundVariableException;

    /**
     * "traduit" l'expression <var>e</var> en icobjets du <var>wksp</var>.
     * Les icobjets sont installés sur le "plateau" à partir du point <var>p</var>
     * par rapport à l'icobjet-dieu.
     */
    public final void create(Workspace wksp, Expr e, Position p) {
	float x = p.getX(), y = p.getY();
	// A position equal to the default offset pair gets x moved to -50, so it is not read as the
	// default.
	if (x == -51.0F && y == -1664.0F) {
	    x = -50;
	}
	// les noms restreints par un nu recoivent leur index avant la creation
	e.doNu();
	create(dieu(wksp), e, x, y);
    }
    /**
     * cree le nuplet d'icobjets associés aux sous-processus de e.
     */
    protected final void create(AmbientGarletro nid, Expr e,
		       float dx, float dy) {
	// An Amb first becomes a new garletro inside nid. Its process is then built inside that garletro
	// with the default offsets, not dx and dy.
	if (e instanceof Amb) {
	    create(new AmbientGarletro(((Amb) e), nid, dx, dy),
		   ((Amb) e).process());
	} else if (e instanceof Seq) {
	    Capa c = ((Seq) e).capa();
	    // sous l'icobjet-dieu, seules les capacites dieu sont creees
	    if (nid.getId() != 0 || c instanceof CapaDieu) {
		c.creator().create(this, ((Seq) e).process(), nid, dx, dy);
	    }
	} else if (e instanceof Par) {
	    // Both branches get the same offset.
	    create(nid, ((Par) e).left(), dx, dy);
	    create(nid, ((Par) e).right(), dx, dy);
	} else if (e instanceof Rec) {
	    create(nid, ((Rec) e).process(), dx, dy);

	} else if (e instanceof Nu) {
	    // on ne range que les contenus des restrictions
	    create(nid, ((Nu) e).process(), dx, dy);
	} else if (e instanceof Var) {
	    // Any Expr type not listed here creates nothing.
	    create(nid, ((Var) e).process(), dx, dy);
	}
    }
    
    /**
     * cree le nuplet d'icobjets associés aux sous-processus de e.
     */
    protected final void create(AmbientGarletro nid, Expr e) {
	create(nid, e, -51.0F, -1664.0F);
    }

    /**
     * One god garletro per workspace. It is created on first use, stored under dieuName(), and reused
     * after that.
     */
    private AmbientGarletro dieu(Workspace wksp) {
	// l'icobjet dieu est range dans le champ dieuName() du workspace
        AmbientGarletro dieu =
	    (AmbientGarletro) wksp.getValueOfField(dieuName());
	if (dieu == null) {
	    dieu = new AmbientGarletro(wksp);
	    wksp.setValueOfField(dieuName(), dieu);
	}
	return dieu;
    }

    /**
     * la forme "parsable" d'un texte generique.
     */
    public final void create(String input, Workspace wksp, Position p) {
	// On a parse failure or an unbound variable, nothing is created and nothing is reported.
	try {
	    Expr e = parse(input);
	    create(wksp, e, p);
	} catch (TokenStreamException tse) {
	} catch (RecognitionException rece) {
	} catch (UnboundVariableException uve) {
	}
    }
    /**
     * la forme "parsable" d'un texte generique.
     */
    public final void create(String input, Workspace wksp, float dx, float dy) {
	create(input, wksp, new BasicPosition(dx, dy));
    }

    /**
     * ajoute au workspace un icobjet createur (AmbientCreator) de l'expression.
     * @param name le nom de l'agent.
     */
    public final void createConstructor(String input, 
					Workspace wksp, String name, 
					Position p) {
	// A parse failure registers no creator and reports nothing.
	try {
	    Expr e = parse(input);
	    wksp.registerGarletro(new AmbientCreator(this, name, e, p));
	} catch (TokenStreamException tse) {
	} catch (RecognitionException rece) {
	} catch (UnboundVariableException uve) {
	}
    }
    /**
     * ajoute au workspace un icobjet createur (AmbientCreator) de l'expression.
     * @param name le nom de l'agent.
     */
    public final void createConstructor(String input, 
					Workspace wksp, String name, 
					float x, float y) {
	createConstructor(input, wksp, name, new BasicPosition(x, y));
    }
  
}
