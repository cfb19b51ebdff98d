package bzh.billos.games.omgb.game.engine.actions;

/**
 * Defines allowed actions for characters that can attack
 */
public interface Attacking {
	
	/**
	 * Attacks
	 */
	public void attack();

}
