package garletro.implementation.awt;

import garletro.Garletro;
import garletro.implementation.BasicBehavior;
import garletro.implementation.Delete;

/**
 * Each trigger destroys what lies on the trash, indestructible garletros aside.
 */
public class Trash extends Garletro
{
public Trash(float x, float y)
{
super(x, y);
BasicBehavior b = new BasicBehavior();
b.set(UserControlBehavior.tool("images/icones/trash.gif", new Delete(false)));
setNotCloneableBehavior(b);
}
}
