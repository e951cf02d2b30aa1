/*
 * Shows a three-column grid and turns the image the user picks into a cropped JPEG handed to
 * fileUploader. The first two cells are the camera and gallery tiles, and recent images loaded
 * through GalleryLoader follow them. When the fragment is visible, onResume asks GalleryLoader for
 * recent images, which come back through onSuccess. A tap goes to onOptionSelected: position 0
 * launches the camera, 1 opens a GET_CONTENT picker, and any later position crops that image
 * directly. Camera and picker results arrive in onActivityResult, which starts UCrop; the crop
 * result ends in onImageChosen, which passes the file to the uploader and pops the fragment.
 * Permission callbacks use requestType to retry the action that asked.
 */
package com.app.pepperfry.search.fragment;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.animation.FadeItemAnimator;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.util.AppUtils;
import com.app.pepperfry.common.util.GalleryLoader;
import com.app.pepperfry.common.util.PermissionChecker;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.search.adapter.ImageSearchAdapter;
import com.app.pepperfry.search.listener.PickerListener;
import com.app.pepperfry.search.model.ImageItem;
import com.app.pepperfry.user.account.data.FileUploadView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSearchFragment extends ToolbarFragment implements ResultForwarder.ResultListener, PickerListener {

    @BindView(R.id.imageRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the arguments in onViewCreated; newInstance writes 1 for both, so the crop aspect
     * given to UCrop is square.
     */
    private int ratioX;
    private int ratioY;
    /**
     * When true, startCrop turns off free-style cropping so the user cannot change the aspect
     * ratio.
     */
    private boolean ratioEnforced;
    /**
     * Set whenever a permission result arrives and cleared in setUserVisibleHint; while set,
     * onResume skips reloading, so the resume after the system permission dialog does not start a
     * second load.
     */
    private boolean permissionPending;
    /**
     * 0 for camera, 1 for the gallery picker, 2 for loading recent images;
     * onRequestPermissionsResult reads it after a storage grant to choose between loadImages and
     * reopening the picker.
     */
    private int requestType;

    /**
     * Backing list for the adapter; indexes 0 and 1 hold the tile placeholders and loaded images
     * start at index 2, which is why trimming always clears from index 2.
     */
    private List<ImageItem> items;
    private ImageSearchAdapter adapter;
    private String selectedPath;
    /**
     * File the camera writes into; a successful capture is cropped onto this same file.
     */
    private File cameraFile;
    private ResultReceiver resultReceiver;
    /**
     * Dereferenced by onImageChosen, so it must be set through setFileUploader before an image is
     * chosen; when it is null and a parent fragment exists, gallery results go to the parent.
     */
    public FileUploadView fileUploader;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_search_image;
    }

    @Override
    public final void onSuccess(Object data) {
        // The data is used as a list of ImageItem; null adds nothing but still refreshes the grid.
        List newItems = (List) data;
        // The first two entries are the camera and gallery tiles
        if (this.items.size() == 0) {
            // One placeholder object fills both tile slots.
            ImageItem placeholder = new ImageItem();
            placeholder.imageUrl = "";
            this.items.add(0, placeholder);
            placeholder.imageUrl = "";
            this.items.add(1, placeholder);
        } else {
            // Drops earlier results so a reload replaces them instead of appending: 2 tiles plus
            // 30 images is size 32, subList(2, 32) is cleared back to 2, then the new images are
            // added.
            int size = this.items.size();
            if (size > 2) {
                this.items.subList(2, this.items.size()).clear();
            }
        }

        if (newItems != null) {
            this.items.addAll(newItems);
        }

        this.adapter.notifyDataSetChanged();
    }

    public static ImageSearchFragment newInstance(ResultReceiver receiver ) {
        // Leaves the ratio unenforced, so free-style cropping stays on.
        return newInstance(receiver,false);
    }

    public static ImageSearchFragment newInstance(ResultReceiver receiver, boolean enforceRatio) {
        ImageSearchFragment fragment = new ImageSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("result_receiver", receiver);
        args.putInt("ratio_x", 1);
        args.putInt("ratio_y", 1);
        args.putBoolean("ratio_enforce", enforceRatio);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getActivity();

        // Three columns, so the two tiles share the first row with the first loaded image.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        FadeItemAnimator animator = new FadeItemAnimator();
        animator.setRemoveDuration(600L);
        animator.setAddDuration(600L);
        this.mRecyclerView.setItemAnimator(animator);

        this.resultReceiver = (ResultReceiver) this.getArguments().getParcelable("result_receiver");
        Handler handler = new Handler();
        ResultForwarder forwarder = new ResultForwarder(handler);
        forwarder.listener = this;
        // Placeholders for the camera and gallery tiles
        ImageItem placeholder = new ImageItem();
        placeholder.imageUrl = "";
        this.items = new ArrayList();
        this.items.add(0, placeholder);
        placeholder.imageUrl = "";
        this.items.add(1, placeholder);
        List currentItems = this.items;
        ImageSearchAdapter adapter = new ImageSearchAdapter(currentItems, this);

        this.adapter = adapter;
        this.mRecyclerView.setAdapter(this.adapter);
        // Defaults of 1 and false apply when the arguments lack these keys.
        this.ratioX = this.getArguments().getInt("ratio_x", 1);
        this.ratioY = this.getArguments().getInt("ratio_y", 1);
        this.ratioEnforced = this.getArguments().getBoolean("ratio_enforce", false);
    }

    @Override
    public final void onError(String s) {

    }

    @Override
    public final void onEmpty() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visible and resumed reruns onResume to reload; any other case trims the grid back to the
        // two tiles, and resetItems checks for null because this can run before the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        this.permissionPending = false;
        if (isVisibleToUser && this.isResumed()) {
            this.onResume();
        } else {
            this.resetItems();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // No load when hidden or just after a permission result.
        if (this.getUserVisibleHint() && !this.permissionPending) {
            AppUtils.hideKeyboard(this.hostActivity);
            this.loadImages();
        }

    }

    private void loadImages() {
        try {
            // Set before the permission request so a grant in onRequestPermissionsResult calls
            // loadImages again.
            this.requestType = 2;
            if (PermissionChecker.requestStoragePermission(this)) {
                // Rebuilds the two tiles when the list holds anything other than exactly them.
                if (this.items.size() != 2) {
                    this.items.clear();
                    ImageItem placeholder = new ImageItem();
                    placeholder.imageUrl = "";
                    this.items.add(0, placeholder);
                    placeholder.imageUrl = "";
                    this.items.add(1, placeholder);
                }
                this.adapter.notifyDataSetChanged();
                GalleryLoader.loadRecentImages(this.hostActivity, this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            this.onPositionChanged(R.string.feature_not_supported_gallery_photos);
        }

    }

    private void resetItems() {
        if (this.items != null && this.mRecyclerView != null) {
            int size = this.items.size();
            if (size > 2) {
                this.items.subList(2, this.items.size()).clear();
            }

            if (this.mRecyclerView.getAdapter() != null) {
                this.mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onOptionSelected(int position) {
        AppUtils.hideKeyboard(this.hostActivity);
        int storageState = 1;
        // Camera tile.
        if (position == 0) {
            this.requestType = 0;
            int cameraState = PermissionChecker.checkCameraStoragePermissions(this.hostActivity);
            // A state of 2 shows the settings snackbar instead of requesting permissions again.
            if (cameraState == 2) {
                this.showSettingsSnackbar();
                return;
            }

            if (PermissionChecker.requestCameraAndStoragePermissions(this)) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Captures go to a HomeStore folder on external storage, created if absent.
                File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "HomeStore");
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                // Millisecond timestamp names keep successive captures from overwriting each
                // other.
                this.cameraFile = new File(storageDir, System.currentTimeMillis() + ".jpg");

                this.selectedPath = this.cameraFile.getAbsolutePath();

                Uri outputUri = Build.VERSION.SDK_INT >= 24 ?
                        FileProvider.getUriForFile(this.hostActivity, "com.app.pepperfry.file.provider", this.cameraFile) :
                        Uri.fromFile(this.cameraFile);

                intent.putExtra("output", outputUri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the camera app use the
                // provider URI.
                intent.addFlags(1);
                // 4003 is matched in onActivityResult to crop the captured file.
                this.startActivityForResult(intent, 4003);
                return;
            }
        } else if (position == 1) {
            this.requestType = 1;
            byte state = 0;
            // Storage state: granted gives 0; denied with rationale gives 0; denied without
            // rationale on the first ask stores a count of 1 and gives 1; denied without rationale
            // after that gives 2, which goes to the settings snackbar.
            int askCount = PrefUtils.getInt("sd_permission_count");
            if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (askCount == 0) {
                        PrefUtils.putInt("sd_permission_count", 1);
                        state = 1;
                    } else {
                        state = 2;
                    }
                    storageState = state;
                } else {
                    storageState = state;
                }
            } else {
                storageState = 0;
            }
            if (storageState == 2) {
                this.showSettingsSnackbar();
                return;
            }

            if (PermissionChecker.requestStoragePermission(this)) {
                Intent intent = new Intent();
                // The picker is limited to JPEG, and 444 is matched in onActivityResult.
                intent.setType("image/jpeg");
                intent.setAction("android.intent.action.GET_CONTENT");
                this.startActivityForResult(intent, 444);
            }
        } else {
            String imageUrl = this.items.get(position).imageUrl;
            this.selectedPath = imageUrl.replace("file://", "");
            if (!imageUrl.startsWith("file://")) {
                this.selectedPath = imageUrl;
                imageUrl = "file://" + imageUrl;
            }
                    this.startCrop(Uri.parse(imageUrl), this.createCropOutputUri(imageUrl));
        }

    }

    private void showSettingsSnackbar() {
        final ImageSearchFragment fragment=this;
        this.showSnackbarWithAction("Please enable permissions from settings", 0, "Click", (view) -> fragment.openAppSettings((View) view));
    }

    private void openAppSettings(View view) {
        // Opens the system details screen for this app so the user can grant denied permissions.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + this.getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        this.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery picker result.
        if (requestCode == 444) {
            Fragment parentFragment = this.getParentFragment();
            // Without an uploader, the gallery result is passed to the parent fragment and handled
            // there.
            if (this.fileUploader == null && parentFragment != null) {
                this.resetItems();
                parentFragment.onActivityResult(requestCode, resultCode, data);
                return;
            }

            if (data != null) {
                FragmentActivity activity = this.getActivity();
                Uri uri = data.getData();
                boolean isKitKat = Build.VERSION.SDK_INT >= 19;
                String path = null;

                // Resolve the picked URI to a local file path
                if (isKitKat && DocumentsContract.isDocumentUri(activity, uri)) {
                    // Only the primary volume is mapped: document id "primary:DCIM/x.jpg" gives
                    // the external storage root plus "/DCIM/x.jpg"; other volumes leave path null.
                    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        if ("primary".equalsIgnoreCase(parts[0])) {
                            path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                        }
                    } else {
                        String documentId;
                        String downloadId;
                        String[] parts;
                        Uri contentUri;
                        if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            downloadId = DocumentsContract.getDocumentId(uri);
                            contentUri = Uri.parse("content://downloads/public_downloads");
                            // A download id that is not numeric leaves path null.
                            try {
                                uri = ContentUris.withAppendedId(contentUri, Long.valueOf(downloadId));
                                path = com.app.pepperfry.common.util.AppUtils.getFilePathFromUri(activity, uri, (String) null, (String[]) null);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // Media ids look like "image:42": the type picks the MediaStore table
                            // and the number is queried as _id.
                            documentId = DocumentsContract.getDocumentId(uri);
                            parts = documentId.split(":");
                            String type = parts[0];
                            contentUri = null;
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }

                            String[] selectionArgs = new String[]{parts[1]};
                            path = AppUtils.getFilePathFromUri(activity, contentUri, "_id=?", selectionArgs);
                        }
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    path = AppUtils.getFilePathFromUri(activity, uri, (String) null, (String[]) null);
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                }

                // An unresolved path ends here with no crop and no message.
                if (path != null) {
                    String fileUri = path;
                    if (!path.startsWith("file://")) {
                        this.selectedPath = path;
                        fileUri = "file://" + path;
                    }

                    String extension = null;
                    if (StringUtils.hasExtension(fileUri)) {
                        String[] segments = fileUri.split("\\.");
                        if (segments.length > 1) {
                            extension = segments[segments.length - 1];
                        }
                    }

                    if (extension != null) {
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        // Only image MIME types are cropped; anything else shows a toast.
                        if (mimeType != null && mimeType.startsWith("image")) {
                            this.startCrop(Uri.parse(fileUri), this.createCropOutputUri(fileUri));
                            return;
                        }
                        showToast("Invalid file selected!");

                    }
                }
            }
        } else if (requestCode == 4003 && resultCode == -1) {
            // A resultCode of -1 is RESULT_OK; the capture is cropped in place, overwriting the
            // camera file.
            this.startCrop(Uri.fromFile(cameraFile), Uri.fromFile(cameraFile));
        } else if (requestCode == 69) {
            if (resultCode == -1) {
                this.onImageChosen(UCrop.getOutput(data).toString());
            } else {
                this.onImageChosen(this.selectedPath);
            }
        } else if (requestCode == 96) {
            // Request code 96 also falls back to the uncropped path.
            this.onImageChosen(this.selectedPath);
        }

    }

    private Uri createCropOutputUri(String sourcePath) {
        String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1, sourcePath.lastIndexOf("."));
        File dir = null;
        if (requireContext().getExternalCacheDir() != null) {
            dir = new File(requireContext().getExternalCacheDir() + "" + File.separator + "PhotoCropped");
            if (!dir.exists()) {
                dir.mkdir();
            }
        } else {
            dir = new File(requireContext().getCacheDir() + File.separator + "PhotoCropped");
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        File imgDir = new File(dir.getAbsolutePath(), fileName + ".jpg");
        try {
            // If the file already exists, it is reused as the crop output and overwritten.
            if (imgDir.createNewFile()) {
                return Uri.fromFile(imgDir);
            }
            return Uri.fromFile(imgDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(imgDir);
    }

    private void onImageChosen(String path) {
        // Null or empty paths upload nothing and leave the fragment open.
        if (TextUtils.isEmpty(path)) {
            return;
        } else {
            this.fileUploader.onFileAdded(new File(Uri.parse(path).getPath()));
            final ImageSearchFragment fragment=this;
            (new Handler()).postDelayed(() -> fragment.closeFragment(), 400L);
            return;
        }
    }

    private void closeFragment() {
        getFragmentManager().popBackStack();
    }

    /**
     * Crops to JPEG at quality 70 with the bottom controls hidden; the result returns to this
     * fragment's onActivityResult.
     */
    private void startCrop(Uri source, Uri destination) {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(70);
        options.setToolbarColor(ContextCompat.getColor(this.requireContext(), R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(this.requireContext(), R.color.colorPrimaryDark));
        options.setLogoColor(ContextCompat.getColor(this.requireContext(), R.color.text_color_primary));
        options.setToolbarWidgetColor(ContextCompat.getColor(this.requireContext(), R.color.text_color_primary));
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(!this.ratioEnforced);
        com.yalantis.ucrop.UCrop.of(source, destination).withAspectRatio((float) this.ratioX, (float) this.ratioY).withOptions(options).start(this.requireContext(), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Blocks the onResume reload that follows the permission dialog.
        this.permissionPending = true;
        // Code 1 is the camera and storage request: the camera restarts when its one or two grants
        // are all 0, which is PERMISSION_GRANTED.
        if (requestCode != 0) {
            if (requestCode == 1) {
                int length = grantResults.length;
                if (length != 1) {
                    if (length == 2 && grantResults[0] == 0 && grantResults[1] == 0) {
                        this.onOptionSelected(0);
                    }
                } else if (grantResults[0] == 0) {
                    this.onOptionSelected(0);
                }
                return;
            }
        } else if (grantResults.length == 1 && grantResults[0] == 0) {
            if (this.requestType == 2) {
                this.loadImages();
                return;
            } else {
                this.onOptionSelected(1);
            }
        }

    }

    public final void setFileUploader(FileUploadView uploader) {
        this.fileUploader = uploader;
    }

    @Override
    public final void onResult(int resultCode, Bundle resultData) {
        // Only code 123 is forwarded to the caller's receiver, after which the screen closes
        // through back navigation.
        if (resultCode == 123) {
            this.resultReceiver.send(resultCode, resultData);
            this.getActivity().onBackPressed();
        }

    }
}
