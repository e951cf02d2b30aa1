package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A brand's page: the catalog products of that brand ("products"' "brand", matched by its
 * lower-case, hyphened name in the path) as listing tiles, page p (from 1) with links to the others.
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
            JsonArray ids = new JsonArray();
            String name = null;
            for (String id : products.keySet()) {
                String brand = products.getAsJsonObject(id).get("brand").getAsString();
                if (brand.toLowerCase().replaceAll("[^a-z0-9]+", "-").equals(slug)) {
                    ids.add(id);
                    name = brand;
                }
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
            header.addProperty("heading", ids.size() + " products by " + name);
            JsonObject page = new JsonObject();
            // The categories the brand has products in, for the store's category sheet; each opens
            // that category's listing.
            JsonArray categories = new JsonArray();
            for (com.google.gson.JsonElement c : state.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                for (com.google.gson.JsonElement id : ids) {
                    if (!category.get("id").equals(products.getAsJsonObject(id.getAsString()).get("category_id"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("id", category.get("id").getAsInt());
                    row.add("name", category.get("name"));
                    row.addProperty("url", Listing.WEB + "/category/" + category.get("slug").getAsString() + ".html");
                    categories.add(row);
                    break;
                }
            }
            if (categories.size() > 0) {
                JsonObject meta = new JsonObject();
                meta.addProperty("heading", "Shop " + name + " by category");
                meta.addProperty("total_product_count_label", "Category");
                meta.add("list", categories);
                page.add("metaBlock", meta);
            }
            page.addProperty("total_product_count", ids.size());
            page.addProperty("current_url", self);
            page.add("header", header);
            page.add("products", tiles);
            page.add("page_link", links);
            return Routes.ok(page);
        });
        s.on("GET", "/selection/([a-z0-9_-]+)(/by-brand)?", r -> {
            JsonObject category = null;
            for (com.google.gson.JsonElement c : state.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("slug").getAsString().equals(r.groups[0])) category = c.getAsJsonObject();
            }
            if (category == null) return new BackendServer.Reply(404, Routes.error("no category " + r.groups[0]));
            JsonObject products = state.getAsJsonObject("products");
            java.util.Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            for (String id : products.keySet()) {
                JsonObject p = products.getAsJsonObject(id);
                if (!p.has("category_id") || !p.get("category_id").getAsString().equals(category.get("id").getAsString())) continue;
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
                detail.addProperty("special_price", p.get("price").getAsString());
                row.getAsJsonArray("productDetail").add(detail);
                int price = p.get("price").getAsInt();
                if (!row.has("starting_price") || price < row.get("starting_price").getAsInt()) row.addProperty("starting_price", String.valueOf(price));
            }
            JsonArray sub = new JsonArray();
            rows.values().forEach(sub::add);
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
}
