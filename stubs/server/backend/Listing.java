/*
 * Registers handlers on the server for search suggestions, search and category listings, and a
 * solid-colour PNG for each image path, all answered from the server's shared JSON state; listings
 * keep the products that match the typed query or fall in the category, filter them by category
 * (searches only), brand and price, sort them by selling price when asked, and page them four at a
 * time.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Search and product listings over the catalog in data.json ("categories", each also holding its
 * "sub" categories' products, "products" by id, with
 * the "cart" and "wishlist" they sit in): suggestions for typed text, and the
 * listing of a category or a search, filtered (category, brand, price range), sorted and paged
 * from the request's query, in the shape the listing model reads.
 */
final class Listing {
    static final String WEB = "https://www.shop.example";
    static final int PAGE_SIZE = 4;

    private Listing() {
    }

    static void add(BackendServer s) {
        JsonObject catalog = s.state;
        // Suggestions: categories holding products that match, then the matching product names.
        s.on("GET", "/search/autosuggest", r -> {
            String term = r.query.getOrDefault("term", "").trim().toLowerCase(Locale.ROOT);
            JsonArray matches = new JsonArray();
            if (!term.isEmpty()) {
                for (JsonElement c : catalog.getAsJsonArray("categories")) {
                    JsonObject cat = c.getAsJsonObject();
                    boolean has = false;
                    for (JsonObject p : products(catalog)) has |= holds(catalog, str(cat, "id"), p) && matches(p, term);
                    if (has || str(cat, "name").toLowerCase(Locale.ROOT).contains(term)) {
                        matches.add(match(term, term + " in " + str(cat, "name"), str(cat, "id")));
                    }
                }
                for (JsonObject p : products(catalog)) {
                    if (matches.size() < 8 && matches(p, term)) matches.add(match(str(p, "name"), str(p, "name"), null));
                }
            }
            JsonObject data = new JsonObject();
            data.add("matches", matches);
            return Routes.ok(data);
        });
        s.on("GET", "/search", r -> Routes.ok(listing(catalog, r, "/search", null)));
        // A try-on image or a picture of the seed (product, banner, tile): a plain solid block in PNG,
        // its colour taken from its name, so that pictures side by side tell apart.
        s.on("GET", "/(ar|img|gc|media)/([a-z0-9_-]+)\\.(png|jpg)", r -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            BufferedImage cutout = new BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D pen = cutout.createGraphics();
            pen.setColor(java.awt.Color.getHSBColor((r.groups[1].hashCode() & 0xff) / 256f, 0.4f, 0.7f));
            pen.fillRect(0, 0, 60, 40);
            pen.dispose();
            try {
                ImageIO.write(cutout, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return png.toByteArray();
        });
        s.on("GET", "/category/([a-z0-9_-]+)(\\.html)?", r -> {
            JsonObject cat = null;
            for (JsonElement c : catalog.getAsJsonArray("categories")) {
                if (str(c.getAsJsonObject(), "slug").equals(r.groups[0])) cat = c.getAsJsonObject();
            }
            if (cat == null) return new BackendServer.Reply(404, Routes.error("no category " + r.groups[0]));
            return Routes.ok(listing(catalog, r, "/category/" + r.groups[0] + ".html", cat));
        });
    }

    /** Whether the category (by id) holds the product: as its own category, or through a category it lists under "sub". */
    static boolean holds(JsonObject catalog, String catId, JsonObject p) {
        if (catId.equals(str(p, "category_id"))) return true;
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            if (str(cat, "id").equals(catId) && cat.has("sub")) {
                for (JsonElement sub : cat.getAsJsonArray("sub")) if (holds(catalog, sub.getAsString(), p)) return true;
            }
        }
        return false;
    }

    private static JsonObject listing(JsonObject catalog, BackendServer.Request r, String path, JsonObject category) {
        Map<String, String> q = r.query;
        String term = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        String catId = category != null ? str(category, "id") : q.get("cat");
        List<String> brands = list(q.get("brand"));
        int[] price = range(q.get("price"));
        // The base: the category's products, or the search's matches (in the chosen category).
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject p : products(catalog)) {
            if (category != null ? holds(catalog, catId, p) : matches(p, term)) base.add(p);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : base) {
            if (category == null && catId != null && !holds(catalog, catId, p)) continue;
            if (!brands.isEmpty() && !brands.contains(str(p, "brand"))) continue;
            int selling = selling(p);
            if (price != null && (selling < price[0] || selling > price[1])) continue;
            found.add(p);
        }
        String order = q.getOrDefault("order", "");
        if (order.equals("price_asc")) found.sort(Comparator.comparingInt(Listing::selling));
        if (order.equals("price_desc")) found.sort(Comparator.comparingInt(p -> -selling(p)));

        Map<String, String> params = new LinkedHashMap<>();
        if (category == null) params.put("q", q.getOrDefault("q", ""));
        String resetUrl = url(path, params);
        q.forEach((k, v) -> { if (!k.equals("p") && !k.equals("tag")) params.put(k, v); });
        int pages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.min(Math.max(1, num(q.get("p"), 1)), pages);

        JsonObject data = new JsonObject();
        data.addProperty("title", category != null ? str(category, "name") : q.getOrDefault("q", ""));
        data.addProperty("category_name", category != null ? str(category, "name") : q.getOrDefault("q", ""));
        data.addProperty("category_id", catId);
        data.addProperty("total_product_count", found.size());
        data.addProperty("reset_url", resetUrl);
        data.addProperty("current_url", url(path, params));
        JsonArray items = new JsonArray();
        for (JsonObject p : found.subList((page - 1) * PAGE_SIZE, Math.min(found.size(), page * PAGE_SIZE))) {
            items.add(card(catalog, p, r));
        }
        // A category's first page links to the other categories through a navigation row.
        if (category != null && page == 1) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "navigation");
            items.add(row);
            JsonArray others = new JsonArray();
            for (JsonElement c : catalog.getAsJsonArray("categories")) {
                JsonObject link = new JsonObject();
                link.addProperty("name", str(c.getAsJsonObject(), "name"));
                link.addProperty("url", WEB + "/category/" + str(c.getAsJsonObject(), "slug") + ".html?tag=clip");
                link.addProperty("selected", c.getAsJsonObject() == category ? 1 : 0);
                others.add(link);
            }
            JsonObject navigation = new JsonObject();
            navigation.addProperty("heading", "Explore categories");
            navigation.add("list", others);
            data.add("navigation", navigation);
        }
        data.add("products", items);
        JsonArray links = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            Map<String, String> withPage = new LinkedHashMap<>(params);
            withPage.put("p", String.valueOf(i));
            JsonObject link = new JsonObject();
            link.addProperty("p", i);
            link.addProperty("link", url(path, withPage));
            links.add(link);
        }
        data.add("page_link", links);
        JsonArray sorts = new JsonArray();
        for (String[] s : new String[][]{{"", "Relevance"}, {"price_asc", "Price: low to high"}, {"price_desc", "Price: high to low"}}) {
            Map<String, String> sorted = new LinkedHashMap<>(params);
            if (s[0].isEmpty()) sorted.remove("order"); else sorted.put("order", s[0]);
            JsonObject sort = new JsonObject();
            sort.addProperty("label", s[1]);
            sort.addProperty("url", url(path, sorted));
            sort.addProperty("selected", String.valueOf(order.equals(s[0])));
            sort.addProperty("sort_id", s[0]);
            sorts.add(sort);
        }
        data.add("sort_content", sorts);
        data.add("filter_content", filters(catalog, base, resetUrl, category == null ? catId : null, brands, price));
        return data;
    }

    /** The filter kinds with per-option counts over the base set; chosen options are selected. */
    private static JsonObject filters(JsonObject catalog, List<JsonObject> base, String resetUrl, String catId,
                                      List<String> brands, int[] price) {
        JsonArray filters = new JsonArray();
        JsonArray cats = new JsonArray();
        JsonArray brandList = new JsonArray();
        int min = Integer.MAX_VALUE, max = 0;
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            int count = 0;
            for (JsonObject p : base) if (holds(catalog, str(c.getAsJsonObject(), "id"), p)) count++;
            if (count == 0 || !resetUrl.contains("/search")) continue;
            JsonObject opt = option(str(c.getAsJsonObject(), "name"), count, str(c.getAsJsonObject(), "id"), str(c.getAsJsonObject(), "id").equals(catId));
            opt.addProperty("sub_cat_url", resetUrl + "&cat=" + str(c.getAsJsonObject(), "id"));
            cats.add(opt);
        }
        List<String> seen = new ArrayList<>();
        for (JsonObject p : base) {
            String brand = str(p, "brand");
            int selling = selling(p);
            min = Math.min(min, selling);
            max = Math.max(max, selling);
            if (seen.contains(brand)) continue;
            seen.add(brand);
            int count = 0;
            for (JsonObject other : base) if (str(other, "brand").equals(brand)) count++;
            brandList.add(option(brand, count, brand, brands.contains(brand)));
        }
        if (cats.size() > 0) filters.add(filter("cat", "Category", "category", cats));
        if (brandList.size() > 0) filters.add(filter("brand", "Brand", "checkbox", brandList));
        if (!base.isEmpty()) {
            JsonObject range = option("Price", base.size(), null, price != null);
            range.addProperty("min", min);
            range.addProperty("max", max);
            range.addProperty("interval", 1);
            range.addProperty("unit", "Rs");
            range.addProperty("selected_min_value", price != null ? price[0] : 0);
            range.addProperty("selected_max_value", price != null ? price[1] : 0);
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            filters.add(filter("price", "Price", "range", ranges));
        }
        JsonObject content = new JsonObject();
        content.add("filters", filters);
        return content;
    }

    private static JsonObject filter(String type, String label, String filterType, JsonArray options) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("label", label);
        f.addProperty("filter_type", filterType);
        f.add("list", options);
        return f;
    }

    private static JsonObject option(String label, int count, String facetId, boolean selected) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("count", count);
        o.addProperty("facet_id", facetId);
        o.addProperty("selected", selected);
        return o;
    }

    private static JsonObject match(String value, String label, String categoryId) {
        JsonObject m = new JsonObject();
        m.addProperty("value", value);
        m.addProperty("label", label);
        m.addProperty("category_id", categoryId);
        return m;
    }

    /** The catalog's products, each with its id as "product_id". */
    private static List<JsonObject> products(JsonObject catalog) {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : catalog.getAsJsonObject("products").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject().deepCopy();
            p.addProperty("product_id", e.getKey());
            all.add(p);
        }
        return all;
    }

    /** A product as a listing card, with where it stands in the cart and the wishlist. */
    private static JsonObject card(JsonObject catalog, JsonObject p, BackendServer.Request r) {
        String id = str(p, "product_id");
        JsonObject card = new JsonObject();
        card.addProperty("id", Integer.parseInt(id));
        card.addProperty("product_id", Long.parseLong(id));
        card.addProperty("name", str(p, "name"));
        card.addProperty("brand_name", str(p, "brand"));
        card.addProperty("image_url", str(p, "image"));
        card.addProperty("selling_price", String.valueOf(selling(p)));
        card.addProperty("retail_price", p.has("retail_price") ? str(p, "retail_price") : str(p, "price"));
        card.addProperty("url", str(p, "url"));
        card.addProperty("in_cart", catalog.getAsJsonObject("cart").has(id));
        card.addProperty("in_wishlist", catalog.getAsJsonArray("wishlist").contains(new JsonPrimitive(id)));
        // A product with a try-on image: served from here under its host's name, as the app's hosts are.
        if (p.has("ar_url")) {
            card.addProperty("ar_enabled", true);
            card.addProperty("ar_url", "http://" + r.headers.get("host") + "/" + str(p, "ar_url").replaceFirst("^https?://", ""));
        }
        return card;
    }

    /** What the product sells at: its offer price where it has one, as its page offers it. */
    static int selling(JsonObject p) {
        return (p.has("offer_price") ? p.get("offer_price") : p.get("price")).getAsInt();
    }

    private static boolean matches(JsonObject p, String term) {
        return !term.isEmpty() && (str(p, "name") + " " + str(p, "brand")).toLowerCase(Locale.ROOT).contains(term);
    }

    /** A range value as the filter screen sends it: "label_min-max". */
    private static int[] range(String value) {
        if (value == null || !value.matches(".*_\\d+-\\d+")) return null;
        String[] bounds = value.substring(value.lastIndexOf('_') + 1).split("-");
        return new int[]{Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1])};
    }

    private static List<String> list(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) for (String v : value.split(",")) if (!v.isEmpty()) out.add(v);
        return out;
    }

    private static int num(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String url(String path, Map<String, String> params) {
        StringBuilder url = new StringBuilder(WEB + path);
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return url.toString();
    }
}
