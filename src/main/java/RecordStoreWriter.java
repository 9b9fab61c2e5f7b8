/*
 * Buffers boolean flags in memory and later stores them as one record in the named RMS record
 * store, replacing whatever the store held before. startWriting must run before writeFlag or save,
 * because both use the streams it creates. close releases those streams. hasRecords checks for
 * existing data without creating the store.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class RecordStoreWriter {

    private String stName = null;
    private DataOutputStream dos;
    private ByteArrayOutputStream out;

    public RecordStoreWriter(String stName) {
        this.stName = stName;
    }

    public final void close() {
        try {
            if (dos != null) {
                dos.close();
                dos = null;
            }
            if (out != null) {
                out.close();
                out = null;
            }
        } catch (Exception e) {
        }
    }

    public final boolean hasRecords() throws RecordStoreException {
        RecordStore st = null;
        try {
            // Opening with create set to false makes a missing store throw
            // RecordStoreNotFoundException, which is reported as false, so this check never
            // creates a store.
            st = RecordStore.openRecordStore(stName, false);
            if (st.getNumRecords() > 0) {
                st.closeRecordStore();
                return true;
            }
            st.closeRecordStore();
        } catch (RecordStoreNotFoundException ex) {
            return false;
        }
        return false;
    }

    public final void startWriting() {
        out = new ByteArrayOutputStream();
        dos = new DataOutputStream(out);
    }

    // Writes the given flag to the buffer.
    public final void writeFlag(boolean flag) {
        try {
            dos.writeBoolean(flag);
        } catch (IOException e) {
            // IOException goes out unchecked; the throw keyword only satisfies the compiler, since
            // rethrow never returns normally.
            throw rethrow(e);
        }
    }

    // Replaces the store's contents with the written data.
    public final void save() throws RecordStoreException {
        // Creating the store first lets deleteRecordStore succeed even when it did not exist.
        // Deleting it drops old records, so the new buffer becomes its only record.
        RecordStore st = RecordStore.openRecordStore(stName, true);
        st.closeRecordStore();
        RecordStore.deleteRecordStore(stName);
        st = RecordStore.openRecordStore(stName, true);
        byte[] buff = out.toByteArray();
        try {
            st.addRecord(buff, 0, buff.length);
        } finally {
            st.closeRecordStore();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
