package app.packages;

import android.content.Context;

import app.version.AndroidVersion;

public class InstantAppChecker {

    private static Context appContext = null;
    private static Boolean cachedInstantApp = null;


    /**
     * 확인해 즉시 실행 응용 프로그램 것은 주어진 활동의 컨텍스트하여 실행되는 구글 플레이의 즉시 실행 응용 프로그램입니다.
     * 결과는 애플리케이션 컨텍스트별로 캐시됩니다.
     */
    public static synchronized boolean isInstantApp(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        // Answers from the cache only for the very same application context object; any other
        // context clears the cache and asks again.
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            return cachedInstantApp;
        } else {
            cachedInstantApp = null;
        }
        if (AndroidVersion.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // 이전 버전에서는 즉시 실행 런타임 클래스의 존재 여부로 판단합니다.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // Stored after the result so later calls with this context skip the lookup.
        appContext = applicationContext;
        return cachedInstantApp;
    }
}
