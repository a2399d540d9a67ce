package garletro.implementation;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;


public class ImageLoader
{
private static Hashtable loadedImages = new Hashtable();
static Class imageLoaderClass;




/**
 * Looks the name up in the cache under "/" + pathName, then "/images/" + pathName. On a miss it
 * loads through the class resource, and tries the images/ path only when there is no resource
 * under the first.
 */
public static Image getImage(String pathName)
{
Image theImage;
if (pathName == null)
	return null;
theImage = (Image)loadedImages.get("/" + pathName);
if (theImage != null)
	return theImage;
theImage = (Image)loadedImages.get("/images/" + pathName);
if (theImage != null)
	return theImage;
// The class is found once and cached in imageLoaderClass. The array name with false yields
// ImageLoader itself.
URL theURL = (imageLoaderClass != null ? imageLoaderClass : (imageLoaderClass = ImageLoader.classForName("[Lgarletro.implementation.ImageLoader;",false))).getResource("/" + pathName);
if (theURL != null)
	loadedImages.put("/" + pathName, theImage = Toolkit.getDefaultToolkit().getImage(theURL));
if (theImage == null)
	{
	theURL = (imageLoaderClass != null ? imageLoaderClass : (imageLoaderClass = ImageLoader.classForName("[Lgarletro.implementation.ImageLoader;",false))).getResource("/images/" + pathName);
	loadedImages.put("/images/" + pathName, theImage = Toolkit.getDefaultToolkit().getImage(theURL));
	}
return theImage;
}

public static Image getImage(URL theURL)
{
Image theImage;
if (theURL == null)
	return null;
theImage = (Image)loadedImages.get(theURL);
if (theImage == null)
	{
	theImage = Toolkit.getDefaultToolkit().getImage(theURL);
	loadedImages.put(theURL, theImage);
	}
return theImage;
}

// Loads the named class; when the flag is false, the name denotes an array type and its element class is returned.
static final Class classForName(String name, boolean previousVersion)
{
try {
	Class c = Class.forName(name);
	return (previousVersion == true ? c : c.getComponentType());
	}
catch (ClassNotFoundException e)
	{
	String x = e.getMessage();
	throw new NoClassDefFoundError(x);
	}
}

}
