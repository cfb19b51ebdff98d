package bzh.billos.games.omgb.game.engine.characters;

import bzh.billos.games.omgb.game.engine.Case;
import bzh.billos.games.omgb.game.engine.CaseType;
import bzh.billos.games.omgb.game.engine.actions.Attacking;
import bzh.billos.games.omgb.game.states.InGameState;
import bzh.billos.games.omgb.util.ImageCache;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

/**
 * Defines a bird (drawing, moving, killing the fish).
 */
public class Bird extends Character implements Attacking {
	
	private boolean isAttacking;
	private Fish target;
	private Case targetPosition;

	/**
	 * Creates the bird in the map
	 * 
	 * @param map
	 * @param target
	 */
	public Bird(Case[][] map, Fish target) {
		super(map);
		this.target = target;
	}

	@Override
	public void attack() {
		isAttacking = true;
	}
	
	@Override
	public void draw(Graphics g) {
		//We won't need that here, it's for GUI operations => use a Case to draw the object
	}

	@Override
	public void draw(Graphics g, Case c) {
		// The image fills the centre half of the case. A case at (200,100) of size 100 draws from
		// (250,150) to (300,200).
		int x = c.getX() + c.getWidth()/4;
		int y = c.getY() + c.getHeight()/4;
		int width = c.getWidth()/2;
		int height = c.getWidth()/2;
		Image img = ImageCache.imgBird;
		// The filter color matches the tile the bird is on.
		Color color = c.getType() == CaseType.SEA ? Case.seaColor : Case.skyColor;
		g.drawImage(img, x, y, x+width, y+height, 0, 0, img.getWidth(), img.getHeight(), color);
	}
	
	public void auto() {
		if(isAttacking) {
			// The target case is captured when the attack starts, so the bird heads for where the
			// fish was, not where it is now.
			int currentX = position.getX()/InGameState.X_SIZE, currentY = position.getY()/InGameState.Y_SIZE, targetX = targetPosition.getX()/InGameState.X_SIZE, targetY = targetPosition.getY()/InGameState.Y_SIZE;
			int x = 0, y = 0;
			// The bird steps at most one case per axis, so diagonal steps are allowed.
			if(currentX < targetX) x++;
			else if(currentX > targetX) x--;
			if(currentY < targetY) y++;
			else if(currentY > targetY) y--;
			this.move(x, y);
			//We've reached the target position of the fish, finishing attacking
			if(currentX == targetX && currentY == targetY) {
				isAttacking = false;
			}
		}
		/*If not attacking and at the top of the sky, we attack the fish*/
		else {
			// Row 0 is the top of the sky.
			if ((position.getY() / InGameState.Y_SIZE) < 1) {
				isAttacking = true;
				targetPosition = target.position;
			}
			/*Otherwise the bird goes back up*/
			else {
				this.move(0, -1);
			}
		}
	}

	@Override
	public void move(int x, int y) {
		// Only moves to a neighbouring case are accepted. Larger offsets are ignored.
		if (x >= -1 && x <= 1 && y >= -1 && y <= 1) {
			Case newCase = Case.getNeighborCase(map, position.getX(), position.getY(), x, y);
			if (newCase != null) {
				if (!newCase.containsSomething()) {
					position.removeCharacter();
					newCase.setCharacter(this);
					position = newCase;
				} else if (newCase.containsSomething()) {
					Character c = newCase.getCharacter();
					// Any other occupant blocks the bird. Only the fish gets replaced.
					if (c == target) {
						// This also sets the fish's position to null. After finish, InGameState
						// stops moving the fish.
						newCase.removeCharacter();
						position.removeCharacter();
						newCase.setCharacter(this);
						position = newCase;
						target.kill(this);
					}
				}
			}
		}
	}
	
}
