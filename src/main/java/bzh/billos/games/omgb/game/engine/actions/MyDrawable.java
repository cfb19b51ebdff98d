package bzh.billos.games.omgb.game.engine.actions;

import bzh.billos.games.omgb.game.engine.Case;

import org.newdawn.slick.Graphics;

/**
 * Defines allowed draw actions for classes that can be drawn
 */
public interface MyDrawable {
	
	/**
	 * Draws the object in absolute position on the Slick2D Graphics managed by the main GameContainer
	 * 
	 * @param g
	 */
	public void draw(Graphics g);

	/**
	 * Draws the object in a case of the map
	 * 
	 * @param g
	 * @param c
	 */
	public void draw(Graphics g, Case c);

}
