// Stand-in for the app's backend (test code only): the in-memory data behind StubServer and the
// rules that change it. Records are kept as Gson JsonObjects that refer to each other by id; the
// render* methods put together the JSON shapes the app parses.
package com.renvalix.android.motoguy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Holds an in-memory backend: users, customers, vehicles, services, bookings, photos, payment
 * amounts and push tokens sit in maps keyed by ids from per-kind counters starting at 1, and refer
 * to each other by id. login maps an identity token to a user and issues the access token whose
 * user id the other calls take as the caller. getUser, getService and the list calls go through
 * the render methods, which deep-copy records and put nested objects, photos and a rating averaged
 * from booking feedback in place of ids. Refused requests throw Fail with an HTTP status and error
 * code; lists are filtered, sorted and paged, 20 a page by default.
 */
final class Store {

    /** A request the store refuses: HTTP status, error code and message. */
    static final class Fail extends RuntimeException {
        final int status;
        final String error;

        Fail(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final String[] VEHICLE_FIELDS = {"make", "model", "variant", "number", "registrationYear"};
    private static final String[] SERVICE_FIELDS = {"name", "description", "phoneNumber", "mobileNumber",
            "email", "managerName", "placeId", "address", "emergency", "planned"};
    private static final String[] SERVICE_REQUIRED = {"name", "phoneNumber", "mobileNumber", "email",
            "managerName", "address"};

    private final Map<String, Integer> sequences = new HashMap<>();
    private final Map<String, Integer> userByIdentity = new HashMap<>();
    private final Map<String, Integer> userByAccessToken = new HashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> customers = new HashMap<>();
    private final Map<Integer, JsonObject> vehicles = new HashMap<>();
    final Map<Integer, JsonObject> services = new LinkedHashMap<>();
    final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, JsonObject> photos = new HashMap<>();
    private final Map<String, byte[]> photoData = new HashMap<>();
    final Map<String, JsonObject> amounts = new LinkedHashMap<>();
    final JsonArray pushTokens = new JsonArray();
    final JsonArray sentSms = new JsonArray();
    final JsonArray sentPushes = new JsonArray();

    private int next(String kind) {
        Integer n = sequences.get(kind);
        n = n == null ? 1 : n + 1;
        sequences.put(kind, n);
        return n;
    }

    // ---- authentication ----

    /** Finds or creates the user named by the token and issues a new access token for it. */
    String login(String service, String token) {
        if (token == null || token.isEmpty()) {
            throw new Fail(400, "invalid_request", "token is missing");
        }
        Integer userId = userByIdentity.get(token);
        if (userId == null) {
            userId = next("user");
            JsonObject user = new JsonObject();
            user.addProperty("id", userId);
            user.addProperty("externalId", token);
            user.addProperty("externalService", service);
            user.add("customer", JsonNull.INSTANCE);
            user.add("services", new JsonArray());
            users.put(userId, user);
            userByIdentity.put(token, userId);
        }
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        userByAccessToken.put(accessToken, userId);
        return accessToken;
    }

    Integer userForAccessToken(String accessToken) {
        return userByAccessToken.get(accessToken);
    }

    // ---- users, customers, services ----

    JsonObject getUser(String id) {
        JsonObject user = users.get(parseId(id));
        if (user == null) {
            throw new Fail(404, "not_found", "no user " + id);
        }
        return renderUser(user);
    }

    /** Creates or updates the caller's customer and/or first service from a UserPatchEntity body. */
    JsonObject patchUser(int callerId, String id, JsonObject body) {
        if (!String.valueOf(callerId).equals(id)) {
            throw new Fail(users.containsKey(parseId(id)) ? 403 : 404, "forbidden", "only your own user can be changed");
        }
        JsonObject user = users.get(callerId);
        JsonElement customerIn = body.get("customer");
        JsonElement servicesIn = body.get("services");
        boolean hasCustomer = customerIn != null && customerIn.isJsonObject();
        boolean hasService = servicesIn != null && servicesIn.isJsonArray() && servicesIn.getAsJsonArray().size() > 0;
        if (!hasCustomer && !hasService) {
            throw new Fail(422, "validation", "customer or services is required");
        }
        // Everything is merged into copies and checked first, so a refused request changes nothing.
        JsonObject customer = null;
        List<JsonObject> changedVehicles = new ArrayList<>();
        if (hasCustomer) {
            customer = mergeCustomer(user, customerIn.getAsJsonObject(), changedVehicles);
        }
        JsonObject service = null;
        if (hasService) {
            JsonElement first = servicesIn.getAsJsonArray().get(0);
            if (!first.isJsonObject()) {
                throw new Fail(422, "validation", "services[0] must be an object");
            }
            service = mergeService(user, first.getAsJsonObject());
        }
        if (customer != null) {
            customers.put(customer.get("id").getAsInt(), customer);
            for (JsonObject vehicle : changedVehicles) {
                vehicles.put(vehicle.get("id").getAsInt(), vehicle);
            }
            user.add("customer", customer.get("id"));
        }
        if (service != null) {
            int serviceId = service.get("id").getAsInt();
            if (!services.containsKey(serviceId)) {
                user.getAsJsonArray("services").add(serviceId);
            }
            services.put(serviceId, service);
        }
        return renderUser(user);
    }

    private JsonObject mergeCustomer(JsonObject user, JsonObject in, List<JsonObject> changedVehicles) {
        JsonObject customer;
        if (user.get("customer").isJsonNull()) {
            customer = new JsonObject();
            customer.addProperty("id", next("customer"));
            customer.add("avatar", JsonNull.INSTANCE);
            customer.add("vehicles", new JsonArray());
        } else {
            customer = customers.get(user.get("customer").getAsInt()).deepCopy();
        }
        copyKeys(in, customer, "firstName", "lastName", "phoneNumber", "email");
        require(customer, "customer", "firstName", "lastName");
        String avatar = string(in, "avatar");
        if (avatar != null) {
            photo(avatar);
            customer.addProperty("avatar", avatar);
        }
        JsonElement vehiclesIn = in.get("vehicles");
        if (vehiclesIn != null && vehiclesIn.isJsonArray()) {
            int customerId = customer.get("id").getAsInt();
            List<Integer> old = new ArrayList<>();
            for (JsonElement e : customer.getAsJsonArray("vehicles")) {
                old.add(e.getAsInt());
            }
            Set<Integer> used = new HashSet<>();
            JsonArray ids = new JsonArray();
            int position = 0;
            for (JsonElement e : vehiclesIn.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    throw new Fail(422, "validation", "vehicles must hold objects");
                }
                JsonObject vehicleIn = e.getAsJsonObject();
                // Ids stay stable: a known id of this customer first, else the vehicle at the same place.
                Integer id = integer(vehicleIn, "id");
                if (id == null || !old.contains(id) || used.contains(id)) {
                    id = id == null && position < old.size() && !used.contains(old.get(position)) ? old.get(position) : null;
                }
                JsonObject vehicle;
                if (id == null) {
                    vehicle = new JsonObject();
                    vehicle.addProperty("id", next("vehicle"));
                    vehicle.addProperty("customer", customerId);
                } else {
                    vehicle = vehicles.get(id).deepCopy();
                }
                copyKeys(vehicleIn, vehicle, VEHICLE_FIELDS);
                require(vehicle, "vehicle", VEHICLE_FIELDS);
                used.add(vehicle.get("id").getAsInt());
                ids.add(vehicle.get("id"));
                changedVehicles.add(vehicle);
                position++;
            }
            customer.add("vehicles", ids);
        }
        return customer;
    }

    private JsonObject mergeService(JsonObject user, JsonObject in) {
        JsonArray own = user.getAsJsonArray("services");
        JsonObject service;
        if (own.size() == 0) {
            service = new JsonObject();
            service.addProperty("id", next("service"));
            service.add("description", JsonNull.INSTANCE);
            service.add("placeId", JsonNull.INSTANCE);
            service.addProperty("emergency", false);
            service.addProperty("planned", false);
            service.add("photos", new JsonArray());
            service.add("serviceItemGroups", new JsonArray());
            service.add("workHours", workHours(null));
        } else {
            service = services.get(own.get(0).getAsInt()).deepCopy();
        }
        copyKeys(in, service, SERVICE_FIELDS);
        require(service, "service", SERVICE_REQUIRED);
        for (String type : new String[]{"emergency", "planned"}) {
            service.addProperty(type, service.get(type).isJsonPrimitive() && service.get(type).getAsBoolean());
        }
        JsonElement location = in.get("location");
        if (location != null && !location.isJsonNull()) {
            service.add("location", location(location));
        }
        if (!service.has("location")) {
            throw new Fail(422, "validation", "service.location is required");
        }
        JsonElement photoIds = in.get("photos");
        if (photoIds != null && photoIds.isJsonArray()) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : photoIds.getAsJsonArray()) {
                photo(e.isJsonPrimitive() ? e.getAsString() : null);
                ids.add(e.getAsString());
            }
            service.add("photos", ids);
        }
        JsonElement hours = in.get("workHours");
        if (hours != null && hours.isJsonObject()) {
            service.add("workHours", workHours(hours.getAsJsonObject()));
        }
        JsonElement groups = in.get("serviceItemGroups");
        if (groups != null && groups.isJsonArray()) {
            service.add("serviceItemGroups", mergeGroups(service.getAsJsonArray("serviceItemGroups"), groups.getAsJsonArray()));
        }
        return service;
    }

    /** Replaces the offer groups; a group or item keeps its id when it comes back with that id or the same name. */
    private JsonArray mergeGroups(JsonArray oldGroups, JsonArray in) {
        JsonArray groups = new JsonArray();
        Set<Integer> usedGroups = new HashSet<>();
        Set<Integer> usedItems = new HashSet<>();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) {
                throw new Fail(422, "validation", "serviceItemGroups must hold objects");
            }
            JsonObject groupIn = e.getAsJsonObject();
            JsonObject oldGroup = match(oldGroups, groupIn, usedGroups);
            int groupId = oldGroup != null ? oldGroup.get("id").getAsInt() : next("serviceItemGroup");
            JsonArray oldItems = oldGroup != null ? oldGroup.getAsJsonArray("serviceItems") : new JsonArray();
            JsonArray items = new JsonArray();
            JsonElement itemsIn = groupIn.get("serviceItems");
            if (itemsIn != null && itemsIn.isJsonArray()) {
                for (JsonElement i : itemsIn.getAsJsonArray()) {
                    if (!i.isJsonObject()) {
                        throw new Fail(422, "validation", "serviceItems must hold objects");
                    }
                    JsonObject itemIn = i.getAsJsonObject();
                    JsonObject oldItem = match(oldItems, itemIn, usedItems);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", oldItem != null ? oldItem.get("id").getAsInt() : next("serviceItem"));
                    item.addProperty("serviceItemGroup", groupId);
                    item.addProperty("name", string(itemIn, "name"));
                    item.addProperty("price", string(itemIn, "price"));
                    require(item, "serviceItem", "name");
                    items.add(item);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", groupId);
            group.addProperty("name", string(groupIn, "name"));
            group.add("serviceItems", items);
            groups.add(group);
        }
        return groups;
    }

    private static JsonObject match(JsonArray old, JsonObject in, Set<Integer> used) {
        Integer id = integer(in, "id");
        String name = string(in, "name");
        JsonObject byName = null;
        for (JsonElement e : old) {
            JsonObject o = e.getAsJsonObject();
            int oldId = o.get("id").getAsInt();
            if (used.contains(oldId)) {
                continue;
            }
            if (id != null && id == oldId) {
                used.add(oldId);
                return o;
            }
            if (byName == null && name != null && name.equals(string(o, "name"))) {
                byName = o;
            }
        }
        if (byName != null) {
            used.add(byName.get("id").getAsInt());
        }
        return byName;
    }

    private static JsonObject workHours(JsonObject in) {
        JsonObject hours = new JsonObject();
        for (String day : DAYS) {
            JsonElement dayIn = in == null ? null : in.get(day);
            JsonObject d = new JsonObject();
            d.addProperty("start", dayIn != null && dayIn.isJsonObject() ? string(dayIn.getAsJsonObject(), "start") : null);
            d.addProperty("finish", dayIn != null && dayIn.isJsonObject() ? string(dayIn.getAsJsonObject(), "finish") : null);
            hours.add(day, d);
        }
        return hours;
    }

    JsonObject renderUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        JsonElement customerId = user.get("customer");
        out.add("customer", customerId.isJsonNull() ? JsonNull.INSTANCE : renderCustomer(customerId.getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("services")) {
            list.add(renderService(services.get(id.getAsInt())));
        }
        out.add("services", list);
        return out;
    }

    private JsonObject renderCustomer(int id) {
        JsonObject out = customers.get(id).deepCopy();
        JsonElement avatar = out.get("avatar");
        out.add("avatar", avatar.isJsonNull() ? JsonNull.INSTANCE : photos.get(avatar.getAsString()).deepCopy());
        JsonArray list = new JsonArray();
        for (JsonElement vehicleId : out.getAsJsonArray("vehicles")) {
            list.add(vehicles.get(vehicleId.getAsInt()).deepCopy());
        }
        out.add("vehicles", list);
        return out;
    }

    JsonObject renderService(JsonObject service) {
        JsonObject out = service.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonElement photoId : service.getAsJsonArray("photos")) {
            list.add(photos.get(photoId.getAsString()).deepCopy());
        }
        out.add("photos", list);
        int count = 0;
        int sum = 0;
        for (JsonObject booking : bookings.values()) {
            if (booking.get("service").getAsInt() == service.get("id").getAsInt() && !booking.get("feedbackMark").isJsonNull()) {
                count++;
                sum += booking.get("feedbackMark").getAsInt();
            }
        }
        out.addProperty("rating", count == 0 ? null : String.format(Locale.US, "%.1f", (double) sum / count));
        out.addProperty("feedbackCount", count);
        return out;
    }

    JsonObject getService(String id) {
        JsonObject service = services.get(parseId(id));
        if (service == null) {
            throw new Fail(404, "not_found", "no service " + id);
        }
        return renderService(service);
    }

    /** Services within "lat|lon|metres" whose name, description or address matches the "*" pattern. */
    JsonObject searchServices(Map<String, List<String>> query) {
        double[] radius = null;
        String radiusValue = first(query, "radius");
        if (radiusValue != null) {
            String[] parts = radiusValue.split("\\|");
            try {
                radius = new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2])};
            } catch (RuntimeException e) {
                throw new Fail(400, "bad_request", "radius must be lat|lon|metres");
            }
        }
        Pattern pattern = wildcard(first(query, "query"));
        final Map<Integer, Double> distance = new HashMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject service : services.values()) {
            JsonObject location = service.getAsJsonObject("location");
            double metres = radius == null ? 0 : distanceMetres(radius[0], radius[1],
                    location.get("lat").getAsDouble(), location.get("lon").getAsDouble());
            if (radius != null && metres > radius[2]) {
                continue;
            }
            if (pattern != null && !matches(pattern, service, "name", "description", "address")) {
                continue;
            }
            distance.put(service.get("id").getAsInt(), metres);
            found.add(service);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byDistance = Double.compare(distance.get(a.get("id").getAsInt()), distance.get(b.get("id").getAsInt()));
                return byDistance != 0 ? byDistance : a.get("id").getAsInt() - b.get("id").getAsInt();
            }
        });
        JsonArray entities = new JsonArray();
        for (JsonObject service : page(found, query)) {
            entities.add(renderService(service));
        }
        JsonObject out = new JsonObject();
        out.add("entities", entities);
        out.addProperty("total", found.size());
        return out;
    }

    private static Pattern wildcard(String query) {
        if (query == null) {
            return null;
        }
        StringBuilder regex = new StringBuilder();
        String[] pieces = query.split("\\*", -1);
        for (int i = 0; i < pieces.length; i++) {
            regex.append(i > 0 ? ".*" : "").append(Pattern.quote(pieces[i]));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    private static boolean matches(Pattern pattern, JsonObject o, String... keys) {
        for (String key : keys) {
            String value = string(o, key);
            if (value != null && pattern.matcher(value).matches()) {
                return true;
            }
        }
        return false;
    }

    private static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- bookings ----

    /** Creates a pending planned or emergency booking for one of the caller's vehicles. */
    JsonObject createBooking(int callerId, JsonObject in) {
        JsonElement customerId = users.get(callerId).get("customer");
        Integer vehicleId = integer(in, "vehicle");
        JsonObject vehicle = vehicleId == null ? null : vehicles.get(vehicleId);
        if (vehicle == null || customerId.isJsonNull() || vehicle.get("customer").getAsInt() != customerId.getAsInt()) {
            throw new Fail(422, "validation", "vehicle must be one of your vehicles");
        }
        Integer serviceId = integer(in, "service");
        JsonObject service = serviceId == null ? null : services.get(serviceId);
        if (service == null) {
            throw new Fail(422, "validation", "unknown service");
        }
        String type = string(in, "type");
        if (!"planned".equals(type) && !"emergency".equals(type) || !service.get(type).getAsBoolean()) {
            throw new Fail(422, "validation", "the service takes no bookings of type " + type);
        }
        int id = next("booking");
        JsonArray items = new JsonArray();
        if ("planned".equals(type)) {
            JsonElement itemsIn = in.get("bookingItems");
            if (itemsIn == null || !itemsIn.isJsonArray() || itemsIn.getAsJsonArray().size() == 0) {
                throw new Fail(422, "validation", "a planned booking needs bookingItems");
            }
            for (JsonElement e : itemsIn.getAsJsonArray()) {
                Integer serviceItemId = e.isJsonObject() ? integer(e.getAsJsonObject(), "serviceItem") : null;
                JsonObject serviceItem = serviceItem(service, serviceItemId);
                JsonObject item = new JsonObject();
                item.addProperty("id", next("bookingItem"));
                item.addProperty("booking", id);
                item.addProperty("serviceItem", serviceItemId);
                item.add("name", serviceItem.get("name"));
                item.add("price", serviceItem.get("price"));
                items.add(item);
            }
        }
        JsonArray notes = new JsonArray();
        JsonElement notesIn = in.get("notes");
        if (notesIn != null && notesIn.isJsonArray()) {
            for (JsonElement note : notesIn.getAsJsonArray()) {
                if (!note.isJsonNull()) {
                    notes.add(note.getAsString());
                }
            }
        }
        JsonElement location = in.get("location");
        JsonObject booking = new JsonObject();
        booking.addProperty("id", id);
        booking.addProperty("status", "pending");
        booking.addProperty("type", type);
        booking.addProperty("date", string(in, "date"));
        booking.addProperty("createdAt", now());
        booking.addProperty("vehicle", vehicleId);
        booking.addProperty("service", serviceId);
        booking.add("bookingItems", items);
        booking.add("notes", notes);
        booking.add("location", location == null || location.isJsonNull() ? JsonNull.INSTANCE : location(location));
        booking.add("feedbackMark", JsonNull.INSTANCE);
        booking.add("feedbackComment", JsonNull.INSTANCE);
        booking.add("declineReason", JsonNull.INSTANCE);
        bookings.put(id, booking);
        return booking.deepCopy();
    }

    private static JsonObject serviceItem(JsonObject service, Integer id) {
        for (JsonElement group : service.getAsJsonArray("serviceItemGroups")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("serviceItems")) {
                if (id != null && item.getAsJsonObject().get("id").getAsInt() == id) {
                    return item.getAsJsonObject();
                }
            }
        }
        throw new Fail(422, "validation", "service item " + id + " is not offered by this service");
    }

    /** GET /api/bookings: filters, order, page and expand as the app sends them; {"total", "entities"}. */
    JsonObject listBookings(Map<String, List<String>> query) {
        Integer vehicle = queryInt(query, "vehicle");
        Integer service = queryInt(query, "service");
        String type = first(query, "type");
        Set<String> statuses = new HashSet<>();
        addAll(statuses, query.get("status[]"));
        addAll(statuses, query.get("status"));
        String mark = first(query, "feedbackMark");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : bookings.values()) {
            if (vehicle != null && b.get("vehicle").getAsInt() != vehicle
                    || service != null && b.get("service").getAsInt() != service
                    || type != null && !type.equals(b.get("type").getAsString())
                    || !statuses.isEmpty() && !statuses.contains(b.get("status").getAsString())
                    || mark != null && !markMatches(mark, b.get("feedbackMark"))) {
                continue;
            }
            found.add(b);
        }
        String orderBy = first(query, "order-by");
        String[] order = (orderBy == null ? "createdAt|desc" : orderBy).split("\\|");
        final String field = order[0];
        final int direction = order.length > 1 && "asc".equalsIgnoreCase(order[1]) ? 1 : -1;
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = compareValues(a.get(field), b.get(field));
                return direction * (c != 0 ? c : a.get("id").getAsInt() - b.get("id").getAsInt());
            }
        });
        Set<String> expand = expand(query);
        JsonArray entities = new JsonArray();
        for (JsonObject b : page(found, query)) {
            entities.add(renderBooking(b, expand));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("entities", entities);
        return out;
    }

    private static boolean markMatches(String filter, JsonElement mark) {
        if ("is_not_null_value".equals(filter)) {
            return mark != null && !mark.isJsonNull();
        }
        if ("is_null_value".equals(filter)) {
            return mark == null || mark.isJsonNull();
        }
        return mark != null && !mark.isJsonNull() && filter.equals(mark.getAsString());
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return aNull == bNull ? 0 : aNull ? -1 : 1;
        }
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return 0;
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    JsonObject getBooking(String id, Map<String, List<String>> query) {
        return renderBooking(booking(id), expand(query));
    }

    private static Set<String> expand(Map<String, List<String>> query) {
        Set<String> expand = new HashSet<>();
        List<String> values = query.get("expand");
        if (values != null) {
            for (String value : values) {
                expand.addAll(Arrays.asList(value.split(",")));
            }
        }
        return expand;
    }

    /** "service" puts the whole service in; "vehicle" the vehicle; "vehicle.customer" also its customer. */
    private JsonObject renderBooking(JsonObject booking, Set<String> expand) {
        JsonObject out = booking.deepCopy();
        if (expand.contains("service")) {
            out.add("service", renderService(services.get(booking.get("service").getAsInt())));
        }
        if (expand.contains("vehicle") || expand.contains("vehicle.customer")) {
            JsonObject vehicle = vehicles.get(booking.get("vehicle").getAsInt()).deepCopy();
            if (expand.contains("vehicle.customer")) {
                vehicle.add("customer", renderCustomer(vehicle.get("customer").getAsInt()));
            }
            out.add("vehicle", vehicle);
        }
        return out;
    }

    private JsonObject booking(String id) {
        JsonObject booking = bookings.get(parseId(id));
        if (booking == null) {
            throw new Fail(404, "not_found", "no booking " + id);
        }
        return booking;
    }

    /** accept: pending to accepted; decline (with a reason): pending to declined;
     *  cancel: pending or accepted to canceled; close: accepted to closed. */
    JsonObject transit(String id, JsonObject in) {
        JsonObject booking = booking(id);
        String transition = string(in, "transition");
        String status = booking.get("status").getAsString();
        String reason = string(in, "declineReason");
        String target = null;
        if ("accept".equals(transition) && "pending".equals(status)) {
            target = "accepted";
        } else if ("decline".equals(transition) && "pending".equals(status) && reason != null && !reason.isEmpty()) {
            target = "declined";
            booking.addProperty("declineReason", reason);
        } else if ("cancel".equals(transition) && ("pending".equals(status) || "accepted".equals(status))) {
            target = "canceled";
        } else if ("close".equals(transition) && "accepted".equals(status)) {
            target = "closed";
        }
        if (target == null) {
            throw new Fail(422, "validation", "transition " + transition + " is not allowed from " + status
                    + ("decline".equals(transition) ? " or lacks a declineReason" : ""));
        }
        booking.addProperty("status", target);
        return booking.deepCopy();
    }

    /** Sets mark (0..5) and comment, or clears both when both come empty. */
    JsonObject feedback(String id, JsonObject in) {
        JsonObject booking = booking(id);
        String mark = string(in, "feedbackMark");
        String comment = string(in, "feedbackComment");
        if ((mark == null || mark.isEmpty()) && (comment == null || comment.isEmpty())) {
            booking.add("feedbackMark", JsonNull.INSTANCE);
            booking.add("feedbackComment", JsonNull.INSTANCE);
            return booking.deepCopy();
        }
        int value;
        try {
            value = in.get("feedbackMark").getAsInt();
        } catch (RuntimeException e) {
            throw new Fail(422, "validation", "feedbackMark must be a number from 0 to 5");
        }
        if (value < 0 || value > 5) {
            throw new Fail(422, "validation", "feedbackMark must be a number from 0 to 5");
        }
        booking.addProperty("feedbackMark", value);
        booking.addProperty("feedbackComment", comment);
        return booking.deepCopy();
    }

    // ---- files ----

    JsonObject addPhoto(String name, String contentType, byte[] data, String baseUrl) {
        String id = String.valueOf(next("photo"));
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("name", name);
        photo.addProperty("contentType", contentType);
        photo.addProperty("path", baseUrl + "files/" + id);
        photo.addProperty("size", data.length);
        photos.put(id, photo);
        photoData.put(id, data);
        return photo.deepCopy();
    }

    JsonObject photo(String id) {
        JsonObject photo = id == null ? null : photos.get(id);
        if (photo == null) {
            throw new Fail(422, "validation", "unknown photo " + id);
        }
        return photo;
    }

    byte[] photoData(String id) {
        return photoData.get(id);
    }

    // ---- the root form endpoints ----

    void storeToken(String id, String token) {
        if (id == null || token == null) {
            return;
        }
        for (int i = pushTokens.size() - 1; i >= 0; i--) {
            JsonObject t = pushTokens.get(i).getAsJsonObject();
            if (id.equals(t.get("user_id").getAsString()) && token.equals(t.get("user_token").getAsString())) {
                pushTokens.remove(i);
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", next("pushToken"));
        t.addProperty("user_id", id);
        t.addProperty("user_token", token);
        pushTokens.add(t);
    }

    /** The tokens stored for this id, newest first. */
    JsonArray tokens(String id) {
        JsonArray out = new JsonArray();
        for (int i = pushTokens.size() - 1; i >= 0; i--) {
            if (pushTokens.get(i).getAsJsonObject().get("user_id").getAsString().equals(id)) {
                out.add(pushTokens.get(i).deepCopy());
            }
        }
        return out;
    }

    void storeAmount(String userId, String serviceId, String bookingId, String amount) {
        if (bookingId == null || bookingId.isEmpty() || amount == null || amount.isEmpty()) {
            throw new Fail(422, "validation", "bookingid and amount are required");
        }
        JsonObject a = new JsonObject();
        a.addProperty("bookingid", bookingId);
        a.addProperty("userid", userId);
        a.addProperty("serviceid", serviceId);
        a.addProperty("amount", amount);
        amounts.put(bookingId, a);
    }

    JsonObject amount(String bookingId) {
        JsonObject a = bookingId == null ? null : amounts.get(bookingId);
        if (a == null) {
            throw new Fail(404, "not_found", "no amount for booking " + bookingId);
        }
        JsonObject out = new JsonObject();
        out.add("total_amount", a.get("amount"));
        return out;
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, Map<String, List<String>> query) {
        Integer page = queryInt(query, "page");
        Integer perPage = queryInt(query, "per-page");
        int size = perPage == null || perPage < 1 ? 20 : perPage;
        int from = (page == null || page < 1 ? 0 : page - 1) * size;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Integer queryInt(Map<String, List<String>> query, String key) {
        String value = first(query, key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad_request", key + " must be a number");
        }
    }

    private static void addAll(Set<String> set, List<String> values) {
        if (values != null) {
            set.addAll(values);
        }
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? null : e.getAsInt();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static void copyKeys(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement e = from.get(key);
            if (e != null) {
                to.add(key, e.isJsonPrimitive() || e.isJsonNull() ? e : JsonNull.INSTANCE);
            }
        }
    }

    private static void require(JsonObject o, String what, String... keys) {
        for (String key : keys) {
            if (string(o, key) == null) {
                throw new Fail(422, "validation", what + "." + key + " is required");
            }
        }
    }

    private static JsonObject location(JsonElement e) {
        try {
            JsonObject in = e.getAsJsonObject();
            JsonObject location = new JsonObject();
            location.addProperty("lat", in.get("lat").getAsDouble());
            location.addProperty("lon", in.get("lon").getAsDouble());
            return location;
        } catch (RuntimeException ex) {
            throw new Fail(422, "validation", "location needs lat and lon");
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
