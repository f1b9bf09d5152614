/*
 * A player-controlled ball that flaps upward on its own key and falls under constant gravity. Main
 * routes key events and the per-tick update and show calls to it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

public class Bird {
	public Vector pos, vel, acc;
	boolean keyup = true;
	Color color;
	public static int size = 40;
	Vector up;
	int key;
	public void keyPressed(KeyEvent e) {
		// Flaps only on the first press. keyup stops key auto-repeat from flapping again until
		// keyReleased resets it.
		if (e.getKeyCode() == key && keyup) {
			up();
			keyup = false;
		}
		
	}
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == key) {
			keyup = true;
		}
	}
	private void up() {
		// Replaces the velocity rather than adding to it, so every flap gives the same upward
		// speed of 1.5 however fast the bird was falling.
		vel = new Vector(up);
	}
	public void setPos(Vector p) {
		this.pos = new Vector(p);
	}
	public void update() {
		pos.add(vel);
		// Gravity adds 0.015 each tick, so a bird falling from rest reaches the 1.5 cap after 100
		// ticks.
		vel.add(acc);
		
		// speed is capped at the magnitude of the flap impulse
		vel.max(up);
		
	}
	public void show(Graphics g) {
		Color tempcolor = g.getColor();
		g.setColor(color);		
		g.fillOval((int)(pos.x - size/2), (int)(pos.y - size/2), size, size);
		g.setColor(tempcolor);
	}
	public Bird(int key) {
		color = new Color((int)(Math.abs(Math.sin(key)) * 255), (int)(Math.abs(Math.sin(key + 1)) * 255), (int)(Math.abs(Math.sin(key + 2)) * 255));
		pos = new Vector(0, 0);
		vel = new Vector(0, 0);
		acc = new Vector(0, 0.015);
		up = new Vector(0, -1.5);
		this.key = key;
	}
}
