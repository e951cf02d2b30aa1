package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The checkout endpoints of the backend stand-in: the chosen or newly saved addresses, the payment
 * page (the app's OrderData, from the cart less the wallet and the gift cards applied, and state "payment_methods"),
 * gift cards applied to an order (state "gift_cards", the applied numbers travel as gc_card_details), the cash-on-delivery
 * OTP, placing an order (state "placed_orders") or paying again for a pending one, its status, cancellation and ordering
 * again. Gift cards that cover the order and cash on delivery with the right OTP place it at once; an online method only
 * gets the gateway's form data for what is left, and its order stays pending, since no gateway answers here. The gift
 * cards and the wallet give what they paid when the order is paid.
 */
final class CheckoutRoutes {
    private CheckoutRoutes() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        JsonArray orders = new JsonArray();
        state.add("placed_orders", orders);
        // Chooses addresses by id, or saves an address form (AddressPayload: a new one, or the
        // address_id edited) as the shipping, billing or both ("type") addresses of the order.
        s.on("POST", "/checkout/address/selection", r -> {
            JsonObject user = user(state, r);
            if (user == null) return Accounts.reply(401, "Please sign in", JsonNull.INSTANCE);
            String type = String.valueOf(r.field("type"));
            JsonObject saved = r.field("type") == null ? null : Accounts.save(user, r);
            String shipping = saved == null ? r.field("shipping_address_id") : type.equals("billing") ? null : Accounts.str(saved, "entity_id");
            String billing = saved == null ? r.field("billing_address_id") : type.equals("shipping") ? null : Accounts.str(saved, "entity_id");
            if (shipping != null) user.addProperty("checkout_shipping_id", shipping);
            if (billing != null) user.addProperty("checkout_billing_id", billing);
            return Routes.ok(saved == null ? new JsonObject() : saved);
        });
        s.on("POST", "/checkout", r -> {
            JsonObject user = user(state, r);
            if (user == null) return Accounts.reply(401, "Please sign in", JsonNull.INSTANCE);
            // The gift cards applied (gc_card_details) pay first, as the page shows.
            JsonObject cart = payable(state, r);
            int total = cart.get("amount_payable").getAsInt();
            int cards = total - giftCards(state, total, r.field("gc_card_details"), null).get("total_payable_amount").getAsInt();
            if (cards > 0) CartRoutes.less(cart, CartRoutes.row("Gift cards", cards, "giftcard_amount"), "Paid by your gift cards").addProperty("cod_note", "Cash on delivery is not available with gift cards");
            JsonObject page = paymentPage(state, user, cart);
            // A GST invoice needs the billing address in the state the GSTIN was issued in (its first two digits).
            JsonElement b2b = r.body.get("b2b_details");
            JsonObject billing = chosen(user, "billing");
            if (b2b != null && b2b.isJsonObject() && b2b.getAsJsonObject().has("gstin") && billing != null) {
                String gstin = b2b.getAsJsonObject().get("gstin").getAsString();
                for (JsonElement st : state.getAsJsonArray("states")) {
                    JsonObject s1 = st.getAsJsonObject();
                    if (s1.get("name").getAsString().equalsIgnoreCase(Accounts.str(billing, "state")) && !gstin.startsWith(s1.get("gst_code").getAsString())) {
                        JsonObject error = new JsonObject();
                        error.addProperty("header", "GSTIN " + gstin + " is not registered in " + s1.get("name").getAsString());
                        JsonObject note = new JsonObject();
                        note.addProperty("heading", "Note:");
                        note.addProperty("message", "Change the billing address or the GST details to go on");
                        error.add("note", note);
                        page.add("b2b_error", error);
                    }
                }
            }
            return Routes.ok(page);
        });
        // Paying again for a pending order: the payment page for that order's items and amount.
        s.on("GET", "/payment/retry/([^/]+)", r -> {
            JsonObject user = user(state, r);
            JsonObject order = find(orders, r.groups[0]);
            if (user == null || order == null || !"pending".equals(order.get("status").getAsString()))
                return Routes.message("This order can't be paid again");
            JsonObject cart = new JsonObject();
            JsonObject items = new JsonObject();
            for (JsonElement e : order.getAsJsonArray("items")) items.add(e.getAsJsonObject().get("id").getAsString(), e);
            cart.add("cart_items", items);
            JsonArray summary = new JsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("label", "You Pay");
            row.add("value", order.get("amount"));
            row.addProperty("tag", "grand_total");
            summary.add(row);
            cart.add("priceSummary", summary);
            cart.add("amount_payable", order.get("total_amount"));
            cart.addProperty("cod_note", "Cash on delivery is not available when paying again");
            JsonObject page = paymentPage(state, user, cart);
            page.add("order_id", order.get("order_id"));
            page.addProperty("order_entity_id", order.get("order_id").getAsInt());
            return Routes.ok(page);
        });
        // EMI plans on the payment page: each bank's plans for the amount, at the bank's yearly rate.
        s.on("GET", "/emi-breakup/(\\d+)", r -> {
            int amount = Integer.parseInt(r.groups[0]);
            JsonObject emi = state.getAsJsonObject("emi");
            JsonArray banks = new JsonArray();
            for (JsonElement b : emi.getAsJsonArray("banks")) {
                JsonObject bank = new JsonObject();
                bank.add("label", b.getAsJsonObject().get("name"));
                JsonArray plans = new JsonArray();
                for (JsonElement t : emi.getAsJsonArray("tenures")) {
                    int months = t.getAsInt();
                    double rate = b.getAsJsonObject().get("rate").getAsDouble();
                    double i = rate / 1200;
                    long payment = Math.round(amount * i * Math.pow(1 + i, months) / (Math.pow(1 + i, months) - 1));
                    JsonObject plan = new JsonObject();
                    plan.addProperty("label", b.getAsJsonObject().get("name").getAsString() + " " + months + " months");
                    plan.add("payment_id", emiPaymentId(state));
                    plan.addProperty("gateway_name", "payu");
                    plan.addProperty("tenure", String.valueOf(months));
                    plan.addProperty("rate", rate);
                    plan.addProperty("installment", String.valueOf(payment));
                    plan.addProperty("payable", String.valueOf(payment * months));
                    plan.addProperty("interest", String.valueOf(payment * months - amount));
                    plans.add(plan);
                }
                bank.add("options", plans);
                banks.add(bank);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", banks);
            return Routes.ok(reply);
        });
        s.on("POST", "/giftcard/apply/form", r -> Routes.ok(giftCards(state, due(state, r), r.field("gc_card_details"), null)));
        s.on("POST", "/giftcard/apply", r -> {
            JsonObject card = card(state, r.field("gv_number"));
            if (card == null || !card.get("gv_pin").getAsString().equals(r.field("gv_pin")))
                return Accounts.reply(432, "Invalid gift card number or PIN", new JsonObject());
            if (card.get("balance").getAsInt() <= 0) return Accounts.reply(432, "This gift card has no balance left", new JsonObject());
            return Routes.ok(giftCards(state, due(state, r), r.field("gc_card_details"), r.field("gv_number")));
        });
        s.on("POST", "/giftcard/remove", r -> {
            StringBuilder left = new StringBuilder();
            for (String number : numbers(r.field("gc_card_details"))) {
                if (!number.equals(r.field("gv_number"))) left.append(left.length() > 0 ? "," : "").append(number);
            }
            return Routes.ok(giftCards(state, due(state, r), left.toString(), null));
        });
        s.on("POST", "/checkout/payment/getotp", r -> {
            String mobile = r.field("mobile");
            if (mobile == null || !mobile.matches("[5-9]\\d{9}")) return Routes.message("Please enter a valid mobile number");
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            state.getAsJsonObject("otp").getAsJsonObject("sent").addProperty("cod:" + mobile, code);
            System.out.println("backend: cash on delivery OTP " + code + " sent to " + mobile);
            JsonObject reply = new JsonObject();
            reply.addProperty("title", "Enter the OTP sent to");
            reply.addProperty("mobile", mobile);
            JsonObject resend = new JsonObject();
            resend.addProperty("label", "Didn't get it?");
            reply.add("resend", resend);
            return Routes.ok(reply);
        });
        s.on("POST", "/(checkout|l2p)/payment/process", r -> process(state, orders, r));
        // The gateway's answer for an online payment (posted to the return URL): only "success" confirms the order.
        s.on("POST", "/checkout/payment/return", r -> {
            JsonObject order = find(orders, r.field("txnid"));
            if (order == null || !"pending".equals(order.get("status").getAsString())) return Routes.message("No such pending order");
            if ("success".equals(r.field("status"))) paid(state, order);
            else {
                order.addProperty("status", "failed");
                order.addProperty("title", "Payment failed for order " + order.get("order_id").getAsString());
            }
            return Routes.ok(order);
        });
        s.on("POST", "/checkout/payment/response", r -> {
            JsonObject order = find(orders, r.field("order_id"));
            return order == null ? Routes.message("No such order") : Routes.ok(order);
        });
        s.on("POST", "/orders/([^/]+)/cancel", r -> {
            JsonObject order = find(orders, r.groups[0]);
            if (order == null) return Routes.message("No such order");
            if ("pending".equals(order.get("status").getAsString())) order.addProperty("status", "cancelled");
            return Routes.ok(order);
        });
        // Ordering again puts the order's items back in the cart.
        s.on("POST", "/orders/([^/]+)/reorder", r -> {
            JsonObject order = find(orders, r.groups[0]);
            // An order of the order history (placed before this session) is ordered again from there.
            if (order == null) return OrderRoutes.reorder(state, r.groups[0]);
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                // Gift cards and registry contributions are not bought again.
                if (state.getAsJsonObject("products").has(item.get("id").getAsString())) state.getAsJsonObject("cart").add(item.get("id").getAsString(), item.get("qty"));
            }
            return Routes.ok(new JsonObject());
        });
    }

    private static JsonObject user(JsonObject state, BackendServer.Request r) {
        return Accounts.current(state.getAsJsonArray("users"), state.getAsJsonObject("sessions"), r);
    }

    /** The cart as its customer pays for it: the customer's wallet pays first, as the cart shows. */
    private static JsonObject payable(JsonObject state, BackendServer.Request r) {
        return CartRoutes.withWallet(state, r, CartRoutes.cart(state));
    }

    private static int due(JsonObject state, BackendServer.Request r) {
        return payable(state, r).get("amount_payable").getAsInt();
    }

    /** The customer's chosen address of a kind ("shipping", "billing"), else the default one. */
    static JsonObject chosen(JsonObject user, String kind) {
        String id = Accounts.str(user, "checkout_" + kind + "_id");
        JsonObject fallback = null;
        for (JsonElement a : user.getAsJsonArray("addresses")) {
            JsonObject address = a.getAsJsonObject();
            if (address.get("entity_id").getAsString().equals(id)) return address;
            if (fallback == null || "1".equals(Accounts.str(address, "status"))) fallback = address;
        }
        return fallback;
    }

    private static JsonElement emiPaymentId(JsonObject state) {
        for (JsonElement g : state.getAsJsonArray("payment_methods")) {
            JsonObject group = g.getAsJsonObject();
            if ("CREDIT_CARD_EMI".equals(group.get("layout").getAsString()))
                return group.getAsJsonArray("list").get(0).getAsJsonObject().get("payment_id");
        }
        return JsonNull.INSTANCE;
    }

    /** The payment page (OrderData) for a cart's items, summary, amount and COD note. */
    private static JsonObject paymentPage(JsonObject state, JsonObject user, JsonObject cart) {
        JsonObject page = new JsonObject();
        if (cart.getAsJsonObject("cart_items").size() == 0) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Your cart is empty");
            page.add("cart_error", error);
            return page;
        }
        JsonObject customer = new JsonObject();
        customer.add("shipping_address", chosen(user, "shipping"));
        customer.add("billing_address", chosen(user, "billing"));
        page.add("customer_data", customer);
        page.add("cart_items", cart.get("cart_items"));
        page.add("priceSummary", cart.get("priceSummary"));
        page.add("amount_payable", cart.get("amount_payable"));
        page.addProperty("payment_method_label", "Choose a payment method");
        page.addProperty("shipping_address_label", "Shipping address");
        page.addProperty("billing_address_label", "Billing address");
        boolean cod = cart.get("cod_note").isJsonNull();
        JsonArray groups = new JsonArray();
        for (JsonElement g : state.getAsJsonArray("payment_methods")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            boolean isCod = "COD".equals(group.get("layout").getAsString());
            group.addProperty("enabled", !isCod || cod);
            if (isCod && !cod) group.add("message", cart.get("cod_note"));
            groups.add(group);
        }
        page.add("payment_options", groups);
        JsonObject codDetails = new JsonObject();
        codDetails.addProperty("heading", "Cash on Delivery");
        codDetails.addProperty("title", cod ? "Confirm your mobile number" : "Cash on delivery is not available");
        codDetails.addProperty("confirm_checkbox_label", "I will pay the amount in cash on delivery");
        codDetails.add("price_summary", cart.get("priceSummary"));
        JsonObject note = new JsonObject();
        note.addProperty("heading", "Please note");
        JsonArray lines = new JsonArray();
        lines.add(cod ? "An OTP will be sent to this number to confirm the order" : cart.get("cod_note").getAsString());
        note.add("content", lines);
        codDetails.add("note", note);
        page.add("cod_details", codDetails);
        return page;
    }

    private static JsonObject card(JsonObject state, String number) {
        for (JsonElement e : state.getAsJsonArray("gift_cards")) {
            if (e.getAsJsonObject().get("gv_number").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String[] numbers(String details) {
        return details == null || details.isEmpty() ? new String[0] : details.split(",");
    }

    /** The cards applied to the cart's amount, each paying what is left up to its balance (AppliedGiftCards). */
    private static JsonObject giftCards(JsonObject state, int total, String details, String added) {
        int left = total;
        StringBuilder kept = new StringBuilder();
        JsonArray applied = new JsonArray();
        for (String number : (details == null || details.isEmpty() ? "" : details + ",").concat(added == null ? "" : added).split(",")) {
            JsonObject card = card(state, number);
            if (card == null || kept.indexOf(number) >= 0) continue;
            int used = Math.min(left, card.get("balance").getAsInt());
            left -= used;
            kept.append(kept.length() > 0 ? "," : "").append(number);
            JsonObject line = new JsonObject();
            line.addProperty("card_no", number);
            line.addProperty("card", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
            line.addProperty("amount", "Rs. " + used);
            applied.add(line);
        }
        JsonObject reply = new JsonObject();
        reply.add("giftcards", applied);
        reply.addProperty("gc_card_details", kept.toString());
        reply.addProperty("total_amount", String.valueOf(total));
        reply.addProperty("total_payable_amount", left);
        reply.addProperty("button", left == 0 ? "Place order" : "Pay the rest");
        return reply;
    }

    private static JsonObject find(JsonArray orders, String id) {
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("order_id").getAsString().equals(id) || order.get("transaction_id").getAsString().equals(id)) return order;
        }
        return null;
    }

    /**
     * Places an order from the cart, or with order_entity_id pays again for that pending order. The
     * payment method is the state's group holding the first payment id; a line with gc_card_details
     * pays by those gift cards first, and the wallet pays what the payment page took off. Gift cards
     * as the method must cover the amount and COD needs the OTP sent to its number; an online method
     * pays the rest at the gateway.
     */
    private static Object process(JsonObject state, JsonArray orders, BackendServer.Request r) {
        JsonObject order = r.field("order_entity_id") == null ? null : find(orders, r.field("order_entity_id"));
        if (r.field("order_entity_id") != null && (order == null || !"pending".equals(order.get("status").getAsString())))
            return Routes.message("This order can't be paid again");
        JsonObject cart = order != null ? null : payable(state, r);
        if (cart != null && cart.getAsJsonObject("cart_items").size() == 0) return Routes.message("Your cart is empty");
        JsonArray details = r.body.has("payment_details") ? r.body.getAsJsonArray("payment_details") : new JsonArray();
        if (details.size() == 0) return Routes.message("Please choose a payment method");
        JsonObject first = details.get(0).getAsJsonObject();
        String layout = null;
        String gateway = null;
        String cards = null;
        for (JsonElement g : state.getAsJsonArray("payment_methods")) {
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("list")) {
                if (o.getAsJsonObject().get("payment_id").getAsString().equals(first.get("payment_id").getAsString())) {
                    layout = g.getAsJsonObject().get("layout").getAsString();
                    gateway = Accounts.str(o.getAsJsonObject().getAsJsonArray("options").get(0).getAsJsonObject(), "gateway_name");
                }
            }
        }
        if (layout == null) return Routes.message("This payment method is not available");
        for (JsonElement d : details) if (d.getAsJsonObject().has("gc_card_details")) cards = d.getAsJsonObject().get("gc_card_details").getAsString();
        // Paid again, the order keeps the gift cards it had unless others are given.
        for (JsonElement p : cart != null || cards != null ? new JsonArray() : order.getAsJsonArray("payments")) {
            if (p.getAsJsonObject().has("gc_card_details")) cards = p.getAsJsonObject().get("gc_card_details").getAsString();
        }
        if (cart != null) {
            // A new order: the cart's items and amount, less the wallet.
            order = new JsonObject();
            String id = String.valueOf(200000001 + orders.size());
            order.addProperty("order_id", id);
            order.addProperty("transaction_id", "TXN" + id);
            order.add("total_amount", cart.get("amount_payable"));
            order.addProperty("wallet_amount", cart.has("pfwallet_amount") ? cart.get("pfwallet_amount").getAsInt() : 0);
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> e : cart.getAsJsonObject("cart_items").entrySet()) {
                JsonObject item = e.getValue().getAsJsonObject();
                // The order's item rows name a category, empty when the product has none.
                if (!item.has("category") || item.get("category").isJsonNull()) item.addProperty("category", "");
                items.add(item);
            }
            order.add("items", items);
            JsonObject buyer = user(state, r);
            order.add("ship_to", buyer == null ? null : chosen(buyer, "shipping"));
        }
        int total = order.get("total_amount").getAsInt();
        JsonObject applied = giftCards(state, total, cards, null);
        int rest = applied.get("total_payable_amount").getAsInt();
        if (layout.equals("GIFT_CARD") && rest > 0) return Routes.message("The gift cards do not cover the order");
        if (layout.equals("COD")) {
            JsonElement sent = state.getAsJsonObject("otp").getAsJsonObject("sent").remove("cod:" + r.field("mobile"));
            if (sent == null || !sent.getAsString().equals(r.field("otp"))) return Routes.message("Invalid OTP, please try again");
        }
        // What pays for the order: the method (what is left), the gift cards and the wallet.
        JsonArray payments = new JsonArray();
        payments.add(payment(layout, rest, null));
        if (total > rest) payments.add(payment("GIFT_CARD", total - rest, applied.get("gc_card_details").getAsString()));
        if (order.get("wallet_amount").getAsInt() > 0) payments.add(payment("WALLET", order.get("wallet_amount").getAsInt(), null));
        String id = order.get("order_id").getAsString();
        order.add("payments", payments);
        order.addProperty("status", "pending");
        order.addProperty("payment_mode", layout);
        order.addProperty("amount", String.valueOf(rest));
        order.addProperty("title", "Waiting for payment of order " + id);
        if (cart != null) orders.add(order);
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", id);
        reply.addProperty("transaction_id", "TXN" + id);
        // The gift card screen shows the cards that paid (AppliedGiftCards).
        if (layout.equals("GIFT_CARD")) reply.add("giftcards", applied);
        if (rest == 0 || layout.equals("COD")) {
            paid(state, order);
        } else {
            JsonObject info = new JsonObject();
            JsonObject form = gatewayForm(state, order, r);
            if ("web".equals(gateway)) {
                // The bank's own page: a form the app's web view posts to the gateway.
                StringBuilder html = new StringBuilder("<form method=\"post\" action=\"https://secure.payu.in/_payment\">");
                for (Map.Entry<String, JsonElement> e : form.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) html.append("<input type=\"hidden\" name=\"").append(e.getKey()).append("\" value=\"").append(e.getValue().getAsString()).append("\">");
                }
                form = new JsonObject();
                form.addProperty("html_form", html.append("</form><script>document.forms[0].submit()</script>").toString());
            }
            info.addProperty("type", "web".equals(gateway) ? "web" : "sdk");
            info.add("details", form);
            reply.add("payment_info", info);
        }
        return Routes.ok(reply);
    }

    private static JsonObject payment(String mode, int amount, String cards) {
        JsonObject line = new JsonObject();
        line.addProperty("mode", mode);
        line.addProperty("amount", amount);
        if (cards != null) line.addProperty("gc_card_details", cards);
        return line;
    }

    /** A paid order is confirmed: its gift cards and wallet give what they paid, and the cart is emptied. */
    private static void paid(JsonObject state, JsonObject order) {
        String id = order.get("order_id").getAsString();
        order.addProperty("status", "confirmed");
        order.addProperty("title", "Your order " + id + " is placed");
        OrderRoutes.record(state, order);
        for (JsonElement e : order.getAsJsonArray("payments")) {
            JsonObject line = e.getAsJsonObject();
            int left = line.get("amount").getAsInt();
            if (line.get("mode").getAsString().equals("WALLET")) CartRoutes.spend(state.getAsJsonObject("wallet"), left, id);
            for (String number : line.has("gc_card_details") ? numbers(line.get("gc_card_details").getAsString()) : new String[0]) {
                JsonObject card = card(state, number);
                int used = Math.min(left, card.get("balance").getAsInt());
                card.addProperty("balance", card.get("balance").getAsInt() - used);
                left -= used;
            }
        }
        state.getAsJsonObject("cart").entrySet().clear();
        state.add("giftcard_cart", new JsonArray());
        state.add("cart_coupon", null);
    }

    /** The PayU form fields (the app's PaymentData) for a pending order, signed with the merchant salt. */
    private static JsonObject gatewayForm(JsonObject state, JsonObject order, BackendServer.Request r) {
        JsonObject merchant = state.getAsJsonObject("payment_gateway");
        JsonObject user = user(state, r);
        JsonObject form = new JsonObject();
        form.addProperty("transaction_id", order.get("transaction_id").getAsString());
        form.add("key", merchant.get("key"));
        form.add("amount", order.get("amount"));
        form.addProperty("product_info", "Order " + order.get("order_id").getAsString());
        form.addProperty("first_name", user == null ? "" : Accounts.str(user, "firstname"));
        form.addProperty("last_name", user == null ? "" : Accounts.str(user, "lastname"));
        form.addProperty("email", user == null ? "" : Accounts.str(user, "email"));
        form.addProperty("phone", user == null ? "" : Accounts.str(user, "mobile"));
        form.add("success_url", merchant.get("return_url"));
        form.add("failure_url", merchant.get("return_url"));
        String[] signed = {"key", "transaction_id", "amount", "product_info", "first_name", "email"};
        StringBuilder text = new StringBuilder();
        for (String key : signed) text.append(form.get(key).getAsString()).append('|');
        form.addProperty("payment_hash", Accounts.hash(text + merchant.get("salt").getAsString()));
        form.addProperty("payment_related_details_hash", Accounts.hash(form.get("key").getAsString() + "|payment_related_details_for_mobile_sdk|default|" + merchant.get("salt").getAsString()));
        JsonObject options = new JsonObject();
        options.addProperty("mode", "NB");
        form.add("payu_options", options);
        return form;
    }
}
