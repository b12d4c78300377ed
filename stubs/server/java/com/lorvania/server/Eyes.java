/*
 * Stand-in for the app's backend: the derived eye values of StubServer, all computed from
 * what the user recorded. A point is a date with a refraction record or a completed check (a left and a right
 * near-upload on one day); its value per eye, in 度, is round((SPH + CYL) * 100) of the latest refraction record
 * on or before that date (negative = myopic). Dates with no such record are not points.
 */
package com.lorvania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

final class Eyes {

    static final int WEEKLY_CHECKS = 3, CURVE_POINTS = 10, CHART_WEEKS = 10;
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** One point: date and value per eye in 度. */
    static final class Point {
        final LocalDate date;
        final int left, right;

        Point(LocalDate date, int left, int right) {
            this.date = date;
            this.left = left;
            this.right = right;
        }

        int eye(boolean leftEye) {
            return leftEye ? left : right;
        }
    }

    private Eyes() {
    }

    static List<JsonObject> checks(Store.Acct a) {
        return a.list("checks");
    }

    static List<Point> points(Store.Acct a) {
        TreeSet<String> dates = new TreeSet<>();
        for (JsonObject r : a.list("refractions")) dates.add(Store.s(r, "entryDate"));
        for (JsonObject c : checks(a)) dates.add(Store.s(c, "date"));
        List<Point> out = new ArrayList<>();
        for (String d : dates) {
            JsonObject latest = null;
            for (JsonObject r : a.list("refractions")) {
                String e = Store.s(r, "entryDate");
                if (e.compareTo(d) <= 0 && (latest == null || e.compareTo(Store.s(latest, "entryDate")) >= 0)) latest = r;
            }
            if (latest != null) {
                out.add(new Point(LocalDate.parse(d), degrees(latest, "left"), degrees(latest, "right")));
            }
        }
        return out;
    }

    private static int degrees(JsonObject r, String eye) {
        return (int) Math.round((Store.n(r, eye + "SPH", 0) + Store.n(r, eye + "CYL", 0)) * 100);
    }

    /** % deepening from prev to now: + = more myopic. */
    static double increase(int prev, int now) {
        return Math.round((prev - now) * 10000.0 / Math.max(Math.abs(prev), 1)) / 100.0;
    }

    /** Least squares y = a*x + b over x = 1..n; {a, b}. */
    static double[] fit(double[] xs, double[] ys) {
        int n = ys.length;
        double sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (int i = 0; i < n; i++) {
            sx += xs[i];
            sy += ys[i];
            sxx += xs[i] * xs[i];
            sxy += xs[i] * ys[i];
        }
        double den = n * sxx - sx * sx;
        double a = n < 2 || den == 0 ? 0 : (n * sxy - sx * sy) / den;
        return new double[]{a, n == 0 ? 0 : (sy - a * sx) / n};
    }

    private static double[] oneToN(int n) {
        double[] xs = new double[n];
        for (int i = 0; i < n; i++) xs[i] = i + 1;
        return xs;
    }

    static LocalDate monday(LocalDate d) {
        return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    // ---- values in the user record ----

    static int remainingThisWeek(Store.Acct a) {
        LocalDate monday = monday(LocalDate.now());
        int done = 0;
        for (JsonObject c : checks(a)) if (!LocalDate.parse(Store.s(c, "date")).isBefore(monday)) done++;
        return Math.max(0, WEEKLY_CHECKS - done);
    }

    /** State text of the Home card, from the worse eye of the latest point. */
    static String region(Store.Acct a) {
        List<Point> p = points(a);
        if (p.isEmpty()) return "暂无数据";
        Point last = p.get(p.size() - 1);
        int worse = Math.min(last.left, last.right);
        return worse >= 0 ? "正常" : worse > -50 ? "近视临界" : "近视";
    }

    /** The earliest point of the last 12 months (the last point if none is that recent). */
    private static Point yearStart(List<Point> p) {
        for (Point q : p) if (!q.date.isBefore(LocalDate.now().minusYears(1))) return q;
        return p.get(p.size() - 1);
    }

    /** Change in 度 over the last 12 months per eye (+ = myopia reduced). */
    static double[] yearChange(Store.Acct a) {
        List<Point> p = points(a);
        if (p.isEmpty()) return new double[]{0, 0};
        Point last = p.get(p.size() - 1), first = yearStart(p);
        return new double[]{last.left - first.left, last.right - first.right};
    }

    // ---- the check results ----

    /** Answer to a near upload; completed = this upload finished a check. */
    static JsonObject nearResult(Store.Acct a, boolean completed) {
        List<Point> p = points(a);
        Point last = p.isEmpty() ? null : p.get(p.size() - 1), prev = p.size() < 2 ? null : p.get(p.size() - 2);
        int remaining = remainingThisWeek(a);
        String text = !completed ? "照片已上传，请继续拍摄另一只眼"
                : last == null ? "本次检测完成，请在档案中添加验光记录以查看度数，本周还需检测" + remaining + "次"
                : "本次检测完成：左眼" + last.left + "度，右眼" + last.right + "度，本周还需检测" + remaining + "次";
        return Store.obj("isFirst", completed && checks(a).size() == 1 ? 1 : 0, "isSuccessfully", 1,
                "leftIncrease", prev == null ? 0 : increase(prev.left, last.left), "leftSPH", last == null ? 0 : last.left,
                "popUpStr", text,
                "rightIncrease", prev == null ? 0 : increase(prev.right, last.right), "rightSPH", last == null ? 0 : last.right,
                "needCountForCurrentWeek", remaining);
    }

    /** The Home curve: the last points, y = change vs the point before (the first point 0); a fitted line. */
    static JsonObject curve(Store.Acct a) {
        List<Point> p = points(a);
        int from = Math.max(0, p.size() - CURVE_POINTS), n = p.size() - from;
        JsonObject out = new JsonObject();
        for (boolean left : new boolean[]{true, false}) {
            JsonArray curve = new JsonArray(), trend = new JsonArray();
            double[] ys = new double[n];
            for (int i = from; i < p.size(); i++) {
                ys[i - from] = i == 0 ? 0 : p.get(i).eye(left) - p.get(i - 1).eye(left);
                curve.add(Store.obj("checkDate", p.get(i).date.toString(), "x", i - from + 1, "y", ys[i - from]));
            }
            if (n > 0) {
                double[] ab = fit(oneToN(n), ys);
                trend.add(Store.obj("x", 0, "y", round2(ab[1])));
                trend.add(Store.obj("x", n, "y", round2(ab[0] * n + ab[1])));
            }
            out.add((left ? "left" : "right") + "CurveList", curve);
            out.add((left ? "left" : "right") + "TrendList", trend);
        }
        return out;
    }

    /** Change per week (last value of a week vs the last of the week before that has data); chart = last weeks only. */
    static JsonObject weeks(Store.Acct a, boolean chart) {
        TreeMap<LocalDate, Point> byWeek = new TreeMap<>();
        for (Point q : points(a)) byWeek.put(monday(q.date), q);
        List<LocalDate> mondays = new ArrayList<>(byWeek.keySet());
        int from = chart ? Math.max(0, mondays.size() - CHART_WEEKS) : 0, m = mondays.size() - from;
        JsonArray list = new JsonArray();
        double[][] ys = new double[2][m];
        for (int i = from; i < mondays.size(); i++) {
            Point cur = byWeek.get(mondays.get(i)), prev = i == 0 ? null : byWeek.get(mondays.get(i - 1));
            int l = prev == null ? 0 : cur.left - prev.left, r = prev == null ? 0 : cur.right - prev.right;
            ys[0][i - from] = l;
            ys[1][i - from] = r;
            list.add(Store.obj("firstDayOfWeek", mondays.get(i).toString(),
                    "weekStr", "第" + mondays.get(i).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周", "leftValue", l, "rightValue", r));
        }
        JsonObject out = Store.obj("sphList", list);
        for (int e = 0; e < 2; e++) {
            double[] ab = fit(oneToN(m), ys[e]);
            JsonArray trend = new JsonArray();
            for (int i = 1; i <= m; i++) trend.add(Store.obj("x", i, "y", round2(ab[0] * i + ab[1])));
            out.add(e == 0 ? "leftTrendList" : "rightTrendList", trend);
        }
        return out;
    }

    /** One row a point, newest first; the oldest has nothing to compare with ("N"). */
    static JsonArray detail(Store.Acct a) {
        List<Point> p = points(a);
        JsonArray out = new JsonArray();
        for (int i = p.size() - 1; i >= 0; i--) {
            Point cur = p.get(i), prev = i == 0 ? null : p.get(i - 1);
            out.add(Store.obj("entryDate", cur.date.toString(),
                    "leftIncrease", prev == null ? 0 : increase(prev.left, cur.left), "leftValue", prev == null ? 0 : cur.left - prev.left,
                    "rightIncrease", prev == null ? 0 : increase(prev.right, cur.right), "rightValue", prev == null ? 0 : cur.right - prev.right,
                    "weekStr", WEEKDAYS[cur.date.getDayOfWeek().getValue() - 1], "resultStatus", prev == null ? "N" : "Y"));
        }
        return out;
    }

    /** Days until the worse eye deepens by 25 and 50 度 at the fitted rate of the last points; -1 if not deepening. */
    static JsonObject caution(Store.Acct a) {
        List<Point> p = points(a);
        p = p.subList(Math.max(0, p.size() - CURVE_POINTS), p.size());
        double rate = 0;
        if (p.size() >= 2) {
            double[] xs = new double[p.size()];
            for (int i = 0; i < xs.length; i++) xs[i] = p.get(i).date.toEpochDay();
            for (boolean left : new boolean[]{true, false}) {
                double[] ys = new double[p.size()];
                for (int i = 0; i < ys.length; i++) ys[i] = p.get(i).eye(left);
                rate = Math.max(rate, -fit(xs, ys)[0]);
            }
        }
        JsonArray list = new JsonArray();
        for (int degrees : new int[]{25, 50}) {
            list.add(Store.obj("days", rate > 0 ? (int) Math.ceil(degrees / rate) : -1, "degrees", degrees,
                    "degreesStr", rate > 0 ? "天后近视加深" + degrees + "度" : "近视暂未加深"));
        }
        return Store.obj("cautionList", list);
    }

    /** Latest value per eye and its % deepening since the earliest point of the last 12 months. */
    static JsonObject share(Store.Acct a) {
        List<Point> p = points(a);
        if (p.isEmpty()) return Store.obj("leftIncrease", 0, "leftSPH", 0, "rightIncrease", 0, "rightSPH", 0);
        Point last = p.get(p.size() - 1), first = yearStart(p);
        return Store.obj("leftIncrease", increase(first.left, last.left), "leftSPH", last.left,
                "rightIncrease", increase(first.right, last.right), "rightSPH", last.right);
    }

    /** Ranking value: mean change of both eyes in 度 since start (+ = improved); null without a point since start. */
    static Double changeSince(Store.Acct a, LocalDate start) {
        Point base = null, last = null;
        for (Point q : points(a)) {
            if (q.date.isBefore(start)) base = q;
            else {
                if (base == null) base = q;
                last = q;
            }
        }
        return last == null ? null : ((last.left - base.left) + (last.right - base.right)) / 2.0;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** {text "yyyy-MM-dd HH:mm - HH:mm", start epoch ms} of the next 1-hour check window; {"", "0"} when unset. */
    static String[] nextCheck(String startTime) {
        if (startTime.isEmpty()) return new String[]{"", "0"};
        LocalTime t = LocalTime.parse(startTime.length() == 4 ? "0" + startTime : startTime);
        LocalDateTime start = LocalDate.now().atTime(t);
        if (!LocalDateTime.now().isBefore(start.plusHours(1))) start = start.plusDays(1);
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        return new String[]{start.toLocalDate() + " " + hm.format(start) + " - " + hm.format(start.plusHours(1)),
                String.valueOf(start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())};
    }
}
