/*
 * Shows a native Android list, embedded in Flutter as a platform view, that lets the user pick
 * pictures, videos or files. The constructor inflates the layout and then, based on a type code,
 * installs one adapter and layout manager. It parses both JSON lists on a background thread and
 * hands the results back to the UI thread. The allItems and visibleItems list objects are passed
 * to the adapter and are only ever cleared and refilled, never reassigned. Check events send the
 * adapter's selection to MainActivity, while the filter and sort methods rewrite these lists and
 * refresh the adapter.
 */
package fileselector;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ny.swapout.MainActivity;
import com.ny.swapout.R;
import com.ny.swapout.model.FileItem;

import io.flutter.plugin.platform.PlatformView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.filelist.FileSelectAdapter;
import app.filelist.ImageAdapter;
import app.filelist.PhotoAdapter;
import app.filelist.SelectionListener;

public class FileSelectorView implements PlatformView, SelectionListener {
    Activity activity;
    private final View rootView;
    private final RecyclerView recyclerView;
    /**
     * Only the adapter matching the type code is created; the other two stay null, which is why
     * every method below null-checks all three.
     */
    private PhotoAdapter pictureAdapter;
    private ImageAdapter videoAdapter;
    private FileSelectAdapter fileListAdapter;

    private List<FileItem> allItems = new ArrayList<>();
    private List<FileItem> visibleItems = new ArrayList<>();
    /**
     * Read only by updatePictures to choose the first ordering; false selects size order.
     */
    boolean sortByDate = false;


    /**
     * The type code is 0 for pictures, 1 for videos and 2 for files; any other value leaves every
     * adapter null and starts no parsing.
     */
    public FileSelectorView(Activity activity, int type, String allFileListJson, String visibleFileListJson) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_file_selector, null);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // This must come after recyclerView is assigned, because initAdapter configures it
        // straight away.
        initAdapter(activity, type, allFileListJson, visibleFileListJson);
    }

    /**
     * Runs on the worker thread started by initAdapter, so the Gson parsing stays off the main
     * thread. Only the list update is posted back, because adapters and views are touched on the
     * UI thread.
     */
    private void parsePictures(String allFileListJson, String visibleFileListJson) {
        Gson gson = new Gson();
        Type listType = new PictureListType().getType();
        List allPictureList = gson.fromJson(allFileListJson, listType);
        List visiblePictureList = gson.fromJson(visibleFileListJson, listType);
        activity.runOnUiThread(() -> updatePictures(allPictureList, visiblePictureList));
    }

    /**
     * Refills the shared lists in place and passes the visible list as the adapter's selection. It
     * then sorts, which reorders allItems and calls setItems on the picture adapter.
     */
    private void updatePictures(List allPictureList, List visiblePictureList) {
        allItems.clear();
        visibleItems.clear();
        allItems.addAll(allPictureList);
        visibleItems.addAll(visiblePictureList);

        pictureAdapter.setSelectedItems(visibleItems);
        pictureAdapter.refresh();

        if (sortByDate) {
            sortByDate();
        } else {
            sortBySize();
        }

        // post queues the invalidation on the view's message queue, so it runs after the UI work
        // already pending.
        recyclerView.post(this::refreshPictureView);
    }

    private void parseVideos(String allFileListJson, String visibleFileListJson) {
        Gson gson = new Gson();
        Type listType = new VideoListType().getType();
        List allVideoList = gson.fromJson(allFileListJson, listType);
        List visibleVideoList = gson.fromJson(visibleFileListJson, listType);
        activity.runOnUiThread(() -> updateVideos(allVideoList, visibleVideoList));
    }

    /**
     * Unlike pictures, videos are not sorted here and keep the order given in the JSON.
     */
    private void updateVideos(List allVideoList, List visibleVideoList) {
        allItems.clear();
        visibleItems.clear();
        allItems.addAll(allVideoList);
        visibleItems.addAll(visibleVideoList);
        videoAdapter.setSelectedItems(visibleItems);
        videoAdapter.refresh();

        recyclerView.post(this::refreshVideoView);
    }

    private void parseFiles(String allFileListJson, String visibleFileListJson) {
        Gson gson = new Gson();
        Type listType = new FileListType().getType();
        List allFileList = gson.fromJson(allFileListJson, listType);
        List visibleFileList = gson.fromJson(visibleFileListJson, listType);
        activity.runOnUiThread(() -> updateFiles(allFileList, visibleFileList));
    }

    private void updateFiles(List allFileList, List visibleFileList) {
        allItems.clear();
        visibleItems.clear();
        allItems.addAll(allFileList);
        visibleItems.addAll(visibleFileList);
        fileListAdapter.setSelectedItems(visibleItems);
        fileListAdapter.refresh();

        recyclerView.post(this::refreshFileView);
    }

    /**
     * Each adapter is attached while both lists are still empty, so the view shows nothing until
     * the background parse posts its results. Pictures and videos use a three-column grid, while
     * files use a single vertical list.
     */
    private void initAdapter(Context context, int type, String allFileListJson, String visibleFileListJson) {
        switch (type) {
            case 0:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                pictureAdapter = new PhotoAdapter(context, allItems, visibleItems, this);
                recyclerView.setAdapter(pictureAdapter);
                new Thread(() -> parsePictures(allFileListJson, visibleFileListJson)).start();
                break;

            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                videoAdapter = new ImageAdapter(context, allItems, visibleItems, this);
                recyclerView.setAdapter(videoAdapter);
                new Thread(() -> parseVideos(allFileListJson, visibleFileListJson)).start();
                break;

            case 2:
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                fileListAdapter = new FileSelectAdapter(context, allItems, visibleItems, this);
                recyclerView.setAdapter(fileListAdapter);
                new Thread(() -> parseFiles(allFileListJson, visibleFileListJson)).start();
                break;
        }
    }

    /**
     * Both arguments are ignored; the whole current selection of whichever adapter exists is sent
     * each time.
     */
    @Override
    public void onItemChecked(FileItem item, boolean isChecked) {

        if (pictureAdapter != null) {
            MainActivity.sendSelectedItems(pictureAdapter.getSelectedItems());
        }
        if (videoAdapter != null) {
            MainActivity.sendSelectedItems(videoAdapter.getSelectedItems());
        }
        if (fileListAdapter != null) {
            MainActivity.sendSelectedItems(fileListAdapter.getSelectedItems());
        }

    }

    /**
     * Makes every item selected by copying allItems into the selection list, so 2 selected out of
     * 5 becomes 5 selected.
     */
    public void resetFilter() {
        visibleItems.clear();
        visibleItems.addAll(allItems);
        if (pictureAdapter != null) {
            pictureAdapter.setSelectedItems(visibleItems);
            pictureAdapter.refresh();
        }
        if (videoAdapter != null) {
            videoAdapter.setSelectedItems(visibleItems);
            videoAdapter.refresh();
        }
        if (fileListAdapter != null) {
            fileListAdapter.setSelectedItems(visibleItems);
            fileListAdapter.refresh();
        }
    }

    /**
     * Empties the selection list and passes the empty list to the adapter as its selection.
     */
    public void applyFilter() {
        visibleItems.clear();
        if (pictureAdapter != null) {
            pictureAdapter.setSelectedItems(visibleItems);
            pictureAdapter.refresh();
        }
        if (videoAdapter != null) {
            videoAdapter.setSelectedItems(visibleItems);
            videoAdapter.refresh();
        }
        if (fileListAdapter != null) {
            fileListAdapter.setSelectedItems(visibleItems);
            fileListAdapter.refresh();
        }
    }

    /**
     * Sorts a copy and then copies it back, so allItems stays the same object held by the adapter.
     * Long.compare with the arguments swapped gives descending order: timestamps 100 and 200 yield
     * 1, which puts 200 first. Collections.sort is stable, so items with equal timestamps keep
     * their current order.
     */
    public void sortByDate() {
        List<FileItem> tempItems = new ArrayList<>(allItems);
        Collections.sort(tempItems, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem item1, FileItem item2) {
                // 按照时间降序排列，最新的在最前面
                return Long.compare(item2.getLastModified(), item1.getLastModified());
            }
        });
        allItems.clear();
        allItems.addAll(tempItems);

        // Only the picture adapter is handed the reordered list through setItems; the video and
        // file adapters are only refreshed.
        if (pictureAdapter != null) {
            // Whichever adapter the view has is refreshed after a sort.
            pictureAdapter.setItems(allItems);
            pictureAdapter.refresh();
        }
        if (videoAdapter != null) {
            videoAdapter.refresh();
        }
        if (fileListAdapter != null) {
            fileListAdapter.refresh();
        }
    }

    /**
     * Uses the same copy-sort-copy-back steps as sortByDate, ordered by size with the largest
     * first, so sizes 500 and 3000 put 3000 first.
     */
    public void sortBySize() {
        List<FileItem> tempItems = new ArrayList<>(allItems);
        Collections.sort(tempItems, new Comparator<FileItem>() {
            @Override
            public int compare(FileItem item1, FileItem item2) {
                // 按照大小降序排列，大的在前面
                return Long.compare(item2.getSize(), item1.getSize());
            }
        });
        allItems.clear();
        allItems.addAll(tempItems);

        if (pictureAdapter != null) {
            pictureAdapter.setItems(allItems);
            pictureAdapter.refresh();
        }
        if (videoAdapter != null) {
            videoAdapter.refresh();
        }
        if (fileListAdapter != null) {
            fileListAdapter.refresh();
        }
    }




    /**
     * Empty, so nothing is released when Flutter disposes the view.
     */
    @Override
    public void dispose() {

    }

    @Nullable
    @Override
    public View getView() {
        return rootView;
    }

    /**
     * These three refresh helpers only request a redraw; they are posted at the end of the update
     * methods.
     */
    private void refreshPictureView() {
        recyclerView.invalidate();
    }

    private void refreshVideoView() {
        recyclerView.invalidate();
    }

    private void refreshFileView() {
        recyclerView.invalidate();
    }
}
