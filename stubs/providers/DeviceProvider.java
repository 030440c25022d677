// Stand-in for the device's media, contacts and calendar providers, which Robolectric lacks: a
// small ContentProvider on SQLite with only the tables, views and columns that the app reads and
// writes. The tests and the start example register it with Robolectric.setupContentProvider for
// the authorities "media", "com.android.contacts" and "com.android.calendar".
package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceProvider extends ContentProvider {
    private static final String MEDIA_COLUMNS = " (_id INTEGER PRIMARY KEY, _display_name TEXT,"
            + " _size INTEGER, _data TEXT, date_modified INTEGER, bucket_display_name TEXT, duration INTEGER)";
    private static final String[] SCHEMA = {
            "CREATE TABLE images" + MEDIA_COLUMNS,
            "CREATE TABLE video" + MEDIA_COLUMNS,
            "CREATE TABLE audio" + MEDIA_COLUMNS,
            // One contact per raw contact: its contact_id is its own _id.
            "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT)",
            "CREATE TRIGGER raw_contact_id AFTER INSERT ON raw_contacts BEGIN"
                    + " UPDATE raw_contacts SET contact_id = NEW._id WHERE _id = NEW._id; END",
            "CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT,"
                    + " data1 TEXT, data2 INTEGER)",
            "CREATE VIEW data_view AS SELECT data.*, raw_contacts.contact_id, raw_contacts.display_name"
                    + " FROM data JOIN raw_contacts ON raw_contacts._id = data.raw_contact_id",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, dtstart INTEGER,"
                    + " dtend INTEGER, duration TEXT, allDay INTEGER, rrule TEXT, description TEXT,"
                    + " eventTimezone TEXT)",
    };
    // Uri path, table written, table or view read, mimetype the rows read must have.
    private static final String[][] PATHS = {
            {"external/images/media", "images", "images", null},
            {"external/video/media", "video", "video", null},
            {"external/audio/media", "audio", "audio", null},
            {"raw_contacts", "raw_contacts", "raw_contacts", null},
            {"contacts", null, "raw_contacts", null},
            {"data", "data", "data_view", null},
            {"data/phones", null, "data_view", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
            {"events", "events", "events", null},
    };

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A name of null keeps the database in memory.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String[] path(Uri uri) {
        String path = String.join("/", uri.getPathSegments());
        for (String[] entry : PATHS) {
            // Only exact paths match, so a uri with an appended row id throws here, though the
            // device providers accept it.
            if (entry[0].equals(path)) {
                return entry;
            }
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    private static String writable(Uri uri) {
        String table = path(uri)[1];
        if (table == null) {
            throw new UnsupportedOperationException("Read-only uri " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] entry = path(uri);
        if (entry[3] != null) {
            selection = "mimetype = ?" + (selection == null ? "" : " AND (" + selection + ")");
            List<String> args = new ArrayList<>();
            args.add(entry[3]);
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
            selectionArgs = args.toArray(new String[0]);
        }
        return helper.getReadableDatabase().query(entry[2], projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = writable(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Nothing is checked or filled in here, while the calendar provider rejects an event
        // without a calendar, start or time zone, and MediaStore sets the added and modified dates
        // itself.
        long id = db.insert(table, "_id", values);
        if (id == -1) {
            return null;
        }
        // A structured-name row gives its raw contact the display name.
        if (table.equals("data") && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                .equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
            ContentValues name = new ContentValues();
            name.put(ContactsContract.Contacts.DISPLAY_NAME,
                    values.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
            db.update("raw_contacts", name, "_id = ?",
                    new String[]{values.getAsString(ContactsContract.Data.RAW_CONTACT_ID)});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows go at once here; the contacts provider only marks a raw contact deleted unless a
        // sync adapter asks.
        return helper.getWritableDatabase().delete(writable(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changing a structured-name row here leaves the raw contact's display name as it was,
        // unlike the contacts provider.
        return helper.getWritableDatabase().update(writable(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type here; the device providers answer one for each uri they serve.
        return null;
    }
}
