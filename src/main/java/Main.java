/*
 * Runs the game. main opens a window whose panel is driven by a 5 ms timer, and Main holds the
 * birds and a rolling row of five pipes. setup must run before update, show or the key handlers,
 * because it creates both lists. update moves the pipes and birds, drops any bird that hits the
 * leftmost pipe or leaves the screen, and restarts through setup once no birds remain.
 */
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Main {
	int width, height, pipeSpace = 330;
	boolean keyUp = true, dead = false;
	int[] keys = {KeyEvent.VK_SPACE};
	int numBirds = keys.length;
	ArrayList<Bird> birds;
	ArrayList<Pipe> pipes;
	public void setup() {
		birds = new ArrayList<Bird>();
		for (int i = 0; i < numBirds; i++) {
			birds.add(new Bird(keys[i]));
			// Each bird starts 100 pixels from the left edge, centred vertically.
			birds.get(i).setPos(new Vector(100, height/2));
		}
		pipes = new ArrayList<Pipe>();
		for (int i = 0; i < 5; i++) {
			// Pipes start just past the right edge and 330 apart. For a width of 800 they sit at
			// 800, 1130, 1460, 1790 and 2120.
			pipes.add(new Pipe(height, width + pipeSpace * i));
		}
	}
	public void update() {
		if (!dead) {
		for (int i = 0; i < pipes.size(); i++) {
			pipes.get(i).update();
		}
		// recycle the leftmost pipe once it has scrolled off screen
		if (pipes.get(0).x + Pipe.gap < 0) {
			pipes.remove(0);
			// After the removal four pipes remain, so index 3 is the rightmost pipe. The new pipe
			// goes 330 beyond it, which keeps the spacing even.
			pipes.add(new Pipe(height, pipes.get(3).x + pipeSpace));
		}
		for (int i = 0; i < numBirds; i++) {
			try {
				birds.get(i).update();
				// Only the leftmost pipe is tested. A bird dies on touching it or on leaving the
				// top or bottom edge.
				if(pipes.get(0).contains(birds.get(i)) || birds.get(i).pos.y > height || birds.get(i).pos.y < 0) {
					birds.remove(i);
				}
			} catch (IndexOutOfBoundsException e) {continue;}
			}
			if (birds.size() == 0) {
				try {
					Thread.sleep(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				setup();
			}
		}
	}
	public void show(Graphics g) {
		for (int i = 0; i < numBirds; i++) {
			try {
				birds.get(i).show(g);
			} catch (IndexOutOfBoundsException e) {continue;}
		}
		for (int i = 0; i < pipes.size(); i++) {
			pipes.get(i).show(g);
		}
	}
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Bird");
			GamePanel panel = new GamePanel(800, 600);
			frame.add(panel);
			frame.pack();
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
			panel.requestFocusInWindow();
			// The panel is the timer's action listener and fires about every 5 ms.
			new Timer(5, panel).start();
		});
	}
	public Main(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public void keyPressed(KeyEvent event) {
		
		for (int i = 0; i < numBirds; i++) {
			try {
				birds.get(i).keyPressed(event);
			} catch (IndexOutOfBoundsException e) {continue;}
		}
	}
	public void keyReleased(KeyEvent event) {
		for (int i = 0; i < numBirds; i++) {
			try {
				birds.get(i).keyReleased(event);
			} catch (IndexOutOfBoundsException e) {continue;}
		}
	}
}
