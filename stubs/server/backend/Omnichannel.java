package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Interior design pages and modular solutions over data.json's "omnichannel" and "modular": a
 * landing page whose design rows are filled from the designs of their type, the paged listing of
 * one design type, a design's own page, and the modular home, forms and enquiry requests (kept in
 * "modular"."requests").
 */
final class Omnichannel {
    static final int PAGE_SIZE = 4;

    private Omnichannel() {
    }

    static void add(BackendServer s) {
        JsonObject oc = s.state.getAsJsonObject("omnichannel");
        JsonObject modular = s.state.getAsJsonObject("modular");
        JsonObject studios = s.state.getAsJsonObject("studios");
        s.on("GET", "/interior-design/([a-z0-9_-]+)\\.html", r -> {
            JsonObject page = oc.getAsJsonObject("landings").getAsJsonObject(r.groups[0]);
            if (page == null) return new BackendServer.Reply(404, Routes.error("no page " + r.groups[0]));
            JsonObject reply = page.deepCopy();
            for (JsonElement c : reply.getAsJsonArray("cards")) {
                JsonObject card = c.getAsJsonObject();
                if (card.get("layout").getAsString().equals("studio_map")) card.add("studio_details", studioMap(studios));
                if (card.get("layout").getAsString().equals("studio_events")) card.add("event_list", studios.get("events"));
                if (!card.has("design_type")) continue;
                String type = card.get("design_type").getAsString();
                JsonArray list = designs(oc, type);
                card.add("list", list);
                JsonObject more = new JsonObject();
                more.addProperty("label", "View all " + list.size());
                more.addProperty("url", listingUrl(type, 1));
                card.add("show_more", more);
            }
            return Routes.ok(reply);
        });
        s.on("GET", "/interior-design/listing/([a-z_]+)", r -> {
            String type = r.groups[0];
            JsonArray all = designs(oc, type);
            if (all.size() == 0) return new BackendServer.Reply(404, Routes.error("no designs of " + type));
            int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("p", "1")));
            int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            JsonArray products = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) products.add(all.get(i));
            JsonArray links = new JsonArray();
            for (int p = 1; p <= pages; p++) {
                JsonObject link = new JsonObject();
                link.addProperty("p", p);
                link.addProperty("link", listingUrl(type, p));
                links.add(link);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("title", oc.getAsJsonObject("type_titles").get(type).getAsString());
            reply.addProperty("total_product_count", all.size());
            reply.add("products", products);
            reply.add("page_link", links);
            reply.add("bespoke_form", oc.get("bespoke_form"));
            return Routes.ok(reply);
        });
        s.on("GET", "/interior-design/design/([a-z0-9_-]+)", r -> {
            for (JsonElement e : oc.getAsJsonArray("designs")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("vip_id").getAsString().equals(r.groups[0])) continue;
                JsonObject page = new JsonObject();
                page.add("header", d.get("heading"));
                page.add("sub_header", d.get("sub_heading"));
                page.add("description", d.get("description"));
                page.add("page_type", d.get("type"));
                for (String price : new String[]{"special_price", "retail_price", "discounted_price"}) {
                    if (d.has(price)) page.add(price.equals("discounted_price") ? "discount_price" : price, d.get(price));
                }
                if (d.has("special_price")) page.add("starting_price", d.get("special_price"));
                page.add("client_image", d.get("profile_image_url"));
                page.add("client_location", d.get("client_location"));
                page.add("client_name", d.get("client_name"));
                page.addProperty("client_budget", d.has("client_budget") ? d.get("client_budget").getAsInt() : 0);
                JsonArray gallery = new JsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("type", "image");
                image.add("value", d.get("image_url"));
                gallery.add(image);
                page.add("gallery", gallery);
                page.add("bespoke_form", oc.get("bespoke_form"));
                return Routes.ok(page);
            }
            return new BackendServer.Reply(404, Routes.error("no design " + r.groups[0]));
        });
        // The modular screens use the legacy client, which reads plain JSON.
        s.on("GET", "/modular-solutions/home", r -> modular.get("home"));
        s.on("GET", "/modular-solutions/form", r -> {
            String type = r.query.getOrDefault("type", "");
            if (!modular.getAsJsonObject("forms").has(type)) return new BackendServer.Reply(404, Routes.error("no form " + type));
            return modular.getAsJsonObject("forms").get(type);
        });
        s.on("POST", "/modular-solutions/request", r -> {
            for (String key : new String[]{"type", "first_name", "email", "mobile", "city", "studio_id", "pincode"}) {
                String value = r.field(key);
                if (value == null || value.trim().isEmpty()) return new BackendServer.Reply(400, Routes.error("missing " + key));
            }
            JsonObject request = r.body.deepCopy();
            request.addProperty("id", modular.getAsJsonArray("requests").size() + 1);
            modular.getAsJsonArray("requests").add(request);
            JsonObject reply = new JsonObject();
            reply.addProperty("heading", "Thank you, " + r.field("first_name"));
            reply.addProperty("message", "Our " + r.field("studio_name") + " studio in " + r.field("city")
                    + " will call you on " + r.field("mobile") + " (request " + request.get("id").getAsInt() + ")");
            return reply;
        });
    }

    /** The studio map card: the studio cities to pick from and a pin per studio. */
    static JsonObject studioMap(JsonObject studios) {
        JsonObject cityData = new JsonObject();
        cityData.addProperty("title", "Find a studio");
        cityData.addProperty("subtitle", "Pick your city");
        JsonArray cities = new JsonArray();
        for (JsonElement e : studios.getAsJsonArray("cities")) {
            JsonObject city = new JsonObject();
            city.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            city.add("name", e.getAsJsonObject().get("name"));
            cities.add(city);
        }
        cityData.add("cities", cities);
        JsonArray pins = new JsonArray();
        for (JsonElement e : studios.getAsJsonArray("list")) {
            JsonObject pin = new JsonObject();
            pin.add("id", e.getAsJsonObject().get("studio_id"));
            pin.add("name", e.getAsJsonObject().get("location"));
            pin.add("coordinates", e.getAsJsonObject().getAsJsonObject("directions").get("geo_coordinate"));
            pins.add(pin);
        }
        JsonObject map = new JsonObject();
        map.add("coordinates", pins.get(0).getAsJsonObject().get("coordinates"));
        map.add("pins", pins);
        JsonObject details = new JsonObject();
        details.add("city_data", cityData);
        details.add("map_location", map);
        return details;
    }

    static JsonArray designs(JsonObject oc, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : oc.getAsJsonArray("designs")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("type").getAsString().equals(type)) {
                JsonObject card = d.deepCopy();
                card.addProperty("url", "interior-design/design/" + d.get("vip_id").getAsString());
                card.addProperty("vip_id", "interior-design/design/" + d.get("vip_id").getAsString());
                list.add(card);
            }
        }
        return list;
    }

    static String listingUrl(String type, int page) {
        return Listing.WEB + "/interior-design/listing/" + type + "?p=" + page;
    }
}
