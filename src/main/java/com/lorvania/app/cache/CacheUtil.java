/*
 * Thin static wrappers that store and read boolean and int values by key in the process-wide
 * default MMKV instance; the value's static type picks which setCache overload runs.
 */
package com.lorvania.app.cache;

import com.tencent.mmkv.MMKV;

public class CacheUtil {


    public static boolean setCache(String key,boolean value){
        return MMKV.defaultMMKV().encode(key,value);
    }

    /**
     * A key that was never written reads back as false here and as 0 in getCacheInt, the same as a
     * stored false or 0.
     */
    public static boolean getCacheBool(String key){
        return MMKV.defaultMMKV().decodeBool(key);
    }

    public static boolean setCache(String key,int value){
        return MMKV.defaultMMKV().encode(key,value);
    }

    public static int getCacheInt(String key){
        return MMKV.defaultMMKV().decodeInt(key);
    }


}
