/*
 * Holds one process-wide MobileAuthConfig plus an initialized flag for each carrier.
 * MobileAuthService writes credentials into the config, either through applyConfig or by changing
 * the object from getConfig, and reads them back when it picks a carrier flow. The config is
 * created once and changed in place, so any reference from getConfig sees later changes.
 */
package com.pingan.anydoor.yztlogin.mobilesdk;

/**
 * SDK全局配置持有者。
 */
public class AuthConfigHolder {
    private static AuthConfigHolder instance;
    /**
     * This object is never replaced: applyConfig copies values into it rather than swapping in the
     * source.
     */
    private MobileAuthConfig config = new MobileAuthConfig();
    private boolean ctccInitialized = false;
    private boolean cuccInitialized = false;
    private boolean cmccInitialized = false;

    private AuthConfigHolder() {
    }

    /**
     * 获取单例实例。
     * 使用双重检查锁定懒加载。
     */
    public static AuthConfigHolder getInstance() {
        // The outer check skips locking once the instance exists. The inner check inside the lock
        // stops two threads that both saw null from creating two holders.
        if (instance == null) {
            synchronized (AuthConfigHolder.class) {
                if (instance == null) {
                    instance = new AuthConfigHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 应用统一配置，复制各运营商的配置参数。
     */
    public void applyConfig(MobileAuthConfig source) {
        // Only these six id/secret fields are copied. Any other state in source is left behind,
        // and a null source throws NullPointerException.
        config.cmccAppId = source.cmccAppId;
        config.cmccAppSecret = source.cmccAppSecret;
        config.cuccAppId = source.cuccAppId;
        config.cuccAppSecret = source.cuccAppSecret;
        config.ctccAppId = source.ctccAppId;
        config.ctccAppSecret = source.ctccAppSecret;
    }

    /**
     * 获取当前的全局配置实例。
     */
    public MobileAuthConfig getConfig() {
        return config;
    }

    /**
     * 判断电信平台是否已初始化。
     */
    public boolean isCtccInitialized() {
        return ctccInitialized;
    }

    /**
     * 设置电信平台初始化状态。
     */
    public void setCtccInitialized(boolean ctccInitialized) {
        this.ctccInitialized = ctccInitialized;
    }

    /**
     * 判断联通平台是否已初始化。
     */
    public boolean isCuccInitialized() {
        return cuccInitialized;
    }

    /**
     * 设置联通平台初始化状态。
     */
    public void setCuccInitialized(boolean cuccInitialized) {
        this.cuccInitialized = cuccInitialized;
    }

    /**
     * 设置移动平台初始化状态。
     */
    public void setCmccInitialized(boolean cmccInitialized) {
        this.cmccInitialized = cmccInitialized;
    }
}
