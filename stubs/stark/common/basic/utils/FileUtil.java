package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Stand-in of the maker's file helper: a new file path in a folder of the app's own storage.
 */
public class FileUtil {
    public static String generateFilePath(String folder, String suffix) {
        File dir = new File(Utils.getApp().getFilesDir(), folder);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix).getPath();
    }
}
