/*
 * Screen where a user reports an unresolved complaint. It validates the order id and comment
 * fields, collects attached image files in a horizontal list, and on submit posts them as a
 * multipart request whose responses go to the presenter. onViewCreated must run first, because it
 * builds the validators, adapter and result forwarder that the click and callback methods use.
 * Images arrive either through onFileAdded from the image picker or through onResult from the
 * forwarder. The adapter's cross button removes them. Outcomes come back through showOrderError,
 * onError and onEmpty, and only the first opens a blocking dialog whose button closes the screen.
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
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.MultipartUtils;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.search.fragment.ImageSearchFragment;
import com.app.pepperfry.user.account.FieldValidationWatcher;
import com.app.pepperfry.user.account.TextChangeListener;
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter;
import com.app.pepperfry.user.account.data.FileUploadView;
import com.app.pepperfry.user.account.data.OrderErrorView;
import com.app.pepperfry.user.account.listener.UnresolvedComplaintPresenter;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own dialog button listener, forwarder listener, file sink and error view, so all of
 * these callbacks land on this one instance.
 */
public class UnresolvedComplaintFragment extends ToolbarFragment implements DialogInterface.OnClickListener, ResultForwarder.ResultListener, FileUploadView<File>, OrderErrorView, TextChangeListener {

  /**
   * Created in onViewCreated and handed to the image picker, so chosen files come back to
   * onResult.
   */
  ResultForwarder resultReceiver;
  UnresolvedComplaintPresenter presenter = new UnresolvedComplaintPresenter();
  @BindView(R.id.unresolved_order_id)
  EditText oderIdEt;
  @BindView(R.id.unresolved_orderid_wrapper)
  TextInputLayout oderIdWrapper;
  @BindView(R.id.unresolved_your_comment)
  EditText commentEt;
  @BindView(R.id.unresolved_your_comment_wrapper)
  TextInputLayout commentEtWrapper;
  @BindView(R.id.image_recycler_view)
  RecyclerView imageRV;
  @BindView(R.id.progressWheel)
  ProgressWheel progressWheel;
  FieldValidationWatcher commentValidator;
  FieldValidationWatcher orderIdValidator;
  /**
   * Shared with the adapter, which adds and removes the attached images in it.
   */
  ArrayList<File> images = new ArrayList<>();
  AlertDialog dialog;
  ImageLoaderAdapter imageAdapter;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_unresolved_complaint;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int[] menuResIds = {R.id.search, R.id.cart};
    setMenuItemIds(menuResIds);
    AnalyticsTracker.trackEventLabel("writetous|unresolvedcomplaint");
    // The presenter must know its view before onClickSubmit runs, because submit calls back
    // through presenter.view.
    presenter.setView(this);
    commentValidator = new FieldValidationWatcher(commentEt, commentEtWrapper, this);
    // Both fields use the same permissive .* pattern; only the error text differs between them.
    commentValidator.setErrorMessages(getString(R.string.enter_valid_comment), ".*");
    commentEt.addTextChangedListener(commentValidator);
    orderIdValidator = new FieldValidationWatcher(oderIdEt, oderIdWrapper, this);
    orderIdValidator.setErrorMessages(getString(R.string.enter_valid_order_id), ".*");
    oderIdEt.addTextChangedListener(orderIdValidator);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    // The adapter receives the same images list, so images it adds or removes are exactly the ones
    // onClickSubmit later uploads.
    imageAdapter = new ImageLoaderAdapter(images, getActivity(), this);
    imageRV.setLayoutManager(linearLayoutManager);
    imageRV.setAdapter(imageAdapter);
    // A no-argument Handler binds to the current thread's looper, here the main thread, so
    // forwarded results are delivered on it.
    final Handler handler = new Handler();
    resultReceiver = new ResultForwarder(handler);
    resultReceiver.listener = this;
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.unresolved_submit)
  public void onClickSubmit() {
    // Both validators run before the check rather than inside a short-circuit condition, so every
    // invalid field shows its error at once.
    boolean isCommentValid = commentValidator.validate();
    boolean isOrderIdValid = orderIdValidator.validate();

    if (isCommentValid && isOrderIdValid) {
      UnresolvedComplaintPresenter presenter = this.presenter;
      HashMap<String, Object> params = new HashMap<>();
      params.put("order_id", oderIdEt.getText().toString());
      params.put("comment", commentEt.getText().toString());
      // With two images attached, total_file_uploads is 2, and the files themselves are merged
      // into the map by MultipartUtils.addFiles.
      params.put("total_file_uploads", images != null ? images.size() : 0);
      HashMap<String, Object> multipartParams = MultipartUtils.addFiles(params, images);
      presenter.view.onFinish();
      // Builds a POST to the unresolved-complaint endpoint, tagged with the endpoint's tag and
      // carrying the multipart map as extras.
      ApiRequest request = new ApiRequest(UrlBuilder.buildUrl(ApiEndpoint.unresolvedComplain.getApi(), null), "POST");
      request.tag = ApiEndpoint.unresolvedComplain.getTag();
      request.contentType = "multipart/form-data";
      request.extras = multipartParams;
      // An AppException thrown while starting the request is passed to the same presenter that
      // handles its later responses.
      try {
        NetworkClient.getInstance().execute(request, presenter);
      } catch (AppException exception) {
        presenter.onError(exception);
      }
    }
  }

  @Override
  public void onValueChanged(String value, EditText editText) {
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.add_image)
  public void addPhotosClick(View view) {
    AnalyticsTracker.logCartEvent("add photo", "write to us", "unresolved complaint",
            "writetous|unresolvedcomplaint");
    // The picker receives the result forwarder and this fragment as fileUploader, which gives it
    // two ways to return a chosen file.
    ImageSearchFragment fragment = ImageSearchFragment.newInstance(resultReceiver);
    fragment.fileUploader = this;
    Navigator.getInstance().addFragment(fragment, true);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.relEscalate)
  public void onEscalateIssueClick(View view) {
    Navigator.getInstance().addFragment(new EscalateToFoundersFragment(), true);
  }

  @Override
  public void showOrderError(String err) {
    // Logged before the activity check, so the event is recorded even when no dialog can be shown.
    AnalyticsTracker.logOrderEvent("success", "write to us", "unresolved complaint", "writetous|unresolvedcomplaint|success");
    if (getActivity() == null) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
    // The dialog cannot be cancelled, so the only way out is the got it button, which onClick
    // below handles.
    builder.setMessage(err).setCancelable(false).setPositiveButton(getResources().getString(R.string.got_it), this);
    dialog = builder.create();
    dialog.show();
  }

  @Override
  public void onSuccess(Object resultData) {

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Once the user acknowledges the message, the screen is closed by triggering back navigation.
    getActivity().onBackPressed();
  }

  @Override
  public void onError(String err) {
    // Failures call onStart2 and pass the error text to onTitleChanged instead of opening a
    // dialog, so the user stays on the form.
    onStart2();
    AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "got it", "write to us", "unresolved complaint", "writetous|unresolvedcomplaint|fail");
    AnalyticsTracker.trackEventLabel("writetous|unresolvedcomplaint|fail");
    onTitleChanged(err);
  }

  @Override
  public void onEmpty() {
    // Handled like onError, but with a fixed connectivity message and no analytics.
    onStart2();
    onTitleChanged("No internet connectivity.");
  }

  @Override
  public void onFileAdded(File file) {
    imageAdapter.addImage(file);
  }

  @Override
  public void onRemoveImageClicked(View view, int position) {
    // The adapter reports clicks from several views; only the cross icon removes the image at the
    // given position.
    if (view.getId() == R.id.image_cross) {
      imageAdapter.removeImage(position);
    }
  }

  @Override
  public void onResult(int requestCode, Bundle bundle) {
    // Only request code 123 is handled; the bundle is expected to carry a file path under the key
    // file.
    if (requestCode == 123) {
      File file = new File(bundle.getString("file"));
      imageAdapter.addImage(file);
    }
  }
}
