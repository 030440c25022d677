/*
 * Plays a list of videos in a horizontal pager that snaps to each item. start passes the list as a
 * JSON string together with a start index. onCreate parses the JSON with Gson into FileItem
 * objects and hands them to VideoAdapter. The Jzvd player's static state is checked on back
 * presses and released on pause.
 */
package com.ny.swapout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ny.swapout.model.FileItem;

import java.util.List;

import app.filelist.VideoAdapter;
import cn.jzvd.Jzvd;
import fileselector.VideoListType;

/**
 * Pages through the videos of fileData, one per page, opening at the given position.
 */
public class VideoActivity extends Activity {
    private static final String EXTRA_FILE_DATA = "fileData";
    private static final String EXTRA_POSITION = "position";

    public static void start(Context context, String fileData, Integer position) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_FILE_DATA, fileData);
        // A null position becomes 0, so the extra is always an int, which matches getIntExtra with
        // its default of 0 in onCreate.
        intent.putExtra(EXTRA_POSITION, position == null ? 0 : position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // The Type from VideoListType tells Gson the element type of the list, which a plain class
        // literal cannot express for a generic List.
        List<FileItem> videos = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FILE_DATA),
                new VideoListType().getType());
        RecyclerView pager = findViewById(R.id.videoPager);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes the horizontal list settle on one item after each fling, so it
        // behaves like pages.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new VideoAdapter(this, videos));
        pager.scrollToPosition(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public void onBackPressed() {
        // A full-screen player leaves full screen first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, not only when the activity finishes, so the players are
        // released even when another activity covers this one.
        Jzvd.releaseAllVideos();
    }
}
