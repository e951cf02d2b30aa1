/*
 * Binds the fragment's recycler view by id when constructed and clears that reference again on
 * unbind.
 */
package com.app.pepperfry.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ImageSearchFragment_ViewBinding implements Unbinder {
    private ImageSearchFragment target;

    public ImageSearchFragment_ViewBinding(ImageSearchFragment target, View source) {
        this.target = target;
        // A missing view fails here, naming the field in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ImageSearchFragment boundTarget = this.target;
        // A second unbind returns early because the target has already been cleared.
        if (boundTarget == null) {
            return;
        }
        this.target = null;
        boundTarget.mRecyclerView = null;
    }

}
