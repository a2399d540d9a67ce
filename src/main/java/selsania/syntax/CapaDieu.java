package selsania.syntax;

/** Capacit&eacute;s communes aux 2 versions: &eacute;mulateur et machine.
 */
public interface CapaDieu {

}
