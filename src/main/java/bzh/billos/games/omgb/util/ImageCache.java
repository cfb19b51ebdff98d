package bzh.billos.games.omgb.util;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

/**
 * Cache for all the pictures or image.
 * 
 */
public class ImageCache
{

	public static Image		imgFish;
	public static Image		imgBird;
	public static boolean	loaded	= false;

	/** Loads the images into the cache. **/
	public static void getCache()
	{
		try
		{
			imgFish = new Image("img/fish_alpha.jpeg");
			imgBird = new Image("img/bird_alpha.jpeg");
		}
		catch (SlickException e)
		{
			e.printStackTrace();
		}
		// Set even if loading failed, so images may still be null here.
		loaded = true;
	}
}
