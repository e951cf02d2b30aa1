package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A brand's page: the catalog products of that brand ("products"' "brand", matched by its
 * lower-case, hyphened name in the path) as listing tiles, page p (from 1) with links to the others.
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
            page.addProperty("total_product_count", ids.size());
            page.addProperty("current_url", self);
            page.add("header", header);
            page.add("products", tiles);
            page.add("page_link", links);
            return Routes.ok(page);
        });
    }
}
