package bzh.billos.games.omgb.game.engine;

/**
 * Defines several types for cases
 */
public enum CaseType {
	
	/**
	 * Case in the sky
	 */
	SKY,
	/**
	 * Case on the sea's ground, under the sea's level
	 */
	SEA;
	
}
