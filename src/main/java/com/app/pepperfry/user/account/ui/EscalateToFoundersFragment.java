/*
 * A form screen that collects an order id, a comment and optional image files and posts them as
 * one multipart request. onViewCreated attaches a validation watcher to each text field and sets
 * up the image adapter and a ResultForwarder for picked images; addPhotosClick opens
 * ImageSearchFragment, whose results return through onResult or onFileAdded and end in the
 * adapter. onClickSubmit validates both fields and sends the request with presenter as the network
 * callback. onEmpty and onError route a message to onTitleChanged, and showError shows a
 * non-cancelable alert whose button leaves the screen.
 */
package com.app.pepperfry.user.account.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.search.fragment.ImageSearchFragment;
import com.app.pepperfry.user.account.FieldValidationWatcher;
import com.app.pepperfry.user.account.TextChangeListener;
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter;
import com.app.pepperfry.user.account.data.ErrorView;
import com.app.pepperfry.user.account.data.FileUploadView;
import com.app.pepperfry.user.account.listener.EscalatePresenter;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class EscalateToFoundersFragment extends ToolbarFragment implements DialogInterface.OnClickListener, ResultForwarder.ResultListener, ErrorView, FileUploadView<File>, TextChangeListener {

    /**
     * Built at field initialisation, before any view is bound, and later passed as the callback to
     * NetworkClient.execute.
     */
    private EscalatePresenter presenter = new EscalatePresenter(this);

    @BindView(R.id.unresolved_your_comment)
    EditText commentEt;

    @BindView(R.id.unresolved_order_id)
    EditText oderIdEt;

    @BindView(R.id.unresolved_orderid_wrapper)
    TextInputLayout oderIdWrapper;

    @BindView(R.id.image_recycler_view)
    RecyclerView imageRV;

    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;

    @BindView(R.id.unresolved_your_comment_wrapper)
    TextInputLayout commentEtWrapper;

    private AlertDialog alertDialog;

    /**
     * Counted and attached on submit; the same instance goes to ImageLoaderAdapter, and this class
     * changes images only through the adapter.
     */
    private ArrayList<File> attachedFiles = new ArrayList<>();

    private FieldValidationWatcher orderIdValidator;

    private FieldValidationWatcher commentValidator;

    /**
     * Given to ImageSearchFragment so a picked image can come back to onResult; a new one is made
     * each time the view is created.
     */
    private ResultForwarder imagePicker;

    private ImageLoaderAdapter imageAdapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_escalate_to_founders;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each watcher pairs a field with its wrapper, reports to this TextChangeListener and gets
        // the pattern ".*"; onClickSubmit asks the same watchers to validate.
        orderIdValidator = new FieldValidationWatcher(oderIdEt, oderIdWrapper, this);
        orderIdValidator.setErrorMessages(getString(R.string.enter_valid_order_id), ".*");
        oderIdEt.addTextChangedListener(orderIdValidator);
        commentValidator = new FieldValidationWatcher(commentEt, commentEtWrapper, this);
        commentValidator.setErrorMessages(getString(R.string.enter_valid_comment), ".*");
        commentEt.addTextChangedListener(commentValidator);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(0);
        imageAdapter = new ImageLoaderAdapter(attachedFiles, getActivity(), this);
        imageRV.setLayoutManager(linearLayoutManager);
        imageRV.setAdapter(imageAdapter);
        // A Handler made with no arguments uses the current thread's Looper, here the main thread
        // running onViewCreated.
        imagePicker = new ResultForwarder(new Handler());
        imagePicker.listener = this;
    }

    @OnClick(R.id.unresolved_submit)
    public void onClickSubmit() {
        // Both validators run so that each field shows its own error.
        boolean commentValid = commentValidator.validate();
        boolean orderIdValid = orderIdValidator.validate();
        if (commentValid && orderIdValid) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_id", oderIdEt.getText().toString());
            params.put("comment", commentEt.getText().toString());
            // For example, two attached images give total_file_uploads = 2;
            // IntentUtils.addFileParams adds the files themselves, and its result becomes the
            // request extras.
            params.put("total_file_uploads", attachedFiles != null ? attachedFiles.size() : 0);
            HashMap<String, Object> requestParams = IntentUtils.addFileParams(params, attachedFiles);
            presenter.view.onFinish();
            // Posted as multipart/form-data to the escalate_to_founders endpoint, tagged from the
            // same enum constant.
            ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.escalate_to_founders.getApi(), null), "POST");
            request.tag = ApiEndpoint.escalate_to_founders.getTag();
            request.contentType = "multipart/form-data";
            request.extras = requestParams;
            // An AppException while starting the request goes to presenter.onError, the same
            // presenter given to execute as its callback.
            try {
                NetworkClient.getInstance().execute(request, presenter);
            } catch (AppException e) {
                presenter.onError(e);
            }
        }
    }

    @OnClick(R.id.add_image)
    public void addPhotosClick(View view) {
        ImageSearchFragment imageSearchFragment = ImageSearchFragment.newInstance(imagePicker);
        // The picker also gets this as fileUploader, so files can come back through onFileAdded as
        // well as through the ResultForwarder.
        imageSearchFragment.fileUploader = this;
        Navigator.getInstance().addFragment(imageSearchFragment, true);
    }

    @OnClick(R.id.imvClose)
    public void onCloseClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void showError(String message) {
        // The alert needs the activity as its context, so nothing is shown once the fragment is
        // detached.
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.got_it), this);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public final void onValueChanged(String error, EditText etNumber) {

    }

    /**
     * Same steps as onError, with a fixed no-connectivity message instead of the caller's.
     */
    @Override
    public final void onEmpty() {
        onStart2();
        onTitleChanged("No internet connectivity.");
    }

    @Override
    public final void onError(String message) {
        onStart2();
        onTitleChanged(message);
    }

    @Override
    public final void onSuccess(Object aReasonsResponse) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Button handler of the alert from showError: acknowledging an error dismisses it and
        // leaves this screen.
        dialogInterface.dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public final void onResult(int requestCode, Bundle bundle) {
        // Only request code 123 is handled; the bundle must carry a path under "file", since new
        // File throws NullPointerException on null.
        if (requestCode == 123) {
            File file = new File(bundle.getString("file"));
            imageAdapter.addImage(file);
        }
    }

    @Override
    public final void onFileAdded(File f) {
        imageAdapter.addImage(f);
    }

    @Override
    public final void onRemoveImageClicked(View v, int pos) {
        // Only clicks on image_cross remove the image at pos; other views are ignored.
        if (v.getId() == R.id.image_cross) {
            imageAdapter.removeImage(pos);
        }
    }
}
