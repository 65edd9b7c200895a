package com.valtaza.picselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the maker's media loader: the device's pictures (type 1) or videos (type 2) from
 * MediaStore, newest first, by file path. Call it off the main thread.
 */
public class MediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    list.add(new SelectMediaEntity(path));
                }
            }
        }
        return list;
    }
}
