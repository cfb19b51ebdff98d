/*
 * Checks GameDictionnary lookups: the default language gives the English text, French gives its
 * own, unknown keys give null, and every key the screens draw has a text in each Language.
 */
package bzh.billos.games.omgb.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GameDictionnaryTest {

    private final GameDictionnary dictionnary = GameDictionnary.getInstance();

    @Test
    void givesTheTextOfAKeyInTheDefaultLanguageOrTheOneAsked() {
        assertEquals("LOST !!!", dictionnary.get("lost"));
        assertEquals("LOST !!!", dictionnary.get(Language.EN, "lost"));
        assertEquals("PERDU !!!", dictionnary.get(Language.FR, "lost"));
        assertNull(dictionnary.get("unknown"));
        assertNull(dictionnary.get(Language.FR, "unknown"));
    }

    @Test
    void everyKeyTheScreensDrawHasATextInBothLanguages() {
        // These are the keys that the launch and in-game screens and the game title look up.
        for (String key : new String[] {"gameTitle", "score", "lost", "ready", "rulesMove", "rulesPause", "rulesPlus", "rulesGoal"})
            for (Language language : Language.values())
                assertNotNull(dictionnary.get(language, key), language + " " + key);
    }
}
