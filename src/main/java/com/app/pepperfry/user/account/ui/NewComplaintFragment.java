/*
 * Shows a write-to-us form for a new complaint, checks it, and posts it with any attached photos
 * as a multipart request. onViewCreated requests the complaint reasons, prefills name, email and
 * mobile for a logged-in user, and attaches watchers to the fields. The reason spinner's watcher
 * calls onValueChanged, which rebuilds the extra fields for the chosen reason, may request the
 * user's orders for an order field, and requests return reasons for a return-type reason. Results
 * come back through the shared ComplaintListPresenter into onSuccess, showFileNames and
 * showImages, which fill the matching spinners. clickSubmit runs every check, then builds the
 * request parameters and sends them through the same presenter.
 */
package com.app.pepperfry.user.account.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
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
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.data.model.DetailEntry;
import com.app.pepperfry.data.model.FormField;
import com.app.pepperfry.data.model.ReasonsResponse;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.search.fragment.ImageSearchFragment;
import com.app.pepperfry.user.account.FieldValidationWatcher;
import com.app.pepperfry.user.account.TextChangeListener;
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter;
import com.app.pepperfry.user.account.data.AddressLoadView;
import com.app.pepperfry.user.account.data.FileUploadView;
import com.app.pepperfry.user.account.listener.ComplaintListPresenter;
import com.app.pepperfry.user.account2.UserModel;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Displaying UI elements of new complaint registration. Internally distributing actions to presenter methods.
 */

public class NewComplaintFragment extends ToolbarFragment implements DialogInterface.OnClickListener, ResultForwarder.ResultListener,
                                                                     FileUploadView <File>, AddressLoadView, TextChangeListener {

    /**
     * Adapter for the attached photos, built over photoFiles in onViewCreated with this fragment
     * as its callback.
     */
    private ImageLoaderAdapter               imageAdapter;
    /**
     * Dialog built by showLoadError. Its only button is handled by onClick.
     */
    private AlertDialog                dialog;
    @BindView(R.id.nsRoot)
    NestedScrollView                   nsRoot;
    @BindView(R.id.addPhotoTv)
    TextView                           addPhotoTv;
    @BindView(R.id.imagesList)
    RecyclerView                       imagesList;
    @BindView(R.id.nameEv)
    EditText                           nameEv;
    @BindView(R.id.mobEt)
    EditText                           mobEt;
    @BindView(R.id.emailEt)
    EditText                           emailEt;
    @BindView(R.id.commentEt)
    EditText                           commentEt;
    @BindView(R.id.complaintReasonSpinner)
    MaterialSpinner                    complaintReasonSpinner;
    @BindView(R.id.returnReasonSpinner)
    MaterialSpinner                    returnReasonSpinner;
    @BindView(R.id.nameWrapper)
    TextInputLayout                    nameWrapper;
    @BindView(R.id.mobWrapper)
    TextInputLayout                    mobWrapper;
    @BindView(R.id.emailWrapper)
    TextInputLayout                    emailWrapper;
    @BindView(R.id.commentWrapper)
    TextInputLayout                    commentWrapper;
    @BindView(R.id.complaintReasonSpinnerWrapper)
    TextInputLayout                    complaintReasonSpinnerWrapper;
    @BindView(R.id.returnReasonSpinnerWrapper)
    TextInputLayout                    returnReasonSpinnerWrapper;
    @BindView(R.id.dynamicFieldLayout)
    LinearLayout                       dynamicFieldLayout;
    @BindView(R.id.progressWheel)
    ProgressWheel                      progressWheel;
    /**
     * Receives picked-image results. Its listener is this fragment, so those results arrive in
     * onResult.
     */
    private ResultForwarder            imagePicker;
    /**
     * Reasons from the complaint-list response, set in onSuccess. The field stays null until that
     * response arrives, which onValueChanged checks before searching it.
     */
    private ArrayList <FormField>      complaintReasons;
    /**
     * Return reason entries set in showImages. clickSubmit maps the chosen spinner text back to
     * one of them.
     */
    private ArrayList <DetailEntry >   returnReasons;
    /**
     * Reason matching the current spinner text. It is reset to null on every change of the reason
     * spinner.
     */
    private FormField                  selectedComplaintReason;
    private DetailEntry                selectedReturnReason;
    /**
     * Photos to attach. clickSubmit sends their count as total_file_uploads, and onAddPhotosClick
     * reads the count to decide whether the picker may open.
     */
    private ArrayList <File>           photoFiles = new ArrayList <>();
    /**
     * Spinner inflated for an order_id field when the user is logged in. showFileNames fills it.
     */
    private MaterialSpinner            customSpinner;
    /**
     * Extra fields of the selected reason, in the same order as the children of
     * dynamicFieldLayout, so entry i describes child i.
     */
    private ArrayList <FormField>      dynamicFieldItems;
    private ComplaintListPresenter     complaintPresenter = new ComplaintListPresenter();
    /**
     * Multiplier for the ids of the extra inputs. The i-th input gets id fieldIdOffset * i, and
     * clickSubmit finds it again with the same expression.
     */
    private int                        fieldIdOffset;

    @OnClick(R.id.complaintReasonSpinner)
    void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Evaluates each check into its own boolean before combining them, so no check is skipped by
     * short-circuiting. The form is sent only if all of them hold.
     */
    @OnClick(R.id.complaint_return_item)
    public void clickSubmit() {

        // Every check goes through validateMobile with its own pattern. A name needs at least two
        // letters, spaces or hyphens, so "Al" passes and "A" fails. A mobile number needs exactly
        // ten digits starting with 5 to 9, so "9876543210" passes and "1234567890" fails.
        boolean nameState           = InputValidator.validateMobile(nameEv, nameWrapper, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{2,}+$");
        boolean emailState          = InputValidator.validateMobile(emailEt, emailWrapper, getString(R.string.enter_valid_email_address),
                                                              "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        boolean mobileState         = InputValidator.validateMobile(mobEt, mobWrapper, getString(R.string.enter_valid_mobile), "^[5-9][0-9]{9}$");
        boolean complaintReasonState= InputValidator.validateMobile(complaintReasonSpinner, complaintReasonSpinnerWrapper, getString(R.string.enter_valid_reason), ".*");

        boolean returnReasonState;
        boolean dynamicFieldState = true;
        boolean imageUploadState = true;

        // Checks each extra field, found by the id that onValueChanged gave it. Once one field
        // fails, the dynamicFieldState && short-circuits, so later fields are not validated on
        // that pass.
        for (int i=0;i<dynamicFieldLayout.getChildCount();i++){
            TextInputLayout til = (TextInputLayout) dynamicFieldLayout.getChildAt(i);
            til.setErrorTextAppearance(R.style.error_appearance);
            EditText ev         = (EditText) til.findViewById(fieldIdOffset *i);
            if(dynamicFieldState && InputValidator.validateMobile(ev, til, getString(R.string.enter_valid_detail), ".*")){
                dynamicFieldState=true;
            }
            else{
                dynamicFieldState=false;
            }
        }

        // The return reason is checked only while its spinner is visible. showImages makes it
        // visible, and each change of the complaint reason hides it again.
        if(returnReasonSpinnerWrapper.getVisibility() == View.VISIBLE){
            returnReasonState = InputValidator.validateMobile(returnReasonSpinner, returnReasonSpinnerWrapper, getString(R.string.enter_valid_detail), ".*");
            if(returnReasonState){
                selectedReturnReason = null;
                // Picks the entry whose equals accepts the chosen text. selectedReturnReason stays
                // null if no entry does.
                String returnReasonValue = returnReasonSpinner.getText().toString();

                for(DetailEntry detailEntry : returnReasons){
                    if(detailEntry.equals(returnReasonValue)){
                        selectedReturnReason = detailEntry;
                        break;
                    }
                }
                // A return reason flagged isImage needs at least one photo. With none, the
                // add-photo label turns red and takes focus, the please-upload string is passed to
                // onPositionChanged, and imageUploadState blocks the submit.
                if(selectedReturnReason!=null && selectedReturnReason.isImage && photoFiles.size()==0){

                    addPhotoTv.setTextColor(getResources().getColor(R.color.material_l_red));
                    addPhotoTv.requestFocus();
                    onPositionChanged(R.string.please_upload_images);
                    imageUploadState = false;
                }
            }
        }
        else{
            // A hidden return reason counts as valid, so it never blocks the submit.
            returnReasonState = true;
        }

        boolean allFieldsOk = nameState && emailState && mobileState && complaintReasonState && dynamicFieldState && returnReasonState && imageUploadState;

        if (allFieldsOk) {
            AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "submit",
                                         "write to us", "new complaint",
                                         "writetous|newcomplaint");

            // The form values go into the request as multipart extras under these keys.
            HashMap <String, Object> params = new HashMap <>();
            params.put("name", nameEv.getText().toString());
            params.put("email", emailEt.getText().toString());
            params.put("contact", mobEt.getText().toString());
            params.put("comment", commentEt.getText().toString());
            params.put("reason", complaintReasonSpinner.getText().toString());

            // Uses selectedReturnReason as set during validation above. The same visibility test
            // guards both places.
            if (returnReasonSpinnerWrapper.getVisibility() == View.VISIBLE) {
                params.put("return_message", selectedReturnReason.key);
            }

            // Each extra field is sent under its FormField type, so the text of an order_id field
            // goes under "order_id". Child i is paired with entry i of dynamicFieldItems.
            for (int i = 0; i < dynamicFieldLayout.getChildCount(); i++) {
                TextInputLayout til = (TextInputLayout) dynamicFieldLayout.getChildAt(i);
                EditText ev = (EditText) til.findViewById(fieldIdOffset * i);
                params.put(dynamicFieldItems.get(i).type, ev.getText().toString());
            }

            ArrayList <File> files = photoFiles;
            params.put("total_file_uploads", String.valueOf(files.size()));

            IntentUtils.compressImages(params, files);

            Map <String, String> queryParams = null;

            // A non-empty "grvs" argument becomes a query parameter. Otherwise the URL is built
            // with null query parameters.
            if (getArguments() != null) {
                String grvsId = getArguments().getString("grvs");

                if (!TextUtils.isEmpty(grvsId)) {
                    queryParams = new HashMap <>();
                    queryParams.put("grvs", grvsId);
                }
            }

            // The presenter is the request's callback. An AppException thrown while starting the
            // request is passed to presenter.onError.
            ComplaintListPresenter presenter = complaintPresenter;
            presenter.view.onFinish();
            String url = UrlBuilder.buildUrl(ApiEndpoint.newComplain.getApi(), queryParams);
            ApiRequest request = new ApiRequest(url, "POST");
            request.tag = ApiEndpoint.newComplain.getTag();
            request.contentType = "multipart/form-data";
            request.extras = params;
            try {
                NetworkClient.getInstance().execute(request, presenter);
            }
            catch (AppException e) {
                presenter.onError(e);
            }
        }
    }

    /**
     * The presenter's view is set to this fragment before the reasons request is made, so the
     * response can be delivered to onSuccess.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackEventLabel("writetous|newcomplaint");
        complaintPresenter.setView(this);

        // Requests the list of complaint reasons. The result arrives in onSuccess, which
        // fills the reason spinner.
        BasePresenter <AddressLoadView> presenter = complaintPresenter;
        ((AddressLoadView)presenter.view).onFinish();
        String         url            = UrlBuilder.buildUrl(ApiEndpoint.complaint_list.getApi(), null);
        ApiRequest request = new ApiRequest(url, "GET");
        request.tag = ApiEndpoint.complaint_list.getTag();
        try {
            NetworkClient.getInstance().execute(request, presenter);
        }
        catch (AppException e) {
            // If this request fails to start, the exception is only printed, and the reason
            // spinner stays empty.
            e.printStackTrace();
        }

        BottomNavController bottomNavController = BottomNavController.getInstance();
        bottomNavController.hideSearchButton();
        bottomNavController.hideBottomBar();
        setMenuItemIds(new int[]{R.id.search, R.id.cart});

        PfApplication.getInstance();
        // The contact fields are prefilled from the saved user only when someone is logged in.
        if (PfApplication.isLoggedIn()) {
            UserModel userModel = PrefUtils.getUser();
            nameEv.setText(userModel.getFullName());
            emailEt.setText(userModel.email);
            mobEt.setText(userModel.mobile);
        }

        EditText nameEv = this.nameEv;
        // Watchers on the plain text fields get a null listener. The two spinners below pass this,
        // so their text changes reach onValueChanged.
        nameEv.addTextChangedListener(new FieldValidationWatcher(nameEv, nameWrapper, null));

        EditText emailEt = this.emailEt;
        emailEt.addTextChangedListener(new FieldValidationWatcher(emailEt, emailWrapper, null));

        EditText mobEt = this.mobEt;
        mobEt.addTextChangedListener(new FieldValidationWatcher(mobEt, mobWrapper, null));

        EditText commentEt = this.commentEt;
        commentEt.addTextChangedListener(new FieldValidationWatcher(commentEt, commentWrapper, null));

        MaterialSpinner complaintReasonSpinner = this.complaintReasonSpinner;
        complaintReasonSpinner.addTextChangedListener(new FieldValidationWatcher(complaintReasonSpinner, complaintReasonSpinnerWrapper, this));

        MaterialSpinner returnReasonSpinner = this.returnReasonSpinner;
        returnReasonSpinner.addTextChangedListener(new FieldValidationWatcher(returnReasonSpinner, returnReasonSpinnerWrapper, this));

        // Horizontal strip of attached photos, backed by photoFiles.
        imageAdapter = new ImageLoaderAdapter(photoFiles, getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        imagesList.setLayoutManager(layoutManager);
        imagesList.setAdapter(imageAdapter);

        // The Handler is tied to the thread that runs onViewCreated, so picker results are
        // delivered on that thread.
        imagePicker = new ResultForwarder(new Handler());
        imagePicker.listener = this;
    }

    /**
     * Both error callbacks call onStart2 and then pass text to onTitleChanged. onEmpty uses a
     * fixed no-connectivity message instead of the given one.
     */
    @Override public void onError(String message) {
        onStart2();
        onTitleChanged(message);
    }

    @Override public void onEmpty() {
        onStart2();
        onTitleChanged("No Internet Connectivity");
    }

    /**
     * Acts only when the changed view is the complaint reason spinner. Changes from the return
     * reason spinner and the order spinner also reach this method but do nothing here.
     */
    @Override public void onValueChanged(String s, EditText editText) {
        String spinnerValue = s;

        if (editText.getId() == R.id.complaintReasonSpinner) {
            // Starts from a clean form by removing the extra fields, hiding the return reason and
            // clearing the selection. As a result, text that matches no reason leaves no extra
            // fields.
            dynamicFieldLayout.removeAllViews();
            returnReasonSpinnerWrapper.setVisibility(View.GONE);
            selectedComplaintReason = null;

            dynamicFieldItems = null;

            if (complaintReasons != null && !complaintReasons.isEmpty()) {
                Iterator <FormField> iterator = complaintReasons.iterator();

                while (iterator.hasNext()) {
                    FormField entry = iterator.next();
                    // The match uses FormField.equals against the spinner text.
                    if (entry.equals(spinnerValue)) {
                        selectedComplaintReason = entry;
                        break;
                    }
                }
            }

            if (selectedComplaintReason != null) {
                dynamicFieldItems = selectedComplaintReason.fields;
                if (dynamicFieldItems != null) {
                    int i = 0;

                    // i counts the inflated fields, so each input gets id fieldIdOffset * i in
                    // list order.
                    for (FormField item : dynamicFieldItems) {
                        TextInputLayout view;
                        // For a logged-in user, an order_id field becomes an order spinner backed
                        // by an order_list request. For a guest, an order_id field is a plain text
                        // input, as every other field type always is.
                        if ("order_id".equalsIgnoreCase(item.type)) {
                            PfApplication.getInstance();
                            if (PfApplication.isLoggedIn()) {
                                ComplaintListPresenter     presenter  = this.complaintPresenter;
                                if (presenter.view != null) {
                                    presenter.view.onFinish();
                                }

                                try {
                                    String orderTypeValue = null;

                                    // The status filter comes from the reason text: "Order
                                    // Related" gives confirmed, "Delivery Related" gives shipped,
                                    // and "Return Item" gives refunded. Any other text leaves the
                                    // status null.
                                    if ("Order Related".equalsIgnoreCase(spinnerValue)) {
                                        orderTypeValue = "confirmed";
                                    }
                                    else if ("Delivery Related".equalsIgnoreCase(spinnerValue)) {
                                        orderTypeValue = "shipped";
                                    }
                                    else if ("Return Item".equalsIgnoreCase(spinnerValue)) {
                                        orderTypeValue = "refunded";
                                    }

                                    Map <String, String> params = new HashMap <>();
                                    params.put("status", orderTypeValue);
                                    String url = UrlBuilder.buildUrl(ApiEndpoint.order_list.getApi(), params);
                                    ApiRequest request = new ApiRequest(url , "GET");
                                    request.tag = ApiEndpoint.order_list.getTag();
                                    NetworkClient.getInstance().execute(request, presenter);
                                }
                                catch (AppException e) {
                                    presenter.onError(e);
                                }

                                // Inflated without attaching it to a parent (false). It is added
                                // to dynamicFieldLayout below, after its hint is set.
                                view = (TextInputLayout)this.getActivity().getLayoutInflater().inflate(R.layout.layout_custom_spinner, (ViewGroup)this.getView(), false);
                                customSpinner = (MaterialSpinner)view.findViewById(R.id.customSpinner);
                                customSpinner.addTextChangedListener(new FieldValidationWatcher(customSpinner, view, this));
                                customSpinner.setId(fieldIdOffset *i);
                            }
                            else {
                                view = (TextInputLayout)this.getActivity().getLayoutInflater().inflate(R.layout.custom_edit_text, (ViewGroup)this.getView(), false);
                                PfEditText ev = (PfEditText)view.findViewById(R.id.customEditText);
                                ev.setId(fieldIdOffset *i);
                            }
                        }
                        else {
                            view = (TextInputLayout)this.getActivity().getLayoutInflater().inflate(R.layout.custom_edit_text, (ViewGroup)this.getView(), false);
                            PfEditText ev = (PfEditText)view.findViewById(R.id.customEditText);
                            ev.setId(fieldIdOffset *i);
                        }

                        // The hint comes from the field's text, and adding the field keeps the
                        // children in the same order as dynamicFieldItems.
                        view.setHint(item.text);
                        dynamicFieldLayout.addView(view);
                        ++i;
                    }

                    // A return-type reason also requests the return reason list. The response
                    // arrives in showImages, which shows the return reason spinner.
                    if (selectedComplaintReason.type.equalsIgnoreCase("return")) {
                        BasePresenter <AddressLoadView> presenter = complaintPresenter;
                        ((AddressLoadView)presenter.view).onFinish();
                        String         url        = UrlBuilder.buildUrl(ApiEndpoint.return_reasons.getApi(), null);
                        ApiRequest request = new ApiRequest(url, "GET");
                        request.tag = ApiEndpoint.return_reasons.getTag();
                        try {
                            NetworkClient.getInstance().execute(request, presenter);
                        }
                        catch (AppException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
    }

    /**
     * Detaches this fragment from the presenter. onValueChanged checks presenter.view for null
     * before using it.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.complaintPresenter.view = null;
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Fills the order spinner with the returned names and enables it. A null or empty list leaves
     * the spinner disabled.
     */
    @Override public void showFileNames(List <String> fileNames) {
        if (fileNames != null && !fileNames.isEmpty()) {
            customSpinner.setEnabled(true);
            ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_dropdown, fileNames);
            if (customSpinner != null) {
                customSpinner.setAdapter(adapter);
            }
        } else {
            customSpinner.setEnabled(false);
        }

    }


    /**
     * Shows the message in a dialog that cannot be cancelled, so the user must press its button.
     * onClick then dismisses the dialog and leaves the screen.
     */
    @Override public void showLoadError(String errorMessage) {
        AnalyticsTracker.logOrderEvent("success", "write to us", "new complaint", "writetous|newcomplaint|success");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(errorMessage).setCancelable(false).setPositiveButton(getResources().getString(R.string.got_it), this);
        dialog = builder.create();
        dialog.show();
    }

    @Override public int getLayoutResId() {
        return R.layout.new_complaint;
    }

    /**
     * Shows the return reason spinner and lists the value of each entry. returnReasons keeps the
     * entries so clickSubmit can map the chosen text back to one.
     */
    @Override public void showImages(ArrayList <DetailEntry> returnMessages) {
        returnReasonSpinnerWrapper.setVisibility(View.VISIBLE);
        returnReasons = returnMessages;

        ArrayList <String> messages = new ArrayList <>();
        for(DetailEntry detailEntry : returnMessages){
            messages.add(detailEntry.value);
        }

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_dropdown, messages);
        returnReasonSpinner.setAdapter(adapter);
    }

    /**
     * Result type 123 carries a file path under "file". The image is added and the view scrolls to
     * the end right away.
     */
    @Override public void onResult(int resultType, Bundle bundle) {
        if (resultType == 123) {
            File file = new File(bundle.getString("file"));
            imageAdapter.addImage(file);
            scrollToBottom();
        }

    }

    /**
     * Unlike onResult, the scroll here is posted to run 250 ms later instead of at once.
     */
    @Override public void onFileAdded(File file) {
        imageAdapter.addImage(file);
        (new Handler()).postDelayed(() -> scrollToBottom(), 250);
    }

    /**
     * Removes the image only when the tapped view is its cross icon.
     */
    @Override public void onRemoveImageClicked(View view, int position) {
        if (view.getId() == R.id.image_cross) {
            imageAdapter.removeImage(position);
        }

    }

    /**
     * Button handler of the showLoadError dialog: closes the dialog and goes back.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        hostActivity.onBackPressed();
    }

    /**
     * Opens the image picker for another photo and resets the add-photo label to grey, undoing the
     * red that clickSubmit may have set.
     */
    @OnClick(R.id.addPhotos)
    public void onAddPhotosClick(View view) {
        ArrayList <File> files = photoFiles;
        // The picker opens unless exactly three photos are attached: with 2 photos it opens, and
        // with 3 it does nothing.
        if (files == null || files.size() != 3)  {

            AnalyticsTracker.logCartEvent("add photo", "write to us", "new complaint",
                                          "writetous|newcomplaint");
            addPhotoTv.setTextColor(getResources().getColor(R.color.material_l_grey));
            ImageSearchFragment uploadFragment = ImageSearchFragment.newInstance(imagePicker);
            // The picker reports files back through this fragment as its file uploader, while
            // imagePicker routes picked results to onResult.
            uploadFragment.fileUploader = this;
            Navigator.getInstance().addFragment(uploadFragment, true);
        }
    }

    private void scrollToBottom() {
        nsRoot.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Keeps the reasons for matching in onValueChanged and lists their text in the spinner in the
     * same order.
     */
    @Override public void onSuccess(ReasonsResponse reasons) {
        ReasonsResponse reasonsResponse = (ReasonsResponse)reasons;
        ArrayList <String> reasonsText = new ArrayList <>();
        complaintReasons = reasonsResponse.reasons;
        for (FormField reason : complaintReasons) {
            reasonsText.add(reason.text);
        }

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_dropdown, reasonsText);
        complaintReasonSpinner.setAdapter(adapter);

    }
}
