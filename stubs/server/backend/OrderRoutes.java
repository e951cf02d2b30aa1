package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The order screens' endpoints on the legacy client: the paged order list (built from "orders",
 * the tracking data, and "order_history", what was bought where), invoices, order again, item
 * cancellation with its reasons and refund modes, returns, item ratings and order feedback.
 */
final class OrderRoutes {
    private static final int PAGE = 10;

    private OrderRoutes() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        JsonObject book = state.getAsJsonObject("order_history");
        s.on("GET", "/orders", r -> {
            boolean returnable = "initiate_return".equals(r.field("status"));
            // An order's details screen asks for that one order.
            String one = r.field("orderID");
            JsonArray all = new JsonArray();
            int items = 0;
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject order = details(state, book, e.getAsJsonObject());
                if (returnable && !order.get("is_returnable").getAsBoolean()) continue;
                if (one != null && !one.equals(order.get("increment_id").getAsString())) continue;
                all.add(order);
                items += order.getAsJsonArray("items").size();
            }
            int p = r.field("p") == null ? 1 : Integer.parseInt(r.field("p"));
            JsonArray page = new JsonArray();
            for (int i = (p - 1) * PAGE; i < Math.min(all.size(), p * PAGE); i++) page.add(all.get(i));
            JsonObject labels = new JsonObject();
            labels.add("sub_labels", book.get("rating_labels"));
            JsonObject data = new JsonObject();
            data.add("orderData", page);
            data.add("filters", book.get("filters"));
            data.addProperty("orderCount", all.size());
            data.addProperty("itemCount", items);
            data.add("item_rating_labels", labels);
            return Routes.ok(data);
        });
        // The message carries the invoice's address.
        s.on("GET", "/orders/(\\w+)/items/(\\w+)/invoice", r -> {
            if (Routes.item(state, r.groups[0], r.groups[1]) == null) return Routes.message("No such order item");
            JsonObject reply = Routes.ok(new JsonObject());
            reply.addProperty("message", "https://www.shop.example/invoices/" + r.groups[0] + "-" + r.groups[1] + ".pdf");
            return reply;
        });
        s.on("POST", "/orders/(\\w+)/reorder", r -> reorder(state, r.groups[0]));
        addRest(s);
    }

    /** Ordering a past order again: its items that are not cancelled and in stock go to the cart. */
    static JsonObject reorder(JsonObject state, String orderId) {
        JsonObject book = state.getAsJsonObject("order_history");
        JsonObject bought = bought(book, orderId);
        if (bought == null) return Routes.message("No such order");
        int added = 0;
        for (String itemId : bought.getAsJsonObject("items").keySet()) {
            if (cancelled(book, orderId, itemId)) continue;
            JsonObject line = bought.getAsJsonObject("items").getAsJsonObject(itemId);
            String id = line.get("product_id").getAsString();
            if (state.getAsJsonObject("products").getAsJsonObject(id).get("stock").getAsInt() == 0) continue;
            Routes.addToCart(state, id, line.get("qty").getAsInt());
            added++;
        }
        if (added == 0) return Routes.message("The items of this order are out of stock");
        JsonObject reply = Routes.ok(new JsonObject());
        reply.addProperty("message", added + " item(s) added to your cart");
        return reply;
    }

    private static void addRest(BackendServer s) {
        JsonObject state = s.state;
        JsonObject book = state.getAsJsonObject("order_history");
        s.on("GET", "/orders/cancel-item-widget", r -> {
            JsonObject item = Routes.item(state, r.field("order_id"), r.field("item_id"));
            if (item == null || !cancellable(book, item, r.field("order_id"), r.field("item_id")))
                return Routes.message("This item can no longer be cancelled");
            JsonObject labels = new JsonObject();
            labels.addProperty("yes", "Cancel item");
            labels.addProperty("no", "Keep item");
            JsonObject dialog = new JsonObject();
            dialog.addProperty("header", "Cancel " + item.get("name").getAsString());
            dialog.add("options", book.get("cancel_reasons"));
            dialog.addProperty("note", "The amount paid for this item will be refunded");
            dialog.addProperty("wallet_consent", "Refund to my wallet if the payment mode can't take it");
            dialog.add("consent_labels", labels);
            dialog.addProperty("enabled", true);
            JsonObject faq = new JsonObject();
            faq.addProperty("text", "Refund FAQ");
            faq.addProperty("target_url", "https://www.shop.example/faq/refunds.html");
            JsonObject choices = new JsonObject();
            choices.addProperty("header", "How would you like your refund?");
            choices.add("options", book.get("refund_modes"));
            choices.addProperty("proceed_button_text", "Cancel item");
            choices.add("faq_details", faq);
            JsonObject data = new JsonObject();
            data.add("cancellation_dialog", dialog);
            data.add("refund_choices", choices);
            return Routes.ok(data);
        });
        s.on("POST", "/orders/cancel-item", r -> {
            String orderId = r.field("order_id"), itemId = r.field("item_id");
            JsonObject item = Routes.item(state, orderId, itemId);
            if (item == null || !cancellable(book, item, orderId, itemId))
                return Routes.message("This item can no longer be cancelled");
            if (r.field("reason_id") == null) return Routes.message("Please select a reason for cancellation");
            String mode = "Original payment mode";
            for (JsonElement e : book.getAsJsonArray("refund_modes")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.field("refund_mode"))) mode = e.getAsJsonObject().get("label").getAsString();
            }
            JsonObject record = r.body.deepCopy();
            book.getAsJsonArray("cancelled").add(record);
            JsonObject data = new JsonObject();
            data.addProperty("logo_url", "");
            data.addProperty("title", "Item cancelled");
            data.addProperty("message", item.get("name").getAsString() + " is cancelled. The refund goes to: <b>" + mode + "</b>");
            data.addProperty("button_text", "Continue shopping");
            return Routes.ok(data);
        });
        // The return form sends the item's id as "order_id", with its sku.
        s.on("POST", "/returns/product", r -> {
            JsonObject item = null;
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject line = Routes.item(state, e.getAsJsonObject().get("order_id").getAsString(), r.field("order_id"));
                if (line != null) item = line;
            }
            if (item == null) return Routes.message("No such order item");
            if (!"Delivered".equals(item.get("order_status").getAsString())) return Routes.message("Only delivered items can be returned");
            JsonArray returns = book.getAsJsonArray("returns");
            JsonObject record = r.body.deepCopy();
            String id = "RET" + (501 + returns.size());
            record.addProperty("return_id", id);
            returns.add(record);
            JsonObject reply = Routes.ok(new JsonObject());
            reply.addProperty("message", "Your return request " + id + " is registered");
            return reply;
        });
        s.on("POST", "/orders/(\\w+)/items/(\\w+)/rating", r -> {
            if (Routes.item(state, r.groups[0], r.groups[1]) == null) return Routes.message("No such order item");
            JsonObject record = r.body.deepCopy();
            record.addProperty("order_id", r.groups[0]);
            record.addProperty("item_id", r.groups[1]);
            book.getAsJsonArray("ratings").add(record);
            return Routes.ok(new JsonObject());
        });
        addNps(s);
        s.on("POST", "/customer/save_order_feedback", r -> {
            if (Routes.order(state, r.field("order_id")) == null) return Routes.message("No such order");
            book.getAsJsonArray("feedback").add(r.body.deepCopy());
            return Routes.ok(new JsonObject());
        });
    }

    /** The NPS survey of an order (the app's NpsMainModel) and the scores sent back, one per order. */
    static void addNps(BackendServer s) {
        JsonObject state = s.state;
        JsonObject book = state.getAsJsonObject("order_history");
        s.on("GET", "/nps/(\\w+)", r -> {
            JsonObject tracked = Routes.order(state, r.groups[0]);
            if (tracked == null) return Routes.message("No such order");
            for (JsonElement e : book.getAsJsonArray("nps_scores")) {
                if (e.getAsJsonObject().get("order_id").getAsString().equals(r.groups[0])) {
                    // A score already sent: status 433 names the page the app shows instead.
                    JsonObject page = Routes.message("show_my_orders");
                    page.addProperty("status", 433);
                    return page;
                }
            }
            JsonObject nps = book.getAsJsonObject("nps").deepCopy();
            JsonObject button = new JsonObject();
            button.addProperty("label", "Share feedback");
            button.addProperty("url", "nps/" + r.groups[0] + "/share");
            nps.add("button", button);
            JsonArray items = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (JsonElement e : tracked.getAsJsonArray("items")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", t.get("item_id").getAsInt());
                item.add("image", t.get("image"));
                item.addProperty("delivery_date", "");
                item.addProperty("item_arrived_late", false);
                items.add(item);
                ids.append(ids.length() == 0 ? "" : ",").append(t.get("item_id").getAsString());
            }
            JsonObject order = new JsonObject();
            order.addProperty("customer_id", 1);
            order.addProperty("entity_id", Integer.parseInt(r.groups[0]));
            order.addProperty("increment_id", r.groups[0]);
            order.addProperty("md5", Integer.toHexString(r.groups[0].hashCode()));
            order.addProperty("item_count", items.size());
            order.addProperty("item_ids", ids.toString());
            order.add("items", items);
            nps.getAsJsonObject("sub_page").add("order", order);
            return Routes.ok(nps);
        });
        s.on("POST", "/nps/(\\w+)/share", r -> {
            String rating = r.field("rating");
            if (rating == null || Integer.parseInt(rating) < 0 || Integer.parseInt(rating) > 10) return Routes.error("Please rate from 0 to 10");
            JsonObject record = r.body.deepCopy();
            record.addProperty("order_id", r.groups[0]);
            book.getAsJsonArray("nps_scores").add(record);
            return Routes.ok(new JsonObject());
        });
    }

    /**
     * A placed order joins the order history, newest first: each product ordered, at its price and
     * quantity, to the address it ships to ("ship_to", a saved address; none for a guest).
     */
    static void record(JsonObject state, JsonObject order) {
        String id = order.get("order_id").getAsString();
        JsonObject tracked = new JsonObject(), bought = new JsonObject(), lines = new JsonObject();
        JsonArray items = new JsonArray();
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH));
        JsonObject placed = new JsonObject();
        placed.addProperty("key", "placed");
        placed.addProperty("display_text", "Order placed");
        JsonObject when = new JsonObject();
        when.addProperty("date", today);
        when.addProperty("time", java.time.LocalTime.now().withNano(0).withSecond(0).toString());
        when.addProperty("label", "Order confirmed");
        placed.add("details", new JsonArray());
        placed.getAsJsonArray("details").add(when);
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            if (!state.getAsJsonObject("products").has(Accounts.str(line, "id"))) continue;
            String itemId = String.valueOf(items.size() + 1);
            JsonObject item = new JsonObject(), boughtLine = new JsonObject();
            item.addProperty("item_id", itemId);
            item.add("name", line.get("name"));
            item.add("image", line.get("image"));
            item.addProperty("order_status", "Ordered");
            item.add("milestones", new JsonArray());
            item.getAsJsonArray("milestones").add(placed);
            items.add(item);
            boughtLine.add("product_id", line.get("id"));
            boughtLine.add("qty", line.get("qty"));
            boughtLine.add("price", line.get("price"));
            lines.add(itemId, boughtLine);
        }
        tracked.addProperty("order_id", id);
        JsonElement shipTo = order.get("ship_to");
        JsonObject address = shipTo == null || shipTo.isJsonNull() ? new JsonObject() : shipTo.getAsJsonObject();
        tracked.add("mobile_no", address.get("mobile"));
        tracked.add("items", items);
        bought.addProperty("created_at", today);
        String name = address.has("name") ? address.get("name").getAsString() : "";
        int space = name.indexOf(' ');
        bought.addProperty("firstname", space < 0 ? name : name.substring(0, space));
        bought.addProperty("lastname", space < 0 ? "" : name.substring(space + 1));
        bought.add("street", address.get("address"));
        bought.add("city", address.get("city"));
        bought.add("postcode", address.get("postcode"));
        bought.add("region", address.get("state"));
        bought.add("country_id", address.get("country"));
        bought.add("telephone", address.get("mobile"));
        bought.add("items", lines);
        JsonArray all = state.getAsJsonArray("orders");
        JsonArray newest = new JsonArray();
        newest.add(tracked);
        newest.addAll(all);
        state.add("orders", newest);
        state.getAsJsonObject("order_history").getAsJsonObject("orders").add(id, bought);
    }

    /** An order as the order screens read it (the app's OrderDetails with its OrderItems). */
    private static JsonObject details(JsonObject state, JsonObject book, JsonObject tracked) {
        String orderId = tracked.get("order_id").getAsString();
        JsonObject bought = bought(book, orderId);
        JsonObject out = new JsonObject();
        out.addProperty("increment_id", orderId);
        out.addProperty("entity_id", orderId);
        if (bought != null) {
            out.add("created_at", bought.get("created_at"));
            // The order ships to and bills the same address.
            for (String k : new String[]{"firstname", "lastname", "street", "city", "postcode", "region", "country_id", "telephone"}) {
                out.add(k, bought.get(k));
                out.add("billing_" + k, bought.get(k));
            }
        }
        JsonArray items = new JsonArray();
        long total = 0;
        boolean returnable = false;
        String status = null;
        for (JsonElement e : tracked.getAsJsonArray("items")) {
            JsonObject t = e.getAsJsonObject();
            String itemId = t.get("item_id").getAsString();
            JsonObject line = bought == null || !bought.getAsJsonObject("items").has(itemId) ? null
                    : bought.getAsJsonObject("items").getAsJsonObject(itemId);
            String itemStatus = cancelled(book, orderId, itemId) ? "Cancelled" : t.get("order_status").getAsString();
            boolean delivered = "Delivered".equals(itemStatus);
            JsonObject rating = new JsonObject();
            rating.addProperty("status", delivered && !rated(book, orderId, itemId) ? "1" : "0");
            JsonObject item = new JsonObject();
            item.addProperty("item_id", itemId);
            item.addProperty("order_id", orderId);
            item.add("name", t.get("name"));
            item.add("image_path", t.get("image"));
            item.addProperty("qty_ordered", line == null ? 1 : line.get("qty").getAsInt());
            if (line != null) {
                item.addProperty("price", line.get("price").getAsString());
                item.add("sku", line.get("product_id"));
                item.add("vip_link", state.getAsJsonObject("products").getAsJsonObject(line.get("product_id").getAsString()).get("url"));
                total += line.get("price").getAsLong() * line.get("qty").getAsInt();
            }
            item.addProperty("item_status", itemStatus);
            item.addProperty("status", itemStatus);
            item.addProperty("show_track_order", !"Cancelled".equals(itemStatus));
            item.addProperty("pre_shipment_status", "Cancelled".equals(itemStatus) ? "cancelled" : delivered ? "" : "available");
            item.addProperty("invoice_link", "/orders/" + orderId + "/items/" + itemId + "/invoice");
            item.addProperty("is_return_item", delivered);
            item.addProperty("return_status", delivered ? "" : "Returns open once the item is delivered");
            item.add("item_rating", rating);
            items.add(item);
            returnable |= delivered;
            status = status == null ? itemStatus : status.equals(itemStatus) ? status : "Partially " + itemStatus.toLowerCase();
        }
        out.addProperty("status", status);
        out.addProperty("order_status", status);
        out.addProperty("total_paid", String.valueOf(total));
        out.addProperty("allow_feedback", 1);
        out.addProperty("show_order_again", bought != null);
        out.addProperty("order_again", bought != null);
        out.addProperty("is_returnable", returnable);
        out.add("items", items);
        return out;
    }

    private static JsonObject bought(JsonObject book, String orderId) {
        JsonObject orders = book.getAsJsonObject("orders");
        return orderId != null && orders.has(orderId) ? orders.getAsJsonObject(orderId) : null;
    }

    private static boolean cancellable(JsonObject book, JsonObject item, String orderId, String itemId) {
        String status = item.get("order_status").getAsString();
        return !cancelled(book, orderId, itemId) && !"Delivered".equals(status);
    }

    private static boolean cancelled(JsonObject book, String orderId, String itemId) {
        return has(book.getAsJsonArray("cancelled"), orderId, itemId);
    }

    private static boolean rated(JsonObject book, String orderId, String itemId) {
        return has(book.getAsJsonArray("ratings"), orderId, itemId);
    }

    private static boolean has(JsonArray records, String orderId, String itemId) {
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("order_id") && o.has("item_id") && o.get("order_id").getAsString().equals(orderId)
                    && o.get("item_id").getAsString().equals(itemId)) return true;
        }
        return false;
    }
}
