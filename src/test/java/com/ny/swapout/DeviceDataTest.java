/*
 * Exercises the device-data methods of the app channel against the providers DartSide registers:
 * contact and calendar import from JSON files, export to JSON files in the app's external files
 * folder, listing and deleting contacts without numbers, gallery scans and the settings shortcut.
 * Imports run off the main thread, so tests send the call, poll with DartSide.await until the
 * reply or the progress dialog shows the work is done, and then read the providers directly
 * through the activity's ContentResolver. Tests that change the JVM's default time zone rely on
 * restoreZone to put it back afterwards.
 */
package com.ny.swapout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    /**
     * Two events in both date forms: the timed one uses date and time, the all-day one a bare date
     * with AllDay as a string; only the first carries a recurrence and description.
     */
    private static final String EVENTS = "[{\"Title\":\"Meeting\",\"Start\":\"2026-12-01 10:00:00\","
            + "\"End\":\"2026-12-01 11:00:00\",\"AllDay\":\"false\",\"Recurrence\":\"WEEKLY\",\"Description\":\"plan\"},"
            + "{\"Title\":\"Holiday\",\"Start\":\"2026-12-25\",\"End\":\"2026-12-27\",\"AllDay\":\"true\"}]";

    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreZone can return it for later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final DartSide dart = new DartSide();
    private final ContentResolver resolver = dart.activity.getContentResolver();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The returned path is what the channel methods receive as filePath.
     */
    private String write(String name, String content) throws IOException {
        File file = new File(dart.activity.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    private static Map<String, Object> args(String key, Object value) {
        Map<String, Object> args = new HashMap<>();
        args.put(key, value);
        return args;
    }

    private int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Adds a contact as the device's contacts app does; no phone when phone is null.
     */
    private long addContact(String name, String phone) {
        // The raw contact is inserted empty first because the name and phone rows need its id,
        // which is the last segment of the returned URI.
        long rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        if (phone != null) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        return rawId;
    }

    /**
     * Imports a calendar file; the main thread stays free and answers once the import is done.
     */
    private void addCalendar(String file) throws InterruptedException {
        DartSide.Reply reply = dart.call("addCalendar", args("filePath", file));
        // An answer already present here would mean the import ran synchronously on the main
        // thread.
        assertFalse(reply.answered);
        DartSide.await(() -> reply.answered);
    }

    private String event(String title, String column) {
        try (Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{column},
                CalendarContract.Events.TITLE + " = ?", new String[]{title}, null)) {
            // Only the first row with that title is read.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private String exportedFile(String method) throws InterruptedException, IOException {
        DartSide.Reply reply = dart.call(method, null);
        DartSide.await(() -> reply.answered);
        // The reply is the path encoded as a JSON string, so it is decoded once more to get the
        // plain path.
        return new Gson().fromJson((String) reply.value, String.class);
    }

    private static List<Map<String, String>> records(String path) throws IOException {
        // Reads the whole file as UTF-8 and parses it as a JSON array of string-to-string objects.
        return new Gson().fromJson(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, String>>>() {
                }.getType());
    }

    @Test
    public void addContactsInsertsOnlyNewNumbersWhileTheDialogCounts() throws Exception {
        addContact("Ann", "111");
        // Bob's field holds two numbers separated by a comma and space and Cid's is empty; the
        // counts below expect Bob added with both numbers, Cid skipped and Ann not added again.
        String file = write("contacts.json", "[{\"displayName\":\"Ann\",\"phone\":\"111\"},"
                + "{\"displayName\":\"Bob\",\"phone\":\"222, 333\"},{\"displayName\":\"Cid\",\"phone\":\"\"}]");
        Map<String, Object> args = args("filePath", file);
        args.put("title", "Importing contacts");
        dart.call("addContacts", args);
        // The import counts as finished once a dialog has been shown and dismissed; polling the
        // reply alone would not prove the dialog ran.
        DartSide.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Importing contacts", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Progress counts all three entries, the skipped ones included, as processed / total with
        // a space on each side.
        assertEquals(" 3 / 3 ", ((TextView) dialog.findViewById(R.id.progressTextView)).getText().toString());
        // Two contacts, Ann and Bob, and three phone rows: 111, 222 and 333.
        assertEquals(2, count(ContactsContract.Contacts.CONTENT_URI));
        assertEquals(3, count(ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
    }

    @Test
    public void getContactsPathExportsContactsAndReusesTheFileForTheSameCount() throws Exception {
        addContact("Ann", "111");
        addContact("Dan", null);
        String path = exportedFile("getContactsPath");
        // The file name carries the contact count, two here with Dan included, under a dot name in
        // getExternalFilesDir(null).
        assertEquals(new File(dart.activity.getExternalFilesDir(null), ".contacts_2.txt").getPath(), path);
        List<Map<String, String>> records = records(path);
        assertEquals("Ann", records.get(0).get("displayName"));
        assertEquals("111", records.get(0).get("phone"));
        // Dan has no number, so an import of this file skips him.
        assertEquals("", records.get(1).get("phone"));

        // With the same contact count the existing file is reused: the reply is already answered
        // when call returns, with the same JSON-encoded path.
        DartSide.Reply again = dart.call("getContactsPath", null);
        assertTrue(again.answered);
        assertEquals(new Gson().toJson(path), again.value);
    }

    @Test
    public void contactsWithoutPhoneNumberAreListedAndDeleted() {
        addContact("Ann", "111");
        long dan = addContact("Dan", null);
        Map<String, Object> expected = new HashMap<>();
        expected.put("displayName", "Dan");
        // contactId is the id addContact returned, as a string.
        expected.put("contactId", String.valueOf(dan));
        assertEquals(Collections.singletonList(expected), dart.call("getContactIdsWithoutPhoneNumber", null).value);

        // deleteContacts takes a JSON array of id strings and answers true after deleting; an
        // empty array answers false.
        assertEquals(true, dart.call("deleteContacts", args("deleteContactsData", "[\"" + dan + "\"]")).value);
        assertEquals(1, count(ContactsContract.Contacts.CONTENT_URI));
        assertEquals(false, dart.call("deleteContacts", args("deleteContactsData", "[]")).value);
    }

    @Test
    public void addCalendarImportsEventsAndSkipsDuplicates() throws Exception {
        String file = write("events.json", EVENTS);
        // The second import of the same file must recognise both events as present, leaving the
        // count at two.
        addCalendar(file);
        addCalendar(file);
        assertEquals(2, count(CalendarContract.Events.CONTENT_URI));
        // 2026-12-25 00:00 UTC, and two days later.
        assertEquals("1798156800000", event("Holiday", CalendarContract.Events.DTSTART));
        assertEquals("1798329600000", event("Holiday", CalendarContract.Events.DTEND));
        // The AllDay string true is stored as 1.
        assertEquals("1", event("Holiday", CalendarContract.Events.ALL_DAY));
        // The Recurrence value WEEKLY is stored as the rule FREQ=WEEKLY.
        assertEquals("FREQ=WEEKLY", event("Meeting", CalendarContract.Events.RRULE));
    }

    @Test
    public void getCalendarPathExportsEventsAndReusesTheFileForTheSameCount() throws Exception {
        addCalendar(write("events.json", EVENTS));
        String path = exportedFile("getCalendarPath");
        // As with contacts, the event count goes into the file name.
        assertEquals(new File(dart.activity.getExternalFilesDir(null), ".calendar_2.txt").getPath(), path);
        List<Map<String, String>> records = records(path);
        assertEquals("Meeting", records.get(0).get("Title"));
        // Exported times use the same text form as the import file, so the export can be imported
        // back.
        assertEquals("2026-12-01 10:00:00", records.get(0).get("Start"));

        DartSide.Reply again = dart.call("getCalendarPath", null);
        assertTrue(again.answered);
        assertEquals(new Gson().toJson(path), again.value);
    }

    @Test
    public void eventsKeepTheirDaysAndRuleThroughExportAndImportWestOfUtc() throws Exception {
        // New York is behind UTC, so a UTC-midnight all-day start read in local time would land on
        // the previous day; the export must still give the stored date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        addCalendar(write("events.json", EVENTS));
        String path = exportedFile("getCalendarPath");
        Map<String, String> holiday = records(path).get(1);
        assertEquals("2026-12-25", holiday.get("Start"));
        // Importing the export again finds both events already there.
        addCalendar(path);
        assertEquals(2, count(CalendarContract.Events.CONTENT_URI));

        // With every event deleted, importing the export alone must rebuild the same end time and
        // rule as the original file.
        resolver.delete(CalendarContract.Events.CONTENT_URI, null, null);
        addCalendar(path);
        // Same DTEND the original file produced, so the round trip in this zone does not shift the
        // all-day end.
        assertEquals("1798329600000", event("Holiday", CalendarContract.Events.DTEND));
        assertEquals("FREQ=WEEKLY", event("Meeting", CalendarContract.Events.RRULE));
    }

    @Test
    public void aMissingEmptyOrMalformedImportFileChangesNothing() throws Exception {
        String missing = new File(dart.activity.getCacheDir(), "missing.json").getPath();
        // A file that does not exist, an empty one and a truncated JSON array, each sent to both
        // imports.
        for (String file : new String[]{missing, write("empty.json", ""), write("bad.json", "[{\"Title\":")}) {
            addCalendar(file);
            Map<String, Object> args = args("filePath", file);
            args.put("title", "Importing contacts");
            dart.call("addContacts", args);
        }
        // A failed import gives no reply or dialog to wait for, so worker threads get a fixed 200
        // ms and the looper then runs whatever they posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(CalendarContract.Events.CONTENT_URI));
        assertEquals(0, count(ContactsContract.Contacts.CONTENT_URI));
        // No progress dialog was ever created for a file that could not be read.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refreshGalleryScansAnExistingFile() throws IOException {
        String file = write("photo.jpg", "jpeg");
        dart.call("refreshGallery", args("filePath", file));
        // A path that does not exist sends no broadcast, so only one scan intent is expected.
        dart.call("refreshGallery", args("filePath", file + ".gone"));
        List<Intent> broadcasts = shadowOf(dart.activity.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        // The broadcast carries the file URI of the scanned path.
        assertEquals(Uri.fromFile(new File(file)), broadcasts.get(0).getData());
    }

    @Test
    public void goSettingOpensTheAppDetails() {
        dart.call("goSetting", null);
        // The details screen is opened for this app's own package.
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.ny.swapout"), intent.getData());
    }
}
