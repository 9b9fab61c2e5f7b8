import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// This project's MIDlet.
public class MIDlet1 extends MIDlet {
  /**
   * Set in the constructor and shown from the start, so the canvas exists before startApp runs.
   */
  private MainCanvas canvas;

  static MIDlet1 instance;

  // The MIDlet constructor.
  public MIDlet1() {    
    instance = this;
    canvas = new MainCanvas();
    Display.getDisplay(this).setCurrent(canvas);
  }

  // This method is called immediately after the MIDlet is started, and thereafter as required.
  public void startApp() {
  }

  // This method is called if the MIDlet is paused by the application management software.
  public void pauseApp() {
    instance.canvas.pause();
	// A pause during state 8 moves the canvas to state 11 with subState 4 instead of leaving it in
	// 8.
	if (instance.canvas.state == 8) {
		instance.canvas.state = 11;
		instance.canvas.subState = 4;
	}
  }

  // This method is called before the MIDlet is deleted by the application management application.
  public void destroyApp(boolean forced) {
  }
  
  /**
   * instance is cleared last, after notifyDestroyed; later calls through the static reference
   * would hit null.
   */
  public static void quit() {
	  instance.destroyApp(true);
	  instance.notifyDestroyed();
	  instance = null;
  }
}
