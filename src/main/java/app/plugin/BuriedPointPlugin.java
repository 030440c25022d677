/*
 * Exposes app and device details to Flutter over the "buried_point_plugin" method channel.
 * onAttachedToEngine stores the application context and registers this object as the handler.
 * onMethodCall then routes each known method name to a private getter wrapped by invokeAndReply,
 * which replies with a per-method default when the getter returns null or throws. The getters read
 * the package name, the app label, fixed version values, a manifest metadata entry and an ID
 * fetched by reflection. They depend on context, so calls must follow attachment.
 */
package app.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

/**
 * AnalyticsPlugin
 */
public class BuriedPointPlugin implements FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;
    /**
     * Application context captured at attach time; it is null until then, so every context-based
     * getter needs attachment first.
     */
    private Context context;


    /**
     * 사용자 액션 (변형 람슈 표현식)를 수행
     **/
    private interface Task<T> {
        T invoke();
    }

    /**
     * Runtime exception 이 발할 경우를 방지하기 위하여 사용
     **/
    private <T> void invokeAndReply(Task<T> task, Result reply, T defaultValue) {
        // Replies exactly once either way, so the Flutter caller gets a success value rather than
        // an error even when the getter fails.
        try {
            T value = task.invoke();
            if (value == null) {
                reply.success(defaultValue);
            } else {
                reply.success(value);
            }
        } catch (Exception e) {
            Log.e("AnalyticsPlugin", "catchMethod e:" + e);
            reply.success(defaultValue);
        }
    }


    private String readAnalyticsId(Context context) {
        String id = null;
        try {
            // Reflection avoids a compile-time dependency. getAId(Context) is invoked with a null
            // receiver, as a static method, and any failure, such as the class being absent,
            // leaves id null.
            Class<?> aClass = Class.forName("com.hiyuyi.library.base.utils.BaseUtils");
            Method method = aClass.getMethod("getAId", Context.class);
            id = (String) method.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }


    private String readMetaData(String metaKey) {
        // "0" is returned when the package manager, application info, metadata or key is missing,
        // which lets getChannelId parse it to 0.
        String channelName = "0";
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Object obj = appInfo.metaData.get(metaKey);
                    if (obj != null) {
                        channelName = obj.toString();
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }


    private String getAppName() {
        PackageManager pm = context.getPackageManager();
        // Reads the label of this app's own ApplicationInfo.
        return String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
    }


    // BaseUtils 에서 얻은 ID 반환, 없으면 빈 문자열
    private String getDeviceId() {
        String id = readAnalyticsId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return "";
    }



    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        context = flutterPluginBinding.getApplicationContext();
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "buried_point_plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        switch (call.method) {
            case "getDeviceId":
                invokeAndReply(this::getDeviceId, result, "");
                break;
            case "getAppName":
                invokeAndReply(this::getAppName, result, "");
                break;
            case "getVersionName":
                invokeAndReply(BuriedPointPlugin::getVersionName, result, "");
                break;
            case "getVersionCode":
                // Numeric getters fall back to 0, and string getters fall back to the empty
                // string.
                invokeAndReply(BuriedPointPlugin::getVersionCode, result, 0);
                break;
            case "getPackageName":
                invokeAndReply(this::getPackageName, result, "");
                break;
            case "getChannelName":
                invokeAndReply(this::getChannelName, result, "");
                break;
            case "getChannelId":
                invokeAndReply(this::getChannelId, result, 0);
                break;
            default:
                break;
        }
    }

    private String getPackageName() {
        return context.getPackageName();
    }


    private static String getVersionName() {

        return "1.1.1";
    }


    private static Integer getVersionCode() {
        return 111;
    }


    private Integer getChannelId() {
        // Missing metadata yields "0" and so 0. A non-numeric value throws NumberFormatException,
        // which invokeAndReply turns into the default 0.
        return Integer.parseInt(readMetaData("UMENG_CHANNEL"));
    }


    private String getChannelName() {
        return readMetaData("UMENG_CHANNEL");
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Clears the handler so the channel stops dispatching calls to this instance once the
        // engine detaches.
        channel.setMethodCallHandler(null);
    }
}
