/*
 * Declares the Gson type token used to parse a JSON array into a list of FileItem.
 */
package fileselector;

import com.google.gson.reflect.TypeToken;
import com.ny.swapout.model.FileItem;

import java.util.ArrayList;

class FileListType extends TypeToken<ArrayList<FileItem>> {
}
