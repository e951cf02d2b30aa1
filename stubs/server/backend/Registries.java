package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Gift registry endpoints beyond a registry's details: the landing page with the user's registries
 * (state "registries", each with its "user_type": 1 owner, 2 co-owner, 3 following, 0 none), search,
 * occasions ("gr_occasions"), saving a new or edited registry, close, follow and unfollow,
 * contributions towards a product (each put in the cart to pay), the gift cards a registry received
 * and the tour ("gr_tour").
 */
final class Registries {
    private Registries() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        JsonObject registries = state.getAsJsonObject("registries");
        s.on("GET", "/gift-registry", r -> {
            JsonObject page = state.getAsJsonObject("gr_landing").deepCopy();
            JsonArray mine = new JsonArray();
            for (Map.Entry<String, JsonElement> e : registries.entrySet()) {
                if (e.getValue().getAsJsonObject().get("user_type").getAsInt() > 0) mine.add(row(state, e.getKey()));
            }
            JsonObject list = new JsonObject();
            list.addProperty("header", "Your registries");
            list.add("list", mine);
            page.add("registries", list);
            return Routes.ok(page);
        });
        // Open registries whose name or occasion holds the query, ten a page.
        s.on("GET", "/gift-registry/search", r -> {
            String q = r.query.getOrDefault("q", "").trim().toLowerCase();
            int p = Integer.parseInt(r.query.getOrDefault("p", "1"));
            JsonArray found = new JsonArray();
            for (Map.Entry<String, JsonElement> e : registries.entrySet()) {
                JsonObject g = e.getValue().getAsJsonObject();
                String text = (g.get("header").getAsString() + " " + event(g)).toLowerCase();
                if (!closed(g) && text.contains(q)) found.add(row(state, e.getKey()));
            }
            int size = 10, pages = Math.max(1, (found.size() + size - 1) / size);
            JsonObject reply = new JsonObject();
            reply.addProperty("header", Routes.count(found.size(), "registry", "registries") + " found");
            JsonArray list = new JsonArray(), links = new JsonArray();
            for (int i = (p - 1) * size; i >= 0 && i < Math.min(found.size(), p * size); i++) list.add(found.get(i));
            for (int n = p + 1; n <= pages; n++) {
                JsonObject link = new JsonObject();
                link.addProperty("p", n);
                link.addProperty("link", "https://www.shop.example/gift-registry/search?q=" + q + "&p=" + n);
                links.add(link);
            }
            reply.add("list", list);
            reply.addProperty("text", "No registry matches " + q);
            reply.addProperty("image", "");
            reply.add("page_link", links);
            return Routes.ok(reply);
        });
        s.on("GET", "/gift-registry/occasions", r -> {
            JsonObject reply = new JsonObject();
            reply.add("occassion_list", state.get("gr_occasions"));
            return Routes.ok(reply);
        });
        // The form's data part (JSON); an edit names its registryId. A refusal names the step to fix.
        s.on("POST", "/gift-registry/save", r -> {
            JsonObject data = new JsonParser().parse(r.field("data")).getAsJsonObject();
            String title = str(data, "event_title"), date = str(data, "event_date"), expiry = str(data, "expiry_date");
            if (title.isEmpty() || date.isEmpty() || expiry.isEmpty()) return refusal(1, "Please give the event, its date and the end date");
            if (expiry.compareTo(date) < 0) return refusal(1, "The end date must come after the event date");
            JsonObject address = data.has("shipping_address") && data.get("shipping_address").isJsonObject()
                    ? data.getAsJsonObject("shipping_address") : null;
            if (address == null || str(address, "postalcode").isEmpty()) return refusal(3, "Please give a shipping address");
            String id = str(data, "registryId");
            JsonObject g = registries.has(id) ? registries.getAsJsonObject(id) : null;
            if (g == null) {
                id = "r" + (1001 + registries.size());
                g = new JsonObject();
                g.addProperty("user_type", 1);
                g.addProperty("closed", false);
                g.add("products", new JsonArray());
                g.addProperty("share_url", "https://www.shop.example/gift-registry/details/" + id);
                registries.add(id, g);
            }
            JsonObject profile = new JsonObject(), event = new JsonObject();
            event.add("id", data.get("event_type_id"));
            event.add("name", data.get("eventTypeName"));
            profile.addProperty("id", id);
            profile.add("description", data.get("event_discription"));
            profile.add("event", event);
            profile.add("for_me", data.get("for_me"));
            g.addProperty("header", title);
            g.addProperty("bg_image", "");
            g.add("profile", profile);
            g.addProperty("event_date", date);
            g.addProperty("expiry_date", expiry);
            g.add("members", data.get("members"));
            g.add("shipping_address", address);
            JsonObject reply = new JsonObject();
            reply.addProperty("gift_registry_id", id);
            reply.addProperty("header", title);
            reply.addProperty("sub_header", event(g) + " on " + date);
            reply.addProperty("url", g.get("share_url").getAsString());
            return Routes.ok(reply);
        });
        s.on("POST", "/gift-registry/(close|follow|unfollow)", r -> {
            JsonObject g = registries.getAsJsonObject(r.field("registry_id"));
            if (g == null) return new BackendServer.Reply(404, Routes.error("no registry " + r.field("registry_id")));
            int type = g.get("user_type").getAsInt();
            if (r.groups[0].equals("close")) {
                if (type != 1 && type != 2) return Routes.error("Only the registry's owners can close it");
                g.addProperty("closed", true);
            } else if (type != 1 && type != 2) {
                g.addProperty("user_type", r.groups[0].equals("follow") ? 3 : 0);
            }
            return Routes.ok(new JsonObject());
        });
        // A contribution towards a product's price, no more than what is still unpaid.
        s.on("POST", "/gift-registry/([^/]+)/contribute", r -> {
            JsonObject g = registries.getAsJsonObject(r.groups[0]);
            if (g == null) return new BackendServer.Reply(404, Routes.error("no registry " + r.groups[0]));
            if (closed(g)) return contributionRefused("Registry closed", "This registry takes no more gifts");
            JsonObject item = product(g, r.field("product_id"));
            if (item == null) return new BackendServer.Reply(404, Routes.error("no product " + r.field("product_id")));
            int price = Listing.selling(state.getAsJsonObject("products").getAsJsonObject(r.field("product_id")));
            int paid = item.has("contributed") ? item.get("contributed").getAsInt() : 0;
            int amount = Integer.parseInt(r.field("price"));
            int left = price * item.get("quantity").getAsInt() - paid;
            if (amount <= 0 || amount > left) return contributionRefused("Amount not allowed", "You can give up to Rs. " + left);
            item.addProperty("contributed", paid + amount);
            if (!item.has("contributors")) item.add("contributors", new JsonArray());
            item.getAsJsonArray("contributors").add(r.field("from") == null ? "Guest" : r.field("from"));
            item.addProperty("contributors_count", item.getAsJsonArray("contributors").size());
            // The contribution is paid for in the cart.
            JsonObject line = new JsonObject();
            line.addProperty("registry_id", r.groups[0]);
            line.addProperty("product_id", r.field("product_id"));
            line.addProperty("from", r.field("from") == null ? "Guest" : r.field("from"));
            line.addProperty("amount", amount);
            CartRoutes.addGiftCard(state, line);
            return Routes.ok(new JsonObject());
        });
        s.on("GET", "/gift-registry/([^/]+)/contributors", r -> {
            JsonObject g = registries.getAsJsonObject(r.groups[0]);
            if (g == null) return new BackendServer.Reply(404, Routes.error("no registry " + r.groups[0]));
            JsonArray names = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("contributors")) names.addAll(item.getAsJsonArray("contributors"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("number_of_contributors", names.size());
            reply.add("contributor_names", names);
            return Routes.ok(reply);
        });
        // Gift cards a registry received (its "gift_cards"); a resent pin is logged.
        s.on("GET", "/gift-registry/([^/]+)/giftcards", r -> {
            JsonObject g = registries.getAsJsonObject(r.groups[0]);
            if (g == null) return new BackendServer.Reply(404, Routes.error("no registry " + r.groups[0]));
            JsonArray cards = new JsonArray();
            int total = 0;
            for (JsonElement e : g.has("gift_cards") ? g.getAsJsonArray("gift_cards") : new JsonArray()) {
                JsonObject card = e.getAsJsonObject(), item = new JsonObject();
                item.add("giftcard_number", card.get("gv_number"));
                item.add("giftcard_amount", card.get("amount"));
                item.add("giftcard_balance", card.get("balance"));
                item.addProperty("contributors_text", "From " + str(card, "from"));
                item.addProperty("bg_image", "");
                cards.add(item);
                total += card.get("amount").getAsInt();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("header", Routes.count(cards.size(), "gift card", "gift cards") + " worth <b>Rs. " + total + "</b>");
            reply.addProperty("total", total);
            reply.add("giftcards", cards);
            return Routes.ok(reply);
        });
        s.on("POST", "/gift-registry/giftcards/resend-pin", r -> {
            for (Map.Entry<String, JsonElement> g : registries.entrySet()) {
                JsonObject o = g.getValue().getAsJsonObject();
                for (JsonElement e : o.has("gift_cards") ? o.getAsJsonArray("gift_cards") : new JsonArray()) {
                    if (str(e.getAsJsonObject(), "gv_number").equals(r.field("gv_number"))) {
                        System.out.println("backend: pin of gift card " + r.field("gv_number") + " sent again");
                        return Routes.ok(new JsonObject());
                    }
                }
            }
            return Routes.error("Unknown gift card");
        });
        s.on("GET", "/gift-registry/tour", r -> Routes.ok(state.get("gr_tour")));
    }

    /** A registry as a row of the landing or search list. */
    private static JsonObject row(JsonObject state, String id) {
        JsonObject g = state.getAsJsonObject("registries").getAsJsonObject(id), row = new JsonObject();
        int total = 0, bought = 0;
        for (JsonElement e : g.getAsJsonArray("products")) {
            total += e.getAsJsonObject().get("quantity").getAsInt();
            bought += e.getAsJsonObject().get("purchased_quantity").getAsInt();
        }
        row.addProperty("registry_id", id);
        row.add("name", g.get("header"));
        row.addProperty("description", g.has("profile") ? str(g.getAsJsonObject("profile"), "description") : "");
        row.addProperty("event_date", str(g, "event_date"));
        row.addProperty("expiry_date", str(g, "expiry_date"));
        row.add("image", g.get("bg_image"));
        row.addProperty("is_closed", closed(g));
        row.addProperty("purchased_products", bought + " bought");
        row.addProperty("total_products", Routes.count(total, "product", "products"));
        row.addProperty("shipping_city", g.has("shipping_address") ? str(g.getAsJsonObject("shipping_address"), "city") : "");
        row.add("target_url", g.get("share_url"));
        row.add("user_type", g.get("user_type"));
        return row;
    }

    private static JsonObject product(JsonObject g, String productId) {
        for (JsonElement e : g.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String event(JsonObject g) {
        return g.has("profile") && g.getAsJsonObject("profile").has("event")
                ? str(g.getAsJsonObject("profile").getAsJsonObject("event"), "name") : "";
    }

    private static boolean closed(JsonObject g) {
        return g.has("closed") && g.get("closed").getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject refusal(int screen, String message) {
        JsonObject error = new JsonObject(), reply = new JsonObject();
        error.addProperty("screen", screen);
        error.addProperty("message", message);
        reply.add("error", error);
        return Routes.ok(reply);
    }

    private static JsonObject contributionRefused(String header, String subHeader) {
        JsonObject error = new JsonObject(), reply = new JsonObject();
        error.addProperty("header", header);
        error.addProperty("sub_header", subHeader);
        reply.add("error", error);
        return Routes.ok(reply);
    }
}
