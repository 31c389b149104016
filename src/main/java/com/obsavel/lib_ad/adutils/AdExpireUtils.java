package com.obsavel.lib_ad.adutils;

/**
 * description  :广告的过期时间
 */
public final class AdExpireUtils {
    public static final AdExpireUtils INSTANCE = new AdExpireUtils();

    private AdExpireUtils() {
    }

    /**
     * 是否过期
     * @param expireTime 过期时间戳（毫秒）
     * @return true未过期
     */
    public static final boolean isNotExpire(long expireTime) {
        // Strict comparison: a timestamp equal to the current time already counts as expired, and
        // 0 always does.
        return expireTime > System.currentTimeMillis();
    }

    /**
     * 重置过期时间
     * @return 新的过期时间戳（毫秒）
     */
    public static final long resetExpireTime(){
        // 广告默认30分钟过期
        return 30 * 60 * 1000L + System.currentTimeMillis();
    }
}
