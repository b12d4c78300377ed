/*
 * Builds the app's single HTTP stack when the class loads: an OkHttp client with a JSON header,
 * basic logging, 30-second timeouts and an MMKV-backed cookie jar, and from it one RequestApi
 * proxy returned by getInstance. Static fields initialize in textual order, so the cookie jar must
 * come before httpClient and httpClient before retrofitApi; reordering them would pass null into
 * the builders, which throw. Cookies sit in a memory cache mirrored to MMKV, so they survive
 * restarts until they expire or clearCookies runs.
 */
package com.lorvania.app.api;

import android.util.Log;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitFactory {

    public static String TAG = "RetrofitFactory";

    private static final long TIMEOUT = 30L;

    /**
     * Built during class initialization, which already reads MMKV, so MMKV must be initialized
     * before anything first touches this class.
     */
    private static ClearableCookieJar cookieJarStatic = cookieJar();

    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // addHeader appends, so a Content-Type already on the request is kept
                    // alongside this one.
                    Request.Builder requestBuilder = original.newBuilder().
                            addHeader("Content-Type", "application/json");
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            }).addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // BASIC logs only request lines and response codes, sizes and times, with no
                    // headers or bodies, at error priority.
                    Log.e(TAG,"log: "+message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .cookieJar(cookieJarStatic)
            .build();

    /**
     * Empties both the memory cache and MMKV, so later requests send no cookies until a response
     * sets new ones.
     */
    public static void clearCookies() {
        cookieJarStatic.clear();
    }

    private static ClearableCookieJar cookieJar() {
        return new MMKVPersistentCookieJar(new SetCookieCache(), new MMKVCookiePersistor());
    }

    /**
     * RxJava2CallAdapterFactory.create() runs each call synchronously on the subscribing thread,
     * so callers must subscribe on a background scheduler.
     */
    private static RequestApi retrofitApi = new Retrofit.Builder()
            .baseUrl(RequestApi.BASE_URL)
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(RequestApi.class);

    public static RequestApi getInstance(){
        return retrofitApi;
    }


    /**
     * Stores each cookie as one MMKV entry, keyed by createCookieKey, with the SerializableCookie
     * string as its value.
     */
    private static class MMKVCookiePersistor implements CookiePersistor {
        private final MMKV mmkv;
        public MMKVCookiePersistor() {
            mmkv = MMKV.mmkvWithID("__APP_COOKIE__");
        }
        @Override
        public List<Cookie> loadAll() {
            String[] encCookiesKeys = mmkv.allKeys();
            // allKeys may return null for an empty store, which is counted as zero; entries that
            // fail to decode come back null and are skipped.
            int encCookiesKeyCount = encCookiesKeys == null ? 0 : encCookiesKeys.length;
            List<Cookie> cookies = new ArrayList<>(encCookiesKeyCount);
            if (encCookiesKeyCount > 0) {
                for (String encCookiesKey : mmkv.allKeys()) {
                    String encCookies = mmkv.decodeString(encCookiesKey);
                    Cookie cookie = new SerializableCookie().decode(encCookies);
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
            return cookies;
        }
        @Override
        public void saveAll(Collection<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                String encCookiesKey = createCookieKey(cookie);
                String encCookies = new SerializableCookie().encode(cookie);
                mmkv.encode(encCookiesKey, encCookies);
            }
        }

        @Override
        public void removeAll(Collection<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                mmkv.remove(createCookieKey(cookie));
            }
        }

        @Override
        public void clear() {
            mmkv.clear();
        }

        private static String createCookieKey(Cookie cookie) {
            return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
        }
    }

    private static class MMKVPersistentCookieJar implements ClearableCookieJar {
        private CookieCache cache;
        private CookiePersistor persistor;

        public MMKVPersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
            this.cache = cache;
            this.persistor = persistor;

            // Loads every stored cookie, expired ones included; those are dropped lazily when
            // loadForRequest next walks the cache.
            this.cache.addAll(persistor.loadAll());
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            cache.addAll(cookies);
            persistor.saveAll(filterPersistentCookies(cookies));
        }

        private static List<Cookie> filterPersistentCookies(List<Cookie> cookies) {
            List<Cookie> persistentCookies = new ArrayList<>();

            // Copies every cookie, including those without an expiry time, so these are also
            // written to MMKV and restored on the next start.
            for (Cookie cookie : cookies) {
                persistentCookies.add(cookie);
            }

            return persistentCookies;
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookiesToRemove = new ArrayList<>();
            List<Cookie> validCookies = new ArrayList<>();

            // A single pass both prunes and selects: expired cookies leave the cache through the
            // iterator and are batched for removal from storage, while live ones are returned only
            // when they match the URL's domain, path and scheme.
            for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
                Cookie currentCookie = it.next();

                if (isCookieExpired(currentCookie)) {
                    cookiesToRemove.add(currentCookie);
                    it.remove();

                } else if (currentCookie.matches(url)) {
                    validCookies.add(currentCookie);
                }
            }

            persistor.removeAll(cookiesToRemove);

            return validCookies;
        }

        private static boolean isCookieExpired(Cookie cookie) {
            // expiresAt is in epoch milliseconds; a cookie that expires exactly now still counts
            // as valid.
            return cookie.expiresAt() < System.currentTimeMillis();
        }

        @Override
        public synchronized void clearSession() {
            // Rebuilds the cache from MMKV; since saveFromResponse stores every cookie, the stored
            // set holds every cookie the cache had.
            cache.clear();
            cache.addAll(persistor.loadAll());
        }

        @Override
        public synchronized void clear() {
            cache.clear();
            persistor.clear();
        }
    }

}
