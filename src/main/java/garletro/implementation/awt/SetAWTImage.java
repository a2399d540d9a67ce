package garletro.implementation.awt;

import garletro.Garletro;

import java.awt.Image;

import junior.Action;
import junior.Environment;

/**
 * Replaces the image of the linked garletro's appearance, or gives it an image appearance.
 */
public class SetAWTImage implements Action
{
String imageName;

public void execute(Environment env)
{
Garletro obj = (Garletro) env.linkedObject();
Image image = ((AWTWorkspace) obj.getWorkspace()).getImage(imageName);
if (obj.getAppearance() instanceof AWTImageAppearance)
	((AWTImageAppearance) obj.getAppearance()).setImage(image);
else obj.setAppearance(new AWTImageAppearance(image));
obj.getWorkspace().needToRender();
}

public SetAWTImage(String name)
{
imageName = name;
}
}
