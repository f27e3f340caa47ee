/*
 * Plain holder of public string fields, an app id and a secret for each of cmcc, cucc and ctcc.
 * All fields stay null until assigned.
 */
package com.pingan.anydoor.yztlogin.mobilesdk;

/**
 * 各运营商SDK的appId/appSecret配置
 */
public class MobileAuthConfig {
    public String cmccAppId;
    public String cmccAppSecret;
    public String cuccAppId;
    public String cuccAppSecret;
    public String ctccAppId;
    public String ctccAppSecret;
}
