/*
 * Drives a real InGameState without a window: init and update never use their container or game
 * arguments, so nulls are passed. Reflection exposes the live map, fish, bird list, pause, over
 * and score fields, and keys and updates are fed in directly. Each test starts from a fresh,
 * paused game, often moves characters with place, then unpauses with 'p'.
 */
package bzh.billos.games.omgb.game.states;

import static org.junit.jupiter.api.Assertions.*;

import bzh.billos.games.omgb.game.engine.Case;
import bzh.billos.games.omgb.game.engine.CaseType;
import bzh.billos.games.omgb.game.engine.characters.Bird;
import bzh.billos.games.omgb.game.engine.characters.Character;
import bzh.billos.games.omgb.game.engine.characters.Fish;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.loading.LoadingList;

class InGameStateTest {

    private InGameState game;
    private Case[][] map;
    private Fish fish;
    private List<Bird> birds;

    @BeforeAll
    static void loadImagesWithoutOpenGL() {
        // Deferred loading makes Slick queue resources in its LoadingList instead of loading them,
        // so ImageCache can be filled without an OpenGL context.
        LoadingList.setDeferredLoading(true);
    }

    @BeforeEach
    void newGame() throws Exception {
        game = new InGameState();
        game.init(null, null);
        // Object fields come back as the game's own instances, so later moves show up in map, fish
        // and birds; boolean and long fields come back as boxed copies and must be read again
        // after each step.
        map = field(game, "map");
        fish = field(game, "fish");
        birds = field(game, "birds");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The case that holds c, or null. */
    static Case where(Case[][] map, Character c) {
        // Compares by identity and returns the first match; null means the character is on no
        // case, as with a dead or unspawned one.
        for (Case[] column : map)
            for (Case k : column)
                if (k.getCharacter() == c)
                    return k;
        return null;
    }

    static void place(Case[][] map, Character c, int x, int y) {
        // The old case is cleared first so the character is never on two cases at once.
        Case old = where(map, c);
        if (old != null)
            old.removeCharacter();
        map[x][y].setCharacter(c);
    }

    private void press(char... keys) {
        for (char c : keys)
            game.keyPressed(0, c);
    }

    private void update(int times) throws Exception {
        for (int i = 0; i < times; i++)
            game.update(null, null, 250);
    }

    @Test
    void aNewGameIsAPausedSkyAndSeaGridWithTheFishInTheSeaAndTheBirdsInTheSky() throws Exception {
        assertEquals(14, map.length);
        for (int i = 0; i < 14; i++) {
            assertEquals(8, map[i].length);
            for (int j = 0; j < 8; j++) {
                // 8 / 4 gives two sky rows, 0 and 1.
                assertEquals(j < 2 ? CaseType.SKY : CaseType.SEA, map[i][j].getType());
                assertEquals(i * 100, map[i][j].getX());
                assertEquals(j * 100, map[i][j].getY());
            }
        }
        assertEquals(CaseType.SEA, where(map, fish).getType());
        assertEquals(InGameState.BIRDS_AMOUNT, birds.size());
        for (Bird b : birds)
            assertEquals(CaseType.SKY, where(map, b).getType());
        assertTrue((boolean) field(game, "pause"));
    }

    @Test
    void pauseTogglesAndStopsTheBirdsTheScoreAndTheFish() throws Exception {
        Bird bird = birds.get(0);
        place(map, bird, 3, 1);
        place(map, fish, 8, 5);
        // The sleep makes a nonzero gap, so a score of 0 shows the paused update added nothing.
        Thread.sleep(5);
        update(1);
        press('d');
        assertSame(map[3][1], where(map, bird));
        assertSame(map[8][5], where(map, fish));
        assertEquals(0L, (long) field(game, "score"));

        press('p');
        update(1);
        // Once unpaused, one update takes the bird up from row 1 to row 0.
        assertSame(map[3][0], where(map, bird));
        press('p');
        update(3);
        press('d');
        assertSame(map[3][0], where(map, bird));
        assertSame(map[8][5], where(map, fish));
    }

    @Test
    void theFishMovesOneCaseOnlyIntoAnEmptySeaCaseOnTheGrid() {
        press('p');
        place(map, fish, 5, 4);
        press('z');
        assertSame(map[5][3], where(map, fish));
        press('w');
        assertSame(map[5][2], where(map, fish));
        press('z');
        assertSame(map[5][2], where(map, fish), "the sky is not for fish");
        // From (5,2), s goes to (5,3) and q to (4,3); then a, d, d go to (3,3), (4,3) and back to
        // (5,3).
        press('s', 'q');
        assertSame(map[4][3], where(map, fish));
        press('a', 'd', 'd');
        assertSame(map[5][3], where(map, fish));

        place(map, fish, 0, 7);
        // From (0,7), q would leave the grid on the left and s at the bottom.
        press('q', 's');
        assertSame(map[0][7], where(map, fish), "the grid's edge stops the fish");
        // This extra bird is not in the game's list, so it never moves and only blocks (1,7).
        map[1][7].setCharacter(new Bird(map, fish));
        press('d');
        assertSame(map[0][7], where(map, fish), "an occupied case stops the fish");
    }

    @Test
    void plusSpawnsOneMoreBirdOnAnEmptySkyCaseUntilTheSkyIsFull() {
        Case first = where(map, birds.get(0));
        press('+');
        assertEquals(InGameState.BIRDS_AMOUNT + 1, birds.size());
        Case spawned = where(map, birds.get(birds.size() - 1));
        assertEquals(CaseType.SKY, spawned.getType());
        assertNotSame(first, spawned);

        // The sky holds 14 × 2 = 28 cases; with one bird already there, 27 of these 31 presses
        // place a bird and the rest find no empty case. The game is still paused, which does not
        // stop '+'.
        for (int i = 0; i < 30; i++)
            press('+');
        assertEquals(28, birds.size());
    }

    @Test
    void aBirdClimbsThenStepsTowardWhereTheFishWasAndIsBlockedByOthers() throws Exception {
        Bird bird = birds.get(0);
        place(map, bird, 2, 1);
        place(map, fish, 5, 4);
        press('p');
        update(1);
        assertSame(map[2][0], where(map, bird), "climbs to the top row");
        update(1);
        assertSame(map[2][0], where(map, bird), "sets off");
        // The fish steps to (6,4) after the bird has set off, yet the bird is expected to end on
        // (5,4), the case the fish held before.
        press('d');
        map[3][1].setCharacter(new Bird(map, fish));
        update(1);
        assertSame(map[2][0], where(map, bird), "blocked by another bird");
        map[3][1].removeCharacter();
        update(4);
        assertSame(map[5][4], where(map, bird), "reaches the case where the fish was");
        assertSame(map[6][4], where(map, fish));
        // The bird never reached the fish's current case, so the game goes on.
        assertFalse((boolean) field(game, "over"));
    }

    @Test
    void aBirdSteppingOntoTheFishKillsItAndEndsTheGame() throws Exception {
        Bird bird = birds.get(0);
        place(map, bird, 5, 0);
        place(map, fish, 6, 2);
        press('p');
        update(3);
        // Three updates take the bird from (5,0) onto (6,2), which removes the fish and sets over.
        assertSame(map[6][2], where(map, bird));
        assertNull(where(map, fish));
        assertTrue((boolean) field(game, "over"));

        long score = field(game, "score");
        Thread.sleep(5);
        press('s');
        // A live bird on row 1 would climb, as in the climbing test, so its staying at (1,1) shows
        // updates no longer move birds.
        place(map, bird, 1, 1);
        update(2);
        assertEquals(score, (long) field(game, "score"));
        assertSame(map[1][1], where(map, bird), "birds stop");
        assertNull(where(map, fish), "the fish no longer moves");
    }

    @Test
    void theScoreCountsMillisecondsOfUnpausedPlayOnly() throws Exception {
        // The game starts paused, so the 20 ms before this update are not counted.
        Thread.sleep(20);
        update(1);
        assertEquals(0L, (long) field(game, "score"));
        press('p');
        Thread.sleep(20);
        update(1);
        long score = field(game, "score");
        // At least 20 because the previous update reset the timestamp just before the sleep.
        assertTrue(score >= 20, "score " + score);
        press('p');
        Thread.sleep(20);
        update(1);
        // Paused again, the 20 ms sleep adds nothing.
        assertEquals(score, (long) field(game, "score"));
    }

    @Test
    void anUnspawnedBirdLeavesTheMapAndNoLongerMoves() throws Exception {
        Bird bird = birds.get(0);
        place(map, bird, 4, 1);
        game.unspawn(bird);
        assertFalse(map[4][1].containsSomething());
        press('p');
        update(2);
        // Unpausing and updating checks that the removed bird does not come back onto the map.
        assertNull(where(map, bird));
        assertFalse(birds.contains(bird));
    }
}
