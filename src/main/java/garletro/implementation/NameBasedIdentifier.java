/*
 * Builds an event identifier at run time from prefix, the linked object's name and suffix,
 * skipping a null part; name "ball" with suffix "-kill" gives "ball-kill".
 */
package garletro.implementation;

import garletro.Garletro;

import jre.Jre;

import junior.Environment;
import junior.Identifier;
import junior.IdentifierWrapper;

public class NameBasedIdentifier implements IdentifierWrapper
{
String prefix, suffix;

public Identifier evaluate(Environment env)
{
Garletro obj = (Garletro)env.linkedObject();
String s = "";
if (prefix != null)
	s += prefix;
s += obj.getName();
if (suffix != null)
	s += suffix;
return Jre.StringIdentifier(s);
}

public NameBasedIdentifier(String p, String s)
{
prefix = p;
suffix = s;
}
}
