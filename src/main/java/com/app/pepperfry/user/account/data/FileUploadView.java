/*
 * Callbacks for adding a file and removing an image at a position.
 */
package com.app.pepperfry.user.account.data;

import android.view.View;

import java.io.File;

public interface FileUploadView<T> {

    void onFileAdded(File file);

    void onRemoveImageClicked(View view, int position);
}
