package garletro.implementation;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;


public class ImageLoader
{
private static Hashtable loadedImages = new Hashtable();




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
URL theURL = ImageLoader.class.getResource("/" + pathName);
if (theURL != null)
	loadedImages.put("/" + pathName, theImage = Toolkit.getDefaultToolkit().getImage(theURL));
if (theImage == null)
	{
	theURL = ImageLoader.class.getResource("/images/" + pathName);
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

}
