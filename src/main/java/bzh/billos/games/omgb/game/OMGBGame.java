package bzh.billos.games.omgb.game;

import bzh.billos.games.omgb.game.states.InGameState;
import bzh.billos.games.omgb.game.states.LaunchState;
import bzh.billos.games.omgb.util.GameDictionnary;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

/**
 * Slick state-based game whose window title is read from the dictionary key "gameTitle".
 */
public class OMGBGame extends StateBasedGame {

    public InGameState              game;
    private AppGameContainer        container;

    public OMGBGame() {
        super(GameDictionnary.getInstance().get("gameTitle"));
    }

    /** Slick Method */
    @Override
    public void initStatesList(GameContainer container) throws SlickException {

        if (container instanceof AppGameContainer)
            this.container = ((AppGameContainer) container);
        game = new InGameState();

        /* Frame Per Second */
        this.container.setShowFPS(true);

        /* Put States In Here */
        // LaunchState is added first, so it is the state Slick starts in.
        addState(new LaunchState(this));
        addState(game);
    }
}
