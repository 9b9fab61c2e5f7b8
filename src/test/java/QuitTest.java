/*
 * Starts the MIDlet, fires its Exit command through the emulator's display access as a key press
 * would, then checks that the emulator dropped the MIDlet's context and that MIDlet1.instance was
 * cleared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.microemu.MIDletBridge;

// Runs in a JVM of its own (surefire's reuseForks is false), as quit clears MIDlet1.instance.
public class QuitTest {
  @Test
  public void exitCommandQuitsTheMIDlet() throws Exception {
    MainCanvas canvas = Phone.start();
    MIDlet midlet = MIDlet1.instance;
    // getCommands is not public, so reflection reads the canvas's command list; index 0 is Exit
    // because MainCanvas adds only that command.
    Method commands = Displayable.class.getDeclaredMethod("getCommands");
    commands.setAccessible(true);
    Command exit = (Command) ((Vector) commands.invoke(canvas)).elementAt(0);
    assertEquals(Command.EXIT, exit.getCommandType());
    MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(exit, canvas);
    assertNull(MIDletBridge.getMIDletContext(midlet));
    assertNull(MIDlet1.instance);
  }
}
