/*
 * A scrolling pair of bars with an opening of gap pixels at a random height. Main moves each pipe
 * left by half a pixel per update and asks the leftmost one whether a bird touches it.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Pipe {
	int height, windowHeight;
	double x;
	final static int width = 100, gap = 160;
	final double speed = -0.5;
	static Color color = new Color(0, 255, 0, 200);
	public void update() {
		x += speed;
	}
	public void show(Graphics g) {
		Color temp = g.getColor();
		g.setColor(color);
		g.fillRect((int)x, 0, width, height);
		g.fillRect((int)x, height + gap, width, windowHeight - height - gap);
		g.setColor(temp);
	}
	public boolean contains(Bird b) {
		// collision uses a smaller radius than the drawn bird
		double r = Bird.size / 4;
		if(b.pos.x + r > x && b.pos.x - r < x + width) {
			if (b.pos.y - r < height) return true;
			else if (b.pos.y + r > height + gap) return true;
		}
		return false;
	}
	public Pipe(int maxHeight, double x) {
		windowHeight = maxHeight;
		// height is the bottom of the upper bar. It is drawn from [0, maxHeight - gap) so that the
		// opening fits; for a window height of 600 it stays below 440.
		height = (int)(Math.random() * (maxHeight - gap));
		this.x = x;
	}
}
