/*
 * Shows image files as thumbnails, each with a cross button, and caps the list at three rows. The
 * adapter keeps the list reference it was given; addImage and removeImage change that list and
 * then call notifyDataSetChanged, which rebinds every row so each cross listener gets a current
 * index. A cross click does not remove anything itself: it reports the view and the index to
 * FileUploadView.onRemoveImageClicked.
 */
package com.app.pepperfry.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.user.account.data.FileUploadView;

import java.io.File;
import java.util.ArrayList;

public final class ImageLoaderAdapter extends RecyclerView.Adapter {
    ArrayList<File> images;
    FileUploadView  listener;
    private Context context;

    public ImageLoaderAdapter(ArrayList<File> arrayList, Context context, FileUploadView imageUploadView) {
        this.images = arrayList;
        this.context = context;
        this.listener = imageUploadView;
    }

    public final void removeImage(int i) {
        // On an empty list nothing is removed but the view is still refreshed; an index out of
        // range on a non-empty list makes ArrayList.remove throw.
        if (this.images.size() != 0) {
            this.images.remove(i);
        }
        notifyDataSetChanged();
    }

    public final void addImage(File file) {
        this.images.add(file);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int size = this.images.size();
        // At most three images are shown
        return size > 3 ? 3 : size;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageHolder imageHolder = (ImageHolder) viewHolder;
        ImageLoader.loadFile(imageHolder.imageView, this.images.get(i));
        // The index is fixed at bind time; a full rebind after each add or remove keeps it
        // current.
        imageHolder.imageCross.setOnClickListener(new CrossClickListener(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cross)
        ImageView imageCross;
        @BindView(R.id.image_iv)
        ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final class CrossClickListener implements View.OnClickListener {
        private int position;

        public CrossClickListener(int i) {
            this.position = i;
        }

        @Override
        public final void onClick(View view) {
            // Clamp to the last image in case the list shrank since binding
            this.position = this.position < ImageLoaderAdapter.this.images.size() ? this.position : ImageLoaderAdapter.this.images.size() - 1;
            // Example of the clamp: with two images and a stored index of 2, the index becomes 1.
            FileUploadView listener = ImageLoaderAdapter.this.listener;
            ImageLoaderAdapter.this.images.get(this.position);
            listener.onRemoveImageClicked(view, this.position);
        }
    }
}
