package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * The customer account endpoints: a user store (state "users", passwords kept as SHA-256) that
 * registers, signs in by password or social id, resets and changes passwords, updates profiles,
 * gives the account menu, keeps each customer's address book, looks up a pincode's city and state,
 * and logs out (reset codes kept in state "resets"). The signed-in customer of a device is found by the "userid" header, else by the
 * device's "hh" header, which sign-in binds to the user (state "sessions").
 */
final class Accounts {
    private Accounts() {
    }

    static void add(BackendServer s) {
        JsonObject state = s.state;
        JsonArray users = state.getAsJsonArray("users");
        JsonObject sessions = new JsonObject();
        state.add("sessions", sessions);
        JsonObject resets = new JsonObject();
        state.add("resets", resets);
        s.on("POST", "/customers/account/login", r -> {
            JsonObject user = byField(users, "email", r.field("email"));
            if (user == null || !hash(r.field("password")).equals(str(user, "password"))) {
                return reply(432, "Invalid email or password", JsonNull.INSTANCE);
            }
            return signIn(sessions, r, user, false);
        });
        s.on("POST", "/customers/account/register", r -> {
            String email = r.field("email");
            String password = r.field("password");
            if (email == null || !email.contains("@")) return reply(432, "Enter a valid email", JsonNull.INSTANCE);
            if (password == null || password.length() < 6) {
                return reply(432, "Password needs at least 6 characters", JsonNull.INSTANCE);
            }
            if (byField(users, "email", email) != null) {
                return reply(432, "An account with this email already exists", JsonNull.INSTANCE);
            }
            JsonObject user = newUser(users, email, r.field("firstname"), r.field("lastname"));
            user.addProperty("mobile", r.field("mobile"));
            user.addProperty("gender", r.field("gender"));
            user.addProperty("password", hash(password));
            return signIn(sessions, r, user, true);
        });
        s.on("POST", "/customers/account/social", r -> {
            String key = r.field("type") + ":" + r.field("id");
            JsonObject user = byField(users, "social_id", key);
            if (user == null && r.field("email") != null) user = byField(users, "email", r.field("email"));
            boolean created = user == null;
            if (created) user = newUser(users, r.field("email"), r.field("firstname"), r.field("lastname"));
            user.addProperty("social_id", key);
            return signIn(sessions, r, user, created);
        });
        s.on("POST", "/customers/account/forgot-password", r -> {
            JsonObject user = byField(users, "email", r.field("email"));
            if (user == null) return reply(432, "No account uses this email", JsonNull.INSTANCE);
            String code = UUID.randomUUID().toString();
            resets.addProperty(code, str(user, "entity_id"));
            System.out.println("backend: password reset link for " + str(user, "email")
                    + ": /customer/account/resetpassword?tag=passwordReset&resetCode=" + code);
            return reply(200, "A link to reset your password has been sent to " + str(user, "email"), JsonNull.INSTANCE);
        });
        s.on("POST", "/customers/account/reset-password", r -> {
            String code = r.field("resetCode");
            JsonObject user = code == null || !resets.has(code) ? null
                    : byField(users, "entity_id", resets.get(code).getAsString());
            if (user == null) return reply(432, "This reset link is no longer valid", JsonNull.INSTANCE);
            String password = r.field("newPassword");
            if (password == null || password.length() < 6) {
                return reply(432, "Password needs at least 6 characters", JsonNull.INSTANCE);
            }
            resets.remove(code);
            user.addProperty("password", hash(password));
            return reply(200, "Your password has been reset", JsonNull.INSTANCE);
        });
        s.on("POST", "/customers/account/change-password", r -> {
            JsonObject user = current(users, sessions, r);
            if (user == null) return reply(401, "Please sign in", JsonNull.INSTANCE);
            if (!hash(r.field("old_password")).equals(str(user, "password"))) {
                return reply(432, "The current password is wrong", JsonNull.INSTANCE);
            }
            String password = r.field("new_password");
            if (password == null || password.length() < 6 || !password.equals(r.field("confirm_password"))) {
                return reply(432, "The new passwords do not match", JsonNull.INSTANCE);
            }
            user.addProperty("password", hash(password));
            return reply(200, "Your password has been changed", JsonNull.INSTANCE);
        });
        s.on("POST", "/customers/account/update", r -> {
            JsonObject user = current(users, sessions, r);
            if (user == null) return reply(401, "Please sign in", JsonNull.INSTANCE);
            user.addProperty("firstname", r.field("first_name"));
            user.addProperty("lastname", r.field("last_name"));
            user.addProperty("mobile", r.field("mobile"));
            user.addProperty("gender", r.field("gender"));
            user.addProperty("about_me", r.field("about_me"));
            return reply(200, "Your profile has been updated", profile(user, false));
        });
        s.on("GET", "/customers/account", r -> {
            JsonObject user = current(users, sessions, r);
            if (user == null) return reply(401, "Please sign in", JsonNull.INSTANCE);
            JsonObject menu = new JsonObject();
            menu.addProperty("name", str(user, "firstname") + " " + str(user, "lastname"));
            menu.addProperty("email", str(user, "email"));
            menu.addProperty("mobile", str(user, "mobile"));
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("account_menu")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String countOf = str(item, "count_of");
                item.remove("count_of");
                item.addProperty("count", countOf != null && user.has(countOf) ? user.getAsJsonArray(countOf).size() : 0);
                list.add(item);
            }
            menu.add("list", list);
            return reply(200, "OK", menu);
        });
        // Guest checkout: the shipping address, and an account when "register" is set.
        s.on("POST", "/customers/account/guest-register", r -> {
            String email = r.field("email");
            boolean register = "true".equals(r.field("register"));
            JsonObject user = byField(users, "email", email);
            if (register && user != null && user.has("password")) {
                return reply(432, "An account with this email already exists", JsonNull.INSTANCE);
            }
            if (register && (r.field("password") == null || r.field("password").length() < 6)) {
                return reply(432, "Password needs at least 6 characters", JsonNull.INSTANCE);
            }
            boolean created = user == null;
            if (created) user = newUser(users, email, r.field("name"), "");
            user.addProperty("mobile", r.field("mobile"));
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(user.getAsJsonArray("addresses").size() + 1));
            address.addProperty("entity_id", str(address, "id"));
            address.addProperty("status", user.getAsJsonArray("addresses").size() == 0 ? "1" : "0");
            address.addProperty("is_default", user.getAsJsonArray("addresses").size() == 0);
            fill(address, r);
            user.getAsJsonArray("addresses").add(address);
            // A guest's checkout goes on in this device's session; an account's only after its sign-in.
            if (!register) return user.has("password") ? reply(200, "OK", profile(user, created)) : signIn(sessions, r, user, created);
            user.addProperty("password", hash(r.field("password")));
            return signIn(sessions, r, user, created);
        });
        s.on("GET", "/states", r -> reply(200, "OK", state.get("states")));
        // The city and state of a pincode ("pincode_places"), as the address form's lookup reads them.
        s.on("POST", "/address/pincode", r -> {
            JsonElement place = state.getAsJsonObject("pincode_places").get(String.valueOf(r.field("pincode")));
            return place == null ? reply(432, "We could not find this pincode", JsonNull.INSTANCE) : reply(200, "OK", place);
        });
        s.on("GET", "/customers/address", r -> {
            JsonObject user = current(users, sessions, r);
            if (user == null) return reply(401, "Please sign in", JsonNull.INSTANCE);
            JsonObject data = new JsonObject();
            data.add("addresses", user.getAsJsonArray("addresses"));
            // The checkout's address step reads the same list with the addresses chosen for the order.
            data.add("address_list", user.getAsJsonArray("addresses"));
            for (String kind : new String[]{"shipping", "billing"}) {
                JsonObject chosen = CheckoutRoutes.chosen(user, kind);
                data.addProperty("last_" + kind + "_entity_id", chosen == null ? "" : str(chosen, "entity_id"));
            }
            return reply(200, "OK", data);
        });
        s.on("POST", "/customers/address", r -> {
            JsonObject user = current(users, sessions, r);
            if (user == null) return reply(401, "Please sign in", JsonNull.INSTANCE);
            return reply(200, "Address saved", save(user, r));
        });
        s.on("POST", "/customers/address/(\\w+)/update", r -> {
            JsonObject address = address(users, sessions, r, r.groups[0]);
            if (address == null) return reply(404, "No such address", JsonNull.INSTANCE);
            fill(address, r);
            return reply(200, "Address saved", address);
        });
        s.on("POST", "/customers/address/(\\w+)/default", r -> {
            JsonObject address = address(users, sessions, r, r.groups[0]);
            if (address == null) return reply(404, "No such address", JsonNull.INSTANCE);
            for (JsonElement a : current(users, sessions, r).getAsJsonArray("addresses")) {
                a.getAsJsonObject().addProperty("status", "0");
                a.getAsJsonObject().addProperty("is_default", false);
            }
            address.addProperty("status", "1");
            address.addProperty("is_default", true);
            return reply(200, "Default address changed", address);
        });
        s.on("POST", "/customers/address/remove/(\\w+)", r -> {
            JsonObject address = address(users, sessions, r, r.groups[0]);
            if (address == null) return reply(404, "No such address", JsonNull.INSTANCE);
            if ("1".equals(str(address, "status"))) return reply(432, "The default address can't be removed", JsonNull.INSTANCE);
            current(users, sessions, r).getAsJsonArray("addresses").remove(address);
            return reply(200, "Address removed", JsonNull.INSTANCE);
        });
        s.on("POST", "/customers/account/logoutUser", r -> {
            sessions.remove(device(r));
            return reply(200, "You have been logged out", JsonNull.INSTANCE);
        });
    }

    /** One of the signed-in customer's addresses by id, or null. */
    private static JsonObject address(JsonArray users, JsonObject sessions, BackendServer.Request r, String id) {
        JsonObject user = current(users, sessions, r);
        if (user == null) return null;
        for (JsonElement a : user.getAsJsonArray("addresses")) {
            if (id.equals(str(a.getAsJsonObject(), "id"))) return a.getAsJsonObject();
        }
        return null;
    }

    /** Saves an address form into the customer's address book: over the address of its address_id, else as a new one. */
    static JsonObject save(JsonObject user, BackendServer.Request r) {
        JsonArray addresses = user.getAsJsonArray("addresses");
        int next = 1;
        for (JsonElement a : addresses) {
            JsonObject address = a.getAsJsonObject();
            if (str(address, "entity_id").equals(r.field("address_id"))) {
                fill(address, r);
                return address;
            }
            next = Math.max(next, Integer.parseInt(str(address, "entity_id")) + 1);
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(next));
        address.addProperty("entity_id", String.valueOf(next));
        address.addProperty("status", addresses.size() == 0 ? "1" : "0");
        address.addProperty("is_default", addresses.size() == 0);
        fill(address, r);
        addresses.add(address);
        return address;
    }

    /** Copies an address form (AddressPayload) into a stored address, in the shape AddressModel reads. */
    private static void fill(JsonObject address, BackendServer.Request r) {
        address.addProperty("address_id", str(address, "id"));
        address.addProperty("name", r.field("name"));
        address.addProperty("mobile", r.field("mobile"));
        address.addProperty("address", r.field("address"));
        address.addProperty("address_line", r.field("address"));
        address.addProperty("city", r.field("city"));
        address.addProperty("state", r.field("region"));
        address.addProperty("postcode", r.field("postcode"));
        address.addProperty("pincode", r.field("postcode"));
        address.addProperty("country", r.field("country") != null ? r.field("country") : r.field("country_id"));
    }

    /** The signed-in customer of this request, or null. */
    static JsonObject current(JsonArray users, JsonObject sessions, BackendServer.Request r) {
        String id = r.headers.get("userid");
        if (id == null || id.isEmpty()) id = sessions.has(device(r)) ? sessions.get(device(r)).getAsString() : null;
        return id == null ? null : byField(users, "entity_id", id);
    }

    private static String device(BackendServer.Request r) {
        return r.headers.getOrDefault("hh", "");
    }

    private static JsonObject signIn(JsonObject sessions, BackendServer.Request r, JsonObject user, boolean created) {
        sessions.addProperty(device(r), str(user, "entity_id"));
        return reply(200, "OK", profile(user, created));
    }

    private static JsonObject newUser(JsonArray users, String email, String first, String last) {
        int next = 1;
        for (JsonElement u : users) next = Math.max(next, Integer.parseInt(str(u.getAsJsonObject(), "entity_id")) + 1);
        JsonObject user = new JsonObject();
        user.addProperty("entity_id", String.valueOf(next));
        user.addProperty("email", email);
        user.addProperty("firstname", first);
        user.addProperty("lastname", last);
        user.add("addresses", new JsonArray());
        users.add(user);
        return user;
    }

    /** The user as the app's UserModel reads it, without the password. */
    private static JsonObject profile(JsonObject user, boolean created) {
        JsonObject p = new JsonObject();
        for (String key : new String[] {"entity_id", "email", "mobile", "firstname", "lastname", "gender", "about_me"}) {
            p.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
        }
        p.addProperty("cart_count", 0);
        p.addProperty("address_exist", user.has("addresses") && user.getAsJsonArray("addresses").size() > 0);
        p.addProperty("cart_merged", false);
        p.addProperty("is_new_user", created);
        return p;
    }

    static JsonObject byField(JsonArray users, String field, String value) {
        if (value == null) return null;
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (value.equalsIgnoreCase(str(user, field))) return user;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    static String hash(String password) {
        if (password == null) return "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
