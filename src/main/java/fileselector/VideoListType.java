/*
 * Declares the Gson type token used to parse the video list JSON.
 */
package fileselector;

import com.google.gson.reflect.TypeToken;
import com.ny.swapout.model.FileItem;

import java.util.ArrayList;

public class VideoListType extends TypeToken<ArrayList<FileItem>> {
}
