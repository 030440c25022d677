/*
 * Wraps a Context to look up an installed package's label, ApplicationInfo or PackageInfo through
 * the PackageManager. Lookup failures reach the caller as NameNotFoundException.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 패키지 여 대한 아주 기본적인 정보를 가져옵니다.
 */
public class PackageQuery {
    /**
     * Every query goes through this context's package manager.
     */
    protected final Context context;

    /**
     * 응용 프로그램의 레이블을 받습니다.
     */
    public CharSequence getAppLabel(final String packageName) throws PackageManager.NameNotFoundException {
        // ApplicationInfo is fetched with no flags because the label is read from it; an unknown
        // package throws here before any label lookup.
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager()
                        .getApplicationInfo(packageName, 0));
    }

    public PackageQuery(final Context context) {
        super();

        this.context = context;
    }

    /**
     * 주어진 패키지 이름 응용 프로그램 정보를 가져옵니다.
     */
    public ApplicationInfo queryApplicationInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo queryPackageInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
