import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// The game's screen: shows its state and subState; its Exit command quits the MIDlet.
public class MainCanvas extends Canvas implements CommandListener {
  int state;
  int subState;

  public MainCanvas() {
    addCommand(new Command("Exit", Command.EXIT, 1));
    setCommandListener(this);
  }

  /**
   * Every command quits, which holds only while Exit is the only one added.
   */
  public void commandAction(Command c, Displayable d) {
    MIDlet1.quit();
  }

  // Asks for a repaint, so the screen shows the state a pause leaves.
  public void pause() {
    repaint();
  }

  protected void paint(Graphics g) {
    g.setColor(0xFFFFFF);
    // Paint must cover the whole canvas, since Canvas does not clear it first; the white fill
    // wipes the previous text before redrawing.
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(0x000000);
    g.drawString("state " + state + " subState " + subState, 0, 0, Graphics.TOP | Graphics.LEFT);
  }
}
