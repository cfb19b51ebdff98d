package bzh.billos.games.omgb.game.engine;

import bzh.billos.games.omgb.game.engine.actions.MyDrawable;
import bzh.billos.games.omgb.game.engine.characters.Character;
import bzh.billos.games.omgb.game.states.InGameState;

import java.util.ArrayList;
import java.util.Random;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

/**
 * Defines a case on the map or, if you prefer, a tile in a tile-based game.
 * It is the main object in the map part of the game.
 * There can be a character on a case, and both can be drawn on the screen at the same time.
 * A case is attached to a square of the map, so cases are drawn at their (x; y) position given at initialization time.
 */
public class Case implements MyDrawable {
	private Character character;
	private CaseType type;
	private int x;
	private int y;
	private int width;
	private int height;
	
	public static Color skyColor = new Color(211, 211, 211);
	public static Color seaColor = new Color(57, 190, 240);

	/**
	 * Creates a case on the grid with all given precisions
	 * 
	 * @param ct
	 *            Case type
	 * @param x
	 *            X position
	 * @param y
	 *            Y position
	 * @param width
	 *            Case width
	 * @param height
	 *            Case height
	 */
	public Case(CaseType ct, int x, int y, int width, int height) {
		type = ct;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Sets a character on the case (also sets the position on the character)
	 * 
	 * @param c
	 */
	public void setCharacter(Character c) {
		this.character = c;
		// c must not be null. This keeps the link two-way, so the character's position points back
		// at this case.
		character.setCase(this);
	}

	/**
	 * Removes the character on the case
	 */
	public void removeCharacter() {
		// Clearing the character's position too keeps both sides of the link in step.
		if (character != null)
			character.setCase(null);
		character = null;
	}

	/**
	 * Gets the character on the case
	 * 
	 * @return c
	 */
	public Character getCharacter() {
		return character;
	}

	/**
	 * Says if the case contains a character or not
	 * 
	 * @return true or false
	 */
	public boolean containsSomething() {
		if (character != null)
			return true;
		else
			return false;
	}

	/**
	 * Gets the type of the case
	 * 
	 * @return t
	 */
	public CaseType getType() {
		return type;
	}

	/**
	 * Gets the X position of the case
	 * 
	 * @return x
	 */
	public int getX() {
		return x;
	}

	/**
	 * Gets the Y position of the case
	 * 
	 * @return y
	 */
	public int getY() {
		return y;
	}

	/**
	 * Gets the case width
	 * 
	 * @return width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Gets the case height
	 * 
	 * @return height
	 */
	public int getHeight() {
		return height;
	}

	@Override
	public void draw(Graphics g, Case c) {
	}

	@Override
	public void draw(Graphics g) {
		// Any type other than SKY is drawn in the sea color.
		Color color = type == CaseType.SKY ? skyColor : seaColor;
		g.setColor(color);
		g.fillRect(x, y, width, height);
		g.setColor(Color.black);
		// The outline is drawn after the fill so the grid lines stay visible.
		g.drawRect(x, y, width, height);
		if (containsSomething()) {
			// The character is drawn last so it appears on top of the tile.
			character.draw(g, this);
		}
	}

	/**
	 * Returns a random case of the desired type in the given map
	 * 
	 * @param map
	 * @param ct
	 * @param containsSomething
	 * @return c, or null if no case matches
	 */
	public static Case getRandomCase(Case[][] map, CaseType ct, boolean containsSomething) {
		ArrayList<Case> list = new ArrayList<Case>();
		// The map is indexed [column][row].
		for (Case[] column : map) {
			for (Case c : column) {
				// The flag must match exactly, so false picks only empty cases.
				if (c.getType() == ct && c.containsSomething() == containsSomething)
					list.add(c);
			}
		}
		// No matching case gives null, as nextInt throws on an empty list.
		if (list.isEmpty())
			return null;
		int index = (new Random()).nextInt(list.size());
		return list.get(index);
	}

	/**
	 * Returns a neighbor case of the desired X and Y positional offsets (the coordinates are relative)
	 * 
	 * @param map
	 * @param currentX
	 * @param currentY
	 * @param x
	 * @param y
	 * @return ret
	 */
	public static Case getNeighborCase(Case[][] map, int currentX, int currentY, int x, int y) {
		Case ret = null;
		// Pixel positions are divided by the 100-pixel case size to get grid indices. For example,
		// X 300 with offset -1 gives column 2.
		int newX = currentX / InGameState.X_SIZE + x;
		int newY = currentY / InGameState.Y_SIZE + y;
		// This assumes a rectangular, non-empty map. Targets off the grid return null.
		if (newX >= 0 && newX < map.length && newY >= 0 && newY < map[0].length)
			ret = map[newX][newY];
		return ret;
	}

}
