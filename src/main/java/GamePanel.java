import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JPanel;

// The drawing area of the window: it sets up a Main of its own size, paints it,
// steps it on each timer tick and hands it the key events.
public class GamePanel extends JPanel implements ActionListener, KeyListener {
	Main game;
	public GamePanel(int width, int height) {
		game = new Main(width, height);
		game.setup();
		setPreferredSize(new Dimension(width, height));
		setFocusable(true);
		addKeyListener(this);
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		game.show(g);
	}
	public void actionPerformed(ActionEvent e) {
		game.update();
		repaint();
	}
	public void keyPressed(KeyEvent e) {
		game.keyPressed(e);
	}
	public void keyReleased(KeyEvent e) {
		game.keyReleased(e);
	}
	public void keyTyped(KeyEvent e) {}
}
