/*
 * Singleton SQLiteOpenHelper over the single table converted_file. values() turns a ConvertedFile
 * into a row, and getAllConvertedFiles turns rows back into objects. A record is usually built
 * with createProvisionalConvertedFile, stored with insertConvertedFile to get its id, and later
 * updated or deleted by that id. Writes are synchronized on the instance, but reads are not.
 * getInstance returns null until init has run.
 */
package com.zallario.resize.photo.resizer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallario.resize.photo.resizer.data.models.ConvertedFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conversion history, kept in the device's SQLite database. App.onCreate calls init once;
 * getInstance returns that instance afterwards.
 */
public class ConvertedFileDatabaseManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "converted_files.db";
    /**
     * SQLiteOpenHelper runs onCreate only for a new database file, and runs onUpgrade only when
     * this number rises above the one stored in the file.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "converted_file";
    private static final String ID = "_id";
    private static final String OUTPUT_PATH = "output_path";
    private static final String OUTPUT_NAME = "output_name";
    private static final String OUTPUT_FORMAT = "output_format";
    private static final String INPUT_FORMAT = "input_format";
    private static final String STATUS = "status";
    private static final String LAST_MODIFIED = "last_modified";

    private static ConvertedFileDatabaseManager instance;

    private ConvertedFileDatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized void init(Context context) {
        // Uses the application context so that no activity is held. Each call replaces the
        // instance.
        instance = new ConvertedFileDatabaseManager(context.getApplicationContext());
    }

    public static ConvertedFileDatabaseManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // status and last_modified default to 0 when a row omits them. AUTOINCREMENT keeps deleted
        // ids from ever being reused.
        db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + OUTPUT_PATH + " TEXT, " + OUTPUT_NAME + " TEXT, " + OUTPUT_FORMAT + " TEXT, "
                + INPUT_FORMAT + " TEXT, " + STATUS + " INTEGER NOT NULL DEFAULT 0, "
                + LAST_MODIFIED + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every record, newest first, in a new list the caller may change.
     */
    public List<Object> getAllConvertedFiles() {
        List<Object> files = new ArrayList<>();
        // Rows with equal last_modified are ordered by id, newest first, so ids 3 and 5 at the
        // same time come out as 5, then 3. Try-with-resources closes the cursor even if a read
        // throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null,
                LAST_MODIFIED + " DESC, " + ID + " DESC")) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. A
                // stored 0 becomes a Date at the epoch.
                files.add(new ConvertedFile(
                        cursor.getLong(cursor.getColumnIndexOrThrow(ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(OUTPUT_PATH)),
                        cursor.getString(cursor.getColumnIndexOrThrow(OUTPUT_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(OUTPUT_FORMAT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(INPUT_FORMAT)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(STATUS)),
                        new Date(cursor.getLong(cursor.getColumnIndexOrThrow(LAST_MODIFIED)))));
            }
        }
        return files;
    }

    /**
     * A record that is not stored yet: it gets its id from insertConvertedFile.
     */
    public ConvertedFile createProvisionalConvertedFile(String outputPath, String format, String name) {
        // The id is null and the time is now, so the record only gets a row id from
        // insertConvertedFile.
        return new ConvertedFile(null, outputPath, name, format, format,
                ConvertedFile.STATUS_STARTING, new Date());
    }

    public ConvertedFile insertNewConvertedFile(String path, String format, String name) {
        // Builds the provisional record and stores it in one call, returning it with its id set.
        return insertConvertedFile(createProvisionalConvertedFile(path, format, name));
    }

    /**
     * Stores the record and returns it with its new id.
     */
    public synchronized ConvertedFile insertConvertedFile(ConvertedFile convertedFile) {
        // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value is set on
        // the same object that is returned.
        long id = getWritableDatabase().insert(TABLE, null, values(convertedFile));
        convertedFile.setId(id);
        return convertedFile;
    }

    public synchronized void updateConvertedFile(ConvertedFile convertedFile) {
        // Matches the row by id. A record that was never inserted has a null id, which becomes the
        // string "null" and matches no row.
        getWritableDatabase().update(TABLE, values(convertedFile), ID + " = ?",
                new String[]{String.valueOf(convertedFile.getId())});
    }

    public synchronized void deleteConvertedFile(ConvertedFile convertedFile) {
        // Deletes by id under the same matching rule as update, so a record with no id removes
        // nothing.
        getWritableDatabase().delete(TABLE, ID + " = ?",
                new String[]{String.valueOf(convertedFile.getId())});
    }

    public boolean checkNameExist(String name) {
        // Counts rows whose output_name equals the name exactly. SQLite's default = comparison is
        // case-sensitive.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, OUTPUT_NAME + " = ?",
                new String[]{name}) > 0;
    }

    private ContentValues values(ConvertedFile convertedFile) {
        ContentValues values = new ContentValues();
        values.put(OUTPUT_PATH, convertedFile.getOutputPath());
        values.put(OUTPUT_NAME, convertedFile.getOutputName());
        values.put(OUTPUT_FORMAT, convertedFile.getOutputFormat());
        values.put(INPUT_FORMAT, convertedFile.getInputFormat());
        values.put(STATUS, convertedFile.getStatus());
        Date lastModified = convertedFile.getLastModified();
        // A null date is stored as 0, so it reads back as the epoch and sorts last in
        // getAllConvertedFiles.
        values.put(LAST_MODIFIED, lastModified == null ? 0 : lastModified.getTime());
        return values;
    }
}
