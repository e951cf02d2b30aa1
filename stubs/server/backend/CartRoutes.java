package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cart endpoints of the backend stand-in: the cart itself (state "cart": product id to
 * quantity; "cart_coupon", "cart_pincode"), priced from the catalog ("products": price, stock and
 * optional offer_price, cod_flag, cod_text, assembly, assembly_note, b2b_flag, category); quantity
 * change, removal, move to wishlist ("wishlist"), coupons ("coupons"), the delivery pincode check
 * ("pincodes": pincode to days) and the wallet breakup ("wallet"). Gift cards bought and registry
 * contributions ("giftcard_cart", each with its id and amount) are lines of the cart too.
 * Replies are wrapped as {status, message, data}: the full cart in the shape CartMainModel reads,
 * a change in the shape CartUpdateResponse reads, a pincode check as cart.model.CartResponse.
 */
final class CartRoutes {
    private CartRoutes() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        s.on("GET", "/cart", r -> Routes.ok(withWallet(state, r, cart(state))));
        s.on("POST", "/cart/update", r -> {
            String id = r.field("id");
            JsonObject items = items(state);
            if (id == null || !items.has(id)) return notInCart(id);
            int qty = Integer.parseInt(r.field("qty"));
            int available = product(state, id).get("stock").getAsInt();
            if (qty < 1) throw new IllegalArgumentException("quantity must be at least 1");
            items.addProperty(id, Math.min(qty, available));
            return Routes.ok(update(state, new JsonArray()));
        });
        s.on("POST", "/cart/remove/([^/]+)", r -> {
            if (!items(state).has(r.groups[0]) && giftCard(state, r.groups[0]) == null) return notInCart(r.groups[0]);
            return Routes.ok(update(state, remove(state, ids(null, r.groups[0]))));
        });
        s.on("POST", "/cart/multi-remove", r -> Routes.ok(update(state, remove(state, ids(r.body.get("product_id"), null)))));
        // Adds to the wishlist; with delete_from_cart "1" the items also leave the cart.
        s.on("POST", "/wishlist/items/add", r -> {
            JsonArray ids = ids(r.body.get("product_id"), r.field("product_id"));
            JsonArray wishlist = state.getAsJsonArray("wishlist");
            for (JsonElement id : ids) if (!wishlist.contains(id)) wishlist.add(id);
            JsonArray removed = "1".equals(r.field("delete_from_cart")) ? remove(state, ids) : new JsonArray();
            JsonObject reply = update(state, removed);
            // What a product tile reads after its own wishlist add.
            if (ids.size() > 0) reply.add("product_id", ids.get(0));
            reply.addProperty("in_wishlist", true);
            reply.addProperty("in_cart", ids.size() > 0 && items(state).has(ids.get(0).getAsString()));
            reply.addProperty("wishlist_count", wishlist.size());
            reply.addProperty("cart_count", items(state).size());
            return Routes.ok(reply);
        });
        s.on("POST", "/checkout/coupon/([^/]+)/apply", r -> {
            String code = r.groups[0].toUpperCase();
            JsonObject coupon = state.getAsJsonObject("coupons").getAsJsonObject(code);
            if (coupon == null) return reply(433, "Coupon " + code + " is not valid");
            if (subtotal(state) < coupon.get("min_total").getAsInt())
                return reply(433, "Coupon " + code + " needs a cart of Rs. " + coupon.get("min_total").getAsInt());
            state.addProperty("cart_coupon", code);
            return Routes.ok(update(state, new JsonArray()));
        });
        s.on("POST", "/checkout/coupon/([^/]+)/remove", r -> {
            state.add("cart_coupon", null);
            return Routes.ok(update(state, new JsonArray()));
        });
        s.on("POST", "/cart/pincode-check", r -> Routes.ok(pincodeCheck(state, r.field("pincode"))));
        s.on("GET", "/wallet/debit-buckets", r -> Routes.ok(walletBreakup(wallet(state, r), r.field("amount"))));
    }

    // ---------------- state ----------------

    private static JsonObject items(JsonObject state) {
        return state.getAsJsonObject("cart");
    }

    /** An optional number of a catalog product, or the fallback. */
    private static int num(JsonObject product, String key, int fallback) {
        return product.has(key) ? product.get(key).getAsInt() : fallback;
    }

    private static JsonObject product(JsonObject state, String id) {
        JsonObject product = state.getAsJsonObject("products").getAsJsonObject(id);
        if (product == null) throw new IllegalArgumentException("no product " + id);
        return product;
    }

    private static String coupon(JsonObject state) {
        JsonElement code = state.get("cart_coupon");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    /** The ids of a request: a JSON array, or the single id given. */
    private static JsonArray ids(JsonElement list, String single) {
        JsonArray ids = new JsonArray();
        if (list != null && list.isJsonArray()) ids.addAll(list.getAsJsonArray());
        else if (single != null) ids.add(single);
        return ids;
    }

    private static JsonArray remove(JsonObject state, JsonArray ids) {
        JsonArray removed = new JsonArray();
        for (JsonElement id : ids) {
            if (items(state).remove(id.getAsString()) != null || state.getAsJsonArray("giftcard_cart").remove(giftCard(state, id.getAsString()))) removed.add(id);
        }
        if (items(state).size() == 0) state.add("cart_coupon", null);
        return removed;
    }

    // ---------------- replies ----------------

    /** One cart line as CartItem reads it. */
    private static JsonObject line(JsonObject state, String id, int qty) {
        JsonObject p = product(state, id);
        int offer = Listing.selling(p);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        for (String key : new String[]{"name", "image", "url", "category", "cod_text", "assembly", "assembly_note", "b2b_flag"}) {
            if (p.has(key)) item.add(key, p.get(key));
        }
        // The row's price is what the product page offers; the cart value's discount row shows what it saves.
        item.addProperty("price", offer);
        item.add("brands_name", p.get("brand"));
        item.addProperty("qty", qty);
        item.add("avl_qty", p.get("stock"));
        item.addProperty("is_in_stock", p.get("stock").getAsInt() > 0);
        item.addProperty("cod_flag", num(p, "cod_flag", 1));
        item.addProperty("total_price", String.valueOf(offer * qty));
        JsonElement pincode = state.get("cart_pincode");
        if (pincode != null && !pincode.isJsonNull()) {
            item.addProperty("delivery_date", "Delivery in " + state.getAsJsonObject("pincodes").get(pincode.getAsString()).getAsInt() + " days");
        }
        return item;
    }

    /** The sum over the items in stock of price field times quantity; out-of-stock items cost nothing. */
    private static int sum(JsonObject state, String field) {
        int total = 0;
        for (Map.Entry<String, JsonElement> e : items(state).entrySet()) {
            JsonObject p = product(state, e.getKey());
            if (p.get("stock").getAsInt() > 0) total += num(p, field, p.get("price").getAsInt()) * e.getValue().getAsInt();
        }
        return total;
    }

    private static int subtotal(JsonObject state) {
        return sum(state, "offer_price");
    }

    static JsonObject row(String label, int value, String tag) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", String.valueOf(value));
        row.addProperty("tag", tag);
        return row;
    }

    /** Cart value at list price, the product discounts, the coupon (on products only), and the amount to pay. */
    private static JsonArray priceSummary(JsonObject state) {
        int mrp = sum(state, "retail_price");
        int subtotal = subtotal(state);
        int cards = 0;
        for (JsonElement card : state.getAsJsonArray("giftcard_cart")) cards += card.getAsJsonObject().get("amount").getAsInt();
        JsonArray rows = new JsonArray();
        rows.add(row("Cart Value", mrp + cards, "cart_value"));
        if (mrp > subtotal) rows.add(row("Discount", subtotal - mrp, "discount"));
        int off = couponDiscount(state, subtotal);
        if (off > 0) rows.add(row("Coupon Discount", -off, "coupon_discount"));
        rows.add(row("You Pay", subtotal + cards - off, "grand_total"));
        return rows;
    }

    private static int couponDiscount(JsonObject state, int subtotal) {
        String code = coupon(state);
        if (code == null) return 0;
        return subtotal * state.getAsJsonObject("coupons").getAsJsonObject(code).get("percent").getAsInt() / 100;
    }

    private static JsonObject couponReply(JsonObject state) {
        String code = coupon(state);
        if (code == null) return null;
        JsonObject coupon = new JsonObject();
        coupon.addProperty("status", true);
        coupon.addProperty("code", code);
        coupon.addProperty("message", state.getAsJsonObject("coupons").getAsJsonObject(code).get("message").getAsString());
        return coupon;
    }

    /** The fields a full cart and a cart change share. */
    private static void totals(JsonObject state, JsonObject reply) {
        JsonArray summary = priceSummary(state);
        int payable = summary.get(summary.size() - 1).getAsJsonObject().get("value").getAsInt();
        reply.add("coupon", couponReply(state));
        reply.add("priceSummary", summary);
        reply.addProperty("amount_payable", payable);
        boolean cod = true;
        for (String id : items(state).keySet()) cod &= num(product(state, id), "cod_flag", 1) == 1;
        reply.addProperty("cod_note", cod || items(state).size() == 0 ? null : "Cash on delivery is not available for some items");
    }

    /** The full cart (CartMainModel): items by id. */
    static JsonObject cart(JsonObject state) {
        JsonObject reply = new JsonObject();
        JsonObject lines = new JsonObject();
        for (Map.Entry<String, JsonElement> e : items(state).entrySet()) {
            lines.add(e.getKey(), line(state, e.getKey(), e.getValue().getAsInt()));
        }
        for (JsonElement card : state.getAsJsonArray("giftcard_cart")) lines.add(card.getAsJsonObject().get("id").getAsString(), giftCardLine(state, card.getAsJsonObject()));
        reply.add("cart_items", lines);
        totals(state, reply);
        reply.addProperty("grand_total", reply.get("amount_payable").getAsInt());
        reply.addProperty("check_charity", false);
        reply.add("b2b_details", state.get("b2b_details"));
        return reply;
    }

    /** A gift card line (its form's fields and amount), or a contribution towards a registry's product, as CartItem reads it. */
    private static JsonObject giftCardLine(JsonObject state, JsonObject card) {
        JsonObject item = new JsonObject(), details = new JsonObject(), sender = new JsonObject(), receiver = new JsonObject();
        item.add("id", card.get("id"));
        if (card.has("registry_id")) {
            JsonObject registry = state.getAsJsonObject("registries").getAsJsonObject(card.get("registry_id").getAsString());
            JsonObject info = new JsonObject();
            info.add("name", registry.get("header"));
            item.add("registry_info", info);
            item.addProperty("name", "Contribution towards " + product(state, card.get("product_id").getAsString()).get("name").getAsString());
            sender.add("fname", card.get("from"));
            sender.addProperty("lname", "");
            receiver.add("fname", registry.get("header"));
            receiver.addProperty("lname", "");
        } else {
            item.add("name", state.getAsJsonObject("giftcard_forms").getAsJsonObject(card.get("type").getAsString()).get("title"));
            sender.add("fname", card.get("fromfirstname"));
            sender.add("lname", card.get("fromlastname"));
            receiver.add("fname", card.get("firstname"));
            receiver.add("lname", card.get("lastname"));
        }
        item.add("price", card.get("amount"));
        item.addProperty("qty", 1);
        item.addProperty("avl_qty", 1);
        item.addProperty("is_in_stock", true);
        item.add("total_price", card.get("amount"));
        item.addProperty("is_giftcard", true);
        details.add("type", card.get("type"));
        details.add("sender", sender);
        details.add("receiver", receiver);
        item.add("giftcard_details", details);
        return item;
    }

    /** Puts a gift card or a contribution in the cart under the next free id. */
    static void addGiftCard(JsonObject state, JsonObject card) {
        int next = 1;
        for (JsonElement e : state.getAsJsonArray("giftcard_cart")) next = Math.max(next, Integer.parseInt(e.getAsJsonObject().get("id").getAsString().substring(2)) + 1);
        card.addProperty("id", "gc" + next);
        state.getAsJsonArray("giftcard_cart").add(card);
    }

    private static JsonObject giftCard(JsonObject state, String id) {
        for (JsonElement e : state.getAsJsonArray("giftcard_cart")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The signed-in customer's wallet (state "wallet", its "owner" an email), else an empty one. */
    static JsonObject wallet(JsonObject state, BackendServer.Request r) {
        JsonObject user = Accounts.current(state.getAsJsonArray("users"), state.getAsJsonObject("sessions"), r);
        JsonObject wallet = state.getAsJsonObject("wallet");
        if (user != null && wallet.get("owner").getAsString().equals(Accounts.str(user, "email"))) return wallet;
        JsonObject none = new JsonObject();
        none.add("buckets", new JsonArray());
        none.add("transactions", new JsonArray());
        none.add("page_size", wallet.get("page_size"));
        return none;
    }

    static int balance(JsonObject wallet) {
        int balance = 0;
        for (JsonElement b : wallet.getAsJsonArray("buckets")) balance += (int) b.getAsJsonObject().get("amount").getAsDouble();
        return balance;
    }

    /** The customer's wallet pays first: a "wallet_amount" row before the amount left to pay, and the wallet's option and amount. */
    static JsonObject withWallet(JsonObject state, BackendServer.Request r, JsonObject cart) {
        int used = Math.min(balance(wallet(state, r)), cart.get("amount_payable").getAsInt());
        if (used == 0) return cart;
        cart.add("pfwallet_option_id", state.getAsJsonObject("wallet").get("option_id"));
        cart.addProperty("pfwallet_amount", used);
        return less(cart, row("Wallet", used, "wallet_amount"), "Paid from your wallet");
    }

    /** Takes a row's value off the amount to pay, the row shown before the total. */
    static JsonObject less(JsonObject cart, JsonObject row, String note) {
        int used = row.get("value").getAsInt();
        int payable = cart.get("amount_payable").getAsInt();
        JsonArray summary = cart.getAsJsonArray("priceSummary");
        JsonObject total = summary.remove(summary.size() - 1).getAsJsonObject();
        row.addProperty("note", note);
        summary.add(row);
        total.addProperty("value", String.valueOf(payable - used));
        summary.add(total);
        cart.addProperty("amount_payable", payable - used);
        cart.addProperty("grand_total", payable - used);
        return cart;
    }

    /** Pays an amount from the wallet's buckets in their order, written in its history as paid for the order. */
    static void spend(JsonObject wallet, int amount, String orderId) {
        int left = amount;
        for (JsonElement b : wallet.getAsJsonArray("buckets")) {
            JsonObject bucket = b.getAsJsonObject();
            int debit = Math.min(left, (int) bucket.get("amount").getAsDouble());
            left -= debit;
            bucket.addProperty("amount", String.valueOf((int) bucket.get("amount").getAsDouble() - debit));
        }
        JsonObject line = new JsonObject();
        line.addProperty("transaction_message", "Paid for order " + orderId);
        line.addProperty("transaction_type", "DEBIT");
        line.addProperty("transaction_date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
        line.addProperty("expiry", "");
        line.addProperty("amount", String.valueOf(amount - left));
        line.addProperty("invoice_number", "");
        line.addProperty("is_expired", false);
        JsonArray history = new JsonArray();
        history.add(line);
        history.addAll(wallet.getAsJsonArray("transactions"));
        wallet.add("transactions", history);
    }

    /** A cart change (CartUpdateResponse): the remaining items as a list, and the ids removed. */
    private static JsonObject update(JsonObject state, JsonArray removed) {
        JsonObject reply = new JsonObject();
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, JsonElement> e : items(state).entrySet()) {
            lines.add(line(state, e.getKey(), e.getValue().getAsInt()));
        }
        for (JsonElement card : state.getAsJsonArray("giftcard_cart")) lines.add(giftCardLine(state, card.getAsJsonObject()));
        reply.add("cart_items", lines);
        reply.add("removed_items", removed);
        totals(state, reply);
        return reply;
    }

    /**
     * A known pincode gives each item its delivery date, and an inventory error for items asked
     * beyond stock; an unknown one gives an address error naming every item.
     */
    private static JsonObject pincodeCheck(JsonObject state, String pincode) {
        if (pincode == null || !pincode.matches("\\d{6}")) throw new IllegalArgumentException("Enter a valid pincode");
        JsonObject reply = new JsonObject();
        // The address form reads the pincode's city and state from the same check.
        JsonElement place = state.getAsJsonObject("pincode_places").get(pincode);
        if (place != null) for (String key : new String[]{"city", "state"}) reply.add(key, place.getAsJsonObject().get(key));
        boolean known = state.getAsJsonObject("pincodes").has(pincode);
        if (known) state.addProperty("cart_pincode", pincode);
        List<JsonObject> lines = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : items(state).entrySet()) {
            lines.add(line(state, e.getKey(), e.getValue().getAsInt()));
        }
        if (!known) {
            JsonObject alert = new JsonObject();
            alert.addProperty("header", "Delivery not available");
            alert.addProperty("serviceability_alert", "We do not deliver to " + pincode + " yet");
            JsonArray products = new JsonArray();
            for (JsonObject line : lines) products.add(issueItem(state, line));
            alert.add("products", products);
            reply.add("address_error", alert);
            return reply;
        }
        JsonArray serviceable = new JsonArray();
        JsonArray short_ = new JsonArray();
        for (JsonObject line : lines) {
            serviceable.add(line);
            int available = line.get("avl_qty").getAsInt();
            if (available > 0 && line.get("qty").getAsInt() > available) {
                line.addProperty("inventory_change_message", "Only " + available + " left in stock");
                short_.add(line);
            }
        }
        JsonObject details = new JsonObject();
        details.add("products", serviceable);
        reply.add("serviceability_details", details);
        if (short_.size() > 0) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Some items have less stock than you asked for");
            error.add("products", short_);
            reply.add("inventory_error", error);
        }
        // Sellers don't assemble in every pincode ("no_assembly_pincodes"): items sold with assembly get an alert.
        JsonArray unassembled = new JsonArray();
        for (JsonObject line : lines) {
            if (state.getAsJsonArray("no_assembly_pincodes").contains(new JsonPrimitive(pincode)) && line.has("assembly") && !line.get("assembly").isJsonNull()) unassembled.add(issueItem(state, line));
        }
        if (unassembled.size() > 0) {
            JsonObject alert = new JsonObject();
            alert.addProperty("header", "Assembly is not available at Pin " + pincode);
            alert.add("products", unassembled);
            reply.add("assembly_error", alert);
        }
        totals(state, reply);
        return reply;
    }

    /** An item as the delivery and assembly alerts list it (DeliveryIssueItem): its price and the percent off its list price. */
    private static JsonObject issueItem(JsonObject state, JsonObject line) {
        JsonObject p = product(state, line.get("id").getAsString()), item = new JsonObject();
        for (String key : new String[]{"id", "name", "image", "price"}) item.add(key, line.get(key));
        int list = num(p, "retail_price", p.get("price").getAsInt());
        item.addProperty("discount", (list - Listing.selling(p)) * 100 / list);
        return item;
    }

    /** How an amount would be paid from the wallet's buckets, in their order. */
    private static JsonObject walletBreakup(JsonObject wallet, String amount) {
        int left = amount == null ? 0 : (int) Double.parseDouble(amount);
        JsonArray rows = new JsonArray();
        int used = 0;
        for (JsonElement b : wallet.getAsJsonArray("buckets")) {
            JsonObject bucket = b.getAsJsonObject();
            int debit = Math.min(left, (int) bucket.get("amount").getAsDouble());
            left -= debit;
            used += debit;
            rows.add(row(bucket.get("type").getAsString(), debit, "wallet_bucket"));
        }
        rows.add(row("Wallet Total", used, "wallet_total"));
        JsonObject reply = new JsonObject();
        reply.addProperty("header", "Wallet breakup");
        reply.addProperty("footer", "Got it");
        reply.add("wallet_buckets", rows);
        JsonObject notes = new JsonObject();
        notes.addProperty("header", "Note");
        notes.addProperty("content", "Wallet money is used in the order shown");
        reply.add("notes", notes);
        return reply;
    }

    private static JsonObject notInCart(String id) {
        return Routes.error("item " + id + " is not in the cart");
    }

    /** A {status, message} answer with an app status code, sent over HTTP 200 as the app expects. */
    private static JsonObject reply(int status, String message) {
        JsonObject reply = Routes.error(message);
        reply.addProperty("status", status);
        return reply;
    }
}
