package com.app.pepperfry.home.main.feed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.clp2.RecyclerViewHomeItem;
import com.app.pepperfry.home.main.categorylist.CategoryListDelegate;
import com.app.pepperfry.home.main.horizontallist.HorizontalListDelegate;
import com.app.pepperfry.home.main.metalist.MetaListDelegate;
import com.app.pepperfry.home.main.sections.NestedListAdapterDelegate;
import com.app.pepperfry.home.main.sections.header.HeaderSectionDelegate;
import com.app.pepperfry.home.main.sections.horizontal.HorizontalSectionAdapter;
import com.app.pepperfry.home.main.sections.image.ImageSectionDelegate;
import com.app.pepperfry.home.main.sections.shopbystyle.ShopByStyleDelegate;
import com.app.pepperfry.home.main.sections.whatsnew.WhatsNewAdapter;
import com.app.pepperfry.home.main.sections.wtf.WtfSectionAdapter;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The feed of cards a home or category landing page shows: one delegate per card layout the
 * server names in layoutName, the spacer last since it takes any card. Also holds the layout names
 * each section delegate draws, and the diff callbacks of the lists inside the cards.
 */
public final class FeedTypes extends ListDelegationAdapter<List<ClpItem>> {
    private static final List<String> TAGS = Arrays.asList("8A", "8e", "register");
    private static final List<String> HEADER_TYPES = Arrays.asList("9A");
    private static final List<String> IMAGE_TYPES = Arrays.asList("11A", "11B", "11C", "11D", "11G", "11H", "12A");
    private static final List<String> HORIZONTAL_SCROLL_TYPES = Arrays.asList("10C", "10D");
    private static final List<String> WHATS_NEW_TYPES = Arrays.asList("11F");
    private static final List<String> SHOP_BY_STYLE_TYPES = Arrays.asList("13A");
    private static final List<String> NESTED_LIST_LAYOUTS = Arrays.asList("10A", "10B");

    public FeedTypes(HomeInteraction interaction) {
        delegatesManager
                .addDelegate(new BannerAdapterDelegate(interaction))
                .addDelegate(new WhatsNewAdapterDelegate(interaction))
                .addDelegate(new HeaderSectionDelegate(interaction))
                .addDelegate(new ImageSectionDelegate(interaction))
                .addDelegate(new HorizontalSectionAdapter(interaction))
                .addDelegate(new WhatsNewAdapter(interaction))
                .addDelegate(new ShopByStyleDelegate(interaction))
                .addDelegate(new WtfSectionAdapter(interaction))
                .addDelegate(new NestedListAdapterDelegate(interaction))
                .addDelegate(new CategoryListDelegate(interaction))
                .addDelegate(new HorizontalListDelegate(interaction))
                .addDelegate(new MetaListDelegate(interaction))
                .addDelegate(new UspFooterAdapterDelegate())
                .addDelegate(new SocialBarAdapterDelegate())
                .addDelegate(new ShippingTextAdapterDelegate())
                .addDelegate(new LoadingAdapterDelegate())
                .addDelegate(new SpaceAdapterDelegate());
    }

    /** Full-width banners: "8A" offers, "register" sign-up, "8e" view-in-your-room. */
    public static List<String> getTags() {
        return TAGS;
    }

    public static List<String> headerTypes() {
        return HEADER_TYPES;
    }

    /** Image strips; the code also sizes the images (see ImageAdapter). */
    public static List<String> imageTypes() {
        return IMAGE_TYPES;
    }

    public static List<String> getHorizontalScrollTypes() {
        return HORIZONTAL_SCROLL_TYPES;
    }

    public static List<String> getWhatsNewTypes() {
        return WHATS_NEW_TYPES;
    }

    public static List<String> shopByStyleTypes() {
        return SHOP_BY_STYLE_TYPES;
    }

    /** Category grids with a top and a bottom list; "10B" uses small tiles. */
    public static List<String> getNestedListLayouts() {
        return NESTED_LIST_LAYOUTS;
    }

    /** What a card or an entry inside it does when tapped; the screen showing the feed does it. */
    public interface HomeInteraction {
        /** Opens the URL (server-routed by its tag). */
        void onItemClick(String url, ClpItem item);

        /** Opens the URL under the given title. */
        void onItemClick(String title, String url, ClpItem item);

        void openFragment(Fragment fragment, ClpItem item);

        /** "View all" of a category card: the card's category tree. */
        void onViewAllClick(ClpItem item);
    }

    public static final class HomeDiffCallback extends DiffUtil.ItemCallback<HorizontalScrollItem> {
        @Override
        public boolean areItemsTheSame(HorizontalScrollItem oldItem, HorizontalScrollItem newItem) {
            return oldItem.newUrl == null ? oldItem == newItem : oldItem.newUrl.equals(newItem.newUrl);
        }

        @Override
        public boolean areContentsTheSame(HorizontalScrollItem oldItem, HorizontalScrollItem newItem) {
            return oldItem.equals(newItem);
        }
    }

    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<RecyclerViewHomeItem> {
        @Override
        public boolean areItemsTheSame(RecyclerViewHomeItem oldItem, RecyclerViewHomeItem newItem) {
            return oldItem.newUrl == null ? oldItem == newItem : oldItem.newUrl.equals(newItem.newUrl);
        }

        @Override
        public boolean areContentsTheSame(RecyclerViewHomeItem oldItem, RecyclerViewHomeItem newItem) {
            return oldItem.equals(newItem);
        }
    }

    public static final class SubItemDiffCallback extends DiffUtil.ItemCallback<ClpSubItem> {
        @Override
        public boolean areItemsTheSame(ClpSubItem oldItem, ClpSubItem newItem) {
            return oldItem.targetUrl == null ? oldItem == newItem : oldItem.targetUrl.equals(newItem.targetUrl);
        }

        @Override
        public boolean areContentsTheSame(ClpSubItem oldItem, ClpSubItem newItem) {
            return oldItem.equals(newItem);
        }
    }
}
