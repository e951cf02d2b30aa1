/*
 * Header view for a studio detail screen. bindStudio fills it from a StudioDetails response: it
 * shows each action (directions, call, share, virtual tour) only when its target is non-empty,
 * fills the contact rows, the other-studios list and the drop-in items, and starts an image
 * slider. The slider is driven by a Timer whose ticks post showNextImage to a Handler, while a
 * page listener keeps currentPage in step with manual swipes so the automatic advance continues
 * from there. The timer stops on detach and restarts on reattach from the stored handler and
 * runnable. The directions, call, share and virtual tour handlers log an analytics event named
 * after the action, with the studio location, and then act on the target stored in studio.
 */
package com.app.pepperfry.studio.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.collections.adapter.CollectionHeaderAdapter;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.FragmentHost;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.PermissionChecker;
import com.app.pepperfry.studio.adapter.OtherStudiosAdapter;
import com.app.pepperfry.studio.adapter.SliderPagerAdapter;
import com.app.pepperfry.studio.fragment.StudioDetailFragment;
import com.app.pepperfry.studio.screen.StudioDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class StudioDetailHeader extends LinearLayout {
    @BindView(R.id.label_studio_pepperfry)
    TextView labelStudioPepperfry, tvSubHeading, labelAddress, tvAddress, labelManager, tvManager,
            labelContact, tvcontact, labelTiming, tvTiming, tvOSHeading, tvDropInExp, btnViewAll;
    @BindView(R.id.view_studio_items)
    CardView viewOtherStudios, viewStudioItems;

    @BindView(R.id.view_directions)
    View viewDirection;
    @BindView(R.id.view_call)
    View viewCall;
    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.view_virtual_tour)
    View viewVirtualTour;

    @BindView(R.id.rv_drop_in_exp)
    RecyclerView rvOtherStudios, rvDropInExp;

    @BindView(R.id.vp_studio_images)
    ViewPager vpStudioImages;

    @BindView(R.id.viewPagerCountDots)
    LinearLayout viewPagerDots;

    protected FragmentHost navigator;
    Context context;
    ArrayList<String> imageUrls = new ArrayList<>();
    SliderPagerAdapter imagePagerAdapter;
    StudioDetails studio;
    StudioDetailFragment fragment;
    private TextView[] dotViews;
    /**
     * Index of the page shown; it is -1 before any page is selected, so the first timer tick moves
     * to page 0.
     */
    private int currentPage = -1;
    /**
     * Timer, handler and runnable of the automatic advance; the handler and runnable are kept so
     * onAttachedToWindow can restart the timer after a detach.
     */
    private Timer swipeTimer;
    private Handler swipeHandler;
    private Runnable swipeUpdate;

    /**
     * Inflates the layout without attaching it, binds the fields against that view, then adds it
     * as the only child. A binding failure is printed and may leave fields unset.
     */
    public StudioDetailHeader(Context ctx, StudioDetailFragment fragment) {
        super(ctx);
        this.context = ctx;
        this.fragment = fragment;
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_studio_detail_header, this, false);
        try {
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addView(view);
    }

    public final void bindStudio(StudioDetails details, String cityName) {

        studio = details;
        // navigator is only set when the hosting context is a FragmentHost; onClickVirtualTour
        // uses it.
        if (context instanceof FragmentHost)
            navigator = (FragmentHost) context;


        labelStudioPepperfry.setText(Html.fromHtml("Studio <b>Oakhaven</b>"));
        tvSubHeading.setText(details.location);

        // Each action view shows only when its target string is non-empty. navigationDetails
        // itself is read without a null check, so the response must carry it.
        if (details.navigationDetails.directions != null && details.navigationDetails.directions.target != null
                && details.navigationDetails.directions.target.length() > 0)
            viewDirection.setVisibility(VISIBLE);
        else viewDirection.setVisibility(GONE);

        if (details.navigationDetails.call != null && details.navigationDetails.call.target != null
                && details.navigationDetails.call.target.length() > 0)
            viewCall.setVisibility(VISIBLE);
        else viewCall.setVisibility(GONE);

        if (details.navigationDetails.share != null && details.navigationDetails.share.target != null
                && details.navigationDetails.share.target.length() > 0)
            viewShare.setVisibility(VISIBLE);
        else viewShare.setVisibility(GONE);

        if (details.navigationDetails.virtualTour != null && details.navigationDetails.virtualTour.target != null
                && details.navigationDetails.virtualTour.target.length() > 0)
            viewVirtualTour.setVisibility(VISIBLE);
        else viewVirtualTour.setVisibility(GONE);

        // Without contact details the rows keep their layout text; with them, each of the four
        // entries supplies a label and a value.
        if (details.contactDetails != null) {
            labelAddress.setText(details.contactDetails.address.label);
            tvAddress.setText(details.contactDetails.address.value);
            labelManager.setText(details.contactDetails.manager.label);
            tvManager.setText(details.contactDetails.manager.value);
            labelContact.setText(details.contactDetails.contact.label);
            tvcontact.setText(details.contactDetails.contact.value);
            labelTiming.setText(details.contactDetails.timing.label);
            tvTiming.setText(details.contactDetails.timing.value);
        }

        // Without other studios the whole card is hidden.
        if (details.otherStudios != null) {
            tvOSHeading.setText(details.otherStudios.header);
            rvOtherStudios.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            OtherStudiosAdapter otherStudiosAdapter = new OtherStudiosAdapter(context, details.otherStudios.list, cityName);
            rvOtherStudios.setAdapter(otherStudiosAdapter);
        } else {
            viewOtherStudios.setVisibility(View.GONE);
        }

        if (details.dropInData != null) {
            viewStudioItems.setVisibility(VISIBLE);
            tvDropInExp.setText(details.dropInData.header);
            // Drop-in items scroll horizontally, unlike the vertical other-studios list.
            rvDropInExp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            CollectionHeaderAdapter collectionHeaderAdapter = new CollectionHeaderAdapter(details.dropInData.items);
            rvDropInExp.setAdapter(collectionHeaderAdapter);
            btnViewAll.setText(details.dropInData.viewAllText);
        } else {
            viewStudioItems.setVisibility(View.GONE);
        }

        // With no slider images, the pager and dots are hidden and the method returns before any
        // timer is scheduled.
        if (details.sliderImages == null || details.sliderImages.size() == 0) {
            vpStudioImages.setVisibility(GONE);
            viewPagerDots.setVisibility(GONE);
            return;
        }

        vpStudioImages.setVisibility(VISIBLE);
        viewPagerDots.setVisibility(VISIBLE);
        // The URLs are appended to imageUrls, which the adapter, the dots and showNextImage all
        // share.
        imageUrls.addAll(details.sliderImages);
        // Draws the dots with the first one highlighted before the pager shows page 0.
        updateDots(0);
        imagePagerAdapter = new SliderPagerAdapter(context, imageUrls);
        vpStudioImages.setAdapter(imagePagerAdapter);
        vpStudioImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recording the selected page lets the next automatic step continue from a page
                // the user swiped to.
                updateDots(i);
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The Handler is created on the calling thread, so posted updates run on that thread's
        // looper rather than on the Timer's own thread, where touching the pager would not be
        // allowed.
        final Handler handler = new Handler();
        final Runnable Update = this::showNextImage;

        // Auto-advance the slider every five seconds
        if (swipeTimer != null) swipeTimer.cancel();
        // Any earlier timer has already been cancelled, so a repeated bind never runs two. The
        // handler and runnable are stored for onAttachedToWindow.
        swipeHandler = handler;
        swipeUpdate = Update;
        swipeTimer = new Timer();
        // First tick after 100 ms, then every 5000 ms; cancelled when the header is detached.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 100, 5000);
    }

    private void showNextImage() {
        // Wraps around at the end. With three images, page 2 goes back to 0, and the initial -1
        // becomes 0 on the first tick.
        if (currentPage >= imageUrls.size() - 1) {
            currentPage = 0;
        } else {
            currentPage++;
        }
        vpStudioImages.setCurrentItem(currentPage);
    }

    private void updateDots(int position) {
        // Rebuilds every dot on each call: one text view per image, all in the light color, then
        // the one at position in the dark color. For example, four images and position 2 give four
        // dots with the third darkened. position must be below the image count.
        dotViews = new TextView[imageUrls.size()];
        viewPagerDots.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(context);
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(30);
            dotViews[i].setTextColor(Color.parseColor("#d8d8d8"));
            viewPagerDots.addView(dotViews[i]);
        }
        if (dotViews.length > 0) {
            dotViews[position].setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when no timer is running and bindStudio has stored a handler and runnable,
        // so a header that was never set up with images starts nothing.
        if (swipeTimer == null && swipeHandler != null && swipeUpdate != null) {
            final Handler handler = swipeHandler;
            final Runnable update = swipeUpdate;
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 100, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the timer stops new ticks, and removing the callbacks drops ticks already
        // posted, so the pager is not moved while detached.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        if (swipeHandler != null && swipeUpdate != null) {
            swipeHandler.removeCallbacks(swipeUpdate);
        }
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.btn_view_all)
    public void onClickViewAllButton() {
        // Opens the drop-in view-all URL held in the bound studio details.
        Navigator.getInstance().navigateWithInfo(studio.dropInData.viewAllUrl, null, null);
    }

    @OnClick(R.id.tv_other_studios_heading)
    public void onClickOnOtherStudio() {
        // Toggles the other-studios list and swaps the heading's right-hand arrow to match: down
        // when collapsed, up when expanded.
        if (rvOtherStudios.getVisibility() == View.VISIBLE) {
            rvOtherStudios.setVisibility(View.GONE);
            tvOSHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
        } else {
            rvOtherStudios.setVisibility(View.VISIBLE);
            tvOSHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_black, 0);
        }
    }

    @OnClick(R.id.view_directions)
    public void onClickDirection() {
        // Checks the target again so a click never opens maps with an empty one; the event is
        // logged only in that case.
        if (studio.navigationDetails.directions != null && studio.navigationDetails.directions.target != null &&
                studio.navigationDetails.directions.target.length() > 0) {
            String studioName = studio.location;
            HashMap cleverTapMap = new HashMap<>(EventTracker.toParamMap(
                    new String[]{"Studio name", studioName}));
            PfApplication.getInstance().getCleverTap().pushEvent("Directions", cleverTapMap);

            IntentUtils.openInMaps(getContext(), studio.navigationDetails.directions.target);
        }
    }

    @OnClick(R.id.view_call)
    public void onClickCall() {

        // Unlike directions, the call event is logged before any check.
        String studioName = studio.location;
        HashMap cleverTapMap = new HashMap<>(EventTracker.toParamMap(
                new String[]{"Studio name", studioName}));
        PfApplication.getInstance().getCleverTap().pushEvent("Call", cleverTapMap);

        // Proceeds only when the permission helper returns true. The permission is then checked
        // again, and a denial ends with a toast instead of a call.
        if (PermissionChecker.requestCallPermission(fragment)) {
            // Spaces are stripped from the target, so "98 76 54" becomes "tel:987654".
            String phoneNumber = "tel:" + studio.navigationDetails.call.target.replaceAll(" ", "");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
            if (androidx.core.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Please enable permissions from settings", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A missing activity for the call intent is reported with a toast instead of
                    // crashing.
                    Toast.makeText(context, "Please Grant Permission to Call", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @OnClick(R.id.view_share)
    public void onClickShare() {

        String studioName = studio.location;
        HashMap cleverTapMap = new HashMap<>(EventTracker.toParamMap(
                new String[]{"Studio name", studioName}));
        PfApplication.getInstance().getCleverTap().pushEvent("Share", cleverTapMap);

        // The share text is the city name, the word Studio, the share target and a fixed suffix.
        // For example, city "Pune" with target "X" gives "Pune Studio X" followed by the suffix.
        String shareBody = studio.cityName + " Studio " + studio.navigationDetails.share.target + " via @Oakhaven";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // A chooser lets the user pick the receiving app.
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_via)));

    }

    @OnClick(R.id.view_virtual_tour)
    public void onClickVirtualTour() {

        String studioName = studio.location;
        HashMap cleverTapMap = new HashMap<>(EventTracker.toParamMap(
                new String[]{"Studio name", studioName}));
        PfApplication.getInstance().getCleverTap().pushEvent("Virtual tour", cleverTapMap);

        Bundle bundle = new Bundle();
        // The web view gets the tour label as its title and the target as its URL, flagged as a
        // plain URL.
        bundle.putString("webview_title", studio.navigationDetails.virtualTour.label);
        bundle.putString("LOAD_URL", studio.navigationDetails.virtualTour.target);
        bundle.putBoolean("PLAIN_URL", true);
        PFWebViewFragment pfWebViewFragment = PFWebViewFragment.newInstance(bundle);
        navigator.addFragment(pfWebViewFragment);

    }

}
