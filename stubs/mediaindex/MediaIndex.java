/*
 * Stand-in for the phone's media scanner and media index (the MediaStore provider), which are the
 * host's part: once created it listens for ACTION_MEDIA_SCANNER_SCAN_FILE broadcasts of file Uris
 * and keeps the scanned paths. A delete with _data=? removes a listed path and answers the count of
 * rows removed (0 when the path is not listed). Register it under MediaStore.AUTHORITY before the
 * app starts, as a phone has it.
 */
package mediaindex;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashSet;
import java.util.Set;

public class MediaIndex extends ContentProvider {

    private final Set<String> scanned = new HashSet<>();

    @Override
    public boolean onCreate() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scanned.add(intent.getData().getPath());
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        boolean byPath = (MediaStore.MediaColumns.DATA + "=?").equals(selection);
        return byPath && scanned.remove(selectionArgs[0]) ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Always answers null here, where the real media provider answers a cursor of its rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and answers null, unlike the real provider, which answers the new row's
        // Uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
