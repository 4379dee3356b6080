/*
 * Saves and loads one string as record 1 of the "scores" record store through MIDP RMS, encoded as
 * UTF-8. read never creates the store and turns any failure into null. write creates the store
 * when it is missing, adds the record on the first call and overwrites it after that. Each call
 * opens and closes the store itself.
 */
import javax.microedition.rms.RecordStore;

/**
 * Keeps the local score table between runs, as the one record of a record store of its own.
 */
public class ScoreStore {

    private static final String STORE_NAME = "scores";

    /**
     * Returns the table last written, or null when none was ever written.
     */
    public static String read() {
        try {
            // Opening with create set to false throws when the store does not exist yet; the catch
            // below turns that into null.
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, false);
            try {
                if (store.getNumRecords() == 0) {
                    return null;
                }
                byte[] data = store.getRecord(1);
                return new String(data, "UTF-8");
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps data in place of the table written before.
     */
    public static void write(String data) {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            try {
                byte[] bytes = data.getBytes("UTF-8");
                // In a new store the first added record gets ID 1, which is the ID that read and
                // later writes use.
                if (store.getNumRecords() == 0) {
                    store.addRecord(bytes, 0, bytes.length);
                } else {
                    store.setRecord(1, bytes, 0, bytes.length);
                }
            } finally {
                // The store is closed in finally, so it is closed even when encoding or writing
                // throws.
                store.closeRecordStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
