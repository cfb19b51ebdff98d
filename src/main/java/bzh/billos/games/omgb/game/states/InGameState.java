/*
 * Runs the playing screen on a 14 by 8 grid of cases, with sky on top and sea below, one fish on a
 * random sea case and birds on random sky cases. Key presses move the fish, toggle pause or add a
 * bird. Each update while the game is running adds elapsed time to the score and lets every bird
 * act. The fish is handed both the grid and this state, and unspawn removes a bird from the bird
 * list and from every case holding it. While paused, render draws only the rules text; otherwise
 * it draws the board, the score and, once finish has been called, the lost message.
 */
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

/*
 * InGame State is the game itself, entered from the launch screen
 */
public class InGameState extends BasicGameState {

    private static final int id         = 1;
    /** X size of the cases in pixels */
    public static final int  X_SIZE     = 100;
    /** Y size of the cases in pixels */
    public static final int  Y_SIZE     = 100;
    /** Number of birds spawned at the start of the game */
    public static final int  BIRDS_AMOUNT = 1;

    private Case[][]        map;
    private Fish            fish;
    private ArrayList<Bird> birds;
    private boolean         over;
    private boolean			pause;
    private long			timestamp;
    private long              score;

    @Override
    public void init(GameContainer container, StateBasedGame state) throws SlickException {
        ImageCache.getCache();/* Cache */

        this.over = false;
        // The game starts paused, so the rules screen shows first until 'p' is pressed.
        this.pause = true;
        /* Initializing the map */
        int xAmount = 14;
        int yAmount = 8;
        this.map = new Case[xAmount][yAmount];
        this.birds = new ArrayList<>();
        for (int i = 0; i < xAmount; i++) {
            for (int j = 0; j < yAmount; j++) {
                // With yAmount 8, yAmount / 4 is 2, so rows 0 and 1 are SKY and rows 2 to 7 are
                // SEA.
                CaseType ct = j < yAmount / 4 ? CaseType.SKY : CaseType.SEA;
                // Pixel position is the grid index times the case size, so case (3, 2) sits at x
                // 300, y 200.
                this.map[i][j] = new Case(ct, i * X_SIZE, j * Y_SIZE, X_SIZE, Y_SIZE);
            }
        }
        /* Initializing the character */
        this.fish = new Fish(this.map, this);

        /* Assigning the fish to a random case */
        Case spawn = Case.getRandomCase(this.map, CaseType.SEA, false);
        spawn.setCharacter(fish);

        for (int i = 0; i < BIRDS_AMOUNT; i++)
            spawnBird();

        // Seeds the time reference so the first update measures elapsed time from the end of init.
        this.timestamp=System.currentTimeMillis();

    }

    /**
     * Places one new bird on a random empty SKY case, none when the sky is full; used at start and by the '+' key.
     */
    private void spawnBird() {
        Bird b = new Bird(this.map, fish);
        Case c = Case.getRandomCase(this.map, CaseType.SKY, false);
        // When no case is returned the new bird is dropped without being added to the list or the
        // grid.
        if (c == null)
            return;
        this.birds.add(b);
        c.setCharacter(b); 
    }

    @Override
    public void render(GameContainer container, StateBasedGame state, Graphics graphics) throws SlickException {
        if(!pause){
        /* For each map case, drawing it */
        for (Case[] row : this.map)
            for (Case c : row)
                c.draw(graphics);
        if (this.over) {
            graphics.setColor(Color.red);
            graphics.drawString(GameDictionnary.getInstance().get("lost"), 300, 300);
        }
        /*Draw score*/
        String str = GameDictionnary.getInstance().get("score") + score;
        graphics.setColor(Color.black);
        graphics.drawString(str, 100, 100);
        }
        else{
        	graphics.setColor(Color.red);
        	graphics.drawString(GameDictionnary.getInstance().get("rulesPause"), 500, 500);
        	graphics.drawString(GameDictionnary.getInstance().get("rulesMove"), 500, 550);
        	graphics.drawString(GameDictionnary.getInstance().get("rulesPlus"), 500, 600);
        	graphics.drawString(GameDictionnary.getInstance().get("rulesGoal"), 500, 650);
        	
        }

    }

    @Override
    public void update(GameContainer container, StateBasedGame state, int delta) throws SlickException {

        if (!this.over && !pause) {
        	// Score is wall-clock milliseconds since the previous update, not the delta Slick
        	// passes in.
        	score+=System.currentTimeMillis()-timestamp;
            for (Bird b : birds)
                b.auto();
        }
        // Reset on every update, even when paused or over, so that time is never added to the
        // score afterwards.
        timestamp=System.currentTimeMillis();
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public void keyPressed(int key, char c) {
        int x = 0, y = 0;
        // Both 'z' and 'w' move up and both 'q' and 'a' move left, so either keyboard layout
        // works; any other key leaves x and y at 0.
        switch (c) {
        case 'z':
            y--;
            break;
        case 'w':
            y--;
            break;
        case 's':
            y++;
            break;
        case 'q':
            x--;
            break;
        case 'a':
            x--;
            break;
        case 'd':
            x++;
            break;
        case 'p':
            pause = !pause;
            break;
        case '+' :
            spawnBird();
            break;
        }

        // The '+' and 'p' keys act even while paused, but the fish only moves while the game is
        // running.
        if (!this.over && !pause)
            this.fish.move(x, y);
    }

    public void finish() {
        this.over = true;
    }
    /**
     * Removes a bird from the game; the counterpart of spawnBird.
     */
    public void unspawn(Bird b){
        // Matching is by identity, so only cases holding this exact bird are cleared.
        this.birds.remove(b);
        for (Case[] row : this.map)
            for (Case c : row)
                if (c.getCharacter() == b)
                    c.removeCharacter();
    }
}
