package bzh.billos.games.omgb.game.states;

import bzh.billos.games.omgb.game.OMGBGame;
import bzh.billos.games.omgb.util.GameDictionnary;
import bzh.billos.games.omgb.util.ImageCache;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

/*
 * Launch screen showing the rules while the images are loading
 */
public class LaunchState extends BasicGameState {

    /**
     * Differs from InGameState's id 1.
     */
    private static final int id = 2;
    private OMGBGame         container;

    public LaunchState(OMGBGame container) {
        this.container = container;
    }

    @Override
    public void init(GameContainer container, StateBasedGame state) throws SlickException {}

    @Override
    public void render(GameContainer container, StateBasedGame state, Graphics graphics) throws SlickException {
        graphics.drawString(GameDictionnary.getInstance().get("rulesGoal"), 100, 100);
        graphics.drawString(GameDictionnary.getInstance().get("rulesMove"), 100, 150);
        graphics.drawString(GameDictionnary.getInstance().get("rulesPause"), 100, 200);
        // Loading is driven from render, retried each frame until ImageCache reports loaded;
        // "ready" is shown only after that.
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
        // Key code 28 is Enter; it is ignored until the images are loaded.
        if (key == 28 && ImageCache.loaded)
            // Entre
        {
            // Each accepted press creates, registers and enters a new InGameState.
            InGameState igs = new InGameState();
            container.addState(igs);
            container.enterState(igs.getID());
        }
    }
}
