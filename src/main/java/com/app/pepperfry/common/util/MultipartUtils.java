package com.app.pepperfry.common.util;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Puts files into the parameters of a multipart/form-data request, where the network client sends
 * every RequestBody value as a file part. The parts are named file_1, file_2, ... next to the
 * total_file_uploads count the callers put.
 */
public final class MultipartUtils {

    static final MediaType IMAGE = MediaType.parse("image/jpeg");

    private MultipartUtils() {
    }

    static String partName(int index) {
        return "file_" + (index + 1);
    }

    /**
     * Adds each existing file as a part and returns the same map.
     */
    public static HashMap<String, Object> addFiles(HashMap<String, Object> params, List<File> files) {
        putFiles(params, files);
        return params;
    }

    static void putFiles(Map<String, Object> params, List<File> files) {
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file != null && file.exists()) {
                params.put(partName(i), RequestBody.create(IMAGE, file));
            }
        }
    }
}
