package bzh.billos.games.omgb.game.engine.actions;

/**
 * Defines allowed actions for characters that can move
 */
public interface Moving {
	
	/**
	 * Moves of the specified (x; y) offset (relative position)
	 * 
	 * @param x
	 *            X offset
	 * @param y
	 *            Y offset
	 */
	public void move(int x, int y);

}
