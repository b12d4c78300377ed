/*
 * Stand-in for the app's backend: the derived eye values of StubServer (contract section 5.2), all computed from
 * what the user recorded. A point is a date with a refraction record or a completed check (a left and a right
 * near-upload on one day); its value per eye, in 度, is round((SPH + CYL) * 100) of the latest refraction record
 * on or before that date (negative = myopic). Dates with no such record are not points.
 */
package com.lorvania.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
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

    private static LocalDate monday(LocalDate d) {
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

    /** Change in 度 over the last 12 months per eye (+ = myopia reduced). */
    static double[] yearChange(Store.Acct a) {
        List<Point> p = points(a);
        if (p.isEmpty()) return new double[]{0, 0};
        Point last = p.get(p.size() - 1), first = last;
        for (Point q : p) {
            if (!q.date.isBefore(LocalDate.now().minusYears(1))) {
                first = q;
                break;
            }
        }
        return new double[]{last.left - first.left, last.right - first.right};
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
