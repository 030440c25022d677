/*
 * Binds each FileItem to a row holding a JzvdStd player that is set up from the item's file path.
 * It keeps no selection state, and the list reference is fixed at construction.
 */
package app.filelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.ny.swapout.R;
import com.ny.swapout.model.FileItem;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final Context context;
    private final List<FileItem> items; // 文件数据

    public VideoAdapter(Context context, List<FileItem> items) {
        this.context = context;
        this.items = items;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        JzvdStd videoPlayer;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.videoPlayer);
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_page,parent,false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        String item = items.get(position).getFilePath();
        // Passes the file path with an empty title; this runs on every bind, so a recycled holder
        // is set up again with the item at its new position.
        holder.videoPlayer.setUp(item, "", 0);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
