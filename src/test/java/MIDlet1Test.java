/*
 * Checks that Phone.start leaves MainCanvas on the display, and that pauseApp moves state 8 to
 * state 11 with subState 4 while leaving state 3 and its subState untouched.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class MIDlet1Test {
  private static MainCanvas canvas;

  @BeforeClass
  public static void start() throws InterruptedException {
    canvas = Phone.start();
  }

  @Test
  public void startShowsTheCanvas() {
    assertNotNull(canvas);
  }

  @Test
  public void pauseMovesState8To11AndLeavesOtherStates() {
    canvas.state = 8;
    canvas.subState = 0;
    MIDlet1.instance.pauseApp();
    assertEquals(11, canvas.state);
    assertEquals(4, canvas.subState);

    canvas.state = 3;
    canvas.subState = 2;
    MIDlet1.instance.pauseApp();
    assertEquals(3, canvas.state);
    assertEquals(2, canvas.subState);
  }
}
