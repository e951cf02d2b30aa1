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
        CartRoutes.add(s);
        CheckoutRoutes.add(s);
        OrderRoutes.add(s);
        // Search suggestions and product listings.
        Listing.add(s);
        // The wishlist's pages, the products viewed lately and wishlist products added to a registry.
        WishlistRoutes.add(s);
        // A brand's page of products.
        BrandRoutes.add(s);
        // Interior design pages and modular solutions.
        Omnichannel.add(s);
        // Gift cards: the home page, a card's balance by number and PIN, the purchase forms.
        s.on("GET", "/giftcard/home", r -> ok(state.get("giftcard_home")));
        s.on("POST", "/giftcard/check-balance", r -> {
            for (JsonElement e : state.getAsJsonArray("gift_cards")) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("gv_number").getAsString().equals(r.field("gv_number"))
                        && card.get("gv_pin").getAsString().equals(r.field("gv_pin"))) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("balance", "Balance: Rs. " + card.get("balance").getAsInt());
                    reply.addProperty("expiry_date", "Valid till " + card.get("expiry_date").getAsString());
                    reply.addProperty("card", card.get("gv_number").getAsString());
                    return ok(reply);
                }
            }
            return message("Invalid gift card number or PIN");
        });
        s.on("POST", "/giftcard/(email|physical)/preview", r -> {
            JsonObject form = state.getAsJsonObject("giftcard_forms").getAsJsonObject(r.groups[0]);
            JsonObject preview = new JsonObject();
            preview.add("title", form.get("title"));
            preview.addProperty("heading", "Rs. " + r.field("amount") + " gift card from " + r.field("sender"));
            preview.addProperty("content", "We will let the receiver know on " + r.field("mobile"));
            preview.add("carousel", form.has("designs") ? form.get("designs") : new JsonArray());
            preview.add("inclusions", form.get("inclusions"));
            JsonObject footer = new JsonObject();
            footer.addProperty("text", "Add to cart");
            preview.add("footer", footer);
            return ok(preview);
        });
        s.on("POST", "/giftcard/add", r -> {
            String type = "physical".equals(r.field("type")) ? "physical" : "email";
            JsonObject picked = r.body.has("denomination") ? r.body.getAsJsonObject("denomination") : new JsonObject();
            int total = 0;
            for (JsonElement e : state.getAsJsonObject("giftcard_forms").getAsJsonObject(type)
                    .getAsJsonObject("denomination").getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject();
                String key = option.get("key").getAsString();
                if (picked.has(key)) total += picked.get(key).getAsInt() * option.get("value").getAsInt();
            }
            if (total == 0) return message("Please choose a gift card value");
            JsonObject line = r.body.deepCopy();
            line.addProperty("amount", total);
            CartRoutes.addGiftCard(state, line);
            JsonObject reply = ok(new JsonObject());
            reply.addProperty("message", "Gift card worth Rs. " + total + " added to cart");
            return reply;
        });
        // Write to us: complaint reasons, return reasons, the orders a complaint can name (those
        // that reached the status asked for), and new, follow-up and escalated complaints, each kept as a ticket.
        JsonObject wtu = state.getAsJsonObject("complaints");
        s.on("GET", "/complaints/reasons", r -> ok(wtu.get("reasons")));
        s.on("GET", "/returns/reasons", r -> ok(wtu.get("return_reasons")));
        s.on("GET", "/orders/list", r -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                String status = r.field("status");
                if (status == null || reached(order, status.equals("confirmed") ? "placed" : status)) ids.add(order.get("order_id"));
            }
            return ok(ids);
        });
        s.on("POST", "/complaints/(create|update|escalate_to_founders)", r -> {
            String kind = r.groups[0];
            boolean create = kind.equals("create");
            String needed = create ? r.field("comment") : r.field("order_id");
            if (needed == null || needed.trim().isEmpty())
                return error(create ? "Please describe your query" : "Please enter your order id");
            JsonArray tickets = wtu.getAsJsonArray("tickets");
            JsonObject ticket = r.body.deepCopy();
            String id = "WTU" + (1001 + tickets.size());
            ticket.addProperty("ticket_id", id);
            ticket.addProperty("kind", kind);
            if (r.field("grvs") != null) ticket.addProperty("grvs", r.field("grvs"));
            tickets.add(ticket);
            JsonObject reply = ok(new JsonObject());
            reply.addProperty("message", "Your query " + id + " has been registered");
            return reply;
        });
        s.on("GET", "/giftcard/form/(\\w+)", r -> {
            JsonObject forms = state.getAsJsonObject("giftcard_forms");
            if (!forms.has(r.groups[0])) return new BackendServer.Reply(404, error("no form " + r.groups[0]));
            return ok(forms.get(r.groups[0]));
        });
        // Order tracking: the guest form finds an order by its id and mobile number.
        s.on("POST", "/orders/items/track", r -> {
            JsonObject order = order(state, r.field("order_id"));
            if (order == null || !order.get("mobile_no").getAsString().equals(r.field("mobile_no")))
                return message("No order matches this order id and mobile number");
            return ok(guestTracking(order));
        });
        // The same lookup as a link (orders/{id}/track), and an item's timeline and milestones.
        s.on("GET", "/orders/(\\w+)/track", r -> {
            JsonObject order = order(state, r.groups[0]);
            return order == null ? message("No such order") : ok(guestTracking(order));
        });
        s.on("GET", "/orders/(\\w+)-(\\w+)/trackSummary", r -> {
            JsonObject item = item(state, r.groups[0], r.groups[1]);
            if (item == null) return message("No such order item");
            JsonObject details = new JsonObject();
            details.add("name", item.get("name"));
            details.add("image", item.get("image"));
            details.add("order_status", item.get("order_status"));
            JsonArray timeline = new JsonArray();
            String reached = null;
            for (JsonElement e : item.getAsJsonArray("milestones")) {
                JsonObject m = e.getAsJsonObject();
                boolean done = m.getAsJsonArray("details").size() > 0;
                if (done) reached = m.get("display_text").getAsString();
                JsonObject t = new JsonObject();
                t.add("display_text", m.get("display_text"));
                t.add("key", m.get("key"));
                t.addProperty("milestone_date", done ? m.getAsJsonArray("details").get(0).getAsJsonObject().get("date").getAsString() : "");
                t.addProperty("milestone_status", done ? "completed" : "pending");
                t.addProperty("has_been_refunded", false);
                if (done) {
                    JsonObject status = new JsonObject();
                    status.addProperty("label", "View status");
                    status.addProperty("url", "orders/" + r.groups[0] + "-" + r.groups[1] + "/milestones?key=" + m.get("key").getAsString());
                    t.add("milestone_detail", status);
                }
                timeline.add(t);
            }
            details.addProperty("delivery_status", reached == null ? "Awaiting confirmation" : reached);
            JsonObject data = new JsonObject();
            data.addProperty("order_id", r.groups[0]);
            data.add("product_details", details);
            data.add("timeline", timeline);
            return ok(data);
        });
        s.on("GET", "/orders/(\\w+)-(\\w+)/milestones", r -> {
            JsonObject item = item(state, r.groups[0], r.groups[1]);
            if (item == null) return message("No such order item");
            JsonArray milestones = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("milestones")) {
                JsonObject m = e.getAsJsonObject();
                String key = r.field("key");
                if (key != null && !key.equals(m.get("key").getAsString())) continue;
                JsonObject out = new JsonObject();
                out.add("key", m.get("key"));
                JsonArray dates = new JsonArray();
                for (JsonElement d : m.getAsJsonArray("details")) {
                    JsonObject detail = d.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    line.add("label", detail.get("label"));
                    line.add("time", detail.get("time"));
                    line.addProperty("is_failed", false);
                    JsonArray lines = new JsonArray();
                    lines.add(line);
                    JsonObject date = new JsonObject();
                    date.add("milestone_date", detail.get("date"));
                    date.add("milestone_details", lines);
                    dates.add(date);
                }
                out.add("milestone_dates", dates);
                milestones.add(out);
            }
            JsonObject data = new JsonObject();
            data.add("milestones", milestones);
            return ok(data);
        });
        // Wallet: the balance is the sum of the buckets; the history is served in pages.
        s.on("GET", "/wallet/summary", r -> {
            JsonObject wallet = CartRoutes.wallet(state, r);
            double balance = 0;
            for (JsonElement b : wallet.getAsJsonArray("buckets")) balance += b.getAsJsonObject().get("amount").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("balance_header", "Wallet balance");
            data.addProperty("wallet_balance", String.valueOf(balance));
            data.add("buckets", wallet.get("buckets"));
            data.add("recent_transactions", historyPage(wallet, 1, 3));
            JsonObject history = new JsonObject();
            history.addProperty("button_text", "View all");
            history.addProperty("target_url", "wallet/transaction-history?p=1");
            data.add("transaction_history", history);
            return ok(data);
        });
        s.on("GET", "/wallet/transaction-history", r -> {
            JsonObject wallet = CartRoutes.wallet(state, r);
            String p = r.field("p");
            return ok(historyPage(wallet, p == null ? 1 : Integer.parseInt(p), wallet.get("page_size").getAsInt()));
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
        s.on("POST", "/wishlist/items/remove", r -> {
            String id = r.field("product_id");
            state.getAsJsonArray("wishlist").remove(new JsonPrimitive(id));
            return ok(actionReply(state, id));
        });
        s.on("GET", "/wishlist/product-list", r -> ok(state.getAsJsonArray("wishlist")));
        // The product page: by id, or by the product's site URL (".../name-<id>.html").
        s.on("GET", "/products/(\\d+)", r -> ok(productPage(state, WishlistRoutes.view(state, product(state, r.groups[0])))));
        s.on("GET", "/product/[^/]*-(\\d+)\\.html", r -> ok(productPage(state, WishlistRoutes.view(state, product(state, r.groups[0])))));
        // Delivery to a pincode ("pincodes": pincode to days), for as many as are in stock.
        s.on("POST", "/products/(\\d+)/serviceability", r -> {
            String id = product(state, r.groups[0]);
            String pincode = r.field("pincode");
            int qty = r.field("qty") == null ? 1 : Integer.parseInt(r.field("qty"));
            JsonObject p = state.getAsJsonObject("products").getAsJsonObject(id);
            int stock = p.get("stock").getAsInt();
            JsonObject pincodes = state.getAsJsonObject("pincodes");
            boolean serviceable = pincode != null && pincodes.has(pincode) && qty <= stock;
            JsonObject reply = new JsonObject();
            reply.addProperty("pincode", pincode);
            reply.addProperty("qty", qty);
            reply.addProperty("serviceable", serviceable ? "1" : "0");
            if (serviceable) {
                reply.addProperty("new_delivery_date", "Delivery in " + pincodes.get(pincode).getAsInt() + " days");
                if (p.has("assembly")) {
                    // Sellers don't assemble in every pincode ("no_assembly_pincodes").
                    JsonObject assembly = new JsonObject(), services = new JsonObject();
                    assembly.add("heading", p.get("assembly"));
                    if (state.getAsJsonArray("no_assembly_pincodes").contains(new JsonPrimitive(pincode))) {
                        assembly.addProperty("note", "Assembly is not available at Pin " + pincode);
                    } else {
                        assembly.add("note", p.get("assembly_note"));
                    }
                    services.add("assembly", assembly);
                    reply.add("serviceList", services);
                }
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
        // The category catalog: departments and their sub categories.
        s.on("GET", "/products/catalog", r -> ok(state.get("catalog")));
        // A category landing page: the catalog department of that slug as a card of its sub categories.
        s.on("GET", "/clp/([^/]+)", r -> {
            for (JsonElement e : state.getAsJsonObject("catalog").getAsJsonArray("categories")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("url").getAsString().endsWith("/category/" + r.groups[0])) continue;
                JsonObject card = new JsonObject(), page = new JsonObject();
                card.addProperty("layoutName", "categoryList");
                card.add("name", d.get("name"));
                card.add("details", d);
                JsonArray cards = new JsonArray();
                cards.add(card);
                page.add("title", d.get("name"));
                page.addProperty("maxPageNumber", 1);
                page.add("cards", cards);
                return ok(page);
            }
            return new BackendServer.Reply(404, error("no category " + r.groups[0]));
        });
        // A collection page: page p (from 1) of its catalog products as tiles, links to its other pages.
        s.on("GET", "/collection/([^/]+)", r -> {
            JsonObject c = state.getAsJsonObject("collections").getAsJsonObject(r.groups[0]);
            if (c == null) return new BackendServer.Reply(404, error("no collection " + r.groups[0]));
            JsonObject page = c.deepCopy();
            JsonArray all = c.getAsJsonArray("product_ids");
            int size = 10, pages = Math.max(1, (all.size() + size - 1) / size);
            int p = r.query.containsKey("p") ? Integer.parseInt(r.query.get("p")) : 1;
            JsonArray products = new JsonArray(), links = new JsonArray();
            for (int i = (p - 1) * size; i >= 0 && i < Math.min(all.size(), p * size); i++) products.add(clipItem(state, all.get(i).getAsString()));
            String self = (r.host.isEmpty() ? "" : "https://" + r.host) + r.path;
            for (int n = 1; n <= pages; n++) {
                JsonObject link = new JsonObject();
                link.addProperty("p", n);
                link.addProperty("link", self + "?p=" + n);
                links.add(link);
            }
            page.remove("product_ids");
            page.add("products", products);
            page.add("page_link", links);
            page.addProperty("total_product_count", all.size());
            page.addProperty("current_url", self + "?p=" + p);
            return ok(page);
        });
        // A gift registry; its products' names, pages and prices come from the catalog.
        s.on("GET", "/gift-registry/details/([^/]+)", r -> {
            JsonObject g = state.getAsJsonObject("registries").getAsJsonObject(r.groups[0]);
            if (g == null) return new BackendServer.Reply(404, error("no registry " + r.groups[0]));
            JsonObject reply = g.deepCopy();
            for (JsonElement e : reply.getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject(), p = state.getAsJsonObject("products").getAsJsonObject(item.get("product_id").getAsString());
                item.add("title", p.get("name"));
                item.add("url", p.get("url"));
                item.add("image_url", p.get("image"));
                item.addProperty("offer_price", Listing.selling(p));
            }
            return ok(reply);
        });
        // Changes how many of a product the registry wishes for; 0 takes it off the registry.
        s.on("PUT", "/gift-registry/([^/]+)/products/([^/]+)", r -> {
            JsonObject g = state.getAsJsonObject("registries").getAsJsonObject(r.groups[0]);
            if (g == null) return new BackendServer.Reply(404, error("no registry " + r.groups[0]));
            int quantity = Integer.parseInt(r.field("quantity"));
            JsonArray items = g.getAsJsonArray("products");
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (!item.get("product_id").getAsString().equals(r.groups[1])) continue;
                if (quantity < item.get("purchased_quantity").getAsInt()) return new BackendServer.Reply(409, error("already bought " + item.get("purchased_quantity")));
                if (quantity == 0) items.remove(i); else item.addProperty("quantity", quantity);
                int total = 0, discount = 0;
                for (JsonElement e : items) {
                    JsonObject o = e.getAsJsonObject();
                    int q = o.get("quantity").getAsInt();
                    int offer = Listing.selling(state.getAsJsonObject("products").getAsJsonObject(o.get("product_id").getAsString()));
                    total += q * offer;
                    discount += q * (o.get("mrp_price").getAsInt() - offer);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("item_total", items.size());
                reply.addProperty("total_price", total);
                reply.addProperty("total_discount", discount);
                return ok(reply);
            }
            return new BackendServer.Reply(404, error("no product " + r.groups[1]));
        });
        Accounts.add(s);
        Registries.add(s);
        Studios.add(s);
        writeToUs(s, state.getAsJsonObject("write_to_us"));
        emi(s, state.getAsJsonObject("emi"));
        otp(s, state.getAsJsonObject("otp"));
        // The in-app rating: the card's and dialog's texts (plain for the legacy client, wrapped for
        // the app API), each submission kept in "ratings", thanks for a rating given in the app.
        JsonObject rating = state.getAsJsonObject("app_rating");
        s.on("GET", "/customers/apprating/widget", r -> r.host.startsWith("appapi.") ? ok(rating.get("widget")) : rating.get("widget"));
        s.on("POST", "/customers/apprating", r -> {
            rating.getAsJsonArray("ratings").add(r.body.deepCopy());
            if (r.field("rating") == null) return new JsonArray();
            JsonObject thanks = rating.getAsJsonObject("thanks").deepCopy();
            thanks.addProperty("messageBody", "You rated us " + r.field("rating") + " of 5");
            return thanks;
        });
        s.on("GET", "/customers/apprating/config", r -> state.getAsJsonObject("config").get("rating"));
    }

    /**
     * Mobile OTPs: a new six-digit code per number and purpose (logged, as the SMS it stands for);
     * the code typed must match the last one sent, after which the number counts as verified.
     */
    static void otp(BackendServer s, JsonObject otp) {
        s.on("POST", "/otp/send", r -> {
            String mobile = r.field("mobile");
            if (mobile == null || !mobile.matches("[5-9]\\d{9}")) return message("Please enter a valid mobile number");
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            otp.getAsJsonObject("sent").addProperty(r.field("intend") + ":" + mobile, code);
            System.out.println("backend: OTP " + code + " sent to " + mobile + " by " + r.field("channel"));
            return ok(new JsonObject());
        });
        s.on("POST", "/otp/verify", r -> {
            String key = r.field("intend") + ":" + r.field("mobile");
            JsonElement sent = otp.getAsJsonObject("sent").get(key);
            if (sent == null || !sent.getAsString().equals(r.field("otp"))) return message("Invalid OTP, please try again");
            otp.getAsJsonObject("sent").remove(key);
            otp.getAsJsonArray("verified").add(r.field("mobile"));
            return ok(new JsonObject());
        });
    }

    /**
     * EMI plans for a price: for each tenure, each bank's monthly payment at its yearly rate (a
     * no-cost plan at 0% for the short tenures unless skip_no_cost_emi is 1), and the other banks.
     */
    static void emi(BackendServer s, JsonObject emi) {
        s.on("GET", "/emi/breakup/(\\d+)", r -> {
            int price = Integer.parseInt(r.groups[0]);
            boolean noCost = !"1".equals(r.field("skip_no_cost_emi"));
            JsonArray tenures = new JsonArray();
            for (JsonElement t : emi.getAsJsonArray("tenures")) {
                int months = t.getAsInt();
                JsonArray plans = new JsonArray();
                for (JsonElement b : emi.getAsJsonArray("banks")) {
                    JsonObject bank = b.getAsJsonObject();
                    double rate = noCost && months <= 6 ? 0 : bank.get("rate").getAsDouble();
                    double i = rate / 1200;
                    double payment = i == 0 ? (double) price / months : price * i * Math.pow(1 + i, months) / (Math.pow(1 + i, months) - 1);
                    JsonObject plan = new JsonObject();
                    plan.add("bank_name", bank.get("name"));
                    plan.addProperty("rate", rate);
                    plan.addProperty("tenure", months);
                    plan.addProperty("payment", Math.round(payment));
                    plan.addProperty("total_amount", Math.round(payment * months));
                    plan.addProperty("interest", Math.round(payment * months - price));
                    plans.add(plan);
                }
                JsonObject tenure = new JsonObject();
                tenure.addProperty("label", months + " months");
                tenure.add("emi_breakup", plans);
                tenures.add(tenure);
            }
            JsonObject others = new JsonObject();
            others.addProperty("label", "Other EMI options");
            others.add("banks_list", emi.get("other_banks"));
            JsonObject reply = new JsonObject();
            reply.addProperty("label", "EMI options for Rs. " + price);
            reply.add("lowest_emi_image", emi.get("lowest_emi_image"));
            reply.add("tenures", tenures);
            reply.add("others", others);
            return ok(reply);
        });
    }

    /**
     * Write to us: the landing page, the reason tree, a chosen reason's check (its help text, and
     * whether a query may follow), an order's products (from "order_history"), and queries,
     * follow-ups and escalations, each kept as a ticket whose number the reply names.
     */
    static void writeToUs(BackendServer s, JsonObject wtu) {
        JsonObject bought = s.state.getAsJsonObject("order_history").getAsJsonObject("orders");
        s.on("GET", "/writetous/landing", r -> ok(wtu.get("landing")));
        s.on("GET", "/writetous/reasons", r -> ok(wtu.get("reasons")));
        s.on("POST", "/writetous/reasons/validate", r -> {
            JsonObject node = null;
            JsonArray level = wtu.getAsJsonArray("reasons");
            for (String key : new String[]{"reason", "type", "sub_type"}) {
                JsonObject found = null;
                for (JsonElement e : level == null ? new JsonArray() : level) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(r.field(key))) found = e.getAsJsonObject();
                }
                if (found == null) break;
                node = found;
                level = found.getAsJsonArray("children");
            }
            if (node == null) return new BackendServer.Reply(400, error("unknown reason " + r.field("reason")));
            JsonObject info = new JsonObject();
            String order = r.field("order_id");
            if (order != null && !bought.has(order)) {
                info.addProperty("info_msg", "<p>We could not find order " + order + ".</p>");
                info.addProperty("show_next", false);
            } else {
                info.add("info_msg", node.get("info"));
                info.addProperty("show_next", !node.has("closed"));
            }
            return ok(info);
        });
        s.on("GET", "/writetous/orders/([^/]+)/products", r -> {
            if (!bought.has(r.groups[0])) return message("We could not find order " + r.groups[0] + ".");
            JsonArray products = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : bought.getAsJsonObject(r.groups[0]).getAsJsonObject("items").entrySet()) {
                JsonElement id = e.getValue().getAsJsonObject().get("product_id");
                JsonObject product = new JsonObject();
                product.add("name", s.state.getAsJsonObject("products").getAsJsonObject(id.getAsString()).get("name"));
                product.add("sku", id);
                products.add(product);
            }
            JsonObject reply = new JsonObject();
            reply.add("products", products);
            return ok(reply);
        });
        s.on("POST", "/writetous/(query|unresolved|escalate)", r -> {
            JsonObject ticket = r.body.deepCopy();
            ticket.addProperty("kind", r.groups[0]);
            JsonArray tickets = wtu.getAsJsonArray("tickets");
            tickets.add(ticket);
            JsonObject taken = new JsonObject();
            taken.addProperty("status", 200);
            taken.addProperty("message", "Your request is registered as ticket " + (1000 + tickets.size())
                    + ". We will get back to you at " + (r.field("email") != null ? r.field("email") : "your email") + ".");
            return ok(taken);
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
        page.add("price", p.has("retail_price") ? p.get("retail_price") : p.get("price"));
        page.add("you_pay_price", p.has("offer_price") ? p.get("offer_price") : p.get("price"));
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
            item.addProperty("price", String.valueOf(Listing.selling(o)));
            item.add("image", o.get("image"));
            item.add("url", o.get("url"));
            similar.add(item);
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("heading", "Similar products");
        collection.add("productsList", similar);
        page.add("collectionData", collection);
        for (String key : new String[]{"overview", "wallpaper_calculator", "no_cost_emi_text", "minimum_amount_emi_eligibility"}) {
            if (p.has(key)) page.add(key, p.get(key));
        }
        if (p.has("combo")) {
            // The set to make from this product: the listed products, each with its price and stock.
            JsonArray combo = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("combo")) {
                JsonObject o = state.getAsJsonObject("products").getAsJsonObject(c.getAsString());
                JsonObject item = new JsonObject();
                item.add("entity_id", c);
                item.add("name", o.get("name"));
                item.add("brandsname", o.get("brand"));
                item.add("url", o.get("url"));
                item.add("price", o.has("retail_price") ? o.get("retail_price") : o.get("price"));
                item.add("our_price", o.get("price"));
                item.add("you_pay_price", o.has("offer_price") ? o.get("offer_price") : o.get("price"));
                item.addProperty("final_discount", item.get("price").getAsInt() - item.get("you_pay_price").getAsInt());
                item.add("qty", o.get("stock"));
                item.addProperty("is_in_stock", o.get("stock").getAsInt() > 0);
                if (o.has("variants")) {
                    // A configurable product: the row offers its variants (catalog products) to choose from.
                    JsonArray children = new JsonArray();
                    for (JsonElement v : o.getAsJsonArray("variants")) {
                        JsonObject vp = state.getAsJsonObject("products").getAsJsonObject(v.getAsString()), child = new JsonObject();
                        child.add("entity_id", v);
                        child.add("sku", v);
                        child.add("super_attribute_code", vp.get("variant"));
                        child.add("qty", vp.get("stock"));
                        child.addProperty("is_in_stock", vp.get("stock").getAsInt() > 0);
                        child.add("you_pay_price", vp.has("offer_price") ? vp.get("offer_price") : vp.get("price"));
                        children.add(child);
                    }
                    item.add("simple_child", children);
                    item.add("super_attribute_label", o.get("variant_label"));
                    item.add("parentId", c);
                }
                combo.add(item);
            }
            page.add("combo_products", combo);
            page.add("combo_products_heading", p.get("combo_heading"));
        }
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

    /** A catalog product as a listing tile, with whether it is in the cart or the wishlist. */
    static JsonObject clipItem(JsonObject state, String id) {
        JsonObject p = state.getAsJsonObject("products").getAsJsonObject(id), item = new JsonObject();
        item.addProperty("id", Integer.parseInt(id));
        item.addProperty("product_id", Long.parseLong(id));
        item.add("name", p.get("name"));
        item.add("brand_name", p.get("brand"));
        item.add("image_url", p.get("image"));
        item.addProperty("selling_price", String.valueOf(Listing.selling(p)));
        item.add("retail_price", p.has("retail_price") ? p.get("retail_price") : p.get("price"));
        item.add("url", p.get("url"));
        item.addProperty("in_cart", state.getAsJsonObject("cart").has(id));
        item.addProperty("in_wishlist", state.getAsJsonArray("wishlist").contains(new JsonPrimitive(id)));
        return item;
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

    static JsonObject order(JsonObject state, String id) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject item(JsonObject state, String orderId, String itemId) {
        JsonObject order = order(state, orderId);
        if (order == null) return null;
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Whether an item of the order has passed the milestone of that key. */
    static boolean reached(JsonObject order, String key) {
        for (JsonElement i : order.getAsJsonArray("items")) {
            for (JsonElement m : i.getAsJsonObject().getAsJsonArray("milestones")) {
                if (m.getAsJsonObject().get("key").getAsString().equals(key) && m.getAsJsonObject().getAsJsonArray("details").size() > 0) return true;
            }
        }
        return false;
    }

    static JsonObject guestTracking(JsonObject order) {
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = new JsonObject();
            product.add("item_id", item.get("item_id"));
            product.add("name", item.get("name"));
            product.add("image", item.get("image"));
            product.add("delivery_status", item.get("order_status"));
            products.add(product);
        }
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        data.add("product_details", products);
        return data;
    }

    /** One page of the wallet's transactions, newest first, with a link to every page. */
    static JsonObject historyPage(JsonObject wallet, int page, int size) {
        JsonArray all = wallet.getAsJsonArray("transactions");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonArray links = new JsonArray();
        for (int p = 1; (p - 1) * size < all.size(); p++) {
            JsonObject link = new JsonObject();
            link.addProperty("p", p);
            link.addProperty("link", "wallet/transaction-history?p=" + p);
            links.add(link);
        }
        JsonObject data = new JsonObject();
        data.addProperty("header", all.size() == 0 ? "No transactions yet" : "Transactions");
        data.addProperty("subheader", "Refunds and credits appear here");
        data.addProperty("total_transactions", all.size());
        data.add("list", list);
        data.add("page_link", links);
        return data;
    }

    /** A count with its noun, singular for one ("1 product", "2 products"). */
    static String count(int n, String one, String many) {
        return n + " " + (n == 1 ? one : many);
    }

    /** A refusal the app shows as a message (status 201). */
    static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 201);
        reply.addProperty("message", text);
        reply.add("data", new JsonObject());
        return reply;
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
