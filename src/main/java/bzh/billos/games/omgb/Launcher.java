/*
 * Starts the game: it wraps an OMGBGame in a Slick AppGameContainer, sizes a windowed display to
 * 14 by 8 in-game cells, caps the frame rate and runs the loop. A SlickException during setup or
 * start is only printed.
 */
package bzh.billos.games.omgb;

import bzh.billos.games.omgb.game.OMGBGame;
import bzh.billos.games.omgb.game.states.InGameState;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

/**
 * Launches the application
 */
public class Launcher {
    /**
     * X size in pixels
     */
    public static final int X_SIZE = 14 * InGameState.X_SIZE;
    /**
     * Y size in pixels
     */
    public static final int Y_SIZE = 8 * InGameState.Y_SIZE;
    public static final boolean FULLSCREEN = false;
	
	public static void main(String []args) {
        try {
            AppGameContainer container = new AppGameContainer(new OMGBGame());
            container.setDisplayMode(X_SIZE, Y_SIZE, FULLSCREEN);
            // Caps rendering and updates at about four frames per second.
            container.setTargetFrameRate(4);
            container.start();
        } catch (SlickException e) {
            e.printStackTrace();
        }
    }

}
