/*
 * Groups the RecyclerView view holders for the home screen's content rows. Each holder extends
 * BaseViewHolder, whose constructor has ButterKnife fill its annotated fields from the item view.
 * An adapter then calls bind() with that row's model, mostly a ClpItem, which the holder casts and
 * writes into its views, loads images for, or hands to a nested adapter. Several holders also
 * react to clicks by navigating through the Navigator singleton or by starting a share intent.
 * Holders that keep the last bound item in a field need bind() to run before any of their click
 * handlers.
 */
package com.app.pepperfry.home.main.legacy.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.ar_view.ui.ArItemView;
import com.app.pepperfry.clp.legacy.adapters.ClpSelectionsAdapter;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.intent.RequestOptions;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.ListUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.department.detail.DepartmentDetailFragment;
import com.app.pepperfry.home.browse.model.BrowseSubCatModel;
import com.app.pepperfry.home.main.legacy.adapters.HomeBrandCardAdapter;
import com.app.pepperfry.home.main.legacy.adapters.HomeViewTypeImageOnlyAdapter;
import com.app.pepperfry.home.main.legacy.adapters.HomeViewTypeImageTextAdapter;
import com.app.pepperfry.home.main.legacy.adapters.HomeWtfDealsAdapter;
import com.app.pepperfry.home.main.legacy.adapters.SharePepperfryHomeAdapter;
import com.app.pepperfry.home.main.legacy.adapters.ShopByCategoryAdapter;
import com.app.pepperfry.home.main.model.HomeUSPModel;
import com.app.pepperfry.home.widgets.CardCategoryItem;
import com.app.pepperfry.user.forgotpassword.SignUpFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderUtils {
    /**
     * Fills an empty-state row from a RequestOptions object whose flags and fields serve as show
     * or hide switches, texts and an image id.
     */
    public static class EmptyLayoutViewHolder extends BaseViewHolder {
        /**
         * Public, unlike the other fields, so code outside the holder can reach the button.
         */
        @BindView(R.id.tvEmptyButton)
        public TextView tvEmptyButton;

        @BindView(R.id.tvEmptyMessage)
        TextView tvEmptyMessage;

        @BindView(R.id.tvEmptyTitle)
        TextView tvEmptyTitle;

        @BindView(R.id.ivEmptyLogo)
        ImageView imvEmptyLogo;


        @Override
        public final void bind(Object data) {
            RequestOptions emptyModel = (RequestOptions) data;

            // A null model leaves the views as they were inflated.
            if (emptyModel == null) {
                return;
            }

            // Each text view gets its text when its flag is on, and is made INVISIBLE, keeping its
            // space, when the flag is off. The pairing is: showSubtitle gates the title with title
            // text, showFooter gates the message with subtitle text, and showTitle gates the
            // button with footer text.
            if (emptyModel.showSubtitle) {
                tvEmptyTitle.setText(emptyModel.title);
            } else {
                tvEmptyTitle.setVisibility(View.INVISIBLE);
            }
            if (emptyModel.showFooter) {
                tvEmptyMessage.setText(emptyModel.subtitle);
            } else {
                tvEmptyMessage.setVisibility(View.INVISIBLE);
            }
            if (emptyModel.showTitle) {
                tvEmptyButton.setText(emptyModel.footer);
            } else {
                tvEmptyButton.setVisibility(View.INVISIBLE);
            }
            // sortOrder is used as a drawable resource id; zero keeps whatever image the layout
            // already shows.
            if (emptyModel.sortOrder != 0) {
                imvEmptyLogo.setImageResource(emptyModel.sortOrder);
            }
        }

        protected EmptyLayoutViewHolder() {
            super(null);
        }
    }

    /**
     * Shows a titled horizontal strip; which adapter and data feed it depends on the view type the
     * adapter gave this row.
     */
    public static class ViewHolderHorizontalRecyclerView extends BaseViewHolder {
        @BindView(R.id.tvHeading)
        PfTextView tvHeading;

        @BindView(R.id.rvHorizontal)
        RecyclerView rvHorizontal;

        @BindView(R.id.ivBanner)
        ImageView imvBanner;

        /**
         * Holds the type read at the latest bind.
         */
        private int viewType;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;
            // getItemViewType() returns the type this holder was created for, so one holder class
            // serves several row kinds.
            viewType = getItemViewType();
            // Type 146 shows a banner from the first slide plus an image-only strip of all slides.
            // For example, with three slides the banner loads slide 0's image and the strip gets
            // all three. Every branch needs a non-null item with content, checked inline.
            if (viewType == 146 && item != null && item.slideContent != null && !item.slideContent.isEmpty()) {
                tvHeading.setText(item.name);
                // The adapter receives a new ArrayList copy of the slides, not the item's own
                // list.
                ArrayList<HorizontalScrollItem> listData = new ArrayList<>(item.slideContent);
                if (!listData.isEmpty()) {
                    ImageLoader.loadImage(listData.get(0).image, imvBanner, getAdapterPosition(), 2);
                    rvHorizontal.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                    HomeViewTypeImageOnlyAdapter adapter = new HomeViewTypeImageOnlyAdapter(listData, viewType);
                    rvHorizontal.setAdapter(adapter);
                }
            } else if (viewType == 152 && item != null && item.slideContent != null && !item.slideContent.isEmpty()) {
                tvHeading.setVisibility(View.VISIBLE);
                tvHeading.setText(item.name);
                tvHeading.setAllCaps(false);
                rvHorizontal.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                SharePepperfryHomeAdapter adapter = new SharePepperfryHomeAdapter(item.slideContent, item.name);
                rvHorizontal.setAdapter(adapter);
            } else {
                if (item != null && item.slideContent != null && !item.slideContent.isEmpty()) {
                    tvHeading.setVisibility(View.VISIBLE);
                    tvHeading.setText(item.name);
                    rvHorizontal.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                    // The view type is passed on to the adapter along with the slides.
                    HomeViewTypeImageOnlyAdapter adapter = new HomeViewTypeImageOnlyAdapter(item.slideContent, viewType);
                    rvHorizontal.setAdapter(adapter);
                } else if (item != null && item.moreDetails != null && !item.moreDetails.isEmpty()) {
                    tvHeading.setVisibility(View.VISIBLE);
                    tvHeading.setText(item.name);
                    rvHorizontal.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                    HomeViewTypeImageOnlyAdapter adapter = new HomeViewTypeImageOnlyAdapter(item.moreDetails, viewType);
                    rvHorizontal.setAdapter(adapter);
                }
            }

        }

        protected ViewHolderHorizontalRecyclerView() {
            super(null);
        }
    }

    public static class ViewHolderFullBanner extends BaseViewHolder {
        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;


        @Override
        public final void bind(Object data) {

            ClpItem clpItem = (ClpItem) data;
            // A null item leaves the row unchanged.
            if (clpItem == null) {
                ViewHolderFullBanner.class.getSimpleName();
                return;
            }
            // The heading shows only when the name is non-empty and the layout is not 8c, compared
            // without case; for example, name "Sofas" with layout "8C" hides it. layoutName is
            // read only when the name check passes, and must then be non-null.
            if (StringUtils.isNonEmptyString(clpItem.name) && !clpItem.layoutName.equalsIgnoreCase("8c")) {
                tvHeading.setText(clpItem.name);
                tvHeading.setVisibility(View.VISIBLE);
            } else {
                tvHeading.setVisibility(View.GONE);
            }

            ImageLoader.loadImage(clpItem.images, ivThumbnail, true, 11, getAdapterPosition());

        }

        protected ViewHolderFullBanner() {
            super(null);
        }
    }

    public static class ViewHolder8b extends BaseViewHolder {
        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;
        /**
         * Holds the target URL of the last bound item.
         */
        private String link;


        @Override
        public final void bind(Object data) {

            ClpItem clpItem = (ClpItem) data;
            // A null item returns before any view is touched.
            if (clpItem == null) {
                ViewHolder8eArBanner.class.getSimpleName();
                return;
            }

            link = clpItem.targetUrl;

            ImageLoader.loadImage(clpItem.images, ivThumbnail, true, 11, getAdapterPosition());

            tvHeading.setText(clpItem.name);


        }

        protected ViewHolder8b() {
            super(null);
        }
    }

    public static class ViewHolder8eArBanner extends BaseViewHolder {
        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;
        private String link;


        @Override
        public final void bind(Object data) {

            // data must be a non-null ClpItem, as its fields are read with no check.
            ClpItem clpItem = (ClpItem) data;
            link = clpItem.targetUrl;
            ImageLoader.loadImage(clpItem.images, ivThumbnail, true, 11, getAdapterPosition());

        }

        protected ViewHolder8eArBanner() {
            super(null);
        }
    }

    /**
     * Delegates to an ArItemView, which holds the AR models and a view pager.
     */
    public static class ArViewHolder extends BaseViewHolder<Object> {
        @Override
        public final void bind(Object data) {
            // The instanceof check lets bind() run on other item views without failing; only an
            // ArItemView loads its models.
            if (itemView instanceof ArItemView) {
                ((ArItemView) itemView).loadArModels();
            }

        }

        @OnClick(R.id.ar_button)
        void onArButtonClick() {
            // Unlike bind(), this handler casts itemView without checking, so it expects the row
            // to be an ArItemView. It picks the model matching the pager's current page only when
            // the model list has entries.
            if (ListUtils.isNonEmpty(((ArItemView) itemView).getArModularModelsList())) {
                ((ArItemView) itemView).getArModularModelsList().get((((ArItemView) itemView).getArViewPager().getCurrentItem()));

            }
        }

        @OnClick(R.id.arViewPager)
        void arPagerClick() {
            // Shows a short fixed toast on pager taps.
            Toast.makeText(itemView.getContext(), "pagerviewclick", Toast.LENGTH_SHORT).show();
        }

        protected ArViewHolder() {
            super(null);
        }
    }

    public static class ViewHolderDgAndRg extends BaseViewHolder {
        @BindView(R.id.ivThumbnail)
        ImageView ivBanner;

        @BindView(R.id.tvText)
        TextView tvText;

        @BindView(R.id.flRG)
        FrameLayout flRg;

        /**
         * The last bound item; the banner click reads its name, so a click before the first bind
         * would find this field null.
         */
        private ClpItem data;

        @Override
        public final void bind(Object data) {
            // data must be a ClpItem with a name to show; the cast and the read below assume it is
            // non-null.
            this.data = (ClpItem) data;

            tvText.setText(this.data.name);

            PfApplication.getInstance();
            // For logged-in users the registration frame is hidden; otherwise it is shown and the
            // banner image loads. The text is set in both cases.
            if (PfApplication.isLoggedIn()) {
                flRg.setVisibility(View.GONE);
            } else {
                flRg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(this.data.image, ivBanner, getAdapterPosition(), 1);
            }

        }

        /**
         * Records the click with two trackers, then adds a sign-up screen, with its caller tag set
         * to "home banner", through the navigator, passing true as the second argument.
         */
        @OnClick(R.id.ivBanner)
        public void onRegisterBannerClick() {
            EventTracker.trackHomeBanner(data.name);
            AnalyticsTracker.sendTrackingEvent("Register Now", "Banner", "Click", "Home");
            Bundle bundle = new Bundle();
            bundle.putString("caller_screen_tag", "home banner");
            Navigator navigator = Navigator.getInstance();
            SignUpFragment.SignUpFactory factory = SignUpFragment.FACTORY;
            navigator.addFragment(SignUpFragment.SignUpFactory.create(bundle), true);
        }

        protected ViewHolderDgAndRg() {
            super(null);
        }
    }

    public static class ViewHolderTestimonail2x1 extends BaseViewHolder {
        @BindView(R.id.ivThumbnail)
        ImageView ivBanner;

        @BindView(R.id.ivWhatsApp)
        ImageView ivWhatsApp;

        @BindView(R.id.ivFacebook)
        ImageView ivFacebook;

        @BindView(R.id.ivShare)
        ImageView ivShare;

        @BindView(R.id.ivYouTube)
        ImageView ivYouTube;

        @BindView(R.id.tvHeading)
        TextView tvHeading;

        /**
         * Kept for the click handlers, which read share, name and targetUrl from it.
         */
        private ClpItem data;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;
            this.data = item;

            // Only layout 7a can show the YouTube icon, and only when testimonialType is "video",
            // compared without case. An empty type leaves the icon as the previous bind set it,
            // and any other layout hides it.
            if (item.layoutName.equalsIgnoreCase("7a")) {
                if (StringUtils.isNonEmptyString(item.testimonialType)) {
                    ivYouTube.setVisibility(item.testimonialType.equalsIgnoreCase("video") ? View.VISIBLE : View.GONE);
                }
            } else {
                ivYouTube.setVisibility(View.GONE);
            }

            // The WhatsApp and Facebook icons come from drawables held in the session store; a
            // null drawable hides the icon, so an icon appears only when the store has one.
            if (PfApplication.getInstance().sessionStore.whatsAppIcon == null) {
                ivWhatsApp.setVisibility(View.GONE);
            } else {
                ivWhatsApp.setVisibility(View.VISIBLE);
                ivWhatsApp.setImageDrawable(PfApplication.getInstance().sessionStore.whatsAppIcon);
            }

            if (PfApplication.getInstance().sessionStore.facebookIcon == null) {
                ivFacebook.setVisibility(View.GONE);
            } else {
                ivFacebook.setVisibility(View.VISIBLE);
                ivFacebook.setImageDrawable(PfApplication.getInstance().sessionStore.facebookIcon);
            }

            tvHeading.setText(item.name);

            // item must be non-null; its layoutName, name and images are all read directly.
            ImageLoader.loadImage(item.images, ivBanner, true, 11, getAdapterPosition());


        }

        @OnClick({R.id.ivShare, R.id.ivWhatsApp, R.id.ivFacebook})
        public void share(View v) {
            // Builds a plain-text ACTION_SEND carrying the item's share text. Facebook and
            // WhatsApp clicks pin the intent to that app's package; the generic share icon matches
            // neither case and leaves it unpinned, so any app that handles plain-text sends can
            // take it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, data.share);
            switch (v.getId()) {
                case R.id.ivFacebook:
                    sendIntent.setPackage("com.facebook.katana");
                    break;
                case R.id.ivWhatsApp:
                    sendIntent.setPackage("com.whatsapp");
                    break;
            }
            // If no installed app accepts the intent, startActivity throws
            // ActivityNotFoundException.
            itemView.getContext().startActivity(sendIntent);
        }

        @OnClick(R.id.ivYouTube)
        public void onYouTubeIconClick() {
            // Tracks the click with the item name, then opens the item's target URL as a video
            // through the static Navigator helper.
            EventTracker.trackHomeBanner(data.name);
            Navigator.getInstance();
            Navigator.openYouTubeVideo(itemView.getContext(), data.targetUrl);
        }

        protected ViewHolderTestimonail2x1() {
            super(null);
        }
    }

    public static class ViewHolderTestimonial10x11 extends BaseViewHolder {
        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvLocation)
        TextView tvLocation;

        @BindView(R.id.tvMessage)
        TextView tvMessage;

        @Override
        public final void bind(Object data) {
            // Copies the testimonial's image, message, user name and location straight into the
            // views; item must not be null.
            ClpItem item = (ClpItem) data;
            ImageLoader.loadImage(item.images, ivThumbnail, true, 10, getAdapterPosition());

            tvMessage.setText(item.content);
            tvName.setText(item.userName);
            tvLocation.setText(item.userLocation);


        }

        protected ViewHolderTestimonial10x11() {
            super(null);
        }
    }

    public static class ViewHolderShopTheLook extends BaseViewHolder {
        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.ivThumbnail)
        ImageView ivBanner;

        @BindView(R.id.tvRightOverlayText)
        TextView tvRightOverlayText;

        @Override
        public final void bind(Object data) {

            ClpItem item = (ClpItem) data;

            ImageLoader.loadImage(item.images, ivBanner, true, 11, getAdapterPosition());

            tvHeading.setText(item.name);
            // The overlay label is the fixed shop_the_look string resource, the same for every
            // item.
            tvRightOverlayText.setText(itemView.getContext().getResources().getString(R.string.shop_the_look));

        }

        protected ViewHolderShopTheLook() {
            super(null);
        }
    }

    public static class ViewHolderBrandHome extends BaseViewHolder {
        @BindView(R.id.tvRightOverlayText)
        TextView tvRightOverlayText;

        @BindView(R.id.tvBrandName)
        TextView tvBrandName;

        @BindView(R.id.tvTraitsStyle)
        TextView tvTraitsStyle;

        @BindView(R.id.tvMaterialValue)
        TextView tvMaterialValue;

        @BindView(R.id.ivBrandThumbnail)
        ImageView ivBrandThumbnail;


        @Override
        public final void bind(Object data) {

            // Only the brand name and thumbnail are written; the overlay, style and material views
            // keep their layout contents.
            ClpItem item = (ClpItem) data;
            tvBrandName.setText(item.name);

            ImageLoader.loadImage(item.images, ivBrandThumbnail, true, 11, getAdapterPosition());


        }

        protected ViewHolderBrandHome() {
            super(null);
        }
    }

    /**
     * A blank row whose size is fixed in its constructor; bind() does nothing.
     */
    public static final class SpacerViewHolder extends BaseViewHolder {

        public SpacerViewHolder(View view) {
            super(view);
            Context context = view.getContext();

            // Width is the first value from ScreenUtils.getScreenSize; the height of 160 is in raw
            // pixels, as LayoutParams sizes are.
            view.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenSize(context)[0], 160));
        }

        @Override
        public final void bind(Object data) {

        }
    }

    /**
     * Lists a category's sub-categories vertically and opens the department screen from a view-all
     * link. It also implements the adapter's item-click callback.
     */
    public static class ViewHolderCategoryList extends BaseViewHolder implements BaseAdapter.ItemPositionListener {
        @BindView(R.id.rvShopByCategory)
        RecyclerView rvShopByCategory;
        private static final String TAG = "ViewHolderCategoryList";
        private ClpSelectionsAdapter adapter;
        /**
         * Last bound item; onViewAll reads its details.
         */
        private ClpItem clpItem;

        @Override
        public final void onItemPositionClick(int position, Object data) {
            // Navigates only when the clicked sub-category has a URL, by building a request tagged
            // target_url; a null url makes the click do nothing.
            BrowseSubCatModel item = (BrowseSubCatModel) data;
            ViewHolderUtils.class.getSimpleName();
            final boolean hasExtra = item.url != null;

            if (hasExtra) {
                NavigationRequest.Builder requestBuilder = new NavigationRequest.Builder();
                requestBuilder.tag = "target_url";
                requestBuilder.url = item.url;
                NavigationRequest request = requestBuilder.build();
                Navigator.getInstance().navigateByRequest(request);
            }
        }

        @Override
        public final void bind(Object data) {
            // A fresh adapter and layout manager are made on every bind; clpItem.details must be
            // non-null, as its subCat list is read here.
            clpItem = (ClpItem) data;
            adapter = new ClpSelectionsAdapter(itemView.getContext(), clpItem.details.subCat);
            rvShopByCategory.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvShopByCategory.setAdapter(adapter);

        }


        @OnClick({R.id.tvViewAllCategoryList})
        public void onViewAll() {

            // Relies on bind() having run first, since clpItem is null until then.
            Navigator.getInstance().addFragment(DepartmentDetailFragment.newInstance(clpItem.details), true);

        }

        protected ViewHolderCategoryList() {
            super(null);
        }
    }

    public static class ViewHolderUSP extends BaseViewHolder {
        @BindView(R.id.tvOne)
        TextView tvTextOne;

        @BindView(R.id.tvTwo)
        TextView tvTextTwo;

        @BindView(R.id.tvThree)
        TextView tvTextThree;

        @BindView(R.id.tvFour)
        TextView tvTextFour;

        @BindView(R.id.ivOne)
        ImageView ivImageOne;

        @BindView(R.id.ivTwo)
        ImageView ivImageTwo;

        @BindView(R.id.ivThree)
        ImageView ivImageThree;

        @BindView(R.id.ivFour)
        ImageView ivImageFour;

        @BindView(R.id.clFooter)
        View llFooter;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;

            List<HomeUSPModel> usp = item.uspData;

            // Fills up to four slots in list order. For example, with two entries the first two
            // slots get text and image, and slots three and four keep what they had; entries past
            // the fourth are ignored. A null or empty list hides the whole footer.
            if (usp != null && !usp.isEmpty()) {

                View view = itemView;
                Context context = view.getContext();
                int count = usp.size();

                tvTextOne.setText(usp.get(0).text);
                IntentUtils.loadImage(ivImageOne, usp.get(0).image);
                // The nesting means each later slot is reached only after the earlier ones have
                // been filled.
                if (1 < count) {
                    tvTextTwo.setText(usp.get(1).text);
                    IntentUtils.loadImage(ivImageTwo, usp.get(1).image);
                    if (2 < count) {
                        tvTextThree.setText(usp.get(2).text);
                        IntentUtils.loadImage(ivImageThree, usp.get(2).image);
                        if (3 < count) {
                            tvTextFour.setText(usp.get(3).text);
                            IntentUtils.loadImage(ivImageFour, usp.get(3).image);
                        }
                    }
                }
            } else {
                llFooter.setVisibility(View.GONE);
            }
        }

        protected ViewHolderUSP() {
            super(null);
        }
    }

    public static class ViewHolderFooter extends BaseViewHolder {
        @BindView(R.id.tvOne)
        TextView tvTextOne;

        @BindView(R.id.tvTwo)
        TextView tvTextTwo;

        @BindView(R.id.tvThree)
        TextView tvTextThree;

        @BindView(R.id.ivOne)
        ImageView ivImageOne;

        @BindView(R.id.ivTwo)
        ImageView ivImageTwo;

        @BindView(R.id.ivThree)
        ImageView ivImageThree;

        @BindView(R.id.clFooter)
        View llFooter;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;

            // A non-null list must hold at least three entries, since indexes 0 to 2 are read with
            // no size check; a null list hides the footer instead.
            if (item.footerData != null) {
                tvTextOne.setText(item.footerData.get(0).text);
                tvTextTwo.setText(item.footerData.get(1).text);
                tvTextThree.setText(item.footerData.get(2).text);
                IntentUtils.loadImage(ivImageOne, item.footerData.get(0).icon);
                IntentUtils.loadImage(ivImageTwo, item.footerData.get(1).icon);
                IntentUtils.loadImage(ivImageThree, item.footerData.get(2).icon);
            } else {
                llFooter.setVisibility(View.GONE);


            }
        }

        protected ViewHolderFooter() {
            super(null);
        }
    }

    public static class ViewHolderShopByCategory extends BaseViewHolder {
        @BindView(R.id.rvShopByCategory)
        RecyclerView rvShopByCategory;

        private ShopByCategoryAdapter adapter;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;
            // The adapter is made on the first bind and reused when the holder is bound again.
            if (adapter == null) {
                adapter = new ShopByCategoryAdapter();
                rvShopByCategory.setAdapter(adapter);
            }
            // Each bind replaces the adapter's items with the new item's sub-items.
            adapter.setItems(item.subItems);
        }

        protected ViewHolderShopByCategory() {
            super(null);
        }
    }

    public static class ViewHolderWtfDeals extends BaseViewHolder {
        @BindView(R.id.bgWtfDeals)
        ImageView backgroundView;

        @BindView(R.id.tvWtfHeading)
        PfTextView tvWtfHeading;

        @BindView(R.id.tvWtfSubHeading)
        PfTextView tvWtfSubHeading;

        @BindView(R.id.tvExpireTime)
        PfTextView tvExpireTime;

        @BindView(R.id.rvWtf)
        RecyclerView rvWtfDeals;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;
            tvWtfHeading.setText(item.name);
            tvWtfSubHeading.setText(item.subHeading);
            tvExpireTime.setText(item.expiry);

            // A new adapter is made on every bind. No layout manager is set here, so one has to
            // come from elsewhere for the list to show.
            HomeWtfDealsAdapter wtfAdapter = new HomeWtfDealsAdapter(item.slideContent);
            rvWtfDeals.setAdapter(wtfAdapter);

            // item must be non-null; its texts, slides and background image are read directly.
            IntentUtils.loadImage(backgroundView, item.bgImage);
        }

        protected ViewHolderWtfDeals() {
            super(null);
        }
    }

    public static class ViewHolderBrands extends BaseViewHolder {
        @BindView(R.id.cv_brands)
        CardView cvBrands;

        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.tvSubHeading)
        TextView tvSubHeading;

        @BindView(R.id.tvSubHeadingNext)
        TextView tvSubHeading1;

        @BindView(R.id.rv_brand_icons)
        RecyclerView rvBrandIcons;


        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;

            // With no brand data the whole card is hidden. Otherwise each text is replaced only by
            // a non-empty value, so a null or empty heading keeps the earlier text, and a new
            // horizontal adapter is built.
            if (item.brandsData != null && !item.brandsData.isEmpty()) {
                cvBrands.setVisibility(View.VISIBLE);

                if (item.heading != null && !item.heading.equals("")) {
                    tvHeading.setText(item.heading);
                }
                if (item.subHeading != null && !item.subHeading.equals("")) {
                    tvSubHeading.setText(item.subHeading);
                }
                if (item.subHeading2 != null && !item.subHeading2.equals("")) {
                    tvSubHeading1.setText(item.subHeading2);
                }
                rvBrandIcons.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                HomeBrandCardAdapter homeBrandCardAdapter = new HomeBrandCardAdapter(itemView.getContext(), item.brandsData);
                rvBrandIcons.setAdapter(homeBrandCardAdapter);
            } else {
                cvBrands.setVisibility(View.GONE);
            }
        }

        protected ViewHolderBrands() {
            super(null);
        }
    }

    public static class ViewHolder1B extends BaseViewHolder {
        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.tvSubHeading)
        TextView tvSubHeading;

        @BindViews({R.id.b1, R.id.b2, R.id.b3, R.id.b4})
        List<CardCategoryItem> views;


        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;

            tvHeading.setText(item.name);
            tvSubHeading.setText(item.subHeading);
            // idx walks the four cards in step with the sub-items: the first sub-item fills b1,
            // the second b2, and so on. subItems may hold at most four entries, as views.get
            // throws past index 3, and cards beyond the last sub-item keep their previous content.
            int idx = 0;
            if (item.subItems != null) {
                for (ClpSubItem imageObject : item.subItems) {

                    CardCategoryItem cardCategoryItem = views.get(idx);
                    // The card keeps a reference to its sub-item.
                    cardCategoryItem.item = imageObject;
                    cardCategoryItem.tvHeading.setText(imageObject.name);
                    cardCategoryItem.tvSubHeading.setText(imageObject.subHeading);

                    ImageLoader.loadImage(imageObject.image, cardCategoryItem.ivThumbnail, false, 10, 0);
                    idx++;

                }
            }

        }

        protected ViewHolder1B() {
            super(null);
        }
    }

    public static class ViewHolder8d extends BaseViewHolder {
        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;

        @Override
        public final void bind(Object data) {
            ClpItem item = (ClpItem) data;
            // Loads only when images is non-null with a length above zero; otherwise the thumbnail
            // keeps its previous image.
            if (item.images != null && item.images.length() > 0) {
                ImageLoader.loadImage(item.images, ivThumbnail, true, 11, getAdapterPosition());
            }

        }

        protected ViewHolder8d() {
            super(null);
        }

    }

    /**
     * Reuses the 10x11 row and redeclares tvRedHover, so its binding fills a separate field with
     * the same name. bindData() in the parent still works on the parent's field.
     */
    public static class ViewHolder2x1 extends ViewHolder10x11 {
        @BindView(R.id.tvRightOverlayText)
        TextView tvRedHover;

        @Override
        public final void bind(ClpItem item) {

            // Differs from the parent's bind only in the arguments passed to loadImage.
            ImageLoader.loadImage(item.images, ivThumbnail, false, 11, getAdapterPosition());
            // Since the parameter is already a ClpItem, instanceof is false only when it is null.
            if (item instanceof ClpItem) {
                super.bindData(item);
            }

        }
    }

    /**
     * Typed on ClpItem, so bind takes the model without a cast; the 2x1 subclass reuses bindData()
     * for the texts.
     */
    public static class ViewHolder10x11 extends BaseViewHolder<ClpItem> {
        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.tvSubHeading)
        TextView tvSubHeading;

        @BindView(R.id.tvRightOverlayText)
        TextView tvRedHover;

        @BindView(R.id.ivThumbnail)
        ImageView ivThumbnail;

        @Override
        public void bind(ClpItem item) {

            ImageLoader.loadImage(item.images, ivThumbnail, true, 10, getAdapterPosition());
            if (item instanceof ClpItem) {
                bindData(item);
            }
        }

        /**
         * The three visibility calls at the end decide the final state, overriding the branch
         * above. The heading's text comes from name, but its visibility follows heading; the
         * subheading shows when subHeading is non-empty, and the overlay when presence is
         * non-empty. For example, heading "X", empty subHeading and null presence give a visible
         * heading and the other two gone. layoutName must be non-null.
         */
        protected final void bindData(ClpItem data) {

            tvHeading.setText(data.name);
            // Only layouts other than 2c and 3c, compared with case, copy subHeading into the
            // view.
            if (data.layoutName.equals("2c") || data.layoutName.equals("3c")) {
                tvSubHeading.setVisibility(View.GONE);
            } else {
                tvSubHeading.setVisibility(View.GONE);
                tvSubHeading.setText(data.subHeading);
            }
            tvHeading.setVisibility(StringUtils.isNonEmptyString(data.heading) ? View.VISIBLE : View.GONE);
            tvSubHeading.setVisibility(StringUtils.isNonEmptyString(data.subHeading) ? View.VISIBLE : View.GONE);
            tvRedHover.setVisibility(StringUtils.isNonEmptyString(data.presence) ? View.VISIBLE : View.GONE);
        }

        protected ViewHolder10x11() {
            super(null);
        }
    }

    public static class ViewHolderWhatsNew extends BaseViewHolder {
        @BindView(R.id.ivIcon1)
        ImageView ivIcon1;

        @BindView(R.id.tvText1)
        PfTextView tvText1;

        @BindView(R.id.ivIcon2)
        ImageView ivIcon2;

        @BindView(R.id.tvText2)
        PfTextView tvText2;

        @BindView(R.id.ivIcon3)
        ImageView ivIcon3;

        @BindView(R.id.tvText3)
        PfTextView tvText3;

        @BindView(R.id.tvHeading)
        PfTextView tvHeading;

        @BindView(R.id.view1)
        View view1;

        @BindView(R.id.view2)
        View view2;

        @BindView(R.id.view3)
        View view3;

        @Override
        public final void bind(Object data) {
            ClpItem clpItem = (ClpItem) data;
            // When slideContent is non-null it needs at least three slides, since indexes 0 to 2
            // are read directly; a null item or a null list leaves the row untouched.
            if (clpItem != null) {
                if (clpItem.slideContent != null) {
                    List<HorizontalScrollItem> items = clpItem.slideContent;
                    tvHeading.setText(clpItem.name);
                    tvText1.setText(items.get(0).heading);
                    ImageLoader.loadImage(items.get(0).image, ivIcon1, 0, 2);
                    tvText2.setText(items.get(1).heading);
                    ImageLoader.loadImage(items.get(1).image, ivIcon2, 1, 2);
                    tvText3.setText(items.get(2).heading);
                    ImageLoader.loadImage(items.get(2).image, ivIcon3, 2, 2);
                    // Each lambda captures this bind's list, and a later bind replaces the
                    // listeners, so a click always uses the latest items.
                    view1.setOnClickListener(v -> {
                        onFirstItemClick(items, v);
                    });
                    view2.setOnClickListener(v -> {
                        onSecondItemClick(items, v);
                    });
                    view3.setOnClickListener(v -> {
                        onThirdItemClick(items, v);
                    });
                }
            }
        }

        /**
         * Each helper opens its slide's newUrl with an empty Bundle and a null third argument.
         */
        private static void onFirstItemClick(List<HorizontalScrollItem> items, View view) {
            Navigator.getInstance().navigateWithInfo(items.get(0).newUrl, new Bundle(), null);
        }

        private static void onSecondItemClick(List<HorizontalScrollItem> items, View view) {
            Navigator.getInstance().navigateWithInfo(items.get(1).newUrl, new Bundle(), null);

        }

        private static void onThirdItemClick(List<HorizontalScrollItem> items, View view) {
            Navigator.getInstance().navigateWithInfo(items.get(2).newUrl, new Bundle(), null);
        }

        protected ViewHolderWhatsNew() {
            super(null);
        }
    }

    public static class ViewHolderCustomType extends BaseViewHolder {
        @BindView(R.id.rvVertical)
        RecyclerView rvVertical;
        @BindView(R.id.rvHorizontal)
        RecyclerView rvHorizontal;

        @BindView(R.id.title)
        PfTextView titleTv;

        View contentView;

        private int viewType;

        @Override
        public final void bind(Object data) {
            ClpItem clpItem = (ClpItem) data;
            viewType = getItemViewType();
            // clpItem must be non-null, as its name is read here. TextUtils.isEmpty treats null
            // and empty alike, and both give blank title text.
            if (!TextUtils.isEmpty(clpItem.name)) {
                titleTv.setText(clpItem.name);
            } else {
                titleTv.setText("");
            }
            if (clpItem != null && clpItem.layoutName != null && clpItem.top != null && clpItem.top.size() > 0) {
                // Type 129 stacks the top items in a vertical list and 130 lays them in a
                // two-column grid. Any other type keeps whatever layout manager rvVertical already
                // had.
                if (viewType == 129) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
                    rvVertical.setLayoutManager(linearLayoutManager);
                } else if (viewType == 130) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
                    rvVertical.setLayoutManager(gridLayoutManager);
                }
                // The same adapter class serves both lists; the top list gets 1 and the bottom
                // list gets 2 as its final argument.
                HomeViewTypeImageTextAdapter adapter = new HomeViewTypeImageTextAdapter(viewType, clpItem.top, 1);
                rvVertical.setAdapter(adapter);
            } else {
                // A null adapter empties the list, so a recycled holder shows no leftover items.
                rvVertical.setAdapter(null);
            }

            if (clpItem != null && clpItem.layoutName != null && clpItem.bottom != null && clpItem.bottom.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
                rvHorizontal.setLayoutManager(linearLayoutManager);

                HomeViewTypeImageTextAdapter adapter = new HomeViewTypeImageTextAdapter(viewType, clpItem.bottom, 2);
                rvHorizontal.setAdapter(adapter);
            } else {
                rvHorizontal.setAdapter(null);

            }
        }

        protected ViewHolderCustomType() {
            super(null);
        }


    }

    /**
     * Every holder above extends this class. The constructor binds the ButterKnife-annotated
     * fields as soon as the item view is attached, so they are ready for bind(). Subclasses that
     * give no T get Object and cast in bind().
     */
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding class for the runtime class of this,
            // such as the 2x1 binding, and runs its constructor.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called by adapters with the row's model; each call may follow an earlier bind of other
         * data on the same views.
         */
        public abstract void bind(T data);
    }
}
