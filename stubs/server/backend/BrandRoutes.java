package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A brand's page: the catalog products of that brand ("products"' "brand", matched by its
 * lower-case, hyphened name in the path), of one category when the query names it (cat), as listing
 * tiles, page p (from 1) with links to the others, and the brand's categories to choose from.
 * A category's selection page ("categories" by slug): one row per brand with that brand's products.
 */
final class BrandRoutes {
    private static final int PAGE_SIZE = 10;

    private BrandRoutes() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        s.on("GET", "/brand/([^/?]+)", r -> {
            String slug = r.groups[0].replaceFirst("\\.html$", "");
            JsonObject products = state.getAsJsonObject("products");
            JsonArray ids = new JsonArray(), categories = new JsonArray();
            String name = null, cat = r.query.get("cat");
            for (String id : products.keySet()) {
                JsonObject p = products.getAsJsonObject(id);
                String brand = p.get("brand").getAsString();
                if (!brand.toLowerCase().replaceAll("[^a-z0-9]+", "-").equals(slug)) continue;
                name = brand;
                if (cat == null || Listing.holds(state, cat, p)) ids.add(id);
                if (p.has("category_id") && !categories.contains(p.get("category_id"))) categories.add(p.get("category_id"));
            }
            if (name == null) return new BackendServer.Reply(404, Routes.error("no brand " + slug));
            int pages = Math.max(1, (ids.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int p = r.query.containsKey("p") ? Integer.parseInt(r.query.get("p")) : 1;
            JsonArray tiles = new JsonArray(), links = new JsonArray();
            for (int i = (p - 1) * PAGE_SIZE; i >= 0 && i < Math.min(ids.size(), p * PAGE_SIZE); i++) {
                tiles.add(Routes.clipItem(state, ids.get(i).getAsString()));
            }
            String self = (r.host.isEmpty() ? "" : "https://" + r.host) + r.path;
            for (int n = 1; n <= pages; n++) {
                JsonObject link = new JsonObject();
                link.addProperty("p", n);
                link.addProperty("link", self + "?p=" + n);
                links.add(link);
            }
            JsonObject header = new JsonObject();
            header.addProperty("brandName", name);
            header.addProperty("brandId", slug);
            header.addProperty("heading", Routes.count(ids.size(), "product", "products") + " by " + name);
            // The brand's categories to pick from: all its products first, then each category it sells in.
            JsonArray list = new JsonArray();
            list.add(metaEntry(null, "All products", self));
            for (JsonElement c : state.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                if (categories.contains(category.get("id"))) {
                    list.add(metaEntry(category.get("id").getAsInt(), category.get("name").getAsString(), self + "?cat=" + category.get("id").getAsString()));
                }
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("heading", "Shop " + name + " by category");
            meta.addProperty("total_product_count_label", Routes.count(ids.size(), "product", "products"));
            meta.add("list", list);
            JsonObject page = new JsonObject();
            page.addProperty("total_product_count", ids.size());
            page.addProperty("current_url", self);
            page.add("header", header);
            page.add("metaBlock", meta);
            page.add("products", tiles);
            page.add("page_link", links);
            return Routes.ok(page);
        });
        s.on("GET", "/selection/([a-z0-9_-]+)(/by-brand)?", r -> {
            JsonObject category = null;
            for (JsonElement c : state.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("slug").getAsString().equals(r.groups[0])) category = c.getAsJsonObject();
            }
            if (category == null) return new BackendServer.Reply(404, Routes.error("no category " + r.groups[0]));
            JsonObject products = state.getAsJsonObject("products");
            java.util.Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            for (String id : products.keySet()) {
                JsonObject p = products.getAsJsonObject(id);
                if (!Listing.holds(state, category.get("id").getAsString(), p)) continue;
                String brand = p.get("brand").getAsString();
                JsonObject row = rows.computeIfAbsent(brand, b -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", b);
                    o.add("category_img", p.get("image"));
                    o.addProperty("target_url", Listing.WEB + "/brand/" + b.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
                    o.add("productDetail", new JsonArray());
                    return o;
                });
                JsonObject detail = new JsonObject();
                detail.addProperty("product_id", id);
                detail.add("name", p.get("name"));
                detail.add("target_url", p.get("url"));
                detail.add("image", p.get("image"));
                detail.addProperty("special_price", String.valueOf(Listing.selling(p)));
                row.getAsJsonArray("productDetail").add(detail);
                int price = Listing.selling(p);
                if (!row.has("starting_price") || price < row.get("starting_price").getAsInt()) row.addProperty("starting_price", String.valueOf(price));
            }
            // Every row also carries the category's brands, in row order, for the by-brand page's brand list.
            JsonArray sub = new JsonArray(), brands = new JsonArray();
            for (JsonObject row : rows.values()) {
                JsonObject brand = new JsonObject();
                brand.add("brand_name", row.get("name"));
                brand.add("image", row.get("category_img"));
                brand.add("starting_price", row.get("starting_price"));
                brand.add("target_url", row.get("target_url"));
                brands.add(brand);
                sub.add(row);
            }
            for (JsonElement row : sub) row.getAsJsonObject().add("brandDetail", brands);
            JsonObject page = new JsonObject();
            page.add("categoryName", category.get("name"));
            page.add("subCategoryData", sub);
            if (r.groups[1] != null) page.addProperty("layout", "by brand");
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "success");
            reply.add("data", page);
            return reply;
        });
    }

    private static JsonObject metaEntry(Integer id, String name, String url) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("name", name);
        entry.addProperty("url", url);
        return entry;
    }
}
