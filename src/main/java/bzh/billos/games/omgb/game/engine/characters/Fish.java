package bzh.billos.games.omgb.game.engine.characters;

import bzh.billos.games.omgb.game.engine.Case;
import bzh.billos.games.omgb.game.engine.CaseType;
import bzh.billos.games.omgb.game.states.InGameState;
import bzh.billos.games.omgb.util.ImageCache;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

/**
 * Defines a fish (drawing, moving, dying).
 */
public class Fish extends Character {

	private InGameState game;
	
	/**
	 * Creates the fish in the map
	 * 
	 * @param map
	 * @param game Where to setup the game status
	 */
	public Fish(Case[][] map, InGameState game) {
		super(map);
		this.game = game;
	}
	
	@Override
	public void draw(Graphics g) {
		//We won't need that here, it's for GUI operations => use a Case to draw the object
	}

	@Override
	public void draw(Graphics g, Case c) {
		int x = c.getX() + c.getWidth()/4;
		int y = c.getY() + c.getHeight()/4;
		int width = c.getWidth()/2;
		int height = c.getWidth()/2;
		Image img = ImageCache.imgFish;
		// The sea color is always used, since the fish only ever stands on SEA cases.
		g.drawImage(img, x, y, x+width, y+height, 0, 0, img.getWidth(), img.getHeight(), Case.seaColor);
	}
	
	@Override
	public void move(int x, int y) {
		Case newCase = Case.getNeighborCase(map, position.getX(), position.getY(), x, y);
		// These checks keep the fish inside SEA cases. The one-step limit is still enforced by
		// super.move.
		if (newCase != null && !newCase.containsSomething() && newCase.getType() == CaseType.SEA) {
			super.move(x, y);
		}
	}
	
	/**
	 * Killing the fish triggers game end
	 * @param b
	 */
	public void kill(Bird b) {
		// The bird argument is unused, so any kill ends the game.
		this.game.finish();
	}

}
