package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The backend stand-in's endpoints, as the app calls them (see BackendServer). Replies that the
 * Retrofit services read are wrapped as {status, message, data}; the legacy client reads plain JSON.
 */
final class Routes {
    private Routes() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        // Start-up config: tabs, drawer, update info.
        s.on("GET", "/config", r -> ok(state.get("config")));
        // The home tab's feed of cards (the app's ClpResponse: title, maxPageNumber, cards).
        s.on("GET", "/home", r -> ok(state.get("home")));
        // Server-side routing: the app asks which screen (tag) a URL opens.
        s.on("POST", "/tag-name", r -> {
            String url = r.field("target_url");
            JsonObject reply = new JsonObject();
            reply.addProperty("target_url", withTag(url, tagFor(state, url)));
            return reply;
        });
        // CMS blocks by name.
        s.on("POST", "/pages/content", r -> {
            JsonObject pages = state.getAsJsonObject("pages");
            String name = r.field("name");
            if (name == null || !pages.has(name)) return new BackendServer.Reply(404, error("no page " + name));
            return ok(pages.get(name));
        });
        // Product actions from any tile: cart add/remove, wishlist add/remove, the wishlist's ids.
        s.on("POST", "/cart/add", r -> {
            String id = product(state, r.field("product_id"));
            int qty = r.field("qty") == null ? 1 : Integer.parseInt(r.field("qty"));
            JsonObject reply = addToCart(state, id, qty);
            reply.addProperty("action", "");
            return ok(reply);
        });
        s.on("POST", "/cart/multi-add", r -> {
            JsonObject added = new JsonObject();
            for (JsonElement e : r.body.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject();
                String id = product(state, item.get("product_id").getAsString());
                int qty = item.has("qty") ? Math.max(1, item.get("qty").getAsInt()) : 1;
                added.add(id, addToCart(state, id, qty).getAsJsonObject("added_items").get(id));
            }
            JsonObject reply = new JsonObject();
            reply.add("added_items", added);
            reply.addProperty("status", "success");
            return ok(reply);
        });
        s.on("POST", "/cart/remove", r -> {
            String id = r.field("product_id");
            state.getAsJsonObject("cart").remove(id);
            return ok(actionReply(state, id));
        });
        // The cart's "move to wishlist" posts here too, with a list of ids.
        s.on("POST", "/wishlist/items/add", r -> {
            JsonElement ids = r.body.get("product_id");
            JsonArray list = ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
            if (list.size() == 0) list.add(product(state, r.field("product_id")));
            JsonArray wishlist = state.getAsJsonArray("wishlist");
            for (JsonElement id : list) if (!wishlist.contains(id)) wishlist.add(product(state, id.getAsString()));
            return ok(actionReply(state, list.get(0).getAsString()));
        });
        s.on("POST", "/wishlist/items/remove", r -> {
            String id = r.field("product_id");
            state.getAsJsonArray("wishlist").remove(new JsonPrimitive(id));
            return ok(actionReply(state, id));
        });
        s.on("GET", "/wishlist/product-list", r -> ok(state.getAsJsonArray("wishlist")));
        // The product page: by id, or by the product's site URL (".../name-<id>.html").
        s.on("GET", "/products/(\\d+)", r -> ok(productPage(state, product(state, r.groups[0]))));
        s.on("GET", "/product/[^/]*-(\\d+)\\.html", r -> ok(productPage(state, product(state, r.groups[0]))));
        // Delivery to a pincode ("pincodes": pincode to days), for as many as are in stock.
        s.on("POST", "/products/(\\d+)/serviceability", r -> {
            String id = product(state, r.groups[0]);
            String pincode = r.field("pincode");
            int qty = r.field("qty") == null ? 1 : Integer.parseInt(r.field("qty"));
            int stock = state.getAsJsonObject("products").getAsJsonObject(id).get("stock").getAsInt();
            JsonObject pincodes = state.getAsJsonObject("pincodes");
            boolean serviceable = pincode != null && pincodes.has(pincode) && qty <= stock;
            JsonObject reply = new JsonObject();
            reply.addProperty("pincode", pincode);
            reply.addProperty("qty", qty);
            reply.addProperty("serviceable", serviceable ? "1" : "0");
            if (serviceable) {
                reply.addProperty("new_delivery_date", "Delivery in " + pincodes.get(pincode).getAsInt() + " days");
            } else if (qty > stock) {
                reply.addProperty("serviceable_qty_message", "Only " + stock + " in stock");
            }
            return ok(reply);
        });
        // Stock alerts asked for ("stock_alerts": product id to e-mail addresses).
        s.on("POST", "/products/(\\d+)/notify-stock", r -> {
            String id = product(state, r.groups[0]);
            String email = r.field("email_id");
            if (email == null || !email.contains("@")) throw new IllegalArgumentException("no e-mail address");
            JsonObject alerts = state.getAsJsonObject("stock_alerts");
            if (!alerts.has(id)) alerts.add(id, new JsonArray());
            if (!alerts.getAsJsonArray(id).contains(new JsonPrimitive(email))) alerts.getAsJsonArray(id).add(email);
            return ok(new JsonObject());
        });
    }

    /** The id of a product of the catalog ("products"); any other id is refused. */
    static String product(JsonObject state, String id) {
        if (id == null || !state.getAsJsonObject("products").has(id)) throw new IllegalArgumentException("no product " + id);
        return id;
    }

    /** Puts qty more of the product in the cart ("cart": product id to quantity), up to its stock. */
    static JsonObject addToCart(JsonObject state, String id, int qty) {
        JsonObject cart = state.getAsJsonObject("cart");
        JsonObject p = state.getAsJsonObject("products").getAsJsonObject(id);
        int stock = p.get("stock").getAsInt();
        if (stock == 0) throw new IllegalArgumentException("out of stock: " + id);
        cart.addProperty(id, Math.min(stock, qty + (cart.has(id) ? cart.get(id).getAsInt() : 0)));
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        for (String k : new String[]{"name", "image", "url", "price"}) item.add(k, p.get(k));
        item.add("qty", cart.get(id));
        item.add("avl_qty", p.get("stock"));
        item.addProperty("is_in_stock", true);
        JsonObject added = new JsonObject();
        added.add(id, item);
        JsonObject reply = actionReply(state, id);
        reply.add("added_items", added);
        return reply;
    }

    /** The product page of a catalog product; the other products make its "similar" collection. */
    static JsonObject productPage(JsonObject state, String id) {
        JsonObject p = state.getAsJsonObject("products").getAsJsonObject(id);
        JsonObject page = new JsonObject();
        page.addProperty("entity_id", id);
        page.add("name", p.get("name"));
        page.add("brandsname", p.get("brand"));
        page.add("price", p.get("price"));
        page.add("you_pay_price", p.get("price"));
        page.add("qty", p.get("stock"));
        page.addProperty("is_in_stock", p.get("stock").getAsInt() > 0);
        JsonArray images = new JsonArray();
        if (!p.get("image").getAsString().isEmpty()) images.add(p.get("image"));
        page.add("zoom_gallery", images);
        JsonObject cart = state.getAsJsonObject("cart");
        page.addProperty("in_cart_qty", cart.has(id) ? cart.get(id).getAsInt() : 0);
        JsonArray similar = new JsonArray();
        for (String other : state.getAsJsonObject("products").keySet()) {
            if (other.equals(id)) continue;
            JsonObject o = state.getAsJsonObject("products").getAsJsonObject(other);
            JsonObject item = new JsonObject();
            item.addProperty("entity_id", other);
            item.add("name", o.get("name"));
            item.addProperty("price", o.get("price").getAsString());
            item.add("image", o.get("image"));
            item.add("url", o.get("url"));
            similar.add(item);
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("heading", "Similar products");
        collection.add("productsList", similar);
        page.add("collectionData", collection);
        return page;
    }

    /** Where the product stands after an action, and the sizes of the cart and the wishlist. */
    static JsonObject actionReply(JsonObject state, String id) {
        JsonObject reply = new JsonObject();
        reply.addProperty("product_id", id);
        reply.addProperty("in_wishlist", state.getAsJsonArray("wishlist").contains(new JsonPrimitive(id)));
        reply.addProperty("in_cart", state.getAsJsonObject("cart").has(id));
        reply.addProperty("wishlist_count", state.getAsJsonArray("wishlist").size());
        reply.addProperty("cart_count", state.getAsJsonObject("cart").size());
        return reply;
    }

    /** The first rule whose text the URL's path contains gives the tag; else the web view shows it. */
    static String tagFor(JsonObject state, String url) {
        String path = url.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("^/[^/]+\\.[^/]+(?=/)", "");
        for (JsonElement rule : state.getAsJsonArray("tag_rules")) {
            JsonObject r = rule.getAsJsonObject();
            if (path.contains(r.get("contains").getAsString())) return r.get("tag").getAsString();
        }
        return "web_view";
    }

    static String withTag(String url, String tag) {
        if (url.matches(".*[?&]tag=.*")) return url;
        return url + (url.contains("?") ? "&" : "?") + "tag=" + tag;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", "OK");
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 400);
        reply.addProperty("message", message);
        reply.add("data", new JsonArray());
        return reply;
    }
}
