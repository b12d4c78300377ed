/*
 * Stand-in for the app's backend: the in-memory store of StubServer (users, records, archives, applications,
 * orders, messages, uploaded pictures) and the endpoints that work on it, per shared/notes/server-contract.md.
 */
package com.lorvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lorvania.server.StubServer.BAD;
import static com.lorvania.server.StubServer.NOT_FOUND;

final class Store {

    /** One user: the stored record of contract section 4 and their lists. */
    static final class Acct {
        final JsonObject u;
        final Map<String, List<JsonObject>> lists = new HashMap<>();

        Acct(JsonObject u) {
            this.u = u;
        }

        List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }

        int id() {
            return u.getAsJsonObject("loginInfo").get("custID").getAsInt();
        }
    }

    private static final String[] TYPE_NAMES = {"", "家长", "实名用户", "班主任", "校医", "校长"};

    final JsonObject data;
    String baseUrl = "";
    private final Map<Integer, Acct> accts = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextCustID = 1001, nextFile = 1, nextOrder = 1;

    Store(JsonObject data) {
        this.data = data;
    }

    // ---- accounts ----

    boolean exists(int custID) {
        return accts.containsKey(custID);
    }

    Acct byPhone(String phone) {
        for (Acct a : accts.values()) if (phone.equals(s(a.u, "phoneNumberInput"))) return a;
        throw new IllegalArgumentException("no user with phone " + phone);
    }

    int findOrCreate(String phone) {
        for (Acct a : accts.values()) if (phone.equals(s(a.u, "phoneNumberInput"))) return a.id();
        int id = nextCustID++;
        JsonObject u = new JsonObject();
        for (String k : new String[]{"AuthorizationCode", "PeopleID", "birthday", "certificatesURL", "className",
                "effectiveEndTime", "effectiveStartTime", "email", "gradeName", "headUrl", "invitationCode", "name",
                "nickname", "parentUserID", "schoolName", "isGlasses", "schoolType", "city", "illType", "doctorAsk"}) {
            u.addProperty(k, "");
        }
        for (String k : new String[]{"PID", "RemainingCount", "ageInput", "isVoice", "schoolId", "sexInput",
                "checkStatus", "isPay", "overDays", "isBuyDiscountProducts"}) {
            u.addProperty(k, 0);
        }
        u.addProperty("phoneNumberInput", phone);
        u.addProperty("isParticipateIn", "0");
        u.add("childUserIDList", new JsonArray());
        u.add("doctorAskList", new JsonArray());
        u.add("headPicture", obj("PicUrl", "", "picBase64", ""));
        u.add("userPower", obj("classes", 0, "moneyConsume", 0, "moneyTotal", 0));
        u.add("loginInfo", obj("custID", id, "deviceType", "", "invitationCode", "", "key", "", "userID", String.valueOf(id)));
        JsonArray names = new JsonArray();
        names.add(identity(1));
        u.add("exsitNameList", names);
        setUserType(u, 1);
        Acct a = new Acct(u);
        accts.put(id, a);
        message(a, "welcome");
        return id;
    }

    void loggedIn(int custID, String deviceType, String sessionId) {
        JsonObject info = accts.get(custID).u.getAsJsonObject("loginInfo");
        info.addProperty("deviceType", deviceType);
        info.addProperty("key", sessionId);
    }

    void delete(int custID) {
        accts.remove(custID);
    }

    /** The full user record as the app reads it: the stored fields plus the derived ones (contract 5.2). */
    JsonObject user(int custID) {
        Acct a = accts.get(custID);
        JsonObject u = a.u.deepCopy();
        boolean warning = !s(u, "effectiveStartTime").isEmpty();
        u.addProperty("isStartEarlyWarning", warning ? 1 : 0);
        u.addProperty("nextCheckTime", Eyes.nextCheck(s(u, "effectiveStartTime"))[0]);
        u.addProperty("checkCountInWeek", Eyes.remainingThisWeek(a));
        u.addProperty("haveResult", Eyes.checks(a).isEmpty() ? 0 : 1);
        u.addProperty("regionType", Eyes.region(a));
        double[] year = Eyes.yearChange(a);
        u.addProperty("yearLeftChange", year[0]);
        u.addProperty("yearRightChange", year[1]);
        return u;
    }

    private static JsonObject identity(int type) {
        return obj("userTypeId", type, "userTypeName", TYPE_NAMES[type], "isFormal", 1);
    }

    private static void setUserType(JsonObject u, int type) {
        u.addProperty("userType", type);
        u.addProperty("userTypeName", TYPE_NAMES[type]);
    }

    /** Adds one of the system messages of server-data.json to the user's list. */
    void message(Acct a, String event) {
        JsonObject m = data.getAsJsonObject("systemMessages").getAsJsonObject(event).deepCopy();
        m.addProperty("entryDate", LocalDate.now().toString());
        if (!m.has("iconURL")) m.addProperty("iconURL", "");
        a.list("messages").add(0, m);
    }

    // ---- staff work ----

    boolean approve(Acct a, int applyType) {
        return false;
    }

    void addDoctorAsk(Acct a, int typeId) {
    }

    void setPaid(Acct a) {
    }

    byte[] file(String name) {
        return files.get(name);
    }

    // ---- endpoints that need a session ----

    Object call(String name, int custID, JsonObject b) {
        Acct a = accts.get(custID);
        switch (name) {
            case "checkSession":
                return user(custID);
            default:
                throw new StubServer.Fail(NOT_FOUND, "接口不存在: " + name);
        }
    }

    // ---- JSON helpers: lenient about absent keys, numbers as strings and strings as numbers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double n(JsonObject o, String k, double absent) {
        String v = s(o, k).trim();
        if (v.isEmpty()) return absent;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(BAD, "参数格式错误: " + k);
        }
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** A date sent as yyyy/MM/dd or yyyy-MM-dd (empty = today), as yyyy-MM-dd. */
    static String day(String in) {
        if (in.trim().isEmpty()) return LocalDate.now().toString();
        try {
            return LocalDate.parse(in.trim().replace('/', '-')).toString();
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail(BAD, "日期格式错误");
        }
    }
}
