package storage.support;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import java.nio.charset.StandardCharsets;

/**
 * Support for the database code: its hidden strings given as text (nothing is decoded: the bytes
 * are returned as they stand, read as UTF-8, and the key is not used), and cursor column lookups.
 */
public final class DbSupport {

    private DbSupport() {
    }

    public static String decodeString(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** The index of the named column of the cursor (Room's CursorUtil.getColumnIndexOrThrow). */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
