/*
 * Stand-in for PersistentCookieJar (not served): a cookie jar that can drop its session cookies or all.
 */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    void clearSession();

    void clear();
}
