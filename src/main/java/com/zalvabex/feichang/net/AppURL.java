package com.zalvabex.feichang.net;

import com.zalvabex.feichang.g.AppConfig;

/**
 * The server's host for the environment chosen in the settings' hidden switch
 * (sp_app_static_final_domain: 0 dev, 1 test, 2 prod), and the splash's paths.
 */
public class AppURL {

    public static final String APP_INFO_FIRST = "/app/info/first";
    public static final String APP_REPORT_DEVICE_INFO = "/app/report/device";
    public static final String APP_TOKEN_LOGIN = "/app/token/login";

    private static final String[] HOSTS = {
            "http://dev.toolapi.example",
            "http://test.toolapi.example",
            "http://toolapi.example"
    };

    public static String getHOST() {
        int domain = AppConfig.getInstance().getSp().getInt("sp_app_static_final_domain", 0);
        return HOSTS[domain];
    }
}
