package bzh.billos.games.omgb.game.states;

import bzh.billos.games.omgb.game.engine.Case;
import bzh.billos.games.omgb.game.engine.CaseType;
import bzh.billos.games.omgb.game.engine.characters.Bird;
import bzh.billos.games.omgb.game.engine.characters.Fish;
import bzh.billos.games.omgb.util.GameDictionnary;
import bzh.billos.games.omgb.util.ImageCache;

import java.util.ArrayList;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

/**
 * The state for the game
 */
public class InGameState extends BasicGameState {

	private static final int id = 1;

	/**
	 * X size of the cases in pixels
	 */
	public static final int X_SIZE = 100;
	/**
	 * Y size of the cases in pixels
	 */
	public static final int Y_SIZE = 100;

	/**
	 * Number of birds spawned at the start of the game
	 */
	public static final int BIRDS_AMOUNT = 1;

	private Case[][] map;

	private Fish fish;
	private ArrayList<Bird> birds;

	private boolean over, pause;
	private long timestamp, score;

	@Override
	public void init(GameContainer container, StateBasedGame state) throws SlickException {
		// Images are loaded before the first render draws them.
		ImageCache.getCache();
		over = false;
		// The game starts paused; 'p' starts it.
		pause = true;

		/* Create the grid (image of the map) */
		int xAmount = 14;
		int yAmount = 8;
		map = new Case[xAmount][yAmount];
		birds = new ArrayList<Bird>();
		for (int i = 0; i < xAmount; i++) {
			for (int j = 0; j < yAmount; j++) {
				// yAmount/4 is 2, so rows 0-1 are sky and rows 2-7 are sea.
				CaseType ct = j < yAmount/4 ? CaseType.SKY : CaseType.SEA;
				// Positions are multiples of 100, which Case.getNeighborCase relies on.
				map[i][j] = new Case(ct, i * X_SIZE, j * Y_SIZE, X_SIZE, Y_SIZE);
			}
		}
		
		/* Spawn the fish */
		fish = new Fish(map, this);
		Case spawn = Case.getRandomCase(map, CaseType.SEA, false);
		spawn.setCharacter(fish);

		/* Spawn the birds */
		for(int i=0; i<BIRDS_AMOUNT; i++) spawnBird();
		
		timestamp = System.currentTimeMillis();
	}
	
	/**
	 * Spawns a bird in the sky
	 */
	private void spawnBird() {
		Bird b = new Bird(map, fish);
		// getRandomCase throws once all 28 sky cases are occupied.
		Case c = Case.getRandomCase(map, CaseType.SKY, false);
		birds.add(b);
		c.setCharacter(b);
	}

	@Override
	public void render(GameContainer container, StateBasedGame state, Graphics graphics) throws SlickException {
		/* Draw the grid (image of the map) */
		for (Case[] column : map) {
			for (Case c : column) {
				c.draw(graphics);
			}
		}

		/*Draw the game status and the score*/
		if(over) {
			graphics.setColor(Color.red);
			graphics.drawString(GameDictionnary.getInstance().get("lost"), 300, 300);
		}
		// The score is in milliseconds of unpaused play.
		String str = GameDictionnary.getInstance().get("score")+score;
		graphics.setColor(Color.black);
		graphics.drawString(str, 100, 100);
	}

	@Override
	public void update(GameContainer container, StateBasedGame state, int delta) throws SlickException {
		if(!over && !pause) {
			/*Automatically advance the scoring*/
			score += System.currentTimeMillis() - timestamp;
			
			/*Bird attacks*/
			for(Bird b: birds) b.auto();
		}
		// The timestamp is reset on every update, so paused or finished time never adds to the
		// score.
		timestamp = System.currentTimeMillis();
	}

	@Override
	public int getID() {
		return id;
	}
	
	@Override
	public void keyPressed(int key, char c) {
		/* Player movement */
		int x = 0, y = 0;
		// Matching is on the typed character, so only lowercase z, q, s and d move the fish.
		switch(c) {
			/*Player: move left*/
			case 'q': x--; break;
			/*Player: move right*/
			case 'd': x++; break;
			/*Player: move up*/
			case 'z': y--; break;
			/*Player: move down*/
			case 's': y++; break;
			/*Player: pause the game*/
			case 'p': pause = !pause; break;
			/*Spawn one more bird*/
			case '+': spawnBird(); break;
			default: break;
		}
		/*If the game is neither over nor paused, move the fish*/
		if(!over && !pause) this.fish.move(x, y);
	}
	
	public void finish() {
		// This stops scoring, bird moves and fish moves; render then shows the lost message.
		over = true;
	}

}
