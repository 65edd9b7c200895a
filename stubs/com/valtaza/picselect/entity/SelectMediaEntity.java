package com.valtaza.picselect.entity;

/**
 * Stand-in of the maker's picker item: a picture or video file on the device and whether it is
 * checked in the picker.
 */
public class SelectMediaEntity {

    private final String mPath;
    private boolean mChecked;

    public SelectMediaEntity(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
