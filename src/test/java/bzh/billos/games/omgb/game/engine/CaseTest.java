/*
 * Checks, through a mocked Slick Graphics, how a Case paints itself: its type's colour filled over
 * its bounds, an outline, and its character's image scaled into the middle half of the tile.
 */
package bzh.billos.games.omgb.game.engine;

import static org.mockito.Mockito.*;

import bzh.billos.games.omgb.game.engine.characters.Bird;
import bzh.billos.games.omgb.game.engine.characters.Fish;
import bzh.billos.games.omgb.util.ImageCache;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

class CaseTest {

    @Test
    void drawsEachTileInItsColourWithAnOutlineAndItsCharacterInTheCentreHalf() {
        Graphics g = mock(Graphics.class);
        ImageCache.imgFish = mock(Image.class);
        ImageCache.imgBird = mock(Image.class);
        // Only the bird image reports a size, 32 by 32; the unstubbed fish mock returns 0 for
        // both, so its source region is expected as 0, 0, 0, 0.
        when(ImageCache.imgBird.getWidth()).thenReturn(32);
        when(ImageCache.imgBird.getHeight()).thenReturn(32);
        Case sky = new Case(CaseType.SKY, 200, 0, 100, 100);
        Case sea = new Case(CaseType.SEA, 200, 300, 100, 100);
        Case[][] map = {{sky, sea}};
        Fish fish = new Fish(map, null);
        sky.setCharacter(new Bird(map, fish));
        sea.setCharacter(fish);

        sky.draw(g);
        sea.draw(g);

        verify(g).setColor(Case.skyColor);
        verify(g).fillRect(200, 0, 100, 100);
        verify(g).drawRect(200, 0, 100, 100);
        // A 100-pixel tile at x 200 keeps a quarter margin on each side, so the image spans 225 to
        // 275 across and 25 to 75 down.
        verify(g).drawImage(ImageCache.imgBird, 225, 25, 275, 75, 0, 0, 32, 32, Case.skyColor);
        verify(g).setColor(Case.seaColor);
        verify(g).fillRect(200, 300, 100, 100);
        verify(g).drawRect(200, 300, 100, 100);
        verify(g).drawImage(ImageCache.imgFish, 225, 325, 275, 375, 0, 0, 0, 0, Case.seaColor);
        // Black is expected once for each of the two tiles.
        verify(g, times(2)).setColor(Color.black);
    }
}
