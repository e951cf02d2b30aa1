package com.app.pepperfry.common.util;

import com.app.pepperfry.application.PfApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's private files directory (the cached config, for one).
 */
public final class FileStorage {

    private static final FileStorage INSTANCE = new FileStorage();

    public static FileStorage getInstance() {
        return INSTANCE;
    }

    private FileStorage() {
    }

    private File file(String name) {
        return new File(PfApplication.getInstance().getFilesDir(), name);
    }

    /**
     * The file's text, or null when it does not exist or cannot be read.
     */
    public String readFile(String name) {
        File file = file(name);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the file's text; returns false when it could not be written.
     */
    public boolean writeFile(String name, String text) {
        try (OutputStream out = new FileOutputStream(file(name))) {
            out.write((text != null ? text : "").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean deleteFile(String name) {
        return file(name).delete();
    }
}
