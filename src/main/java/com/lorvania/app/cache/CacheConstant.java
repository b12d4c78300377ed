package com.lorvania.app.cache;

/**
 * 缓存应用常量
 */
public interface CacheConstant {

}
