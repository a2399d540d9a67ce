/*
 * Serializable source of a Program computed from the executing environment.
 */
package garletro.implementation;

import java.io.Serializable;

import junior.Environment;
import junior.Program;

public interface ProgramWrapper extends Serializable
{
public Program evaluate(Environment env);
}
