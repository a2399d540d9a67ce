package garletro.implementation;

import junior.Environment;

/**
 * Called by a Scanner once for each value of its event.
 */
public interface ScanAction
{
public void execute(Environment env, Object value);
}
