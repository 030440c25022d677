/*
 * Gson fills the fields by reflection. The JSON keys name and path map onto fileName and filePath,
 * while size, lastModified and duration keep their own names. Equality and hashing use only
 * filePath.
 */
package com.ny.swapout.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One file of a list that Dart passes as JSON, with the keys sendSelectedItems sends back.
 */
public class FileItem {
    @SerializedName("name")
    private String fileName;
    private long size;
    @SerializedName("path")
    private String filePath;
    private long lastModified;
    private long duration;

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Items parsed from two JSON strings are the same file when their paths are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileItem)) {
            return false;
        }
        // Every other field is ignored, so two items that differ only in size are equal. Two items
        // whose paths are both null are also equal, because Objects.equals treats two nulls as
        // equal.
        return Objects.equals(filePath, ((FileItem) o).filePath);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal items always land in the
        // same hash bucket.
        return Objects.hashCode(filePath);
    }
}
