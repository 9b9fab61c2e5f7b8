import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The game's screen: shows its state and subState.
public class MainCanvas extends Canvas {
  int state;
  int subState;

  // Asks for a repaint, so the screen shows the state a pause leaves.
  public void pause() {
    repaint();
  }

  protected void paint(Graphics g) {
    g.setColor(0xFFFFFF);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(0x000000);
    g.drawString("state " + state + " subState " + subState, 0, 0, Graphics.TOP | Graphics.LEFT);
  }
}
