/*
 * Drives the game through its panel the way Swing would. A GamePanel of 800 by 600 builds and sets
 * up its own Main, and each test stands in for the timer by calling actionPerformed, paints onto
 * an image, or fires key events at the panel's listeners. Assertions read the game's bird and pipe
 * lists directly.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.jupiter.api.Test;

public class GameTest {
	GamePanel panel = new GamePanel(800, 600);
	Main game = panel.game;

	/**
	 * Sends a space key event through every listener on the panel; any id other than KEY_PRESSED
	 * is delivered as a release.
	 */
	void key(int id) {
		KeyEvent e = new KeyEvent(panel, id, 0, 0, KeyEvent.VK_SPACE, ' ');
		for (KeyListener l : panel.getKeyListeners()) {
			if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e);
			else l.keyReleased(e);
		}
	}

	@Test
	void startPlacesBirdAndFivePipesThenRunsByItself() {
		assertEquals(800, panel.getPreferredSize().width);
		assertEquals(600, panel.getPreferredSize().height);
		Bird bird = game.birds.get(0);
		assertEquals(100, bird.pos.x);
		assertEquals(300, bird.pos.y);
		// Pipes start at the right edge and are spaced 330 apart: 800, 1130, 1460, 1790, 2120.
		for (int i = 0; i < 5; i++) assertEquals(800 + 330 * i, game.pipes.get(i).x);
		panel.actionPerformed(null);
		panel.actionPerformed(null);
		assertTrue(bird.pos.y > 300);
		// Two ticks move the first pipe from 800 to 799, so half a pixel per tick.
		assertEquals(799, game.pipes.get(0).x);
	}

	@Test
	void heldSpaceFlapsOnceUntilReleased() {
		Bird bird = game.birds.get(0);
		key(KeyEvent.KEY_PRESSED);
		assertEquals(-1.5, bird.vel.y);
		panel.actionPerformed(null);
		assertEquals(298.5, bird.pos.y);
		key(KeyEvent.KEY_PRESSED);
		// Pressing again while held leaves the velocity as the tick left it instead of restoring
		// -1.5.
		assertEquals(-1.485, bird.vel.y, 1e-9);
		key(KeyEvent.KEY_RELEASED);
		key(KeyEvent.KEY_PRESSED);
		assertEquals(-1.5, bird.vel.y);
	}

	@Test
	void leftmostPipeOffScreenIsReplacedBeyondTheRightmost() {
		Pipe first = game.pipes.get(0);
		first.x = -Pipe.gap;
		panel.actionPerformed(null);
		assertEquals(5, game.pipes.size());
		assertFalse(game.pipes.contains(first));
		// The rightmost pipe has moved from 2120 to 2119.5, and its replacement goes 330 beyond
		// that.
		assertEquals(2119.5 + 330, game.pipes.get(4).x);
	}

	@Test
	void birdTouchingPipeDiesAndRoundStartsAgain() {
		Bird bird = game.birds.get(0);
		Pipe pipe = game.pipes.get(0);
		// The pipe now overlaps the bird's column, and the collision rebuilds the bird and the
		// pipes at their starting positions.
		pipe.x = 60;
		pipe.height = 400;
		panel.actionPerformed(null);
		assertEquals(1, game.birds.size());
		assertNotSame(bird, game.birds.get(0));
		assertEquals(300, game.birds.get(0).pos.y);
		assertEquals(800, game.pipes.get(0).x);
	}

	@Test
	void drawsBirdAndPipeAroundItsGap() {
		Pipe pipe = game.pipes.get(0);
		pipe.x = 300;
		pipe.height = 100;
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		panel.paintComponent(image.getGraphics());
		assertEquals(game.birds.get(0).color.getRGB(), image.getRGB(100, 300));
		Color top = new Color(image.getRGB(350, 50));
		assertTrue(top.getGreen() > top.getRed() + 100);
		assertEquals(image.getRGB(0, 0), image.getRGB(350, 200));
		assertEquals(top.getRGB(), image.getRGB(350, 500));
	}

	@Test
	void birdsLeavingTopOrBottomAreRemoved() {
		Main game = new Main(800, 600);
		// setup reads keys and numBirds, so they must be set before it runs.
		game.keys = new int[] {KeyEvent.VK_SPACE, KeyEvent.VK_UP, KeyEvent.VK_W};
		game.numBirds = 3;
		game.setup();
		Bird stays = game.birds.get(0);
		game.birds.get(1).pos.y = -1;
		game.birds.get(2).pos.y = 601;
		game.update();
		game.update();
		assertEquals(List.of(stays), game.birds);
	}

	@Test
	void speedIsCappedAtTheFlapImpulse() {
		Vector up = new Vector(0, -1.5);
		Vector fast = new Vector(0, 2);
		// The result keeps its direction but is limited to the length of up: 2 becomes 1.5, and -1
		// stays as it is.
		fast.max(up);
		assertEquals(1.5, fast.y, 1e-9);
		assertEquals(0, fast.x, 1e-9);
		Vector slow = new Vector(0, -1);
		slow.max(up);
		assertEquals(-1, slow.y);
	}

	@Test
	void pipeHitsAboveAndBelowItsGapOnly() {
		Pipe pipe = new Pipe(600, 50);
		pipe.height = 200;
		Bird bird = new Bird(KeyEvent.VK_SPACE);
		bird.setPos(new Vector(100, 205));
		assertTrue(pipe.contains(bird));
		bird.setPos(new Vector(100, 355));
		assertTrue(pipe.contains(bird));
		bird.setPos(new Vector(100, 280));
		assertFalse(pipe.contains(bird));
	}
}
