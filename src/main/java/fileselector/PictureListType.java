/*
 * Declares the Gson type token used to parse the picture list JSON.
 */
package fileselector;

import com.google.gson.reflect.TypeToken;
import com.ny.swapout.model.FileItem;

import java.util.ArrayList;

class PictureListType extends TypeToken<ArrayList<FileItem>> {
}
