package bzh.billos.games.omgb.game.engine.characters;

import bzh.billos.games.omgb.game.engine.Case;
import bzh.billos.games.omgb.game.engine.actions.Moving;
import bzh.billos.games.omgb.game.engine.actions.MyDrawable;

/**
 * Defines a basic character that can belong to any kind
 */
public abstract class Character implements Moving, MyDrawable {
	
	protected Case[][] map;
	protected Case position;
	
	@Override
	public void move(int x, int y) {
		// Offsets outside -1..1 are ignored without any error.
		if (x >= -1 && x <= 1 && y >= -1 && y <= 1) {
			Case newCase = Case.getNeighborCase(map, position.getX(), position.getY(), x, y);
			if (newCase != null) {
				// An occupied case blocks the move.
				if (!newCase.containsSomething()) {
					// This must run before setCharacter. That call repoints position, and this one
					// would then empty the new case instead.
					position.removeCharacter();
					newCase.setCharacter(this);
					position = newCase;
				}
			}
		}
	}
	
	/**
	 * Sets the position of the character on the map
	 * 
	 * @param c null or another case
	 */
	public void setCase(Case c) {
		position = c;
	}

	public Character(Case[][] map) {
		this.map = map;
	}

}
