/*
 * Receives each tap's item and its new checked state from the selection adapters.
 */
package app.filelist;

import com.ny.swapout.model.FileItem;

public interface SelectionListener {
    void onItemChecked(FileItem item, boolean isChecked);
}
