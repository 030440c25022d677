/*
 * Hosts the Flutter UI and answers the Dart side over one method channel, doing the native work
 * each call names: exporting contacts and calendar events to JSON text files in the app's external
 * files directory, importing such files back, deleting contacts, starting media scans and driving
 * embedded file-selector views. Exports are cached by file name: the name holds the row count, so
 * a later request with an unchanged count reuses the file. Imports and exports run off the main
 * thread, and replies and dialog updates are posted back to it. During a contact import, the
 * worker thread updates totalCount and processedCount, and the progress dialog reads them on the
 * main thread. methodChannel is static and is set in configureFlutterEngine, and sendSelectedItems
 * uses it.
 */
package com.ny.swapout;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ny.swapout.model.FileItem;
import com.ny.swapout.model.MediaQuery;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import fileselector.FileSelectorView;

/**
 * Serves as both the Flutter host activity and the handler for calls on its method channel. The
 * fields below are shared between the main thread and the worker threads that onMethodCall starts.
 */
public class MainActivity extends FlutterActivity implements MethodChannel.MethodCallHandler {
    // 权限请求结果保存的回调
    private static MethodChannel.Result pendingPermissionResult;
    /**
     * Assigned in configureFlutterEngine. Until then it is null, and the static sendSelectedItems
     * sends nothing.
     */
    private static MethodChannel methodChannel;
    // 进度弹框
    private AlertDialog progressDialog;
    /**
     * Keyed by the view type passed from Dart, so a later view created with the same type replaces
     * the earlier one in the map. The channel cases that sort or filter act on every value held
     * here.
     */
    private Map<Integer, FileSelectorView> fileSelectorViews = new HashMap<>();
    /**
     * Number of records in the current contact import. refreshProgressDialog compares it with
     * processedCount to decide when the dialog closes.
     */
    private int totalCount = 0; // 总记录数
    /**
     * Reset to zero at the start of each contact import and incremented on the worker thread, once
     * for each record processed.
     */
    private int processedCount = 0; // 已处理的记录数
    /**
     * Bound to the main looper, so work posted from worker threads, such as dialog refreshes and
     * the calendar import reply, runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 显示弹窗并设置title
    private void showProgressDialog(String title) {
        // 创建弹窗，并嵌入自定义布局
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        // 将布局文件添加到对话框中
        builder.setCancelable(false).setView(R.layout.progress_dialog); // 设置为自定义视图
        // The dialog cannot be cancelled, so it stays up until refreshProgressDialog sees
        // processedCount reach totalCount and dismisses it.
        progressDialog = builder.create();
        // The dialog is shown before its window is sized and its views are looked up, because the
        // custom layout's views are only in place once the dialog has been shown.
        progressDialog.show();

        // 设置弹窗样式
        Window window = progressDialog.getWindow();
        // Wrap-content sizing and a transparent background leave only the custom layout visible,
        // centred on screen.
        if (window != null) {
            // 设置窗口宽度为自适应内容宽度，并居中
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // 找到弹窗中的TextView和ProgressBar
        TextView progressTextView = progressDialog.findViewById(R.id.progressTextView);
        TextView title_text = progressDialog.findViewById(R.id.title);
        ProgressBar loadingProgressBar = progressDialog.findViewById(R.id.loadingProgressBar);

        // 设置ProgressBar的颜色
        if (loadingProgressBar != null) {
            loadingProgressBar.setIndeterminate(true); // 设置为不确定模式（循环动画）
            // The color is applied as a SRC_IN filter on the indeterminate drawable, so the
            // spinner keeps its shape and takes this color.
            int color = Color.parseColor("#4B0082"); // 设置进度条颜色为紫色
            loadingProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        // 设置弹窗的标题
        if (title_text != null) {
            title_text.setText(title);
        }

        // 初始化进度数字
        if (progressTextView != null) {
            // The counter starts at zero. The total shown is whatever totalCount holds when this
            // runs on the UI thread, and later refreshes overwrite it.
            progressTextView.setText(" 0 / " + totalCount + " ");
        }
    }

    /**
     * Runs on the main thread through mainHandler. It does nothing once the dialog is gone, so
     * refreshes posted after dismissal are harmless.
     */
    private void refreshProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            TextView progressTextView = progressDialog.findViewById(R.id.progressTextView);
            if (progressTextView != null) {
                progressTextView.setText(" " + processedCount + " / " + totalCount + " ");
            }
            // Closing depends on exact equality. With totalCount 12, refreshes arrive at 5, 10 and
            // 12, and only the one at 12 dismisses the dialog.
            if (processedCount == totalCount) {
                progressDialog.dismiss();
                // Clearing the field makes the isShowing check above fail for any later refresh.
                progressDialog = null;
            }
        }
    }

    /**
     * Replies with the given path as a JSON string, so "/d/.calendar_3.txt" reaches Dart with its
     * quotes, as "\"/d/.calendar_3.txt\"". Replies null when no file was written.
     */
    private static void sendCalendarPath(MethodChannel.Result result, String filePath, ArrayList<String> calendarEvents) {
        // 将文件路径转换为 JSON 字符串
        Gson gson = new Gson();
        // Of calendarEvents, only whether it is empty is used. The reply carries filePath, the
        // name the caller built from its own count, not the path stored in the list.
        String jsonPath = gson.toJson(filePath);

        // 返回 JSON 字符串结果
        result.success(calendarEvents.isEmpty() ? null : jsonPath);
    }

    // 用于占位符插入
    private String buildPlaceholders(int length) {
        // Zero or a negative length throws. deleteContacts returns before calling this when its id
        // list is empty.
        if (length <= 0) {
            throw new IllegalArgumentException("Length must be greater than zero");
        }
        // The capacity is exact: a length of 3 gives "?,?,?", which is 3 * 2 - 1 = 5 characters.
        StringBuilder sb = new StringBuilder(length * 2 - 1);
        sb.append("?");
        for (int i = 1; i < length; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    // 导入日历
    private void importCalendarFile(String filePath) {
        // An unreadable, empty or malformed file yields an empty list, which only gets logged.
        List<Map<String, String>> recordList = readRecordList(filePath);
        if (!recordList.isEmpty()) {
            insertCalendarEvents(recordList);
        } else {
            Log.e("CalendarError", "没有从文件中读取到有效的日历事件数据");
        }
    }

    // 导入联系人
    private void importContactsFile(String filePath, String title) {
        // The same reader as the calendar import, so a bad file leaves only the log line below and
        // no dialog appears.
        List<Map<String, String>> recordList = readRecordList(filePath);
        if (!recordList.isEmpty()) {
            // 更新标题
            runOnUiThread(() -> updateProgressTitle(title));
            // The counters are reset for each import. totalCount counts every record read,
            // including records later skipped for having no phone, because advanceProgress runs
            // once per record.
            processedCount = 0;
            totalCount = recordList.size();
            // Runs on the calling worker thread, so each content-provider insert stays off the
            // main thread.
            importContactList(recordList);
        } else {
            Log.e("ContactsError", "没有从文件中读取到有效的通讯录数据");
        }
    }

    // 读取文件
    private List<Map<String, String>> readRecordList(String filePath) {
        // Kept as the result when reading or parsing fails, so callers get an empty list and never
        // an exception.
        List<Map<String, String>> recordList = new ArrayList<>();
        try {
            File eventRecords = new File(filePath);
            FileReader fr = new FileReader(eventRecords);
            BufferedReader br = new BufferedReader(fr);
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without separators. The JSON written by the exports stays valid
            // this way, because JSON strings cannot hold raw line breaks.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            String jsonString = sb.toString();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds maps of
            // strings and not its default object types.
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            recordList = gson.fromJson(jsonString, listType);
        } catch (IOException | JsonParseException e) {
            Log.e("FileError", "读取文件失败", e);
        }
        // Gson returns null for an empty file, so the null case is turned into an empty list as
        // well.
        return recordList != null ? recordList : new ArrayList<>();
    }

    // media刷新
    private void scanMediaFile(String filePath) {
        File file = new File(filePath);
        // A path with no file behind it sends no broadcast at all.
        if (file.exists()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        }
    }

    // 写入文件
    private String writeTextFile(String fileName, String content, long lineCount) {
        // The file goes in the app-specific external files directory, and an existing file with
        // the same name is overwritten. A failed write returns null.
        File file = new File(getExternalFilesDir(null), fileName);
        // try-with-resources closes the writer even when the write throws.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(content);
            writer.flush();
            return file.getPath();
        } catch (IOException e) {
            Log.e("FileError", "Error writing to file", e);
            return null;
        }
    }

    // 更新数字
    private void advanceProgress() {
        // Called on the worker thread for each contact record.
        ++processedCount;
        // Posts a refresh only on every fifth record and on the last one. With totalCount 7,
        // refreshes are posted at 5 and 7, and the one at 7 closes the dialog.
        if (processedCount % 5 == 0 || processedCount == totalCount) {
            mainHandler.post(this::refreshProgressDialog);
        }
    }

    // fileselect数据处理
    public static void sendSelectedItems(List<FileItem> selectedItems) {
        // Nothing is sent when the channel has not been configured yet.
        if (methodChannel != null) {
            List<Map<String, Object>> flutterList = new ArrayList<>();
            // Each FileItem becomes a map with the keys name, size, path, lastModified and
            // duration, and the whole list goes to Dart in a single updateSelectItem call.
            for (FileItem item : selectedItems) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", item.getFileName());
                map.put("size", item.getSize());
                map.put("path", item.getFilePath());
                map.put("lastModified", item.getLastModified());
                map.put("duration", item.getDuration());
                flutterList.add(map);
            }
            methodChannel.invokeMethod("updateSelectItem", flutterList);
        }
    }

    // 插入联系人
    private void insertContact(String displayName, List<String> phoneNumber) {
        ContentResolver contentResolver = getContentResolver();

        // 插入原始联系人
        ContentValues values = new ContentValues();
        // Inserting empty values creates a raw contact with no account fields. The id taken from
        // the returned Uri links the data rows below to it.
        Uri rawContactUri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);

        // 插入姓名
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName);
        contentResolver.insert(ContactsContract.Data.CONTENT_URI, values);

        // 插入电话号码
        for (String number : phoneNumber) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            contentResolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    // 插入日历
    private void insertCalendarEvents(List<Map<String, String>> eventList) {
        // Reads the keys that exportCalendarEvents writes. The ID key is ignored, so the provider
        // assigns new ids.
        for (Map<String, String> event : eventList) {
            // 提取事件信息
            String title = event.get("Title");
            String startDateStr = event.get("Start");
            String endDateStr = event.get("End");
            // Rrule is preferred, and Recurrence is used only when Rrule is absent.
            String recurrenceRule = event.get("Rrule") != null ? event.get("Rrule") : event.get("Recurrence");
            String duration = event.get("Duration");
            String description = event.get("Description");
            // parseBoolean gives true only for "true", ignoring case, so a missing AllDay key
            // means a timed event.
            boolean allDay = Boolean.parseBoolean(event.get("AllDay"));

            // Title, Start and End are required. A record missing any of them is logged and
            // skipped, and the loop goes on.
            if (title == null || startDateStr == null || endDateStr == null) {
                Log.e("CalendarEvent", "Invalid event data: " + event);
                continue;
            }

            try {
                SimpleDateFormat sdf;
                // All-day dates are parsed as yyyy-MM-dd in UTC, matching the export. Timed events
                // use the full pattern in the device time zone, so a file read in another zone
                // shifts timed events by the difference between zones.
                if (allDay) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                } else {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                }
                TimeZone timeZone = allDay ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault(); // 全天事件使用UTC时区
                sdf.setTimeZone(timeZone);

                Date startDate = sdf.parse(startDateStr);
                Date endDate = sdf.parse(endDateStr);

                // A string that cannot be parsed throws ParseException, caught below. This check
                // only guards against a null return.
                if (startDate == null || endDate == null) {
                    continue;
                }

                // 检查事件是否已存在
                if (calendarEventExists(title, startDate.getTime(), endDate.getTime())) {
                    Log.d("CalendarEvent", "Duplicate event found, skipping: " + title);
                    continue;
                }

                // 创建日历事件
                ContentValues values = new ContentValues();
                if (allDay) {
                    values.put(CalendarContract.Events.ALL_DAY, 1);
                    values.put(CalendarContract.Events.DTSTART, startDate.getTime());
                    // An all-day event ends on its End day, and at least one day, 86,400,000
                    // millis, after its start.
                    values.put(CalendarContract.Events.DTEND, Math.max(endDate.getTime(), startDate.getTime() + TimeUnit.DAYS.toMillis(1)));
                } else {
                    values.put(CalendarContract.Events.DTSTART, startDate.getTime());
                    values.put(CalendarContract.Events.DTEND, endDate.getTime());
                }
                values.put(CalendarContract.Events.TITLE, title);
                // Duration and description go in as read, possibly null when the key is missing.
                values.put(CalendarContract.Events.DURATION, duration);
                values.put(CalendarContract.Events.DESCRIPTION, description);
                // Every imported event goes into the calendar with id 1.
                values.put(CalendarContract.Events.CALENDAR_ID, 1); // 使用默认的日历ID
                values.put(CalendarContract.Events.EVENT_TIMEZONE, allDay ? "UTC" : TimeZone.getDefault().getID());

                // 处理重复规则
                if (recurrenceRule != null) {
                    // The short names map to a bare FREQ rule. For example, "weekly" becomes
                    // "FREQ=WEEKLY".
                    switch (recurrenceRule.toUpperCase()) {
                        case "DAILY":
                            values.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
                            break;
                        case "WEEKLY":
                            values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY");
                            break;
                        case "MONTHLY":
                            values.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY");
                            break;
                        case "YEARLY":
                            values.put(CalendarContract.Events.RRULE, "FREQ=YEARLY");
                            break;
                        default:
                            // A full rule, as the export writes it ("FREQ=WEEKLY;BYDAY=TU"), is kept
                            // as it is.
                            if (recurrenceRule.toUpperCase().contains("FREQ=")) {
                                values.put(CalendarContract.Events.RRULE, recurrenceRule);
                            } else {
                                Log.w("CalendarEvent", "Unknown recurrence rule: " + recurrenceRule);
                            }
                            break;
                    }
                }

                // 插入事件
                Uri newEventUri = getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);

                if (newEventUri != null) {
                    Log.d("CalendarEvent", "Event added: " + newEventUri.toString());
                } else {
                    Log.e("CalendarEvent", "Failed to add event: " + title);
                }
            } catch (ParseException e) {
                Log.e("DateError", "Failed to parse date: " + startDateStr + " or " + endDateStr, e);
            } catch (Exception e) {
                Log.e("CalendarEvent", "Error adding event: " + title, e);
            }
        }
    }

    // 导入通讯录
    private void importContactList(List<Map<String, String>> contactList) {
        // Records use the displayName and phone keys, the shape exportContacts writes.
        for (Map<String, String> contact : contactList) {
            String displayName = contact.get("displayName");
            String phone = contact.get("phone");

            // 防止null
            if (phone != null && !phone.isEmpty()) {
                // 导入
                List<String> phones = new ArrayList<>();
                // 检查是否已存在相同的联系人数据
                String[] newPhone = phone.split("\\s*,\\s*");
                // The split takes apart the ", " joins written by exportContacts. For example,
                // "123, 456" gives "123" and "456", and each is checked against an existing
                // contact with the same name and number.
                for (String s : newPhone) {
                    // The trim removes spaces at the very start or end of the phone string, which
                    // the split pattern does not cover.
                    s = s.trim();
                    if (!contactExists(displayName, s)) {
                        phones.add(s);
                    }
                }
                // Only the numbers not yet present are inserted, all under one new raw contact. If
                // every number already exists, no contact is created.
                if (!phones.isEmpty()) {
                    insertContact(displayName, phones);
                }
            }
            // 更新数字
            advanceProgress();
        }
    }

    // 删除
    private boolean deleteContacts(List<String> ids) {
        // An empty or null list returns false without touching the provider.
        if (ids == null || ids.isEmpty()) {
            System.out.println("没有联系人需要删除");
            return false;
        }

        ContentResolver contentResolver = getContentResolver();
        Uri rawContactUri = ContactsContract.RawContacts.CONTENT_URI;
        // Matches raw contacts by their aggregate CONTACT_ID, with one placeholder per id. Three
        // ids give "contact_id IN (?,?,?)".
        String selection = ContactsContract.RawContacts.CONTACT_ID + " IN (" + buildPlaceholders(ids.size()) + ")";
        String[] selectionArgs = ids.toArray(new String[0]);

        int rowsDeleted = contentResolver.delete(rawContactUri, selection, selectionArgs);
        System.out.println("已删除 " + rowsDeleted + " 个联系人");
        // rowsDeleted counts raw contacts, so it can differ from the number of ids when a contact
        // has several raw contacts or an id matches none.
        return rowsDeleted > 0;
    }

    // 导出日历
    private ArrayList<String> exportCalendarEvents() {
        List<Map<String, String>> calendarList = new ArrayList<>();
        Uri uri = CalendarContract.Events.CONTENT_URI;
        String[] projection = {
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.DURATION,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.RRULE,
                CalendarContract.Events.DESCRIPTION
        };

        // The query has no selection, so it reads the same rows that countCalendarEvents counts.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        // Counts every row, including rows skipped below. That keeps the file name equal to
        // countCalendarEvents for the same table, which getCalendarPath relies on to find the
        // file.
        long eventCount = 0;

        if (cursor != null) {
            Log.d("CalendarEvent", "Cursor count: " + cursor.getCount()); // 调试信息
            while (cursor.moveToNext()) {
                eventCount++;
                int idIndex = cursor.getColumnIndex(CalendarContract.Events._ID);
                int titleIndex = cursor.getColumnIndex(CalendarContract.Events.TITLE);
                int start = cursor.getColumnIndex(CalendarContract.Events.DTSTART);
                int end = cursor.getColumnIndex(CalendarContract.Events.DTEND);
                int durationIndex = cursor.getColumnIndex(CalendarContract.Events.DURATION);
                int allDayIndex = cursor.getColumnIndex(CalendarContract.Events.ALL_DAY);
                int rrule = cursor.getColumnIndex(CalendarContract.Events.RRULE);
                int descriptionIndex = cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION);

                // Skip rows missing a required column
                if (idIndex == -1 || titleIndex == -1 || start == -1 || end == -1) {
                    continue;
                }

                long id = cursor.getLong(idIndex);
                String title = cursor.getString(titleIndex);
                long startTime = cursor.getLong(start);
                long endTime = cursor.getLong(end);
                String duration = durationIndex != -1 ? cursor.getString(durationIndex) : ""; // Handle missing duration
                // An event counts as all-day only when the column exists and holds 1.
                boolean allDay = allDayIndex != -1 && cursor.getInt(allDayIndex) == 1;
                String rruleStr = cursor.getString(rrule);
                String description = descriptionIndex != -1 ? cursor.getString(descriptionIndex) : ""; // Handle missing description

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getDefault());

                String startTimeStr, endTimeStr;
                // All-day events are exported as their UTC date only, the zone the import parses
                // them in, while timed events use the full pattern in the device time zone.
                if (allDay) {
                    SimpleDateFormat adf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    adf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    startTimeStr = adf.format(new Date(startTime));
                    endTimeStr = adf.format(new Date(endTime));
                } else {
                    startTimeStr = sdf.format(new Date(startTime));
                    endTimeStr = sdf.format(new Date(endTime));
                }

                Log.d("CalendarEvent", "ID: " + id + ", Title: " + title + ", Start: " + startTimeStr + ", End: " + endTimeStr + ", Duration: " + description + ", AllDay: " + allDay);

                // The keys here are the ones insertCalendarEvents reads back. Start and End use
                // the format chosen above for the event's kind.
                Map<String, String> record = new HashMap<>();
                record.put("ID", String.valueOf(id));
                record.put("Title", title);
                record.put("Start", startTimeStr);
                record.put("End", endTimeStr);
                record.put("Duration", duration);
                record.put("Description", description);
                record.put("Rrule", rruleStr);
                record.put("AllDay", String.valueOf(allDay));
                calendarList.add(record);

            }
            cursor.close();
        }

        // With no events, no file is written and an empty list is returned, so getCalendarPath's
        // callback replies null.
        if (calendarList.isEmpty()) {
            Log.w("CalendarEvent", "No events found.");
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        String json = gson.toJson(calendarList);

        // The count is in the name. With 42 events the file is ".calendar_42.txt", hidden by its
        // leading dot.
        String fileName = ".calendar_" + eventCount + ".txt";
        String path = writeTextFile(fileName, json, eventCount);
        ArrayList<String> eventList = new ArrayList<>();
        // A failed write returns null from writeTextFile, which also leaves the list empty.
        if (path != null) {
            eventList.add(path);
        }
        return eventList;
    }

    // 统计日历条目数
    private long countCalendarEvents() {
        // Counts by stepping through an unfiltered query of the events table. The result matches
        // the eventCount of a later export as long as the table does not change in between.
        Uri uri = CalendarContract.Events.CONTENT_URI;
        String[] projection = {
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.DURATION
        };

        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        long eventCount = 0;

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    eventCount++;
                }
            } finally {
                cursor.close();
            }
        }

        return eventCount; // 返回计数
    }

    // 拿到无号码联系人
    private List<Map<String, Object>> getContactsWithoutPhone() {
        // Loads every phone number once up front, then keeps the aggregate contacts that have no
        // entry in that map.
        Uri contentUri = ContactsContract.Contacts.CONTENT_URI; // 联系人URI
        String[] projection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contentUri, projection, null, null, null);
        List<Map<String, Object>> contactsWithoutPhone = new ArrayList<>();
        Map<String, List<String>> phoneNumbersByContact = getPhoneNumbersByContact();

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // 检查电话号码是否为空
                    List<String> phoneNumbers = phoneNumbersByContact.getOrDefault(contactId, new ArrayList<>());
                    if (phoneNumbers.isEmpty()) {
                        Map<String, Object> record = new HashMap<>();
                        record.put("displayName", displayName);
                        // contactId is the aggregate Contacts._ID, the same kind of id that
                        // deleteContacts matches against RawContacts.CONTACT_ID.
                        record.put("contactId", contactId);
                        contactsWithoutPhone.add(record);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        // 返回无电话号码的联系人列表
        return contactsWithoutPhone;
    }

    // 导出
    private ArrayList<String> exportContacts() {
        // Writes every aggregate contact, including those with no number, whose phone is then an
        // empty string and is skipped on import.
        Uri contentUri = ContactsContract.Contacts.CONTENT_URI; // 联系人URI
        String[] projection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contentUri, projection, null, null, null);
        List<Map<String, String>> contactList = new ArrayList<>();
        long contactCount = 0;

        Map<String, List<String>> phoneNumbersByContact = getPhoneNumbersByContact();

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Counted per row, like countContacts, so the file name matches the count
                    // getContactsPath computes.
                    contactCount++;
                    Map<String, String> record = new HashMap<>();
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // 准备联系人信息
                    record.put("displayName", displayName);
                    // 检查电话号码
                    List<String> phoneNumbers = phoneNumbersByContact.getOrDefault(contactId, new ArrayList<>());
                    // 将电话号码拼接为字符串
                    String phones = String.join(", ", phoneNumbers);
                    record.put("phone", phones);
                    contactList.add(record);
                }
            } finally {
                cursor.close();
            }
        }
        // Unlike the calendar export, the file is written even with no contacts. It holds "[]"
        // under ".contacts_0.txt", and its path is returned.
        Gson gson = new Gson();
        String json = gson.toJson(contactList);
        String fileName = ".contacts_" + contactCount + ".txt";
        String path = writeTextFile(fileName, json, contactCount);
        ArrayList<String> contactsList = new ArrayList<>();
        if (path != null) {
            contactsList.add(path);
        }
        return contactsList;
    }

    // 统计通讯录条目数
    private long countContacts() {
        // The same unfiltered contacts query as exportContacts, so the count matches the one in
        // that file's name.
        Uri contentUri = ContactsContract.Contacts.CONTENT_URI; // 联系人URI
        String[] projection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contentUri, projection, null, null, null);
        long contactCount = 0;

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contactCount++;
                }
            } finally {
                cursor.close();
            }
        }

        // 返回 contactCount
        return contactCount;
    }

    // 获取电话号码
    private Map<String, List<String>> getPhoneNumbersByContact() {
        // Uses one query over every phone row and groups the numbers by contact id, so callers
        // avoid a query per contact.
        Map<String, List<String>> phoneNumbers = new HashMap<>();
        Uri contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        };

        ContentResolver cr = getContentResolver();
        Cursor phoneCursor = cr.query(contentUri, projection, null, null, null);
        if (phoneCursor != null) {
            try {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    // For a contact's first number, getOrDefault supplies a new list, which the
                    // put stores. Later numbers are added to that same list, in cursor order, and
                    // duplicates are kept.
                    List<String> numbers = phoneNumbers.getOrDefault(contactId, new ArrayList<>());
                    numbers.add(phoneNumber);
                    phoneNumbers.put(contactId, numbers);
                }
            } finally {
                phoneCursor.close();
            }
        }
        return phoneNumbers;
    }

    // 查询联系人是否存在
    private boolean contactExists(String displayName, String phoneNumber) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = null;
        try {
            // The name and number must match exactly, so the same number written with other
            // spacing or punctuation counts as new.
            cursor = cr.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.Contacts.DISPLAY_NAME + " = ? AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                    new String[]{displayName, phoneNumber},
                    null);

            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    // 查询日历事件是否存在
    private boolean calendarEventExists(String title, long startTime, long endTime) {
        Uri uri = CalendarContract.Events.CONTENT_URI;
        // The start and end millis are passed as strings and compared by exact value against the
        // stored columns.
        Cursor cursor = getContentResolver().query(uri, null, CalendarContract.Events.TITLE + " = ? AND " +
                        CalendarContract.Events.DTSTART + " = ? AND " +
                        CalendarContract.Events.DTEND + " = ?",
                new String[]{title, String.valueOf(startTime), String.valueOf(endTime)}, null);

        boolean exists = false;
        if (cursor != null) {
            exists = cursor.getCount() > 0;
            cursor.close();
        }
        return exists;
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // Plugins are registered before the channel is set up.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // The channel name must match the one the Dart side uses, or none of the cases in
        // onMethodCall are reached.
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.ny.swapout/SwiftClonePhone");
        // 通道的处理方法
        methodChannel.setMethodCallHandler(this);
        // FlutterPlugin 嵌入Android
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(
                "file_selector_view", new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    @NonNull
                    @Override
                    public PlatformView create(Context context, int viewId, @Nullable Object args) {
                        // Without a map of arguments, the view gets type 0 and empty strings for
                        // both data fields.
                        int navType = 0;
                        String fileData = "";
                        String selectedData = "";
                        if (args instanceof Map) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> params = (Map<String, Object>) args;
                            navType = (int) params.get("type");
                            fileData = (String) params.get("fileData");
                            selectedData = (String) params.get("selectedFileData");
                        }
                        var fileSelectorView = new FileSelectorView(MainActivity.this, navType, fileData, selectedData);
                        // The view is stored by type so that later sort and filter calls on the
                        // channel can reach it.
                        fileSelectorViews.put(navType, fileSelectorView);
                        Log.e("ROM_DEBUG", "MainActivity[create]: fileSelectorViews.size=" + fileSelectorViews.size() + ";type=" + navType);
                        return fileSelectorView;
                    }
                }
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task finishes at once, so a launch into a task
        // that is already running closes the new activity and leaves the existing one.
        if (!isTaskRoot()) {
            finish();
            return;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            // Opens this app's details page in system settings. If that fails, a toast is shown
            // instead. Either way the reply is null.
            case "goSetting":
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    android.net.Uri uri = android.net.Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "自动跳转失败，请自行到设置中开启", Toast.LENGTH_SHORT).show();
                }
                result.success(null);
                break;
            case "getChannelName":
                result.success(getChannelName());
                break;
            // 跳转到视频页面
            case "startVideoActivity":
                // The file data and position are passed through unchanged to VideoActivity.start,
                // and the reply is true right away.
                String fileData = call.argument("fileData");
                Integer index = call.argument("position");
                VideoActivity.start(this, fileData, index);
                result.success(true);
                break;
            case "getAndroidImages":
                result.success(MediaQuery.getImageFiles(this));
                break;
            case "getAndroidVideos":
                result.success(MediaQuery.getVideoFiles(this));
                break;
            case "getAndroidAudios":
                result.success(MediaQuery.getAudioFiles(this));
                break;
            case "getAndroidScreenshots":
                result.success(MediaQuery.getScreenshots(this));
                break;
            case "allSelectedFiles":
                // This case and the three below each make one call on every stored view, skipping
                // null entries, and then reply null.
                for (FileSelectorView s : fileSelectorViews.values()) {
                    if (s == null) {
                        continue;
                    }
                    s.resetFilter();
                }
                result.success(null);
                break;
            case "DateSort":
                for (FileSelectorView s : fileSelectorViews.values()) {
                    if (s == null) {
                        continue;
                    }
                    s.sortByDate();
                }
                result.success(null);
                break;
            case "SizeSort":
                for (FileSelectorView s : fileSelectorViews.values()) {
                    if (s == null) {
                        continue;
                    }
                    s.sortBySize();
                }
                result.success(null);
                break;
            case "clearSelectedFiles":
                for (FileSelectorView s : fileSelectorViews.values()) {
                    if (s == null) {
                        continue;
                    }
                    s.applyFilter();
                }
                result.success(null);
                break;
            // 跳转到客服界面
            case "startKf":
                String kfTitle = call.argument("title");
                String kfUrl = call.argument("url");
                H5Activity.start(this, kfUrl, kfTitle);
                result.success(true);
                break;
            // 刷新MediaQuery刷新媒体库
            case "refreshGallery":
                // The path goes to scanMediaFile, which does nothing if the file is absent.
                String deleteMediaFilePath = call.argument("filePath");
                scanMediaFile(deleteMediaFilePath);
                result.success(null);
                break;
            // 日历文件，将此附件导入到日历
            case "addCalendar":
                // The import runs on a plain worker thread, and the reply is posted to the main
                // thread once it is done.
                String calendarFilePath = call.argument("filePath");
                new Thread(() -> {
                    importCalendarFile(calendarFilePath);
                    mainHandler.post(() -> result.success(null));
                }).start();
                break;
            // 导出日历文件并返回路径
            case "getCalendarPath":
                // The count decides the expected file name. If that file exists, its JSON-encoded
                // path is sent without a new export. When the count changes, a new file is
                // written, and files from earlier counts are left in place.
                long calendarCount = countCalendarEvents();
                String calendar_path = getExternalFilesDir(null) + "/" + ".calendar_" + calendarCount + ".txt";
                var calendar_file = new File(calendar_path);
                if (calendar_file.exists()) {
                    result.success(new Gson().toJson(calendar_path));
                } else {
                    // The export runs off the main thread. AsyncTask delivers onPostExecute on the
                    // main thread, so the reply reaches Flutter from the platform thread, carrying
                    // the path computed above, or null when no file was written.
                    new CalendarExportTask(files -> sendCalendarPath(result, calendar_path, files)).execute();
                }
                break;
            // 通讯录文件，将此附件导入到通讯录
            case "addContacts":
                // Unlike addCalendar, this replies at once, before the import ends. Progress is
                // shown only through the dialog.
                String filePath = call.argument("filePath");
                String title = call.argument("title");
                new Thread(() -> {
                    addContactsAsync(filePath, title);
                }).start();
                result.success(null);
                break;
            // 导出通讯录文件并返回路径
            case "getContactsPath":
                // The same count-based reuse as getCalendarPath, with the branches in the other
                // order.
                long contactsCount = countContacts();
                String contacts_path = getExternalFilesDir(null) + "/" + ".contacts_" + contactsCount + ".txt";
                var contacts_file = new File(contacts_path);
                if (!contacts_file.exists()) {
                    new ContactsExportTask(files -> sendContactsPath(result, contacts_path, files)).execute();
                } else {
                    result.success(new Gson().toJson(contacts_path));
                }
                break;
            // 通讯录中待删除数据
            case "getContactIdsWithoutPhoneNumber":
                // The list of maps with displayName and contactId goes to Dart as it is.
                result.success(getContactsWithoutPhone());
                break;
            // 待删除通讯录Id
            case "deleteContacts":
                // Dart sends the ids as a JSON array string. A null string parses to null, and
                // deleteContacts then returns false.
                String deleteContactData = call.argument("deleteContactsData");
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                List<String> deleteContacts = gson.fromJson(deleteContactData, listType);
                // 删除逻辑
                result.success(deleteContacts(deleteContacts));
                break;
            default:
                // Any method name not listed above is reported back to Dart as not implemented.
                result.notImplemented();
                break;
        }
    }

    /**
     * Returns "0" when there is no package manager, no application info or no metadata, or when
     * the package cannot be found. Otherwise it returns the string form of the metadata value read
     * below.
     */
    public String getChannelName() {
        String channelName = "0";
        try {
            PackageManager pm = getPackageManager();
            if (null != pm) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (null != applicationInfo) {
                    if (null != applicationInfo.metaData) {
                        channelName = applicationInfo.metaData.get("UMENG_CHANNEL").toString();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only while a result is waiting.
        if (requestCode == 100 && pendingPermissionResult != null) {
            boolean allGranted = true;
            // Replies true only if no entry is denied, so an empty grantResults array also gives
            // true.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            pendingPermissionResult.success(allGranted);
            // Cleared after the reply, so each pending result is answered once.
            pendingPermissionResult = null;
        }
    }

    // 在子线程中更新UI指示器
    private void showProgressOnUiThread(String title) {
        // Lets a worker thread open the dialog, since it must be created on the UI thread.
        runOnUiThread(() -> showProgressDialog(title));
    }

    /**
     * Runs on the worker thread started by the addContacts case, so the whole import happens
     * there.
     */
    private void addContactsAsync(String filePath, String title) {
        // 在后台线程执行的导入操作
        importContactsFile(filePath, title);
    }

    // 更新标题
    private void updateProgressTitle(String title) {
        // Builds a new dialog with this title instead of changing an open one. It is reached
        // through runOnUiThread, which runs at once when already on the UI thread.
        showProgressOnUiThread(title);  // 在UI线程上更新标题
    }

    /**
     * Works the same way as sendCalendarPath: the reply is null when the export wrote nothing, and
     * otherwise the JSON-encoded path the caller computed.
     */
    private static void sendContactsPath(MethodChannel.Result result, String filePath, ArrayList<String> contactsList) {
        // 将文件路径转换为 JSON 字符串
        Gson gson = new Gson();
        String jsonPath = gson.toJson(filePath);

        // 返回 JSON 字符串结果
        result.success(contactsList.isEmpty() ? null : jsonPath);
    }

    /**
     * Receives the export's list of written file paths, which is empty when nothing was written.
     */
    public interface ExportCallback {
        void onResult(ArrayList<String> files);
    }

    /**
     * An inner class, so doInBackground can call the activity's exportContacts. onPostExecute
     * hands the result to the callback on the main thread.
     */
    private class ContactsExportTask extends AsyncTask<Void, Void, ArrayList<String>> {
        private final ExportCallback callback;

        private ContactsExportTask(ExportCallback callback) {
            this.callback = callback;
        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            return exportContacts(); // 在后台线程中执行
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            // The callback is where the channel reply is sent, so a null callback would leave the
            // Dart call unanswered.
            if (callback != null) {
                callback.onResult(result); // 重要：在主线程中调用回调更新 UI
            }
        }
    }

    /**
     * Works like ContactsExportTask, but runs exportCalendarEvents in the background.
     */
    private class CalendarExportTask extends AsyncTask<Void, Void, ArrayList<String>> {
        private final ExportCallback callback;

        private CalendarExportTask(ExportCallback callback) {
            this.callback = callback;
        }

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            return exportCalendarEvents(); // 在后台线程中执行
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            if (callback != null) {
                callback.onResult(result); // 重要：在主线程中调用回调更新 UI
            }
        }
    }

    /**
     * Adds nothing beyond the superclass call, so activity results are handled entirely by
     * FlutterActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only calls the superclass. Nothing here depends on when the first Flutter frame is shown.
     */
    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();

    }
}
