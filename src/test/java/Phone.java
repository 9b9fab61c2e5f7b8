import javax.microedition.lcdui.Display;
import org.microemu.app.Headless;

// Starts MIDlet1 in MicroEmulator's headless device, as a phone would, and returns its screen.
final class Phone {
  static MainCanvas start() throws InterruptedException {
    // The system class loader lets the test see the same MIDlet1.instance the emulator sets.
    Headless.main(new String[] {"--usesystemclassloader", "MIDlet1"});
    Display display = Display.getDisplay(MIDlet1.instance);
    // Polls up to 100 times 50 ms, 5 seconds; returns null if no screen appears.
    for (int i = 0; i < 100 && display.getCurrent() == null; i++) {
      Thread.sleep(50);
    }
    return (MainCanvas) display.getCurrent();
  }
}
