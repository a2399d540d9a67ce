package garletro.implementation;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * Resizes the linked object's zone to a sphere of the given radius around its position.
 */
public class SetSphericZoneRadius implements Action
{
float radius;

public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
obj.getZone().resize(new SphericZone(obj.getZone().getPosition(), radius));
obj.getWorkspace().needToRender();
}

public SetSphericZoneRadius(float r)
{
radius = r;
}
}
