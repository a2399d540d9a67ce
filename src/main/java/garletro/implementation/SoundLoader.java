package garletro.implementation;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

public class SoundLoader
{
/**
 * The clip found on the class path, or null when there is none.
 */
public static AudioClip getAudioClip(String pathName)
{
URL theURL = SoundLoader.class.getResource("/" + pathName);
return theURL == null ? null : Applet.newAudioClip(theURL);
}
}
