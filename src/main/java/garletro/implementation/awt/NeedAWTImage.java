package garletro.implementation.awt;

import garletro.Garletro;

import junior.Action;
import junior.Environment;

/**
 * Gives the linked garletro an image appearance, unless it already has one.
 */
public class NeedAWTImage implements Action
{
String imageName;

public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
if (!(obj.getAppearance() instanceof AWTImageAppearance))
	obj.setAppearance(new AWTImageAppearance(((AWTWorkspace) obj.getWorkspace()).getImage(imageName)));
obj.getWorkspace().needToRender();
}

public NeedAWTImage(String name)
{
imageName = name;
}
}
