/*
 * Shows one event from an EventItemModel passed under the "eventContentBundle" argument. The
 * screen includes an image or a horizontal image strip, a title, a description, when, where and
 * entry fee rows, and an interest button. A null field, or an empty one for the title and
 * description, hides its views instead of leaving them blank. The interest button opens the RSVP
 * form with the same event model.
 */
package com.app.pepperfry.studio.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseActivity;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.app.pepperfry.forms.eventrsvp.EventRsvpFragment;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.studio.adapter.EventDetailImageAdapter;

public class StudioEventDetailFragment extends ToolbarFragment {

    @BindView(R.id.scroll_view_details)
    ScrollView scrollViewDetails;
    @BindView(R.id.view_details)
    LinearLayout viewDetails;
    @BindView(R.id.iv_event_img)
    ImageView ivEventImage;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_event_desc)
    TextView tvDescription;
    @BindView(R.id.label_when)
    TextView labelWhen;
    @BindView(R.id.tv_when)
    TextView tvWhen;
    @BindView(R.id.label_where)
    TextView labelWhere;
    @BindView(R.id.tv_where)
    TextView tvWhere;
    @BindView(R.id.label_entry_fee)
    TextView labelEntryFee;
    @BindView(R.id.tv_entry_fee)
    TextView tvEntryFee;
    @BindView(R.id.btn_interested)
    TextView btnIamInterested;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    /**
     * Read from the arguments in onViewCreated and handed to the RSVP form on click; every field
     * access below assumes it was found.
     */
    private EventItemModel eventContent;

    /**
     * The arguments must carry the event under "eventContentBundle".
     */
    public static StudioEventDetailFragment newInstance(Bundle bundle) {
        StudioEventDetailFragment fragment = new StudioEventDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_event_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       ((BaseActivity)hostActivity).onRatingDismissed();
        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
        setupToolbarWithTitle(toolbar, "Event Detail", new int[]{R.id.search, R.id.cart});
        enableHomeButton();

        Bundle bundle = getArguments();

        if (bundle != null) {
            eventContent = bundle.getParcelable("eventContentBundle");
        }

        // The button appears only when interest data exists, and it uses that data's label as its
        // text.
        if (eventContent.imInterested != null) {
            btnIamInterested.setText(eventContent.imInterested.label);
        } else {
            btnIamInterested.setVisibility(View.GONE);
        }

        //load image here
        if (eventContent.largeImageUrl != null) {
            // Two or more URLs go to the horizontal list and exactly one goes to the single
            // ImageView; for example, 3 URLs give a three-item list and 1 URL loads only the
            // ImageView. A null list changes neither view.
            if (eventContent.largeImageUrl.size() > 1) {
                ivEventImage.setVisibility(View.GONE);
                rvImages.setVisibility(View.VISIBLE);
                rvImages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                EventDetailImageAdapter adapter = new EventDetailImageAdapter(getContext(), eventContent.largeImageUrl);
                rvImages.setAdapter(adapter);
            } else {
                rvImages.setVisibility(View.GONE);
                // An empty list has no image to load, so the fixed ImageView is hidden.
                if (eventContent.largeImageUrl.isEmpty()) {
                    ivEventImage.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImage(eventContent.largeImageUrl.get(0), ivEventImage, 0, 2);
                }
            }
        }

        //set heading
        if (eventContent.name == null || eventContent.name.equals("")) {
            // Both a null name and an empty name hide the header.
            tvHeader.setVisibility(View.GONE);
        } else {
            tvHeader.setText(eventContent.name);
        }

        //set description
        if (eventContent.description == null || eventContent.description.equals("")) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setText(eventContent.description);
        }

        // Each label and value pair comes from one object, and a null object hides both views, so
        // a label never shows without its value.
        if (eventContent.when != null) {
            labelWhen.setText(eventContent.when.label);
            tvWhen.setText(eventContent.when.value);
        } else {
            labelWhen.setVisibility(View.GONE);
            tvWhen.setVisibility(View.GONE);
        }

        if (eventContent.where != null) {
            labelWhere.setText(eventContent.where.label);
            tvWhere.setText(eventContent.where.value);
        } else {
            labelWhere.setVisibility(View.GONE);
            tvWhere.setVisibility(View.GONE);
        }

        if (eventContent.entryFee != null) {
            labelEntryFee.setText(eventContent.entryFee.label);
            tvEntryFee.setText(eventContent.entryFee.value);
        } else {
            labelEntryFee.setVisibility(View.GONE);
            tvEntryFee.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_interested)
    public void onClickIamInterested() {
        // Opens the RSVP form on top through the navigator, passing the same event model.
        Navigator.getInstance().addFragment(EventRsvpFragment.newInstance(eventContent), true);
    }

}
