/*
 * Screen for requesting a return of one ordered item. The item comes from the fragment arguments,
 * the list of return reasons is requested through ReturnRequestPresenter's network path, and
 * onSuccess fills the spinner with the result. The user can attach up to three photos through
 * ImageSearchFragment; they come back through onFileAdded or onResult and reach imageAdapter,
 * which was built over the same photos list that the submit check and the photo cap read. On
 * submit the form is checked, a body map is built from the stored user and the item, and the
 * presenter sends it. showError logs an event and shows a dialog whose button leaves the screen.
 */
package com.app.pepperfry.your_orders.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.handler.ResultForwarder;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.home.widgets.TransparentProgressWheel;
import com.app.pepperfry.search.fragment.ImageSearchFragment;
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter;
import com.app.pepperfry.user.account.data.FileUploadView;
import com.app.pepperfry.user.account2.UserModel;
import com.app.pepperfry.your_orders.adapters.OrderSpinnerAdapter;
import com.app.pepperfry.your_orders.returns.FormField;
import com.app.pepperfry.your_orders.presenters.ReturnRequestPresenter;
import com.app.pepperfry.your_orders.views.OrdersListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InitiateReturnFragment extends ToolbarFragment implements DialogInterface.OnClickListener,
        ResultForwarder.ResultListener, FileUploadView<File>,OrdersListView{

    @BindView(R.id.return_reason)
    Spinner spinner;
    @BindView(R.id.item_name)
    PfTextView txtName;
    @BindView(R.id.item_image)
    ImageView itemImg;
    @BindView(R.id.return_your_comment)
    PfEditText return_your_comment;
    @BindView(R.id.progressWheel)
    TransparentProgressWheel mProgressWheel;
    @BindView(R.id.rvWTUImages)
    RecyclerView imageRV;
    @BindView(R.id.nestedSv)
    NestedScrollView nsv;
    @BindView(R.id.tvPhotoError)
    TextView tvPhotoError;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onViewCreated with this fragment as its view. onDestroyView sets its view back to
     * null, and the reason request below is only sent while that view is set.
     */
    private ReturnRequestPresenter presenter;
    /**
     * Handed to imageAdapter at creation. The submit check, the three-photo cap in addPhotoClick
     * and the total_file_uploads count all read this list.
     */
    private ArrayList<File> photos = new ArrayList<>();
    /**
     * Read from the "return_item_model" argument and null when there are no arguments or that key
     * is absent. onViewCreated fills the name and image only when it is set.
     */
    private OrderItem returnItem;
    private ImageLoaderAdapter imageAdapter;
    /**
     * Passed to ImageSearchFragment, and its listener is this fragment, so picked images reach
     * onResult.
     */
    private ResultForwarder imagePicker;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_initiate_return;
    }

    /**
     * The bundle is used as the fragment arguments, so it should carry the OrderItem under
     * "return_item_model" for onCreate to find.
     */
    public static InitiateReturnFragment newInstance(Bundle bundle) {
        InitiateReturnFragment return_screen = new InitiateReturnFragment();
        return_screen.setArguments(bundle);
        return return_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            returnItem = getArguments().getParcelable("return_item_model");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle(toolbar, getString(R.string.initiate_return),null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();
        FragmentActivity con = getActivity();
        // The request below goes through this presenter, so its response is delivered to the
        // presenter's callbacks and then to this fragment as the view.
        presenter = new ReturnRequestPresenter(this,con);
        // request the list of return reasons
        ReturnRequestPresenter requestPresenter = presenter;
        // Loads the return reasons directly through the network client; the result arrives in
        // onSuccess, which fills the spinner.
        if (requestPresenter.view != null) {
            // The view gets onFinish before sending. If the client throws, it gets onStart2 and
            // the presenter's onError gets the exception.
            requestPresenter.view.onFinish();
            String url = UrlBuilder.buildUrl(ApiEndpoint.return_reason_list.getApi(), null);
            ApiRequest apiRequest = new ApiRequest(url, "GET");
            apiRequest.useCache = false;
            // The endpoint tag is carried in the tag field so the presenter can tell this response
            // apart from the submit response.
            apiRequest.tag = ApiEndpoint.return_reason_list.getTag();
            // If execute throws, no reasons arrive and the spinner keeps no adapter.
            // getSelectedItem then returns null and submit only shows the select_reason toast.
            try {
                NetworkClient.getInstance().execute(apiRequest, requestPresenter);
            } catch (AppException e) {
                requestPresenter.view.onStart2();
                requestPresenter.onError(e);
                e.printStackTrace();
            }
        }
        if (returnItem != null) {
            txtName.setText(returnItem.itemName);
            ImageLoader.loadImage(returnItem.imagePath, itemImg,0,1);
        }

        // Horizontal strip for the photo thumbnails.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new ImageLoaderAdapter(photos, getActivity(), this);
        imageRV.setLayoutManager(layoutManager);
        imageRV.setAdapter(imageAdapter);
        // A Handler made with no arguments uses the looper of the current thread, here the main
        // thread that runs onViewCreated.
        imagePicker = new ResultForwarder(new Handler());
        imagePicker.listener = this;
    }

    /**
     * The presenter's view is cleared before super so the presenter no longer points at this
     * fragment once its views are torn down.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.view = null;
        }
        super.onDestroyView();
    }

    /**
     * Error text is shown through onTitleChanged as given.
     */
    @Override
    public void onError(String error) {
        onTitleChanged(error);
    }

    /**
     * Submit requires a selected reason, plus at least one photo when that reason's image flag is
     * true. For example, an image reason with zero photos shows tvPhotoError and sends nothing. A
     * reason without the flag and zero photos passes and hides the error.
     */
    @OnClick(R.id.return_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_submit:
                KeyboardUtils.hideKeyboard(getActivity());
                // checks before sending request
                boolean valid = true;
                // This is null when the spinner has no adapter or its list is empty.
                FormField reason = (FormField) spinner.getSelectedItem();
                if (reason == null) {
                    Toast.makeText(hostActivity, R.string.select_reason, Toast.LENGTH_SHORT).show();
                    valid = false;
                } else {
                    if (reason.image && photos.size() <= 0) {
                        tvPhotoError.setVisibility(View.VISIBLE);
                        valid = false;
                    } else {
                        tvPhotoError.setVisibility(View.GONE);
                    }
                }

                if (valid) {
                    // request body
                    Map<String, Object> body = new HashMap<>();
                    // Each name value is the first and last name joined by one space, so "A" and
                    // "B" give "A B".
                    UserModel user = PrefUtils.getUser();
                    body.put("customer_name", user.firstName + " " + user.lastName);
                    body.put("mobile", user.mobile);
                    body.put("comment", return_your_comment.getText().toString());
                    body.put("customer_email", user.email);
                    body.put("order_id", returnItem.itemId);
                    body.put("product_name", returnItem.itemName);
                    body.put("reason", ((FormField) spinner.getSelectedItem()).key);
                    body.put("sku", returnItem.sku);
                    // Numbers go into the body as strings; two attached photos give
                    // total_file_uploads "2".
                    body.put("quantity", String.valueOf(returnItem.quantityOrdered));
                    body.put("total_file_uploads", String.valueOf(photos.size()));
                    // The body and photos go to compressImages before submitting, so any entries
                    // it adds are sent with the request.
                    IntentUtils.compressImages(body, photos);

                    presenter.submitReturnRequest(body);
                }
                break;
        }
    }

    /**
     * A new photo means the photo-required error no longer applies, so it is hidden.
     */
    @Override
    public void onFileAdded(File fileUri) {
        imageAdapter.addImage(fileUri);
        tvPhotoError.setVisibility(View.GONE);
        nsv.fullScroll(130);
    }

    @Override
    public void onResult(int requestCode, Bundle result) {
        // Only request code 123 is handled. The bundle's "file" string is treated as a path and
        // wrapped in a File.
        if (requestCode == 123) {
            String fileUri = result.getString("file");
            final File file = new File(fileUri);
            imageAdapter.addImage(file);
            tvPhotoError.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.wtuAddImage)
    public void addPhotoClick(View view) {
        // The cap uses ==, so the picker will not open once exactly three photos are in the list.
        if (photos != null && photos.size() == 3) return;
        AnalyticsTracker.logCartEvent("add photo", "write to us", "unresolved complaint", "writetous|unresolvedcomplaint");
        ImageSearchFragment fragment = ImageSearchFragment.newInstance(imagePicker);
        // This fragment is handed over as the FileUploadView, whose onFileAdded is its callback.
        fragment.fileUploader = InitiateReturnFragment.this;
        Navigator navigator = Navigator.getInstance();
        // If the navigator is not attached, the click does nothing beyond the analytics call.
        if (navigator.isAttached()) {
            navigator.addFragment(fragment, true);
        }
    }

    @Override
    public void onRemoveImageClicked(View view, int position) {
        // Only the cross icon removes a photo, by its adapter position.
        switch (view.getId()) {
            case R.id.image_cross:
                imageAdapter.removeImage(position);
                break;
        }
    }

    /**
     * Logs the return event and shows the message in a dialog.
     *
     * @param message message to be shown
     */
    @Override
    public void showError(final String message) {
        // The reason key is logged as "" when no reason is selected.
        FormField selectedReason = (FormField) spinner.getSelectedItem();
        String selected_spinner = selectedReason != null ? selectedReason.key : "";
        String itemId = returnItem.itemId;
        String order_id = returnItem.orderId;
        String item_name = returnItem.itemName;
        String quantity = String.valueOf(returnItem.quantityOrdered);

        // A missing or empty entity id is logged as "".
        String str = PrefUtils.getUser().entityId;
        String customerId = str;
        if (!StringUtils.isNonEmptyString(str)) {
            customerId = "";
        }
        // toParamMap takes alternating key and value strings; "Customer ID" pairs with customerId,
        // and so on for all seven pairs. The map is pushed as the "Initiate Return" event.
        Map eventProperties = new HashMap<>(EventTracker.toParamMap(new String[]{"Customer ID", customerId, "Message", message, "Return Reason", selected_spinner, "Item ID", itemId, "Payment OrderID", order_id,
                "Item Name", item_name, "Quantity", quantity}));
        PfApplication.getInstance().getCleverTap().pushEvent("Initiate Return", eventProperties);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);

        // The dialog cannot be cancelled, so the got_it button, handled by
        // onClick(DialogInterface, int), is the only way out.
        builder.setMessage(message)
                .setCancelable(false).setPositiveButton(getResources().getString(R.string.got_it), this);

        builder.create().show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing and then pressing back closes the dialog and leaves the return screen.
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    /**
     * Nothing is done when the presenter reports an empty result.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onSuccess(ArrayList<FormField> o) {
        // The list holds FormField entries, and the spinner items are cast back to FormField in
        // onClick and showError.
        final ArrayList<FormField> reasons = (ArrayList<FormField>) o;

        reason_adapter = new OrderSpinnerAdapter(getActivity(), reasons);
        spinner.setAdapter(reason_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Keeps the adapter's selectedPosition in step with the spinner selection.
                reason_adapter.selectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Kept as a field so the selection listener can reach the adapter. Each onSuccess call
     * replaces it.
     */
    OrderSpinnerAdapter reason_adapter;

}
