/*
 * On creation a WardrobePresenter is built around this fragment, and onViewCreated then sets up
 * the toolbar, the field watchers and the two spinner listeners. onSuccess fills every content
 * section from a WardrobeData and builds the city spinner from data already stored on the
 * presenter. Picking a city clears the studio and hands the index to the presenter, and
 * showOptions fills the studio spinner from any list it is given. Submitting checks six fields
 * and, only if all pass, builds a FormSubmission using the presenter's selected studio. onStart2
 * and onFinish toggle root's visibility, while onEmpty and onError push an error screen.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.widget.notice.NoticeBuilder;
import com.app.pepperfry.modular_kitchen.presenter.WardrobePresenter;
import com.app.pepperfry.modular_kitchen.view.WardrobeView;
import com.app.pepperfry.modular_kitchen.model.FormSubmission;
import com.app.pepperfry.modular_kitchen.model.KitchenData;
import com.app.pepperfry.modular_kitchen.model.KitchenForm;
import com.app.pepperfry.modular_kitchen.model.SolutionData;
import com.app.pepperfry.modular_kitchen.model.WardrobeData;
import com.app.pepperfry.user.account.FieldValidationWatcher;
import com.app.pepperfry.user.account.TextChangeListener;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Screen for the modular wardrobe enquiry: it renders the content the presenter delivers through
 * onSuccess and collects a lead form whose submission goes back to the presenter.
 */
public class ModularWardrobeFragment extends ToolbarFragment implements WardrobeView, TextChangeListener {


    /**
     * Every bound field is written by ModularWardrobeFragment_ViewBinding from the id in its
     * annotation and set back to null on unbind, so the fields can be used only between binding
     * and unbinding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.city)
    MaterialSpinner spnCity;
    @BindView(R.id.ms_city_wrapper)
    TextInputLayout cityWrapper;
    @BindView(R.id.ms_studio_wrapper)
    TextInputLayout msStudioWrapper;
    @BindView(R.id.msStudio)
    MaterialSpinner msStudio;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.comments)
    EditText comments;
    @BindView(R.id.edtPincode)
    EditText edtPincode;

    @BindView(R.id.ms_email_wrapper)
    TextInputLayout emailWrapper;
    @BindView(R.id.ms_mobile_wrapper)
    TextInputLayout mobileWrapper;
    @BindView(R.id.ms_name_wrapper)
    TextInputLayout nameWrapper;
    @BindView(R.id.ms_comment_wrapper)
    TextInputLayout commentWrapper;
    @BindView(R.id.tilPincode)
    TextInputLayout tilPincode;
    @BindView(R.id.imvHeader)
    ImageView imvHeader;
    @BindView(R.id.imvHeader2)
    ImageView imvHeader2;

    /**
     * The bound id is imvPrimoratiSatic; onSuccess loads the featured banner's wardrobeFullImage
     * into it.
     */
    @BindView(R.id.imvPrimoratiSatic)
    ImageView imvPrimoratiWardrobe;
    @BindView(R.id.tvReasons)
    TextView tvReasons;
    @BindView(R.id.linUspContainer)
    LinearLayout linUspContainer;
    @BindView(R.id.tvPopularDesign)
    TextView tvPopularDesign;
    @BindView(R.id.linPopularDesigns)
    LinearLayout linPopularDesigns;
    @BindView(R.id.tvHeader2Heading)
    TextView tvHeader2Heading;
    @BindView(R.id.tvHeader2SubHeading)
    TextView tvHeader2SubHeading;
    @BindView(R.id.tvHeaderHeading)
    TextView tvHeaderHeading;
    @BindView(R.id.tvHeaderSubHeading)
    TextView tvHeaderSubHeading;
    @BindView(R.id.imvPrimorati)
    ImageView imvPrimorati;
    @BindView(R.id.tvPrimoratiHeading)
    TextView tvPrimorati;
    @BindView(R.id.linBoards)
    LinearLayout linBoards;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.imvNumberInfo)
    ImageView imvNumberInfo;
    @BindView(R.id.tvWardrobeAnatomy)
    TextView tvWardrobeAnatomy;
    @BindView(R.id.imvWardrobeAnatomy)
    ImageView imvAnatomy;
    /**
     * Created in onCreate; besides method calls, the fragment reads its selectedOption and
     * wardrobe fields directly.
     */
    private WardrobePresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modular_wardrobe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onViewCreated, so the presenter exists before any view
        // callback can reach it.
        presenter = new WardrobePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar is shown with its search button hidden before the toolbar is set up with
        // the search and cart menu ids.
        BottomNavController.getInstance().hideSearchButton();
        BottomNavController.getInstance().showBottomBar();
        setupToolbarWithTitle(toolbar, getString(R.string.modular_wardrobe_title), new int[]{R.id.search, R.id.cart});
        enableHomeButton();

        // Only the city and studio watchers get this fragment as TextChangeListener; the name,
        // email, mobile and pincode watchers pass null. The comments field gets no watcher.
        spnCity.addTextChangedListener(new FieldValidationWatcher(spnCity, cityWrapper, this));
        msStudio.addTextChangedListener(new FieldValidationWatcher(msStudio, msStudioWrapper, this));
        name.addTextChangedListener(new FieldValidationWatcher(name, nameWrapper, null));
        email.addTextChangedListener(new FieldValidationWatcher(email, emailWrapper, null));
        mobile.addTextChangedListener(new FieldValidationWatcher(mobile, mobileWrapper, null));
        edtPincode.addTextChangedListener(new FieldValidationWatcher(edtPincode, tilPincode, null));
        presenter.notifyError();
        spnCity.setOnItemClickListener(this::onCitySelected);
        msStudio.setOnItemClickListener(this::onStudioSelected);
    }

    /**
     * i is the index of the tapped dropdown entry in the city adapter set in onSuccess.
     */
    private void onCitySelected(AdapterView adapterView, View view, int i, long l) {
        // The studio text is cleared before the presenter handles the new city, so the field never
        // shows a studio chosen under the previous city.
        msStudio.setText("");
        presenter.selectCity(i);
    }

    private void onStudioSelected(AdapterView adapterView, View view, int i, long l) {
        presenter.selectOption(i);
    }

    /**
     * The view's tag holds the product URL set in addPopularDesigns. It is used as the navigation
     * target, along with an empty Bundle, the list size and the click position.
     */
    private static void openProduct(List productItems, int position, View view) {
        Bundle args = new Bundle();
        Navigator.getInstance().navigateWithInfo((String) view.getTag(), args,
                new ClickAdditionalInfo(1, productItems.size(),
                        position));
    }

    /**
     * Called through the debounced click listener that the binding class attaches to tvSubmit.
     */
    @OnClick(R.id.tvSubmit)
    public void submitForm(View view) {
        // The keyboard is closed before validation runs, so the field errors are not hidden behind
        // it.
        KeyboardUtils.hideKeyboardForView(getActivity(), comments);
        // every field is validated so that each one shows its own error
        boolean isNameValid = InputValidator.validateMobile(name, nameWrapper, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{2,}+$");
        boolean isEmailValid = InputValidator.validateMobile(email, emailWrapper, getString(R.string.enter_valid_email_address), "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        // The mobile number must be ten digits with the first one from 5 to 9; for example,
        // 9876543210 passes, while 4876543210 and 987654321 fail.
        boolean isMobileValid = InputValidator.validateMobile(mobile, mobileWrapper, getString(R.string.enter_valid_mobile), "^[5-9][0-9]{9}$");
        // The city and studio use the pattern ".*", which accepts any text.
        boolean isCityValid = InputValidator.validateMobile(spnCity, cityWrapper, getString(R.string.enter_valid_city), ".*");
        boolean isStudioValid = InputValidator.validateMobile(msStudio, msStudioWrapper, getString(R.string.enter_valid_studio), ".*");
        // The pincode pattern is six digits, for example 400001.
        boolean isPincodeValid = InputValidator.validateMobile(edtPincode, tilPincode, getString(R.string.enter_valid_pincode), "[0-9]{6}$");
        // The six results are combined only after all of them have been computed; chaining the
        // calls directly with && would stop at the first failure and leave later fields without
        // their error.
        boolean isValid = isNameValid && isEmailValid && isMobileValid && isCityValid && isStudioValid && isPincodeValid;

        if (isValid) {

            FormSubmission form = new FormSubmission();
            form.city = spnCity.getText().toString();
            form.email = email.getText().toString();
            form.firstName = name.getText().toString();
            // The studio id and name come from presenter.selectedOption, which onStudioSelected
            // sets through selectOption, not from the spinner's text.
            form.studioId = presenter.selectedOption.id;
            form.studioName = presenter.selectedOption.name;
            form.mobile = mobile.getText().toString();
            form.comment = comments.getText().toString();
            form.pincode = edtPincode.getText().toString();
            presenter.submitForm(form);
        }
    }

    @Override
    public void onSuccess(Object content) {
        // content must be a WardrobeData or the cast throws. Each section read below must also be
        // non-null, since only the list helpers check for null.
        final WardrobeData wardrobeData = (WardrobeData) content;
        WardrobeData.WardrobeBanner headerSection = wardrobeData.banner1;
        KitchenData.FeatureSection wardrobeReasons = wardrobeData.reasonsToCall;
        WardrobeData.WardrobeBanner primoratiSection = wardrobeData.featuredBanner;
        WardrobeData.WardrobeAnatomy wardrobeAnatomy = wardrobeData.anatomyBanner;
        KitchenData.FeatureSection wardrobeBoards = wardrobeData.boardTypeSlider;
        WardrobeData.WardrobeBanner bannerSection = wardrobeData.banner2;
        WardrobeData.WardrobeProductSection popularSection = wardrobeData.popularWardrobeDesigns;
        KitchenData.KitchenHeader header = wardrobeData.form;

        ImageLoader.loadImage(headerSection.image, imvHeader, 0, 1);
        tvHeaderHeading.setText(headerSection.heading);
        tvHeaderSubHeading.setText(headerSection.subHeading);
        tvTitle.setText(header.heading);
        // The span covers exactly the prefix text. Because it is SPAN_EXCLUSIVE_EXCLUSIVE, the
        // subheading appended next stays in the view's default color.
        SpannableString spannableString = new SpannableString(getString(R.string.service_currently_available_in));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.text_color_secondary)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvSubTitle.setText(spannableString);
        tvSubTitle.append(header.subHeading);
        tvSubmit.setText(header.ctaButtonText);
        // The lambda captures header, so the tooltip shows the text from the most recent
        // onSuccess.
        imvNumberInfo.setOnClickListener(v -> showInfoTooltip(header,
                v));
        // City entries come from presenter.wardrobe, so the presenter must have stored the
        // response before calling onSuccess.
        ArrayAdapter spnCityAdapter = new ArrayAdapter<>(hostActivity, R.layout.item_spinner_dropdown, presenter.getCityNames(presenter.wardrobe.form));
        // Selecting an entry in this adapter triggers onCitySelected with that entry's index.
        spnCity.setAdapter(spnCityAdapter);
        tvReasons.setText(wardrobeReasons.heading);
        // The views are appended to linUspContainer without clearing it first, so a second
        // onSuccess would add the items again; the same holds for the boards and popular designs.
        addUspItems(wardrobeReasons.usp);


        // The logo and the full wardrobe image go through IntentUtils.loadImage, while the other
        // images use ImageLoader.
        IntentUtils.loadImage(imvPrimorati, primoratiSection.logo);
        tvPrimorati.setText(primoratiSection.subHeading);


        IntentUtils.loadImage(imvPrimoratiWardrobe, primoratiSection.wardrobeFullImage);
        tvWardrobeAnatomy.setText(wardrobeAnatomy.heading);
        ImageLoader.loadImage(wardrobeAnatomy.image, imvAnatomy, 2, 1);


        // The board types come from boardTypeSlider.usp, which is the same Benefit type that the
        // reasons list uses.
        addBoardItems(wardrobeBoards.usp);
        ImageLoader.loadImage(bannerSection.image, imvHeader2, 1, 1);
        tvHeader2Heading.setText(bannerSection.heading);
        tvHeader2SubHeading.setText(bannerSection.subHeading);
        tvPopularDesign.setText(popularSection.heading);
        addPopularDesigns(popularSection.products);


    }

    /**
     * Returns without touching the container when benefits is null or empty. Otherwise each
     * benefit gets one inflated row attached to linUspContainer.
     */
    private void addUspItems(List<SolutionData.Benefit> benefits) {
        if (benefits == null || benefits.isEmpty()) {
            return;
        }
        for (SolutionData.Benefit benefit : benefits) {
            LinearLayout reason = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_modular_benefits_item, linUspContainer, false);
            TextView description = reason.findViewById(R.id.tvUspItem);
            ImageView imageView = reason.findViewById(R.id.imvUspItem);
            description.setText(benefit.description);
            IntentUtils.loadImage(imageView, benefit.image);
            linUspContainer.addView(reason);
        }
    }

    /**
     * i counts the rows and is passed as ImageLoader's index, so the first board gets 0, the
     * second gets 1, and so on.
     */
    private void addBoardItems(List<SolutionData.Benefit> benefits) {
        int i = 0;
        if (benefits == null || benefits.isEmpty()) {
            return;
        }
        for (SolutionData.Benefit benefit : benefits) {
            LinearLayout boardItem = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_board_type_item, linBoards, false);
            ImageView imvBoard = boardItem.findViewById(R.id.imvBoardImage);
            TextView tvBoardName = boardItem.findViewById(R.id.tvBoardName);
            TextView tvDescription = boardItem.findViewById(R.id.tvBoardDescription);
            TextView tvProperties = boardItem.findViewById(R.id.tvBoardProperties);
            TextView tvPropertiesValue = boardItem.findViewById(R.id.tvBoardPropertiesValue);

            // The index is passed before being incremented, so it is zero-based.
            ImageLoader.loadImage(benefit.image, imvBoard, i, 1);
            i++;
            tvBoardName.setText(benefit.name);
            tvDescription.setText(benefit.description);
            tvProperties.setText(benefit.propertiesLabel);
            tvPropertiesValue.setText(benefit.properties);

            linBoards.addView(boardItem);
        }
    }

    /**
     * Builds one row per design. Each row is tagged with the design URL and opens it through
     * openProduct when tapped.
     */
    private void addPopularDesigns(List<WardrobeData.WardrobeProduct> designs) {
        if (designs == null || designs.isEmpty()) {
            return;
        }
        int i = 0;
        for (WardrobeData.WardrobeProduct design : designs) {
            LinearLayout popularDesignItem = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_popular_wardrobe_item, linPopularDesigns, false);
            ImageView imvDesign = popularDesignItem.findViewById(R.id.imvPopularProduct);
            TextView tvName = popularDesignItem.findViewById(R.id.tvPopularProductName);
            TextView tvDescription = popularDesignItem.findViewById(R.id.tvPopularProductDescription);
            TextView tvPrice = popularDesignItem.findViewById(R.id.tvPopularProductPrice);

            // Unlike the other image calls here, these pass 2 as the last argument.
            ImageLoader.loadImage(design.image, imvDesign, i, 2);
            i++;
            tvName.setText(design.name);
            tvDescription.setText(design.description);
            tvPrice.setText(design.price);
            popularDesignItem.setTag(design.url);
            // A final copy of i is needed because the lambda cannot capture the changing counter.
            // It is taken after the increment, so the first design reports position 1 and the
            // third reports 3, while its image index was 0 and 2.
            final int pos = i;
            popularDesignItem.setOnClickListener(v -> openProduct(designs, pos, v));

            linPopularDesigns.addView(popularDesignItem);


        }
    }


    @Override
    public void showForm(KitchenForm content) {
        onTitleChanged(content.heading);
        tvTitle.setText(content.message);
        tvSubTitle.setText("");
        name.setText("");
        email.setText("");
        mobile.setText("");
        spnCity.setText("");
        msStudio.setText("");
        comments.setText("");
        edtPincode.setText("");
    }

    @Override
    public void showOptions(List kitchenOptions) {
        ArrayAdapter msStudioAdapter = new ArrayAdapter<>(hostActivity, R.layout.item_spinner_dropdown, kitchenOptions);
        msStudio.setAdapter(msStudioAdapter);

    }

    @Override
    public void onValueChanged(String errorMessage, EditText model) {
        switch (model.getId()) {

        }
    }

    /**
     * Makes root visible again through onStart2 before adding the "network_error" screen; onError
     * does the same with "bad_request_error".
     */
    @Override
    public void onEmpty() {
        onStart2();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", new Bundle()), true);
    }

    @Override
    public void onError(String msg) {
        onStart2();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("bad_request_error", new Bundle()), true);
    }

    /**
     * Hides root after the base class's onFinish runs; onStart2 is the counterpart that shows it
     * again.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        root.setVisibility(View.GONE);
    }

    @Override
    public void onStart2() {
        super.onStart2();
        root.setVisibility(View.VISIBLE);
    }

    /**
     * header.fields must hold at least four entries, or get(3) throws IndexOutOfBoundsException.
     */
    private void showInfoTooltip(KitchenData.KitchenHeader header, View v) {
        NoticeBuilder builder = new NoticeBuilder(imvNumberInfo);
        // the tooltip text is the fourth info entry of the header
        builder.message = header.fields.get(3).info;
        // placeBelow and alignStart each return a builder, and the flags are set on the one
        // returned before build is called on the last.
        NoticeBuilder belowBuilder = builder.placeBelow();
        belowBuilder.arrowOnly = true;
        belowBuilder.arrowFill = Color.BLACK;
        NoticeBuilder alignedBuilder = belowBuilder.alignStart();
        alignedBuilder.bubbled = true;
        alignedBuilder.build().show();
    }


}
