/*
 * Shows FileItems as a three-column grid of square, rounded thumbnails with check icons and no
 * size label, and taps toggle each item in a selection list shared with the caller. It matches
 * ImageAdapter except that the size view is hidden and the item list can be replaced through
 * setItems.
 */
package app.filelist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.format.FileSizeFormat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ny.swapout.R;
import com.ny.swapout.model.FileItem;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private Context context;
    private List<FileItem> items; // 文件数据
    /**
     * Caller-owned and changed in place by taps; contains and remove match entries by
     * FileItem.equals.
     */
    private List<FileItem> selectedItems;
    private SelectionListener listener;

    public PhotoAdapter(Context context, List<FileItem> items, List<FileItem> selectedItems, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView checkIcon;
        TextView sizeView;
        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_pic);
            checkIcon = itemView.findViewById(R.id.iv_check);
            sizeView = itemView.findViewById(R.id.tv_size);
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic,parent,false);
        return new PhotoViewHolder(view);
    }


    /**
     * Removes a selected item or adds an unselected one, so taps never add a duplicate, then
     * redraws only this holder's icon and tells the listener.
     */
    private void onItemClick(FileItem f, PhotoViewHolder h, View v) {
        boolean isChecked;
        if (selectedItems.contains(f)) {
            selectedItems.remove(f);
            isChecked = false;
        } else {
            selectedItems.add(f);
            isChecked = true;
        }
        h.checkIcon.setImageResource(isChecked ? R.mipmap.ic_check_yes : R.mipmap.ic_check_no);
        listener.onItemChecked(f, isChecked);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder h, int position) {
        // Square cell side: the display width minus 10dp, divided by 3 with truncation; a 720 px
        // display where dpToPx gives 20 yields (720 − 20) / 3 = 233 px.
        int width = (Resources.getSystem().getDisplayMetrics().widthPixels-FileSizeFormat.dpToPx(context,10.0F))/3;
        ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
        lp.width = width;
        lp.height = width;
        h.itemView.setLayoutParams(lp);
        FileItem item = items.get(position);
        try {
            // Any exception thrown while starting the Glide load is printed, so binding still goes
            // on to the check icon.
            Glide.with(context).load(item.getFilePath()).apply(new RequestOptions().transform(new RoundedCorners(FileSizeFormat.dpToPx(context,4.0F)))).into(h.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // GONE rather than INVISIBLE, so the label takes no space in the cell.
        h.sizeView.setVisibility(View.GONE);

        // Both branches run because holders are recycled; a reused cell would otherwise show the
        // last item's check state.
        if (selectedItems.contains(item)) {
            h.checkIcon.setImageResource(R.mipmap.ic_check_yes);
        } else {
            h.checkIcon.setImageResource(R.mipmap.ic_check_no);
        }
        h.itemView.setOnClickListener(view -> onItemClick(item, h, view));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<FileItem> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<FileItem> select) {
        selectedItems = select;
    }

    /**
     * Tells the RecyclerView that the items or the selection changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying; follow with refresh, since getItemCount and binding
     * read the new list only when RecyclerView asks again.
     */
    public void setItems(List<FileItem> items) {
        this.items = items;
    }
}
