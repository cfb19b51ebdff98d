/*
 * Checks the window size and title, and that the launch screen starts the game on Enter only once
 * images are loaded, leaving an InGameState registered under id 1, initialised and playable.
 */
package bzh.billos.games.omgb.game.states;

import static bzh.billos.games.omgb.game.states.InGameStateTest.field;
import static bzh.billos.games.omgb.game.states.InGameStateTest.where;
import static org.junit.jupiter.api.Assertions.*;

import bzh.billos.games.omgb.Launcher;
import bzh.billos.games.omgb.game.OMGBGame;
import bzh.billos.games.omgb.game.engine.Case;
import bzh.billos.games.omgb.game.engine.characters.Fish;
import bzh.billos.games.omgb.util.GameDictionnary;
import bzh.billos.games.omgb.util.ImageCache;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;
import org.newdawn.slick.loading.LoadingList;

class LaunchStateTest {

    @Test
    void theGameWindowIsTheGridsSizeAndTitledFromTheDictionnary() {
        // 1400 by 800 is the 14 by 8 grid of 100-pixel cases.
        assertEquals(1400, Launcher.X_SIZE);
        assertEquals(800, Launcher.Y_SIZE);
        assertEquals(GameDictionnary.getInstance().get("gameTitle"), new OMGBGame().getTitle());
    }

    @Test
    void enterOnceTheImagesAreLoadedStartsAnInitialisedGameThatPlays() throws Exception {
        LoadingList.setDeferredLoading(true);
        OMGBGame omgb = new OMGBGame();
        LaunchState launch = new LaunchState(omgb);
        // Forcing loaded to false sends the first Enter down the not-loaded path; the getCache
        // call below is relied on to set it.
        ImageCache.loaded = false;
        launch.keyPressed(Input.KEY_ENTER, '\r');
        assertNull(omgb.getState(1), "images not loaded yet");
        ImageCache.getCache();
        // LaunchState checks the key code, not the character, so P is ignored.
        launch.keyPressed(Input.KEY_P, 'p');
        assertNull(omgb.getState(1), "not the Enter key");

        launch.keyPressed(Input.KEY_ENTER, '\r');
        InGameState game = (InGameState) omgb.getState(1);
        game.keyPressed(Input.KEY_P, 'p');
        game.update(null, omgb, 250);
        Case[][] map = field(game, "map");
        Fish fish = field(game, "fish");
        Case before = where(map, fish);
        // Sea rows run from y 200 to 700, so the fish steps down unless it is on the bottom row,
        // where it steps up instead; both keep it inside the grid and the sea.
        game.keyPressed(0, before.getY() < 700 ? 's' : 'z');
        assertNotSame(before, where(map, fish));
    }
}
