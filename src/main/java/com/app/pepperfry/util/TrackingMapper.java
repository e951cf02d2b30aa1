/*
 * Converts app models such as clip, wishlist, cart and collection items into analytics ProductItem
 * and LMSModel objects, and wraps tracking requests for LmsLogger. Each method is static and keeps
 * no state between calls. Callers pass zero-based positions that most mappers turn into one-based
 * ones, while cart maps number their items from 1 in iteration order. Category levels come from
 * the first four entries of a category descent list through ProductSummary.
 */
package com.app.pepperfry.util;

import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.lms.CartActionLMSRequestModel;
import com.app.pepperfry.analytics.lms.LMSModel;
import com.app.pepperfry.analytics.lms.ProductItem;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.brandclip.BrandClipModel;
import com.app.pepperfry.clip.model.ClipItem;
import com.app.pepperfry.clip.model.ClipMainModel;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.collections.model.CollectionModel;
import com.app.pepperfry.collections.model.CollectionProductItemModel;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.data.model.category.CategoryDescentModel;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.CartResponse;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.selection_pages.model.ProductDetail;
import com.app.pepperfry.vip.model2.ViewItemPageModel;
import com.app.pepperfry.vip.model2.VipBoughtTogether;
import com.app.pepperfry.wishlist.model.WishlistItemModel;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TrackingMapper {
    /**
     * The only instance, since the constructor is private; all mapping runs through static
     * methods.
     */
    public static final TrackingMapper INSTANCE;

    private TrackingMapper() {
    }

    static {
        INSTANCE = new TrackingMapper();
    }

    /**
     * Position 0 becomes 1, and the numeric productId becomes a string via String.valueOf;
     * quantity and discount stay null.
     */
    public static final ProductItem fromClipItem(ClipItem item, int listNo, int position) {
        return new ProductItem(String.valueOf(item.productId), listNo, position + 1, null, null, 48);
    }

    /**
     * The list number is fixed at 1 here, as in most single-list mappers below.
     */
    public static final ProductItem fromSelectionPageItem(ProductDetail productDetail, int position) {
        return new ProductItem(productDetail.getProductId(), 1, position + 1, null, null, 56);
    }

    /**
     * listNo is passed through unchanged and may be null.
     */
    public static final ProductItem fromListItem(ClpSubItem clpSubItem, int position, Integer listNo) {
        return new ProductItem(clpSubItem.getProductId(), listNo, position + 1, null, null, 56);
    }

    public static final ProductItem fromOfferItem(RecentlyViewedItemModel recentlyViewedItemModel, int position) {
        return new ProductItem(recentlyViewedItemModel.productId, 1, position + 1, null, null, 56);
    }

    public static final ProductItem fromWishlistItem(HorizontalScrollItem horizontalScrollItem, int position) {
        // The list number is fixed at 2 for this mapper.
        return new ProductItem(horizontalScrollItem.productId, 2, position + 1, null, null, 56);
    }

    /**
     * n is the list number and n2 the zero-based position; e.g. (3, 4) gives list 3, position 5.
     */
    public static final ProductItem fromOfferDetail(WishlistItemModel wishlistItemModel, int n, int n2) {
        WishlistItemModel wishlistItemModel2 = wishlistItemModel;
        return new ProductItem(wishlistItemModel2.productId, n, n2 + 1, null, null, 56);
    }

    public static final ProductItem fromVipItem(VipBoughtTogether vipBoughtTogether, int position) {
        return new ProductItem(vipBoughtTogether.id, 1, position + 1, null, null, 56);
    }

    /**
     * Page number and position are taken unshifted from the click info, each falling back to 1
     * when the info or that field is null; e.g. pageNo 3 with no position gives page 3, position
     * 1.
     */
    public static final ProductItem fromVipOrder(ViewItemPageModel viewItemPageModel, ClickAdditionalInfo clickAdditionalInfo) {
        String entityId = viewItemPageModel.entityId;
        ClickAdditionalInfo clickAdditionalInfo2 = clickAdditionalInfo;
        int n = 1;
        Integer n2 = clickAdditionalInfo2 == null || (n2 = clickAdditionalInfo2.pageNo) == null ? n : n2;
        Integer n3 = clickAdditionalInfo2 == null || (n3 = clickAdditionalInfo2.position) == null ? n : n3;
        return new ProductItem(entityId, n2, n3, null, null, 56);
    }

    public static final ProductItem fromCollectionItem(CollectionProductItemModel model, int n) {
        return new ProductItem(model.entityId, 1, n + 1, null, null, 56);
    }

    /**
     * A null cart item yields null id and quantity instead of failing; quantity is sent, discount
     * is left null.
     */
    public static final ProductItem fromCartEntry(CartItem cartItem, int n) {
        String n2 = null;
        String sku = cartItem != null ? cartItem.getItemId() : null;
        Integer n3 = 1;
        Integer n4 = cartItem != null ? cartItem.getItemQuantity() : null;
        ProductItem productItem = new ProductItem(sku, n3, n + 1, n4, n2, 40);
        return productItem;
    }

    /**
     * A null n stays null; otherwise it is shifted by one, so 0 becomes 1.
     */
    public static final ProductItem fromLabelValues(String skuCode, Integer listNo, Integer n) {

        return new ProductItem(skuCode, listNo, n == null ? null : n + 1, null, null, 48);
    }

    public static final ProductItem fromCartItemModel(OrderItem model, int n) {
        return new ProductItem(model.getProductId(), 1, n + 1, null, null, 56);
    }

    /**
     * Items are numbered from 1 in the map's iteration order, so three entries get positions 1, 2
     * and 3. A null value still yields an item whose id, quantity and discount inputs are null.
     * Discount text goes through PrimitiveExtensions.digitsOnly, and a null map gives Kotlin's
     * empty list.
     */
    public static final List<ProductItem> fromCartMainModel(CartResponse cartResponse) {
        List<ProductItem> list;
        Map<String, CartItem> cartItems = cartResponse.getCartItems();
        if (cartItems != null) {
            List<ProductItem> rv = new ArrayList<>(cartItems.size());
            int i = 0;

            for (Map.Entry<String, CartItem> entry : cartItems.entrySet()) {
                ++i;
                CartItem item = entry.getValue();
                rv.add(new ProductItem(item != null ? item.getItemId() : null, 1, i,
                        item != null ? item.getItemQuantity() : null,
                        PrimitiveExtensions.digitsOnly(item != null ? item.getDiscount() : null), 8));
            }

            list = rv;
        } else {
            list = (List) kotlin.collections.CollectionsKt.emptyList();
        }


        return list;
    }

    /**
     * Same numbering, list number and fields as fromCartMainModel, taking the cart map directly
     * instead of a response.
     */
    public static final List<ProductItem> fromCartEntryMap(Map<String, ? extends CartItem> map) {
        List<ProductItem> list;
        if (map != null) {
            Collection collectionList = (Collection) (new ArrayList(map.size()));
            Iterator iterator = map.entrySet().iterator();
            int index = 0;

            while (iterator.hasNext()) {
                ++index;
                Map.Entry entry = (Map.Entry) iterator.next();
                String entityId = ((CartItem) entry.getValue()).getItemId();
                Integer integer = 1;
                Integer quantity = ((CartItem) entry.getValue()).getItemQuantity();
                String discount = ((CartItem) entry.getValue()).getDiscount();
                collectionList.add(new ProductItem(entityId, integer, index, quantity, PrimitiveExtensions.digitsOnly(discount), 8));
            }

            list = (List) collectionList;
        } else {
            list = (List) (kotlin.collections.CollectionsKt.emptyList());
        }


        return list;
    }

    /**
     * Category levels 1 to 4 come from the clip's descent list and the total from its product
     * count; with a null model all of these are null. The product list is always empty.
     */
    public static final LMSModel productImpressionEvent(ClipMainModel clipMainModel, String action, String other1) {
        ProductSummary productSummary = new ProductSummary(clipMainModel != null ? clipMainModel.catDescentList : null);
        List<ProductItem> emptyList = new ArrayList<>();
        String category1 = productSummary.label1;
        String category2 = productSummary.label2;
        String category3 = productSummary.label3;
        String category4 = productSummary.label4;
        Integer total = null;
        if (clipMainModel != null) {
            total = Integer.valueOf(clipMainModel.totalProductCount);
        }
        LMSModel request = new LMSModel("impression_made", action, other1, "view", emptyList, null, null, null, category1, category2, category3, category4, total, null, 4325344);
        return request;
    }

    /**
     * Like productImpressionEvent but with no category levels; the total is null when the model is
     * null.
     */
    public static final LMSModel impressionEvent(BrandClipModel brandClipModel, String action, String label) {
        List<ProductItem> emptyList = new ArrayList<>();
        Integer total = null;
        if (brandClipModel != null) {
            total = Integer.valueOf(brandClipModel.totalProductCount);
        }
        LMSModel request = new LMSModel("impression_made", action, label, "view", emptyList, null, null, null, null, null, null, null, total, null, 6291424);
        return request;
    }

    /**
     * Same shape as impressionEvent, reading the total straight from the collection model.
     */
    public static final LMSModel collectionImpressionEvent(CollectionModel collectionModel, String action, String other2) {
        List<ProductItem> emptyList = new ArrayList<>();
        Integer total = collectionModel.totalProductCount;
        LMSModel request = new LMSModel("impression_made", action, other2, "view", emptyList, null, null, null, null, null, null, null, total, null, 6291424);
        return request;
    }

    public static final ProductSummary fromLabelList(ArrayList<CategoryDescentModel> list) {
        ProductSummary productSummary = new ProductSummary(list);
        return productSummary;
    }

    /**
     * Wraps the cart product map in a cart-action request carrying "cart" in two fields plus the
     * given hint and action, then returns whatever LmsLogger.postToBackground returns.
     */
    public static final Object buildRemovalRequest(HashMap<String, CartActionLMSRequestModel.CartProductData> hashMap, int hint, String action) {
        CartActionLMSRequestModel request = new CartActionLMSRequestModel((Map) hashMap, "cart", hint, "cart", action, null, null, null, null, 480);
        LmsLogger lmsLogger = LmsLogger.INSTANCE;
        return LmsLogger.postToBackground(request);
    }

    /**
     * Puts the result of LmsLogger.buildRequest into an LmsPayload, so it serializes under the
     * lms_data key.
     */
    public static final LmsPayload buildTrackingRequest(String other, String str, Boolean bool) {

        LmsPayload lmsPayload = new LmsPayload(LmsLogger.buildRequest(other, str, bool));

        return lmsPayload;
    }

    /**
     * Same as buildTrackingRequest with both optional values null.
     */
    public static final LmsPayload buildTrackingRequestDefault(String other) {
        LmsPayload lmsPayload = buildTrackingRequest(other, null, null);
        return lmsPayload;
    }

    /**
     * Gson wrapper whose single field is written as lms_data.
     */
    public static final class LmsPayload {
        @SerializedName("lms_data")
        private final Object payload;

        public LmsPayload(Object other) {
            this.payload = other;
        }
    }

    /**
     * The first four selected filter values, in the list's order, sent as the event's four
     * levels; a missing value is null.
     */
    public static final class FilterInfo {
        public final String label1;
        public final String label2;
        public final String label3;
        public final String label4;

        public FilterInfo(List<String> filters) {
            this.label1 = valueAt(filters, 0);
            this.label2 = valueAt(filters, 1);
            this.label3 = valueAt(filters, 2);
            this.label4 = valueAt(filters, 3);
        }

        /**
         * A null list or an index past its end gives null; e.g. two filters leave label3 and
         * label4 null.
         */
        private static String valueAt(List<String> filters, int n) {
            return filters != null && n < filters.size() ? filters.get(n) : null;
        }
    }

    /**
     * Names of the first four category descent entries, each null when absent.
     */
    public static final class ProductSummary {
        public final String label1;
        public final String label2;
        public final String label3;
        public final String label4;

        private ProductSummary(String str, String str1, String str2, String str3) {
            this.label1 = str;
            this.label2 = str1;
            this.label3 = str2;
            this.label4 = str3;
        }

        public ProductSummary(ArrayList<CategoryDescentModel> arrayList) {
            this(ProductSummary.labelAt(arrayList, 0), ProductSummary.labelAt(arrayList, 1), ProductSummary.labelAt(arrayList, 2), ProductSummary.labelAt(arrayList, 3));
        }

        // Name of the entry at the given index, or null when the list or entry is missing
        private static String labelAt(ArrayList<CategoryDescentModel> arrayList, int n) {
            CategoryDescentModel categoryDescentModel;

            String string;

            // getOrNull returns null for an out-of-range index, so a list shorter than four
            // entries never throws.
            if (arrayList == null || (categoryDescentModel = (CategoryDescentModel) kotlin.collections.CollectionsKt.getOrNull((List) arrayList, n)) == null) {
                string = null;
            } else {
                string = categoryDescentModel.name;
            }

            return string;
        }
    }
}
