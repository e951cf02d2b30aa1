package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Studios and their forms: the studio cities, the locator (by city, point or place), consultation
 * bookings with their requirement steps, appointments, event RSVPs and location requests. Every
 * form sent is kept under "studios" in the state.
 */
final class Studios {
    private Studios() {
    }

    static void add(BackendServer s) {
        JsonObject studios = s.state.getAsJsonObject("studios");
        s.on("GET", "/studios/cities", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("title", "Select your city");
            reply.addProperty("message", "No studio in this city yet");
            reply.add("cities", studios.get("cities"));
            reply.addProperty("header", "Select your city");
            reply.add("cityList", studios.get("cities"));
            return Routes.ok(reply);
        });
        s.on("GET", "/studios/([a-z]+)", r -> {
            JsonObject city = byField(studios.getAsJsonArray("cities"), "url", Listing.WEB + "/studios/" + r.groups[0]);
            if (city == null) return new BackendServer.Reply(404, Routes.error("no studio city " + r.groups[0]));
            JsonObject page = cityPage(studios, city);
            JsonArray list = new JsonArray();
            for (JsonElement e : studios.getAsJsonArray("list")) {
                JsonObject studio = e.getAsJsonObject();
                if (!studio.get("city_id").getAsString().equals(city.get("id").getAsString())) continue;
                JsonObject item = new JsonObject();
                item.add("targetUrl", studio.get("target_url"));
                item.add("location", studio.get("location"));
                item.add("status", studio.get("status"));
                item.add("statusColor", studio.get("status_color"));
                item.add("time", studio.get("timing"));
                item.add("directions", link("Directions", studio.getAsJsonObject("directions").get("target").getAsString()));
                list.add(item);
            }
            page.addProperty("header", Routes.count(list.size(), "studio", "studios") + " in " + city.get("name").getAsString());
            page.add("studioList", list);
            return Routes.ok(page);
        });
        s.on("GET", "/studio/([a-z]+)/([a-z]+)", r -> {
            JsonObject studio = byField(studios.getAsJsonArray("list"), "target_url", Listing.WEB + "/studio/" + r.groups[0] + "/" + r.groups[1]);
            if (studio == null) return new BackendServer.Reply(404, Routes.error("no studio " + r.groups[1]));
            JsonObject page = cityPage(studios, byField(studios.getAsJsonArray("cities"), "id", studio.get("city_id").getAsString()));
            page.add("location", studio.get("location"));
            page.add("studio_id", studio.get("studio_id"));
            page.add("sliderImages", new JsonArray());
            JsonObject actions = new JsonObject();
            actions.add("directions", link("Directions", studio.getAsJsonObject("directions").get("target").getAsString()));
            actions.add("call", link("Call", studio.get("contact_no").getAsString()));
            actions.add("share", link("Share", studio.get("share_content").getAsString()));
            page.add("navigationDetails", actions);
            JsonObject contacts = new JsonObject();
            contacts.add("address", labelled("Address", studio.get("address")));
            contacts.add("timing", labelled("Timing", studio.get("timing")));
            contacts.add("contact", labelled("Contact", studio.get("contact_no")));
            contacts.add("manager", labelled("Studio manager", studio.get("manager")));
            page.add("contactDetails", contacts);
            JsonArray others = new JsonArray();
            for (JsonElement e : studios.getAsJsonArray("list")) {
                JsonObject other = e.getAsJsonObject();
                if (other == studio || !other.get("city_id").equals(studio.get("city_id"))) continue;
                JsonObject item = new JsonObject();
                item.add("location", other.get("location"));
                item.add("targetUrl", other.get("target_url"));
                others.add(item);
            }
            JsonObject otherStudios = new JsonObject();
            otherStudios.addProperty("header", "Other studios in " + page.get("cityName").getAsString());
            otherStudios.add("list", others);
            page.add("otherStudios", otherStudios);
            JsonArray own = new JsonArray();
            for (JsonElement e : page.getAsJsonObject("eventContent").getAsJsonArray("content"))
                if (e.getAsJsonObject().get("studio_id").equals(studio.get("studio_id"))) own.add(e);
            page.getAsJsonObject("eventContent").add("content", own);
            return Routes.ok(page);
        });
        s.on("POST", "/studios/events", r -> {
            java.util.Set<String> cities = new java.util.HashSet<>();
            if (r.body.has("city_id")) r.body.getAsJsonArray("city_id").forEach(c -> cities.add(c.getAsString()));
            long day = r.body.has("date") ? r.body.get("date").getAsLong() : 0;
            JsonArray content = new JsonArray();
            JsonArray dates = new JsonArray();
            for (JsonElement e : studios.getAsJsonArray("events")) {
                JsonObject event = e.getAsJsonObject();
                long start = java.time.LocalDate.parse(event.get("date").getAsString())
                        .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                if (!cities.isEmpty() && !cities.contains(event.get("city_id").getAsString())) continue;
                dates.add(start);
                if (day == 0 || (day >= start && day < start + 86400)) content.add(event);
            }
            JsonObject reply = new JsonObject();
            reply.add("event_dates", dates);
            reply.add("content", content);
            reply.add("page_link", new JsonArray());
            reply.addProperty("logo", Listing.WEB + "/img/studio-logo.png");
            return Routes.ok(reply);
        });
        s.on("GET", "/studio/locate", r -> Routes.ok(locate(studios, r)));
        s.on("POST", "/omnichannel/book-consultation", r -> {
            String missing = missing(r, "name", "email", "mobile", "city");
            if (missing != null) return Routes.message("Please enter your " + missing);
            JsonArray bookings = kept(studios, "consultations");
            String id = "REQ" + (1001 + bookings.size());
            JsonObject booking = r.body.deepCopy();
            booking.addProperty("requirement_id", id);
            bookings.add(booking);
            JsonObject reply = Routes.ok(new JsonObject());
            reply.addProperty("message", id);
            reply.getAsJsonObject("data").addProperty("message", id);
            return reply;
        });
        s.on("GET", "/omnichannel/book-consultation/requirement", r -> {
            JsonObject booking = byField(kept(studios, "consultations"), "requirement_id", r.field("requirement_id"));
            if (booking == null) return Routes.message("No such consultation request");
            JsonObject form = new JsonObject();
            form.add("steps", studios.get("requirement_steps"));
            return Routes.ok(form);
        });
        s.on("POST", "/omnichannel/book-consultation/requirement", r -> {
            JsonObject booking = byField(kept(studios, "consultations"), "requirement_id", r.field("requirement_id"));
            if (booking == null) return Routes.message("No such consultation request");
            booking.add("requirement_list", r.body.has("requirement_list") ? r.body.get("requirement_list") : new JsonObject());
            return Routes.ok(new JsonObject());
        });
        s.on("POST", "/omnichannel/studio/(book-appointment|attend-event|send-location)", r -> {
            String kind = r.groups[0];
            String missing = missing(r, "name", "email", "mobile");
            if (missing == null && kind.equals("book-appointment")) missing = missing(r, "appointment_date", "appointment_timeslot");
            if (missing != null) return Routes.message("Please enter your " + missing.replace('_', ' '));
            JsonObject studio = byField(studios.getAsJsonArray("list"), "studio_id", r.field("studio_id"));
            if (studio == null && !kind.equals("attend-event")) return Routes.message("No such studio");
            kept(studios, kind).add(r.body.deepCopy());
            JsonObject data = new JsonObject();
            if (studio != null) data.add("url", studio.get("target_url"));
            return Routes.ok(data);
        });
    }

    /** What the legacy city and studio pages share: the city, its events and the other cities. */
    private static JsonObject cityPage(JsonObject studios, JsonObject city) {
        JsonObject page = new JsonObject();
        page.add("cityId", city.get("id"));
        page.add("cityName", city.get("name"));
        JsonArray events = new JsonArray();
        for (JsonElement e : studios.getAsJsonArray("events"))
            if (e.getAsJsonObject().get("city_id").equals(city.get("id"))) events.add(e);
        JsonObject eventContent = new JsonObject();
        eventContent.addProperty("header", "Events in " + city.get("name").getAsString());
        eventContent.addProperty("view_button", "All events");
        eventContent.add("content", events);
        page.add("eventContent", eventContent);
        JsonArray others = new JsonArray();
        for (JsonElement e : studios.getAsJsonArray("cities")) if (!e.equals(city)) others.add(e);
        JsonObject otherCities = new JsonObject();
        otherCities.addProperty("header", "Studios in other cities");
        otherCities.add("cityList", others);
        page.add("otherCities", otherCities);
        return page;
    }

    private static JsonObject link(String label, String target) {
        JsonObject link = new JsonObject();
        link.addProperty("label", label);
        link.addProperty("target", target);
        return link;
    }

    private static JsonObject labelled(String label, JsonElement value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("label", label);
        pair.add("value", value);
        return pair;
    }

    /** Studios of a city (city_id), nearest first to a point (latlng) or a known place (place_id). */
    private static JsonObject locate(JsonObject studios, BackendServer.Request r) {
        JsonArray list = new JsonArray();
        JsonObject reply = new JsonObject();
        double[] pivot = null;
        String place = null;
        if (r.field("city_id") != null) {
            for (JsonElement e : studios.getAsJsonArray("list"))
                if (r.field("city_id").equals(e.getAsJsonObject().get("city_id").getAsString())) list.add(e.deepCopy());
            JsonObject city = byField(studios.getAsJsonArray("cities"), "id", r.field("city_id"));
            place = city == null ? null : city.get("name").getAsString();
        } else if (r.field("latlng") != null) {
            String[] parts = r.field("latlng").split(",");
            pivot = new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
            place = "Your location";
        } else if (r.field("place_id") != null) {
            JsonObject known = byField(studios.getAsJsonArray("places"), "place_id", r.field("place_id"));
            if (known != null) {
                pivot = new double[]{known.get("latitude").getAsDouble(), known.get("longitude").getAsDouble()};
                place = known.get("name").getAsString();
            }
        }
        if (pivot != null) {
            java.util.List<JsonObject> near = new java.util.ArrayList<>();
            for (JsonElement e : studios.getAsJsonArray("list")) {
                JsonObject studio = e.getAsJsonObject().deepCopy();
                JsonObject at = studio.getAsJsonObject("directions").getAsJsonObject("geo_coordinate");
                double km = distance(pivot, at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble());
                studio.addProperty("km", km);
                studio.addProperty("distance", Math.round(km) + " km");
                if (km <= 50) near.add(studio);
            }
            near.sort((a, b) -> Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble()));
            near.forEach(list::add);
        }
        reply.addProperty("place_name", place);
        reply.addProperty("header", Routes.count(list.size(), "studio", "studios") + (place == null ? "" : " near " + place));
        reply.addProperty("sub_header", "Visit a studio to see our designs");
        reply.add("studio_list", list);
        JsonArray cities = new JsonArray();
        for (JsonElement e : studios.getAsJsonArray("cities")) {
            JsonObject city = new JsonObject();
            city.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            city.add("name", e.getAsJsonObject().get("name"));
            city.addProperty("description", "Studios in " + e.getAsJsonObject().get("name").getAsString());
            cities.add(city);
        }
        reply.add("city_list", cities);
        if (list.size() == 0) reply.addProperty("error_message", "No studio found here; pick a city instead");
        return reply;
    }

    private static double distance(double[] from, double lat, double lng) {
        double dLat = Math.toRadians(lat - from[0]);
        double dLng = Math.toRadians(lng - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[0]))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String missing(BackendServer.Request r, String... fields) {
        for (String f : fields) if (r.field(f) == null || r.field(f).trim().isEmpty()) return f;
        return null;
    }

    private static JsonArray kept(JsonObject studios, String key) {
        if (!studios.has(key)) studios.add(key, new JsonArray());
        return studios.getAsJsonArray(key);
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }
}
