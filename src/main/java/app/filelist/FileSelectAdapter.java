/*
 * Shows FileItems as rows with a name, a formatted size and a check icon, and lets taps toggle
 * each item in a selection list shared with the caller. onBindViewHolder fills each recycled row
 * from the current selection and attaches a click handler. onItemClick edits the shared list,
 * redraws only that row's icon and reports the change to the SelectionListener.
 */
package app.filelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.format.FileSizeFormat;
import com.ny.swapout.R;
import com.ny.swapout.model.FileItem;

import java.util.List;

public class FileSelectAdapter extends RecyclerView.Adapter<FileSelectAdapter.FileViewHolder> {

    private Context context;
    private List<FileItem> items;
    /**
     * Caller-owned list changed in place by taps; contains and remove use FileItem.equals to
     * decide which entries match.
     */
    private List<FileItem> selectedItems;
    private SelectionListener listener;

    public FileSelectAdapter(Context context, List<FileItem> items, List<FileItem> selectedItems, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }


    /**
     * Checking contains before add keeps a tap from adding the same item twice; other rows are not
     * rebound, so only this holder's icon changes.
     */
    private void onItemClick(FileItem f, FileViewHolder h, View v) {
        boolean isChecked;
        if(selectedItems.contains(f)) {
            selectedItems.remove(f);
            isChecked = false;
        } else {
            selectedItems.add(f);
            isChecked = true;
        }
        h.checkIcon.setImageResource(isChecked?R.mipmap.ic_check_yes:R.mipmap.ic_check_no);
        listener.onItemChecked(f,isChecked);
    }




    @Override
    public void onBindViewHolder(@NonNull FileViewHolder h, int position) {
        FileItem item = items.get(position);

        // 设置文件名
        h.nameView.setText(item.getFileName());

        // 设置文件大小
        h.sizeView.setText(FileSizeFormat.formatSize(item.getSize()));

        // Both branches set the icon because holders are recycled; skipping one would leave the
        // previous item's check state on a reused row.
        if(selectedItems.contains(item)) {
            h.checkIcon.setImageResource(R.mipmap.ic_check_yes);
        } else {
            h.checkIcon.setImageResource(R.mipmap.ic_check_no);
        }
        // A new listener on each bind ties the click to this position's item and holder, replacing
        // the one from the holder's earlier use.
        h.itemView.setOnClickListener(view -> onItemClick(item, h, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<FileItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Only swaps the reference; rows keep their old icons until refresh is called.
     */
    public void setSelectedItems(List<FileItem> select) {
        selectedItems = select;
    }

    /**
     * Tells the RecyclerView that the items or the selection changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView nameView;
        TextView sizeView;
        ImageView checkIcon;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.iv_type);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkIcon = itemView.findViewById(R.id.iv_check);
        }
    }
}
