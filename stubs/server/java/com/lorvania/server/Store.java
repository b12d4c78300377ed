/*
 * Stand-in for the app's backend: the in-memory store of StubServer (users, records, archives, applications,
 * orders, messages, uploaded pictures) and the endpoints that work on it.
 */
package com.lorvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.lorvania.server.StubServer.BAD;
import static com.lorvania.server.StubServer.NOT_FOUND;

final class Store {

    /** One user: the stored record and their lists. */
    static final class Acct {
        final String phone;
        final JsonObject u;
        final Map<String, List<JsonObject>> lists = new HashMap<>();
        final Map<Integer, JsonObject> applications = new HashMap<>();
        String leftPending = "";  // date of a left-eye near upload that waits for the right one

        Acct(String phone, JsonObject u) {
            this.phone = phone;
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
        for (Acct a : accts.values()) if (phone.equals(a.phone)) return a;
        throw new IllegalArgumentException("no user with phone " + phone);
    }

    int findOrCreate(String phone) {
        for (Acct a : accts.values()) if (phone.equals(a.phone)) return a.id();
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
        Acct a = new Acct(phone, u);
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

    /** The full user record as the app reads it: the stored fields plus the derived ones. */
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

    /** Approves a pending application: 1 real name (identity 2), 2 teacher (identity 3, 4 or 5 with the school). */
    boolean approve(Acct a, int applyType) {
        JsonObject app = a.applications.get(applyType);
        if (app == null || app.get("status").getAsInt() != 1) return false;
        app.addProperty("status", 2);
        int identity = applyType == 1 ? 2 : app.get("userType").getAsInt();
        for (String k : new String[]{"name", "PeopleID", "city", "schoolId", "schoolName", "schoolType", "gradeName",
                "className", "certificatesURL"}) {
            if (app.has(k)) a.u.add(k, app.get(k));
        }
        if (!hasIdentity(a, identity)) a.u.getAsJsonArray("exsitNameList").add(identity(identity));
        message(a, "applyApproved");
        return true;
    }

    void addDoctorAsk(Acct a, int typeId) {
        a.u.getAsJsonArray("doctorAskList").add(obj("typeId", typeId, "entryDate", LocalDate.now().toString()));
        message(a, "doctorAsk");
    }

    /** Only tests: the billing stand-in itself never marks an order paid. */
    void setPaid(Acct a) {
        for (JsonObject o : a.list("orders")) o.addProperty("status", "paid");
        a.u.addProperty("isPay", 1);
        message(a, "paid");
    }

    /** Billing stand-in: opens an unpaid order and gives the parameters of a WeChat pay request for it. */
    private Object order(Acct a, JsonObject b) {
        JsonObject pay = data.getAsJsonObject("pay");
        // The prepay id is made up here from a counter, not obtained from WeChat Pay's unified
        // order API as a real prepay id is, so the signed request only has the right shape and
        // WeChat Pay would not accept it.
        String prepayId = "prepay" + (nextOrder++);
        a.list("orders").add(obj("prepayid", prepayId, "amount", pay.get("amount"), "status", "unpaid", "request", b));
        Map<String, String> p = new TreeMap<>();
        p.put("appid", s(pay, "appid"));
        p.put("partnerid", s(pay, "partnerid"));
        p.put("prepayid", prepayId);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.append("key=").append(s(pay, "key"))
                    .toString().getBytes(StandardCharsets.UTF_8));
            p.put("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject out = new JsonObject();
        p.forEach(out::addProperty);
        return out;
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
            case "UpdateCustomInfor":
                return updateCustomInfor(a, b);
            case "updateNickName":
                String nick = s(b, "nickname").trim();
                if (nick.isEmpty()) throw new StubServer.Fail(BAD, "昵称不能为空");
                a.u.addProperty("nickname", nick);
                return user(custID);
            case "setEarlyWarning":
                return setEarlyWarning(a, b);
            case "SetParticipateIn":
                int in = (int) n(b, "isParticipateIn", 0);
                if (in != 1 && in != 2) throw new StubServer.Fail(BAD, "参数错误");
                a.u.addProperty("isParticipateIn", String.valueOf(in));
                return 1;
            case "updateUserType":
                int type = (int) n(b, "userTypeId", 0);
                if (!hasIdentity(a, type)) throw new StubServer.Fail(BAD, "您没有该身份");
                setUserType(a.u, type);
                return 1;
            case "GetNextCheckTime":
                String[] next = Eyes.nextCheck(s(a.u, "effectiveStartTime"));
                return obj("nextCheckTime", next[0], "nextCheckTimeL", Long.parseLong(next[1]));
            case "getCnstOfSchool":
                JsonArray provinces = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("schools")) {
                    JsonElement p = e.getAsJsonObject().get("province");
                    if (!provinces.contains(p)) provinces.add(p);
                }
                return obj("provinceList", provinces, "schoolTypeList", data.get("schoolTypes"));
            case "searchSchool":
                JsonArray found = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("schools")) {
                    JsonObject sc = e.getAsJsonObject();
                    if (matches(sc, "province", s(b, "province")) && matches(sc, "schoolType", s(b, "schoolType"))
                            && s(sc, "schoolName").contains(s(b, "keywords").trim())) {
                        found.add(obj("schoolId", sc.get("schoolId"), "schoolName", sc.get("schoolName")));
                    }
                }
                return obj("schoolList", found);
            case "GetGradeInfor":
                JsonElement grades = data.getAsJsonObject("grades").get(s(b, "schoolType"));
                if (grades == null) throw new StubServer.Fail(BAD, "未知的学校类型");
                return obj("gradeList", grades, "classList", data.get("classes"));
            case "applyTeacher":
                return applyTeacher(a, b);
            case "realNameCheck":
                if (s(b, "name").trim().isEmpty() || s(b, "PeopleID").trim().isEmpty()) {
                    throw new StubServer.Fail(BAD, "请填写姓名和身份证号");
                }
                apply(a, 1, obj("name", s(b, "name").trim(), "PeopleID", s(b, "PeopleID").trim(), "city", s(b, "city"),
                        "frontPicURL", picture(s(b, "frontPicBase64")), "backPicURL", picture(s(b, "backPicBase64"))));
                return 1;
            case "checkApplyStatus":
                JsonObject app = a.applications.get((int) n(b, "applyType", 0));
                return app == null ? 0 : app.get("status").getAsInt();
            case "uploadHeight":
            case "uploadWeight":
                String kind = name.equals("uploadHeight") ? "height" : "weight";
                double value = n(b, kind, 0);
                if (value <= 0) throw new StubServer.Fail(BAD, "请输入正确的数值");
                String date = day(s(b, "entryDate"));
                a.list(kind).removeIf(r -> date.equals(s(r, "entryDate")));  // one value a day: the new one wins
                a.list(kind).add(obj("entryDate", date, "value", value));
                return 1;
            case "GetHeightOrWeightList":
                // both lists every time: the app switches between them without asking again
                return obj("heightList", bars(a.list("height")), "weightList", bars(a.list("weight")));
            case "InsertRecordOfUser":
                JsonObject refraction = record(b, "leftCYL", "leftSPH", "rightCYL", "rightSPH");
                refraction.addProperty("PD", (int) n(b, "PD", 0));
                refraction.addProperty("leftAxis", s(b, "leftAxis").trim());  // the axis of astigmatism: a String here
                refraction.addProperty("rightAxis", s(b, "rightAxis").trim());
                a.list("refractions").add(refraction);
                return 1;
            case "InsertRecordOfUserAxis":
                a.list("axes").add(record(b, "leftAxis", "rightAxis"));
                return 1;
            case "InsertRecordOfUserSight":
                a.list("sights").add(record(b, "leftSPH", "rightSPH"));
                return 1;
            case "GetRecordList":
                return sorted(a.list("refractions"));
            case "GetRecordAxisList":
                return sorted(a.list("axes"));
            case "GetRecordSightList":
                return sorted(a.list("sights"));
            case "InsertArchives":
                String archivesType = s(b, "archivesType").trim();
                if (archivesType.isEmpty() || s(b, "picBase64").trim().isEmpty()) {
                    throw new StubServer.Fail(BAD, "请选择类型和图片");
                }
                String pic = picture(s(b, "picBase64"));
                a.list("archives").add(obj("archivesType", archivesType, "picUrl", pic, "entryDate", LocalDate.now().toString(),
                        "custId", String.valueOf(custID)));
                // a picture of the type a doctor asked for answers that ask
                JsonArray asks = new JsonArray();
                for (JsonElement e : a.u.getAsJsonArray("doctorAskList")) {
                    if (!s(e.getAsJsonObject(), "typeId").equals(archivesType)) asks.add(e);
                }
                a.u.add("doctorAskList", asks);
                return 1;
            case "GetArchivesListForAPP":
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject p : a.list("archives")) {
                    groups.computeIfAbsent(s(p, "archivesType"), k -> new JsonArray()).add(p);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    out.add(obj("archivesType", g.getKey(), "archivesList", g.getValue()));
                }
                return out;
            case "nearUpload":
                return nearUpload(a, b);
            case "GetCurveAndTrend":
                return Eyes.curve(a);
            case "getSPHOfWeek":
                return Eyes.weeks(a, "Y".equalsIgnoreCase(s(b, "isTrend")));
            case "GetCurveDetail":
                return Eyes.detail(a);
            case "getCaution":
                return Eyes.caution(a);
            case "shareInformation":
                return Eyes.share(a);
            case "getRankingList":
                return ranking(a, b);
            case "updateCheckStatus":
                int status = (int) n(b, "checkStatus", -1);
                if (status != 0 && status != 1) throw new StubServer.Fail(BAD, "参数错误");
                a.u.addProperty("checkStatus", status);
                return 1;
            case "GetDynamic":
                List<JsonObject> news = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("news")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("content");
                    news.add(item);
                }
                news.sort((x, y) -> s(y, "publishTime").compareTo(s(x, "publishTime")));  // newest first
                return news;
            case "GetDynamicDetail":
                for (JsonElement e : data.getAsJsonArray("news")) {
                    if (s(e.getAsJsonObject(), "ID").equals(s(b, "ID").replaceAll("\\.0$", ""))) {
                        return obj("content", e.getAsJsonObject().get("content"));
                    }
                }
                throw new StubServer.Fail(NOT_FOUND, "文章不存在");
            case "GetSystemNews":
                return a.list("messages");
            case "getLittleKnowledge":
                return data.get("knowledge");
            case "WeChatPayForApp":
                return order(a, b);
            case "uploadLink":
            case "custNewEvaluate":
            case "UserFootPrintUpload":
                // nothing in the app reads these back: kept as sent
                a.list(name).add(b);
                return 1;
            default:
                throw new StubServer.Fail(NOT_FOUND, "接口不存在: " + name);
        }
    }

    // ---- profile ----

    private Object updateCustomInfor(Acct a, JsonObject b) {
        // "", 0 or an absent key leaves the field as it is
        for (String k : new String[]{"birthday", "email", "name", "nickname", "phoneNumberInput", "schoolName", "city",
                "gradeName", "className"}) {
            if (!s(b, k).trim().isEmpty()) a.u.addProperty(k, s(b, k).trim());
        }
        for (String k : new String[]{"ageInput", "schoolId", "sexInput"}) {
            if (n(b, k, 0) != 0) a.u.addProperty(k, (int) n(b, k, 0));
        }
        String url = picture(s(o(b, "headPicture"), "picBase64"));
        if (!url.isEmpty()) {
            a.u.addProperty("headUrl", url);
            a.u.getAsJsonObject("headPicture").addProperty("PicUrl", url);
        }
        return user(a.id());
    }

    private Object setEarlyWarning(Acct a, JsonObject b) {
        // -1 or an absent key leaves a setting as it is; isStartEarlyWarning 0 resets the warning
        if (n(b, "isStartEarlyWarning", -1) == 0) {
            a.u.addProperty("effectiveStartTime", "");
        } else if (!s(b, "effectiveStartTime").isEmpty()) {
            String t = s(b, "effectiveStartTime").trim();
            if (!t.matches("([01]?\\d|2[0-3]):[0-5]\\d")) throw new StubServer.Fail(BAD, "检测时间格式错误");
            a.u.addProperty("effectiveStartTime", t.length() == 4 ? "0" + t : t);
        }
        int voice = (int) n(b, "isVoice", -1);
        if (voice >= 0) a.u.addProperty("isVoice", voice == 0 ? 0 : 1);
        if (b.has("isGlasses") && !b.get("isGlasses").isJsonNull()) a.u.addProperty("isGlasses", s(b, "isGlasses"));
        return user(a.id());
    }

    private Object applyTeacher(Acct a, JsonObject b) {
        int type = (int) n(b, "userType", 0);
        if (type < 3 || type > 5) throw new StubServer.Fail(BAD, "请选择申请的身份");
        if (s(b, "name").trim().isEmpty()) throw new StubServer.Fail(BAD, "请填写姓名");
        // the school comes from the catalogue by id; id 0 means the school already in the profile
        JsonObject school = null;
        int id = (int) n(b, "schoolId", 0);
        for (JsonElement e : data.getAsJsonArray("schools")) {
            JsonObject sc = e.getAsJsonObject();
            if (id != 0 ? sc.get("schoolId").getAsInt() == id : s(sc, "schoolName").equals(s(b, "schoolName"))) school = sc;
        }
        if (school == null) throw new StubServer.Fail(BAD, "请选择学校");
        apply(a, 2, obj("userType", type, "name", s(b, "name").trim(), "schoolId", school.get("schoolId"),
                "schoolName", school.get("schoolName"), "schoolType", school.get("schoolType"), "city", school.get("city"),
                "gradeName", s(b, "gradeName"), "className", s(b, "className"),
                "certificatesURL", picture(s(b, "certificatesBase64"))));
        return 1;
    }

    /** A new application replaces an earlier one of its type; status 1 = pending, 2 = approved. */
    private void apply(Acct a, int applyType, JsonObject app) {
        app.addProperty("status", 1);
        a.applications.put(applyType, app);
        message(a, "applySubmitted");
    }

    // ---- checks and rankings ----

    /** A left and then a right photo on one day make one completed check. */
    private Object nearUpload(Acct a, JsonObject b) {
        String eye = s(b, "eyeType").trim().toUpperCase();
        if (!eye.equals("L") && !eye.equals("R")) throw new StubServer.Fail(BAD, "眼别错误");
        String url = picture(s(b, "picBase64"));
        if (url.isEmpty()) throw new StubServer.Fail(BAD, "请上传照片");
        String today = LocalDate.now().toString();
        a.list("nears").add(obj("eyeType", eye, "picURL", url, "date", today, "time", System.currentTimeMillis()));
        boolean completed = eye.equals("R") && a.leftPending.equals(today);
        a.leftPending = eye.equals("L") ? today : "";
        if (completed) {
            Eyes.checks(a).add(obj("date", today));
            message(a, "checkDone");
        }
        return Eyes.nearResult(a, completed);
    }

    /** Users who share their results (checkStatus 1) in the caller's school or city, by change over the week or month. */
    private Object ranking(Acct a, JsonObject b) {
        String rankType = s(b, "rankType");
        String key = "C".equalsIgnoreCase(rankType) || "1".equals(rankType) ? "city" : "schoolId";
        LocalDate today = LocalDate.now();
        LocalDate start = "M".equalsIgnoreCase(s(b, "dateType")) ? today.withDayOfMonth(1) : Eyes.monday(today);
        String mine = s(a.u, key);
        List<Object[]> rows = new ArrayList<>();
        for (Acct o : accts.values()) {
            Double v = mine.isEmpty() || mine.equals("0") || !mine.equals(s(o.u, key))
                    || o.u.get("checkStatus").getAsInt() != 1 ? null : Eyes.changeSince(o, start);
            if (v != null) rows.add(new Object[]{o, v});
        }
        rows.sort((x, y) -> Double.compare((Double) y[1], (Double) x[1]));
        JsonArray list = new JsonArray();
        String myself = "";
        for (Object[] row : rows) {
            Acct o = (Acct) row[0];
            String name = s(o.u, "name").isEmpty() ? s(o.u, "nickname") : s(o.u, "name");
            list.add(obj("classInfor", s(o.u, "gradeName") + s(o.u, "className"), "eyeValue", row[1], "name", name,
                    "nickName", s(o.u, "nickname"), "seq", list.size() + 1));
            if (o == a) myself = String.valueOf(list.size());
        }
        return obj("rankMyself", myself, "rankList", list);
    }

    /** A record of the given number keys (sent as numbers or strings), its date and picture. */
    private JsonObject record(JsonObject b, String... keys) {
        JsonObject r = obj("entryDate", day(s(b, "entryDate")), "picURL", picture(s(b, "picBase64")));
        for (String k : keys) r.addProperty(k, n(b, k, 0));
        return r;
    }

    /** Records by date, oldest first (records of one date in the order they came). */
    static List<JsonObject> sorted(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>(records);
        out.sort((x, y) -> s(x, "entryDate").compareTo(s(y, "entryDate")));
        return out;
    }

    private static JsonArray bars(List<JsonObject> values) {
        JsonArray out = new JsonArray();
        for (JsonObject v : sorted(values)) {
            out.add(obj("entryDate", v.get("entryDate"), "x", out.size() + 1, "y", v.get("value")));
        }
        return out;
    }

    private static boolean matches(JsonObject o, String k, String wanted) {
        return wanted.trim().isEmpty() || wanted.trim().equals(s(o, k));
    }

    private static boolean hasIdentity(Acct a, int type) {
        for (JsonElement e : a.u.getAsJsonArray("exsitNameList")) {
            if (e.getAsJsonObject().get("userTypeId").getAsInt() == type) return true;
        }
        return type == 1;
    }

    /** Stores a Base64 picture and gives its URL; "" when there is none. */
    String picture(String base64) {
        String clean = base64.replaceAll("\\s", "");
        if (clean.isEmpty()) return "";
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(clean);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail(BAD, "图片格式错误");
        }
        String name = (nextFile++) + ".jpg";
        files.put(name, bytes);
        return baseUrl + name;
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
