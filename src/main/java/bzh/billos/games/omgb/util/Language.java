package bzh.billos.games.omgb.util;

/**
 * Contient tout les langages traités. <br>
 * 
 */
public enum Language
{

	/** Français. **/
	FR,
	/** Anglais (Langage par défaut). **/
	EN;
}
