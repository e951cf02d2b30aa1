/*
 * Shows the modular kitchen landing page and its enquiry form, backed by KitchenPresenter.
 * onCreate builds the presenter, and onViewCreated sets up the toolbar, attaches validation
 * watchers, starts the page load with presenter.notifyError and wires the two dropdowns. When the
 * reply arrives, onSuccess fills the header, the city dropdown and the feature, kitchen type,
 * range and FAQ sections. Picking a city calls presenter.selectCity, which sends option names back
 * through showOptions to fill msStudio, and picking one of those calls selectOption. Submitting
 * validates every field and posts a FormSubmission; showForm then shows the reply and clears the
 * inputs, while onFinish and onStart2 hide and show the layout around each request.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.navigation.ScreenFragmentFactory;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.widget.notice.NoticeBuilder;
import com.app.pepperfry.modular_kitchen.presenter.KitchenPresenter;
import com.app.pepperfry.modular_kitchen.view.KitchenView;
import com.app.pepperfry.modular_kitchen.model.FormSubmission;
import com.app.pepperfry.modular_kitchen.model.KitchenData;
import com.app.pepperfry.modular_kitchen.model.KitchenForm;
import com.app.pepperfry.modular_kitchen.model.SolutionData;
import com.app.pepperfry.user.account.FieldValidationWatcher;
import com.app.pepperfry.user.account.TextChangeListener;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class ModularKitchenFragment extends ToolbarFragment implements KitchenView, TextChangeListener {
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.imvHeader)
    ImageView imvHeader;
    @BindView(R.id.msStudio)
    MaterialSpinner msStudio;
    @BindView(R.id.city)
    MaterialSpinner spnCity;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.edtPincode)
    EditText edtPincode;
    @BindView(R.id.comments)
    EditText comments;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.imvNumberInfo)
    ImageView imvNumberInfo;
    /**
     * populateMangiamoRange searches only inside this view for the linUspContainer id, so range
     * rows go into that subtree.
     */
    @BindView(R.id.nsvMangiamo)
    View nsvMangiamo;
    @BindView(R.id.linKitchenShapes)
    LinearLayout linKitchenShapes;
    @BindView(R.id.linUspContainer)
    LinearLayout linUspContainer;
    @BindView(R.id.linFaq)
    LinearLayout linFaq;
    @BindView(R.id.tvMangiamo)
    TextView tvMangiamo;
    @BindView(R.id.tvWhyMangiamo)
    TextView tvWhyMangiamo;
    @BindView(R.id.tvFaq)
    TextView tvFaq;
    @BindView(R.id.tvDreamKitchen)
    TextView tvDreamKitchen;
    @BindView(R.id.imvRecipe)
    ImageView imvReceipe;
    @BindView(R.id.imvCutBoard)
    ImageView imvCutBoard;
    @BindView(R.id.imvFruits)
    ImageView imvBasket;
    @BindView(R.id.tilPincode)
    TextInputLayout tilPincode;
    @BindView(R.id.ms_city_wrapper)
    TextInputLayout cityWrapper;
    @BindView(R.id.ms_studio_wrapper)
    TextInputLayout msStudioWrapper;

    @BindView(R.id.ms_name_wrapper)
    TextInputLayout nameWrapper;
    @BindView(R.id.ms_email_wrapper)
    TextInputLayout emailWrapper;
    @BindView(R.id.ms_mobile_wrapper)
    TextInputLayout mobileWrapper;
    @BindView(R.id.ms_comment_wrapper)
    TextInputLayout commentWrapper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate, so it exists before onViewCreated starts the load and wires the
     * dropdowns.
     */
    private KitchenPresenter presenter;

    @Override
    public final void onSuccess(Object result) {
        // The cast relies on KitchenPresenter passing its KitchenData here; since saveResponse
        // passes presenter.kitchen, data.form is the same object that getCityNames reads below.
        KitchenData data = (KitchenData) result;
        final KitchenData.KitchenHeader header = data.form;
        final KitchenData.FeatureSection feature = data.whyChooseUs;
        KitchenData.DreamKitchenSection dreamKitchen = data.findYourDreamKitchen;
        KitchenData.FeatureSection mangiamo = data.productRange;
        KitchenData.FaqSection faq = data.faq;

        ImageLoader.loadImage(data.banner, imvHeader, 0, 2);
        tvTitle.setText(header.heading);

        // The colored prefix is only built while the fragment is attached; either way subHeading
        // is appended afterwards.
        if (getActivity() != null) {
            SpannableString spannable = new SpannableString(getString(R.string.service_currently_available_in));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text appended at the end,
            // so subHeading keeps the view's default color.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.text_color_secondary)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSubTitle.setText(spannable);
        }
        tvSubTitle.append(header.subHeading);
        tvSubmit.setText(header.ctaButtonText);
        // The tooltip reads header.fields.get(3), so the header must carry at least four fields or
        // the tap throws.
        imvNumberInfo.setOnClickListener((view) -> {
            showInfoTooltip(header, view);
        });


        // getCityNames also sets the presenter's selectedStudio, which selectCity relies on when a
        // city is picked.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_dropdown, presenter.getCityNames(presenter.kitchen.form));
        spnCity.setAdapter(cityAdapter);

        IntentUtils.loadImage(imvBasket, feature.basket);
        tvWhyMangiamo.setText(feature.heading);
        // Rows are added to their containers without clearing them first, so each call to
        // onSuccess adds another set.
        populateBenefits(feature.usp);
        IntentUtils.loadImage(imvCutBoard, feature.cutBoard);
        IntentUtils.loadImage(imvReceipe, data.letsCookImage);

        tvDreamKitchen.setText(dreamKitchen.heading);
        populateKitchenTypes(dreamKitchen.photoSections);

        tvMangiamo.setText(mangiamo.heading);
        populateMangiamoRange(mangiamo.usp);

        tvFaq.setText(faq.heading);
        populateFaqs(faq.qna);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, not in onViewCreated, so one presenter and its selections serve this
        // fragment instance even if its view is recreated.
        presenter = new KitchenPresenter(this);


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomNavController.getInstance().hideSearchButton();
        BottomNavController.getInstance().showBottomBar();
        setupToolbarWithTitle(toolbar, getString(R.string.modular_kitchen_title), new int[]{R.id.search, R.id.cart});
        enableHomeButton();


        // The dropdown watchers get this fragment as their TextChangeListener, while the text
        // fields get null.
        spnCity.addTextChangedListener(new FieldValidationWatcher(spnCity, cityWrapper, this));
        msStudio.addTextChangedListener(new FieldValidationWatcher(msStudio, msStudioWrapper, this));
        name.addTextChangedListener(new FieldValidationWatcher(name, nameWrapper, null));
        email.addTextChangedListener(new FieldValidationWatcher(email, emailWrapper, null));
        mobile.addTextChangedListener(new FieldValidationWatcher(mobile, mobileWrapper, null));
        edtPincode.addTextChangedListener(new FieldValidationWatcher(edtPincode, tilPincode, null));


        // Starts the page load; fetchOptions calls onFinish, so the layout stays hidden until the
        // reply or an error calls onStart2.
        presenter.notifyError();


        spnCity.setOnItemClickListener((parent, view1, position, id) -> onCitySelected(parent, view1, position, id));
        msStudio.setOnItemClickListener((parent, view1, position, id) -> onStudioSelected(parent, view1, position, id));

    }

    private void onCitySelected(AdapterView<?> parent, View view, int position, long id) {
        // The studio text is cleared because selectCity replaces the options and resets
        // selectedOption, so the field does not keep a studio from the previous city's list.
        msStudio.setText("");
        presenter.selectCity(position);
    }

    private void onStudioSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.selectOption(position);
    }


    @Override
    public final void showForm(KitchenForm value) {
        // Reuses the title views for the server's heading and message, then empties every input so
        // the form is blank after a submission.
        onTitleChanged(value.heading);
        tvTitle.setText(value.message);
        tvSubTitle.setText("");
        name.setText("");
        email.setText("");
        mobile.setText("");
        spnCity.setText("");
        msStudio.setText("");
        comments.setText("");
        edtPincode.setText("");
    }

    private void populateBenefits(List<SolutionData.Benefit> benefits) {
        if (benefits != null && !benefits.isEmpty()) {

            for (SolutionData.Benefit benefit : benefits) {
                // Inflated with no parent, so the item layout's root layout_ attributes are not
                // applied when it is added to linUspContainer.
                LinearLayout item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_modular_benefits_item, null, false);

                TextView tvUspItem = item.findViewById(R.id.tvUspItem);
                ImageView imvUspItem = item.findViewById(R.id.imvUspItem);
                tvUspItem.setText(benefit.description);
                IntentUtils.loadImage(imvUspItem, benefit.image);
                linUspContainer.addView(item);
            }
        }
    }

    private void populateMangiamoRange(List<SolutionData.Benefit> benefits) {
        if (benefits != null && !benefits.isEmpty()) {

            LinearLayout container = nsvMangiamo.findViewById(R.id.linUspContainer);
            for (SolutionData.Benefit benefit : benefits) {
                // Inflated against the container without attaching, so its layout params fit the
                // container and addView below attaches it once.
                LinearLayout item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_mangiamo_range_item, container, false);

                TextView tvMangiamoRangeItem = item.findViewById(R.id.tvMangiamoRangeItem);
                ImageView imvMangiamoRangeItem = item.findViewById(R.id.imvMangiamoRangeItem);
                tvMangiamoRangeItem.setText(benefit.description);
                IntentUtils.loadImage(imvMangiamoRangeItem, benefit.image);
                container.addView(item);
            }
        }
    }

    private void populateKitchenTypes(List<KitchenData.KitchenType> kitchenTypes) {
        if (kitchenTypes != null && !kitchenTypes.isEmpty()) {

            for (KitchenData.KitchenType kitchenType : kitchenTypes) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_dream_kitchen, linKitchenShapes, false);

                TextView tvKitchenType = item.findViewById(R.id.tvKitchenType);
                TextView tvPhotoCount = item.findViewById(R.id.tvPhotoCount);
                ImageView imvKitchenType = item.findViewById(R.id.imvKitchenType);
                tvKitchenType.setText(kitchenType.name);
                tvPhotoCount.setText(kitchenType.subHeading);
                IntentUtils.loadImage(imvKitchenType, kitchenType.icon);
                // The kitchen type is kept as the view's tag so the static click handler can read
                // it back without a reference to the fragment.
                item.setTag(kitchenType);
                item.setOnClickListener(ModularKitchenFragment::onKitchenTypeClicked);
                linKitchenShapes.addView(item);
            }
        }
    }

    private static void onKitchenTypeClicked(View view) {
        KitchenData.KitchenType tag = (KitchenData.KitchenType) view.getTag();
        Bundle data = new Bundle();
        // The unchecked cast requires tag.images to be an ArrayList; its items are stored as
        // Parcelables for KitchenTypeListFragment to read under the key images.
        data.putParcelableArrayList("images", (ArrayList) tag.images);
        data.putString("name", tag.name);
        data.putString("count", tag.subHeading);
        KitchenTypeListFragment fragment = new KitchenTypeListFragment();
        fragment.setArguments(data);
        Navigator.getInstance().addFragment(fragment, true);
    }

    private void populateFaqs(List<KitchenData.FaqItem> items) {
        if (items != null && !items.isEmpty()) {

            for (KitchenData.FaqItem faq : items) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.layout_faq_item, linFaq, false);

                TextView tvQuestion = item.findViewById(R.id.tvQuestion);
                TextView tvAnswers = item.findViewById(R.id.tvAnswers);
                tvQuestion.setText(faq.question);
                tvAnswers.setText(faq.answer);
                // Each question toggles only the answer view captured from its own row.
                tvQuestion.setOnClickListener(v -> toggleAnswer(tvAnswers, v));
                linFaq.addView(item);
            }
        }
    }

    private static void toggleAnswer(TextView tvAnswer, View view) {
        // Any state other than GONE, including INVISIBLE, becomes GONE, and GONE becomes VISIBLE.
        tvAnswer.setVisibility(tvAnswer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.tvSubmit)
    public void submitForm(View view) {
        KeyboardUtils.hideKeyboardForView(getActivity(), comments);
        // Each check is stored on its own line instead of one && chain, so all six run and every
        // invalid field shows its error at once.
        boolean valid;
        // Letters, whitespace and hyphens, at least two characters: Jo-Ann passes and J fails.
        boolean nameOk = InputValidator.validateMobile(name, nameWrapper, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{2,}+$");
        boolean emailOk = InputValidator.validateMobile(email, emailWrapper, getString(R.string.enter_valid_email_address),
                "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        // Ten digits with the first from 5 to 9: 9876543210 passes, while 4876543210 and 987654321
        // fail.
        boolean mobileOk = InputValidator.validateMobile(mobile, mobileWrapper, getString(R.string.enter_valid_mobile), "^[5-9][0-9]{9}$");
        // The .* pattern accepts any text, so whether an empty city or studio is rejected rests on
        // validateMobile itself.
        boolean cityOk = InputValidator.validateMobile(spnCity, cityWrapper, getString(R.string.enter_valid_city), ".*");
        boolean studioOk = InputValidator.validateMobile(msStudio, msStudioWrapper, getString(R.string.enter_valid_studio), ".*");
        boolean pincodeOk = InputValidator.validateMobile(edtPincode, tilPincode, getString(R.string.enter_valid_pincode), "[0-9]{6}$");

        valid = nameOk && emailOk && mobileOk && cityOk && studioOk && pincodeOk;

        if (valid) {
            FormSubmission submission = new FormSubmission();
            submission.city = spnCity.getText().toString();
            submission.email = email.getText().toString();
            submission.firstName = name.getText().toString();
            submission.mobile = mobile.getText().toString();

            // selectedOption is null unless a studio was picked after the latest city choice,
            // since selectCity resets it; reading id then throws.
            submission.studioId = presenter.selectedOption.id;
            submission.studioName = presenter.selectedOption.name;
            submission.comment = comments.getText().toString();
            submission.pincode = edtPincode.getText().toString();
            // The presenter sets type to kitchen and posts; the reply comes back through showForm.
            presenter.submitForm(submission);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Hides the whole layout while a request runs; onStart2 shows it again.
        root.setVisibility(View.GONE);
    }

    @Override
    public final void onStart2() {
        super.onStart2();
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onValueChanged(String text, EditText editText) {
        editText.getId();
    }

    @Override
    public final void onEmpty() {
        // Makes the layout visible again before pushing the network_error screen.
        onStart2();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("network_error", new Bundle()), true);
    }

    @Override
    public final void onError(String message) {
        // Same as onEmpty but opens the bad_request_error screen; message is not shown.
        onStart2();
        Navigator.getInstance().addFragment(ScreenFragmentFactory.create("bad_request_error", new Bundle()), true);
    }

    private void showInfoTooltip(KitchenData.KitchenHeader header, View view) {
        NoticeBuilder builder = new NoticeBuilder(imvNumberInfo);
        // The text is the info of the fourth header field.
        builder.text = header.fields.get(3).info;
        NoticeBuilder styled = builder.applyStyle();
        styled.showArrow = true;
        styled.color = Color.BLACK;
        // Each builder step returns a builder that the next setting is applied to, ending in build
        // and show.
        NoticeBuilder positioned = styled.applyPosition();
        positioned.cancelable = true;
        positioned.build().show();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_modular_kitchen;
    }

    @Override
    public final void showOptions(List names) {
        // Replaces msStudio's adapter with the names from selectCity; their positions match
        // selectedCity.list for selectOption.
        ArrayAdapter adapter = new ArrayAdapter<>(hostActivity, R.layout.item_spinner_dropdown, names);
        msStudio.setAdapter(adapter);
    }
}
