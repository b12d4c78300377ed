/*
 * Checks API calls and helpers that no screen calls yet. The upload test starts the server and
 * clears cookies first, so the first upload runs without a session and the later ones run with
 * one. The second test covers the key-value cache and an AES round trip.
 */
package com.lorvania.app.api;

import com.lorvania.app.Backend;
import com.lorvania.app.bean.request.UploadLinkRequest;
import com.lorvania.app.bean.request.UserFootPrintUploadRequest;
import com.lorvania.app.cache.CacheUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Code no screen calls yet: the two upload calls, the MMKV cache and the AES helper. */
@RunWith(RobolectricTestRunner.class)
public class UnusedCallsTest {

    @Test
    public void uploadLinkAndFootPrintAreAnsweredForTheSession() {
        Backend.server();
        RetrofitFactory.clearCookies();
        RequestApi api = RetrofitFactory.getInstance();
        // With no session cookie, the backend answers with error code 900 instead of data.
        assertEquals("900", api.uploadLink(new UploadLinkRequest()).blockingFirst().getErrorCode());
        Backend.login("13999000001");
        // After login, the same api instance gets data 1 for both uploads.
        assertEquals(1, (int) api.uploadLink(new UploadLinkRequest()).blockingFirst().getData());
        assertEquals(1, (int) api.userFootPrintUpload(new UserFootPrintUploadRequest(60, 1, 2, new ArrayList<>()))
                .blockingFirst().getData());
    }

    @Test
    public void cacheKeepsValuesAndAesRoundTrips() {
        // An unset boolean key reads false and an unset int key reads 0; setCache returns true
        // when it stores the value.
        assertFalse(CacheUtil.getCacheBool("i9.flag"));
        assertTrue(CacheUtil.setCache("i9.flag", true));
        assertTrue(CacheUtil.getCacheBool("i9.flag"));
        assertEquals(0, CacheUtil.getCacheInt("i9.count"));
        CacheUtil.setCache("i9.count", 7);
        assertEquals(7, CacheUtil.getCacheInt("i9.count"));

        // The ciphertext must differ from the plain text, and decryptData must restore it exactly,
        // including the non-ASCII characters.
        String secret = AESUtils.encrypt("视力 20/20");
        assertNotEquals("视力 20/20", secret);
        assertEquals("视力 20/20", AESUtils.decryptData(secret));
    }
}
