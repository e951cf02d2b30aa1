package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
