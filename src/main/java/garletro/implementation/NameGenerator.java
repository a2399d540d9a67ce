/*
 * Names take the form prefix_millis_counter, with one counter shared by both methods; a null
 * prefix gives _millis_counter.
 */
package garletro.implementation;

public class NameGenerator
{
private static int Number = 0;

static public String gensym()
{
	return gensym(null);
}

static public String gensym(String prefix)
{
	if (prefix == null)
	  {
	    return "_" + System.currentTimeMillis() + '_' + Number ++;
	  }
	else
	  {
	    return prefix + '_' + System.currentTimeMillis() + '_' + Number ++;
	  }
}

}
