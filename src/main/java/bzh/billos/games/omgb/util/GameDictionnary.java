package bzh.billos.games.omgb.util;

import java.util.HashMap;

/**
 * Contient toutes les chaines de caractères utilisé dans le jeu. <br>
 * 
 */
public class GameDictionnary
{
	/** The instance of the GameDictionnary. **/
	private static GameDictionnary	instance = null;

	/**
	 * Private constructor for the class GameDictionnary following the singleton pattern.
	 */
	private GameDictionnary()
	{
		// Filling happens here, so every caller of getInstance sees a complete dictionnary.
		init();
	}

	/**
	 * Generates an instance of the GameDictionnary.
	 * 
	 * @return The instance.
	 */
	public static GameDictionnary getInstance()
	{
		// Created on first call; later calls return the same instance.
		if (GameDictionnary.instance == null)
		{
			GameDictionnary.instance = new GameDictionnary();
		}
		return GameDictionnary.instance;
	}

	/** Variable which contains the current language of the game. **/
	private Language									defaultLanguage	= Language.EN;
	/** Dictionnary where all string are translated. **/
	private HashMap<Language, HashMap<String, String>>	dictionnary;

	/** Fill the dictionnary. **/
	private void init()
	{
		dictionnary = new HashMap<Language, HashMap<String, String>>();

		// One empty map per Language value, so set and get find a map for any non-null language.
		for (Language language : Language.values())
		{
			dictionnary.put(language, new HashMap<String, String>());
		}

		// TEXT ---------------------------------------------
		set(Language.EN, "gameTitle", "OMAGAD BIRDS !!! : GLOUP : TO THE INFINITE !");
		set(Language.FR, "gameTitle", "OMAGAD BIRDS !!! : GLOUP : TO THE INFINITE !");

		set(Language.EN, "score", "Score: ");
		set(Language.FR, "score", "Score : ");

		set(Language.EN, "lost", "LOST !!!");
		set(Language.FR, "lost", "PERDU !!!");

		set(Language.EN, "ready", "enter - start the game");
		set(Language.FR, "ready", "entrer - démarrer la partie");

		// RULES ---------------------------------------------
		set(Language.EN, "rulesMove", "ZQSD - Moving the fish");
		set(Language.FR, "rulesMove", "ZQSD - Déplacer le poisson");

		set(Language.EN, "rulesPause", "P - Set/unset the pause");
		set(Language.FR, "rulesPause", "P - Active/désactive la pause");

		set(Language.EN, "rulesPlus", "+ - Spawn one more bird");
		set(Language.FR, "rulesPlus", "+ - Ajoute un oiseau");

		set(Language.EN, "rulesGoal", "Avoid the birds");
		set(Language.FR, "rulesGoal", "Evitez les oiseaux");
	}

	/**
	 * Modifies the dictionnary.
	 * 
	 * @param language
	 *            The language of the string.
	 * @param key
	 *            The key of the string.
	 * @param value
	 *            The value of the string.
	 * @return true if succeeded, else false.
	 */
	private boolean set(Language language, String key, String value)
	{
		try
		{
			HashMap<String, String> hm = dictionnary.get(language);
			// A repeated key replaces the earlier value.
			hm.put(key, value);
		}
		catch (Exception e)
		{
			// Any failure yields false; init ignores the result.
			return false;
		}
		return true;
	}

	/**
	 * Recieves the value from the dictionnary.
	 * 
	 * @param language
	 *            The language of the string.
	 * @param key
	 *            The key of the string.
	 * @return The value of the string requested.
	 */
	public String get(Language language, String key)
	{
		HashMap<String, String> hm = dictionnary.get(language);
		// Returns null for an unknown key; a null language throws NullPointerException because no
		// map is stored under null.
		return hm.get(key);
	}

	/**
	 * Recieves the value from the dictionnary.
	 * 
	 * @param key
	 *            The key of the string.
	 * @return The value of the string requested.
	 */
	public String get(String key)
	{
		// Reads defaultLanguage, which starts as EN; an unknown key returns null.
		HashMap<String, String> hm = dictionnary.get(defaultLanguage);
		return hm.get(key);
	}

}
