/*
 * Shows the rules screen using text from GameDictionnary and calls ImageCache.getCache from render
 * until the cache's loaded flag is set. Once the flag is set, it shows a ready message, and Enter
 * builds a fresh InGameState, registers and initialises it, then switches to it. The ID 2
 * identifies this state to the StateBasedGame.
 */
package bzh.billos.games.omgb.game.states;

import bzh.billos.games.omgb.game.OMGBGame;
import bzh.billos.games.omgb.util.GameDictionnary;
import bzh.billos.games.omgb.util.ImageCache;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

/**
 * First application page
 */
public class LaunchState extends BasicGameState {

	private static final int id = 2;

	private OMGBGame game;

	public LaunchState(OMGBGame game) {
		this.game = game;
	}

	@Override
	public void init(GameContainer container, StateBasedGame state) throws SlickException {
	}

	@Override
	public void render(GameContainer container, StateBasedGame state, Graphics graphics) throws SlickException {
		graphics.drawString(GameDictionnary.getInstance().get("rulesGoal"), 100, 100);
		graphics.drawString(GameDictionnary.getInstance().get("rulesMove"), 100, 150);
		graphics.drawString(GameDictionnary.getInstance().get("rulesPause"), 100, 200);
		// Until the cache reports loaded, each frame calls getCache instead of drawing the ready
		// prompt, so the prompt shows only on a later frame.
		if (!ImageCache.loaded)
			ImageCache.getCache();
		else
			graphics.drawString(GameDictionnary.getInstance().get("ready"), 700, 400);
	}

	@Override
	public void update(GameContainer container, StateBasedGame state, int delta) throws SlickException {
	}

	@Override
	public int getID() {
		return id;
	}

	@Override
	public void keyPressed(int key, char c) {
		// Enter does nothing before the cache is loaded, which matches when the ready prompt
		// appears.
		if (key == Input.KEY_ENTER && ImageCache.loaded) {
			InGameState igs = new InGameState();
			game.addState(igs);
			// Slick initialises only the states present at start, so this one is initialised here.
			try {
				igs.init(game.getContainer(), game);
			} catch (SlickException e) {
				e.printStackTrace();
			}
			// The switch comes after init, so the new state is entered with its setup done.
			game.enterState(igs.getID());
		}
	}

}
