/*
 * Builds a directory path from its parts and creates that directory on disk.
 */
package com.tormevex.android.gugu.utils;

import java.io.File;

/**
 * 文件路径工具.
 */
public class FileUtils {

    /**
     * 用分隔符连接各段并建好该目录, 结果以分隔符结尾, 如 ("/sd/", "pkg", "GysData") -> "/sd/pkg/GysData/".
     */
    public static String contactForPath(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // A separator is added only when the text so far doesn't end with one, so ("/sd/",
            // "pkg") gives "/sd/pkg". A part that starts with a separator is not trimmed.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != File.separatorChar) {
                sb.append(File.separator);
            }
            sb.append(part);
        }
        if (sb.charAt(sb.length() - 1) != File.separatorChar) {
            sb.append(File.separator);
        }
        String path = sb.toString();
        // mkdirs also creates missing parents and leaves an existing directory as it is.
        new File(path).mkdirs();
        return path;
    }
}
