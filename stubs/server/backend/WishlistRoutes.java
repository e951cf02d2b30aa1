package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The wishlist's pages of products ("wishlist": product ids), the products viewed lately ("viewed":
 * product ids, newest first, filled as product pages are read) and adding a wishlist product to one
 * of the gift registries ("registries").
 */
final class WishlistRoutes {
    private static final int PAGE_SIZE = 10;

    private WishlistRoutes() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        // Page p (from 1) of the wishlist, with the wishlist's size.
        s.on("GET", "/wishlist/items", r -> {
            JsonArray ids = state.getAsJsonArray("wishlist");
            int p = r.field("p") == null ? 1 : Math.max(1, Integer.parseInt(r.field("p")));
            JsonArray items = new JsonArray();
            for (int i = (p - 1) * PAGE_SIZE; i < Math.min(ids.size(), p * PAGE_SIZE); i++) {
                items.add(item(state, ids.get(i).getAsString()));
            }
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", ids.size());
            // An empty wishlist comes without an item list, which the app shows as its empty page.
            if (items.size() > 0) page.add("items", items);
            return Routes.ok(page);
        });
        s.on("GET", "/products/viewed", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : viewed(state)) items.add(item(state, id.getAsString()));
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", items.size());
            page.add("items", items);
            return Routes.ok(page);
        });
        // The shopper's registries, to pick one to add a product to.
        s.on("GET", "/gift-registry/list", r -> {
            JsonArray list = new JsonArray();
            for (String id : state.getAsJsonObject("registries").keySet()) list.add(entry(state, id));
            JsonObject page = new JsonObject();
            page.addProperty("registry_exists", list.size() > 0);
            page.add("registries", list);
            return Routes.ok(page);
        });
        // Adds the product to the registry's wish list once; the reply names the registries it is on.
        s.on("POST", "/gift-registry/([^/]+)/products", r -> {
            JsonObject g = state.getAsJsonObject("registries").getAsJsonObject(r.groups[0]);
            if (g == null) return new BackendServer.Reply(404, Routes.error("no registry " + r.groups[0]));
            String id = Routes.product(state, r.field("product_id"));
            JsonArray products = g.getAsJsonArray("products");
            if (registryItem(products, id) == null) {
                JsonObject p = state.getAsJsonObject("products").getAsJsonObject(id), item = new JsonObject();
                int next = 1;
                for (JsonElement e : products) next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
                item.addProperty("id", next);
                item.addProperty("registry_id", r.groups[0]);
                item.addProperty("product_id", id);
                item.add("mrp_price", p.get("price"));
                item.addProperty("quantity", 1);
                item.addProperty("min_quantity", 1);
                item.addProperty("purchased_quantity", 0);
                item.addProperty("contributors_count", 0);
                item.addProperty("show_quantity", true);
                item.addProperty("show_share_delete", true);
                item.addProperty("is_delete_action", false);
                products.add(item);
            }
            JsonObject registry = new JsonObject();
            registry.add("list", registriesOf(state, id));
            JsonObject reply = Routes.ok(registry);
            reply.addProperty("message", "Added to " + g.get("header").getAsString());
            return reply;
        });
    }

    /** Notes the product as the latest viewed and gives its id back. */
    static String view(JsonObject state, String id) {
        JsonArray viewed = viewed(state);
        viewed.remove(new JsonPrimitive(id));
        JsonArray reordered = new JsonArray();
        reordered.add(id);
        reordered.addAll(viewed);
        state.add("viewed", reordered);
        return id;
    }

    private static JsonArray viewed(JsonObject state) {
        if (!state.has("viewed")) state.add("viewed", new JsonArray());
        return state.getAsJsonArray("viewed");
    }

    /** A catalog product as a wishlist or recently viewed row, with its cart, wishlist and registry marks. */
    private static JsonObject item(JsonObject state, String id) {
        JsonObject p = state.getAsJsonObject("products").getAsJsonObject(id), item = new JsonObject();
        item.addProperty("product_id", id);
        item.addProperty("item_id", id);
        item.add("name", p.get("name"));
        item.addProperty("price", p.get("price").getAsString());
        String pay = (p.has("offer_price") ? p.get("offer_price") : p.get("price")).getAsString();
        item.addProperty("you_pay", pay);
        item.addProperty("special_price", pay);
        item.add("image", p.get("image"));
        item.add("url_key", p.get("url"));
        item.add("url", p.get("url"));
        item.addProperty("type_id", "simple");
        item.addProperty("is_in_stock", p.get("stock").getAsInt() > 0);
        item.addProperty("is_wishlist_item", state.getAsJsonArray("wishlist").contains(new JsonPrimitive(id)));
        JsonObject registries = new JsonObject();
        registries.add("list", registriesOf(state, id));
        item.add("registries", registries);
        return item;
    }

    private static JsonArray registriesOf(JsonObject state, String productId) {
        JsonArray list = new JsonArray();
        JsonObject all = state.getAsJsonObject("registries");
        for (String id : all.keySet()) {
            if (registryItem(all.getAsJsonObject(id).getAsJsonArray("products"), productId) != null) list.add(entry(state, id));
        }
        return list;
    }

    private static JsonObject entry(JsonObject state, String id) {
        JsonObject g = state.getAsJsonObject("registries").getAsJsonObject(id), entry = new JsonObject();
        entry.addProperty("id", id);
        entry.add("name", g.get("header"));
        entry.add("url", g.get("share_url"));
        return entry;
    }

    private static JsonObject registryItem(JsonArray products, String productId) {
        for (JsonElement e : products) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }
}
