/*
 * Checks three helpers in the emulator that Phone.start launches once: ImageScaler's pixel-picking
 * scaling, RecordStoreWriter's single-record flag saving, and SmsSender's sent and delivered
 * flags, which getInstance clears.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import org.junit.BeforeClass;
import org.junit.Test;

public class HelpersTest {
  @BeforeClass
  public static void start() throws InterruptedException {
    Phone.start();
  }

  /**
   * Wraps the pixels as a size-by-size image with alpha, scales it, and reads back newSize by
   * newSize ARGB values in row order.
   */
  private static int[] scale(int[] pixels, int size, int newSize) {
    Image scaled = ImageScaler.scale(Image.createRGBImage(pixels, size, size, true), newSize, newSize);
    int[] out = new int[newSize * newSize];
    scaled.getRGB(out, 0, newSize, 0, 0, newSize, newSize);
    return out;
  }

  @Test
  public void scaleTakesSourcePixelsByItsTableAndKeepsAlpha() {
    // The pixel a has alpha 0, so the first row matches only if scaling keeps transparency;
    // growing 2 to 4 turns each source pixel into a 2x2 block.
    int a = 0x00FF0000, b = 0xFF00FF00, c = 0xFF0000FF, d = 0xFFFFFFFF;
    assertArrayEquals(new int[] {a, a, b, b, a, a, b, b, c, c, d, d, c, c, d, d},
        scale(new int[] {a, b, c, d}, 2, 4));

    // Each pixel is opaque with its index in the low bits, so source[5] is row 1, column 1 of the
    // 4x4 image.
    int[] source = new int[16];
    for (int i = 0; i < 16; i++) {
      source[i] = 0xFF000000 | i;
    }
    // Rows and columns 1 and 3.
    assertArrayEquals(new int[] {source[5], source[7], source[13], source[15]}, scale(source, 4, 2));
  }

  /**
   * Asserts the store holds exactly one record, then reads each byte as a boolean, so the array is
   * as long as the record.
   */
  private static boolean[] readFlags(String name) throws Exception {
    RecordStore store = RecordStore.openRecordStore(name, false);
    assertEquals(1, store.getNumRecords());
    byte[] record = store.enumerateRecords(null, null, false).nextRecord();
    store.closeRecordStore();
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
    boolean[] flags = new boolean[record.length];
    for (int i = 0; i < flags.length; i++) {
      flags[i] = in.readBoolean();
    }
    return flags;
  }

  @Test
  public void recordStoreWriterSavesTheGivenFlagsAsOneRecord() throws Exception {
    RecordStoreWriter writer = new RecordStoreWriter("flags");
    assertFalse(writer.hasRecords());
    writer.startWriting();
    writer.writeFlag(false);
    writer.writeFlag(true);
    writer.save();
    assertTrue(writer.hasRecords());
    assertArrayEquals(new boolean[] {false, true}, readFlags("flags"));

    // The second save replaces the earlier flags rather than adding a record, since readFlags
    // still finds one record holding only true.
    writer.startWriting();
    writer.writeFlag(true);
    writer.save();
    assertArrayEquals(new boolean[] {true}, readFlags("flags"));
  }

  @Test
  public void smsSenderRunFlagsSentUntilTheNextGetInstance() {
    SmsSender sender = SmsSender.getInstance();
    sender.configure("5550100", "hello");
    // pending is set by hand so that run has a send to perform; run clears it.
    SmsSender.pending = true;
    sender.run();
    assertTrue(SmsSender.isSent());
    assertTrue(SmsSender.isDelivered());
    assertFalse(SmsSender.pending);
    SmsSender.getInstance();
    assertFalse(SmsSender.isSent());
    assertFalse(SmsSender.isDelivered());
  }
}
