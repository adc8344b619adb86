package com.syberix.qifan.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.syberix.lib_base_code.xutils.XUtils;
import com.syberix.qifan.BuildConfig;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.helper.AliOssRepository;
import com.syberix.qifan.network.Network;
import com.syvilix.lib_net.XNetConst;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * 工具类：登录用户、服务器地址、时间格式、图片、键盘与文件路径
 */
public class LucasUtil {
    /**
     * A Java system property naming the server to use instead of the stored choice, e.g.
     * "http://127.0.0.1:8080/". It serves the API and the web pages.
     */
    public static final String SERVER_PROPERTY = "qifan.server";
    private static final String KJ_ENTER_KC_TAG = "1000";
    private static final long FRESH_INTERVAL = 10 * 60 * 1000L;
    private static long lastFresh = 0;

    // ------------------------------------------------------------------ 用户

    /**
     * The stored user ("user" in CacheKnife, JSON), or null when nobody is logged in: logout writes
     * "-1" there.
     */
    public static UserBean getUser() {
        String json = CacheKnife.INSTANCE.get("user");
        if (json == null || json.isEmpty() || json.equals(CacheKnife.DEFAULT)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("stored user is not valid JSON", e.getMessage());
            return null;
        }
    }

    public static UserBean getUser(Context context) {
        return getUser();
    }

    public static void putUser(UserBean userBean) {
        CacheKnife.INSTANCE.put("user", new Gson().toJson(userBean));
    }

    public static boolean isLogin() {
        return getUser() != null;
    }

    public static boolean isLogin(Context context) {
        return isLogin();
    }

    /**
     * The logged-in user's id, "" when nobody is logged in.
     */
    public static String getUserId() {
        UserBean user = getUser();
        return user == null ? "" : user.getId();
    }

    /**
     * The user id as the "refer" of a shared link, Base64.
     */
    public static String getBase64Refer(String userId) {
        return EncodeUtils.base64Encode2String(userId.getBytes());
    }

    /**
     * Sends this device's push token (kept by UmengHelper under "type" and "token") to the server
     * for the logged-in user.
     */
    public static void updatePushInfo() {
        String os = CacheKnife.INSTANCE.get("type");
        String token = CacheKnife.INSTANCE.get("token");
        if (!isLogin() || CacheKnife.DEFAULT.equals(token)) {
            return;
        }
        Network.getUtilApi().set_token(os, token)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> LogUtils.d("push token sent", body.string()),
                        throwable -> LogUtils.e("push token not sent", throwable.getMessage()));
    }

    /**
     * Values an older version kept in the SharedPreferences file "faner_pref" move into CacheKnife
     * (MMKV "faner_pref"). The old file is emptied, so this runs once.
     */
    public static void updatePreferencesToMMKV() {
        SharedPreferences old = Utils.getApp().getSharedPreferences("faner_pref", Context.MODE_PRIVATE);
        Map<String, ?> all = old.getAll();
        if (all.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue() != null && !CacheKnife.INSTANCE.contains(entry.getKey())) {
                CacheKnife.INSTANCE.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        old.edit().clear().commit();
        LogUtils.d("updatePreferencesToMMKV", all.size() + " values moved");
    }

    // ------------------------------------------------------------------ 服务器

    /**
     * The API server: the "qifan.server" property when set; otherwise the stored "服务器类型"
     * ("正式服务器" or "测试服务器", chosen in SettingsHostActivity). With nothing stored, a debug
     * model build (where that screen is shown) uses the test server and any other build the
     * release server.
     */
    public static String getBaseUrl() {
        String server = serverProperty();
        if (server != null) {
            return server;
        }
        return useTestServer() ? FanerConstant.BASE_URL_TEST : FanerConstant.BASE_URL_RELEASE;
    }

    /**
     * The server of the app's web pages, chosen the same way as getBaseUrl.
     */
    public static String getBaseUrlWeb() {
        String server = serverProperty();
        if (server != null) {
            return server;
        }
        return useTestServer() ? FanerConstant.WEB_GETFAN_CN : FanerConstant.WWW_GETFAN_CN;
    }

    public static String getBaseUrlWeb(Context context) {
        return getBaseUrlWeb();
    }

    private static String serverProperty() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    private static boolean useTestServer() {
        String type = CacheKnife.INSTANCE.get("服务器类型");
        if ("测试服务器".equals(type)) {
            return true;
        }
        if ("正式服务器".equals(type)) {
            return false;
        }
        return Boolean.TRUE.equals(BuildConfig.IS_DEG_MODEL);
    }

    /**
     * The public address of uploads (bucket ystm-file): the "qifan.server" server when that is set
     * (it stands in for the storage, as in getOssEndpoint), otherwise the storage's own address.
     */
    public static String getOssBase() {
        String server = serverProperty();
        return server != null ? server + "ystm-file" : "https://oss.files.example";
    }

    /**
     * The public URL of a file uploaded to object storage under "app/" + name.
     */
    public static String getOssUrl(String name) {
        return AliOssRepository.OSS_BASE + "/app/" + name;
    }

    /**
     * The public URL of a recording uploaded under "app/" + name.
     */
    public static String getMusicUrl(String name) {
        return getOssUrl(name);
    }

    /**
     * The object storage the OSS clients upload to: the "qifan.server" server when that is set (it
     * stands in for the storage too), otherwise the storage's own endpoint.
     */
    public static String getOssEndpoint() {
        String server = serverProperty();
        return server != null ? server.substring(0, server.length() - 1) : "https://oss-cn-beijing.aliyuncs.com";
    }

    // ------------------------------------------------------------------ 网络结果与日志

    /**
     * Only status "200" means success.
     */
    public static boolean isok(String status) {
        return "200".equals(status);
    }

    public static boolean isok(int status) {
        return status == XNetConst.NET_SEC;
    }

    /**
     * Logs an error the app handled and reports it to Bugly.
     */
    public static void upBugly(String message) {
        LogUtils.e(message);
        CrashReport.postCatchedException(new Throwable(message));
    }

    /**
     * Logs what the user did, step by step.
     */
    public static void userDetail(String detail) {
        LogUtils.iTag("userDetail", detail);
    }

    // ------------------------------------------------------------------ 时间

    /**
     * Formats a time stamp in seconds ("1700000000", a number or its text) with the pattern;
     * a null or empty pattern gives "yyyy-MM-dd HH:mm:ss". An empty or unreadable stamp gives "".
     */
    public static String timeStamp2Date(Object seconds, String format) {
        if (seconds == null) {
            return "";
        }
        String text = String.valueOf(seconds).trim();
        long value;
        try {
            value = text.contains(".") ? (long) Double.parseDouble(text) : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(value * 1000L));
    }

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String getTimeFromInt(int millis) {
        int totalSeconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Seconds as "HH:mm:ss", or "mm:ss" under an hour.
     */
    public static String secToTime(int seconds) {
        return XUtils.secToTime(seconds);
    }

    /**
     * A duration in seconds, given as text, as "HH:mm:ss" or "mm:ss".
     */
    public static String getHour(String seconds) {
        try {
            return XUtils.secToTime((int) Double.parseDouble(seconds.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return "00:00";
        }
    }

    /**
     * The distance between two times in seconds as {days, hours, minutes, seconds}.
     */
    public static String[] getDistanceTime2(long time1, long time2) {
        return XUtils.secondToTime(Math.abs(time1 - time2));
    }

    /**
     * The length between two times in milliseconds, e.g. "1小时30分" or "45分".
     */
    public static String getDistanceTime3(long startMillis, long endMillis) {
        long minutes = Math.abs(endMillis - startMillis) / 60_000L;
        long hours = minutes / 60;
        return hours > 0 ? hours + "小时" + (minutes % 60) + "分" : minutes + "分";
    }

    /**
     * Minutes of the day to hours: 545 gives 9.
     */
    public static int div60(int minutes) {
        return minutes / 60;
    }

    /**
     * Minutes of the day to the minute of the hour: 545 gives 5.
     */
    public static int mod60(int minutes) {
        return minutes % 60;
    }

    /**
     * True when ten minutes have passed since the last time it answered true (the first call
     * answers true).
     */
    public static synchronized boolean getIfFresh(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastFresh >= FRESH_INTERVAL) {
            lastFresh = now;
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ 数字与文本

    /**
     * A price with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String getFloat(float value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /**
     * Reads "{url=http://a/b, id=3}" (or "url=...,id=3") into a map, splitting entries on
     * entrySeparator and each entry at the first keyValueSeparator.
     */
    public static Map<String, String> transStringToMap(String text, String entrySeparator, String keyValueSeparator) {
        Map<String, String> map = new HashMap<>();
        if (text == null) {
            return map;
        }
        String body = text.trim();
        if (body.startsWith("{") && body.endsWith("}")) {
            body = body.substring(1, body.length() - 1);
        }
        for (String entry : body.split(java.util.regex.Pattern.quote(entrySeparator))) {
            int at = entry.indexOf(keyValueSeparator);
            if (at > 0) {
                map.put(entry.substring(0, at).trim(), entry.substring(at + keyValueSeparator.length()).trim());
            }
        }
        return map;
    }

    // ------------------------------------------------------------------ 界面

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(Utils.getApp()).load(url).into(imageView);
    }

    public static int dpToPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public static void show_softKeyboard_focus_ed(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    public static void hide_softKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * True when the field's text is taller than the field, so it scrolls itself.
     */
    public static boolean canVerticalScroll(EditText editText) {
        if (editText.getLayout() == null) {
            return false;
        }
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference <= 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollDifference - 1;
    }

    /**
     * A short shake that draws the eye to the view (shrink, grow and wobble, then rest).
     */
    public static ObjectAnimator tada(View view) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.2f, -3f),
                Keyframe.ofFloat(.3f, 3f), Keyframe.ofFloat(.4f, -3f), Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.6f, -3f), Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.8f, -3f),
                Keyframe.ofFloat(.9f, 3f), Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
    }

    /**
     * Whether the exam-room enter button (KjEnterKcView, tagged "1000") is in the window.
     */
    public static boolean isChildView(View decorView) {
        return getKjEnterKcChildView(decorView) != null;
    }

    public static View getKjEnterKcChildView(View decorView) {
        return decorView.findViewWithTag(KJ_ENTER_KC_TAG);
    }

    // ------------------------------------------------------------------ 设备

    public static boolean isSinaInstalled(Context context) {
        return AppUtils.isAppInstalled("com.sina.weibo");
    }

    /**
     * True while the 4G notice before a video still applies: the user has not yet chosen to play
     * on mobile data ("is_allow").
     */
    public static boolean is_allow(Context context) {
        return !"1".equals(CacheKnife.INSTANCE.get("is_allow"));
    }

    /**
     * Whether earphones (wired or Bluetooth) are connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean monitorEar(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn());
    }

    // ------------------------------------------------------------------ 文件

    /**
     * The app's own folder for its files, ending in "/".
     */
    public static String getFanerDir() {
        String base = PathUtils.getExternalAppFilesPath();
        if (base == null || base.isEmpty()) {
            base = PathUtils.getInternalAppFilesPath();
        }
        String dir = base + "/faner/";
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * Where a song's original recording is kept once downloaded.
     */
    public static String getLocalMusicMp3Path(MusicDataBean musicDataBean) {
        return getFanerDir() + "music/" + musicDataBean.getMudicId() + ".mp3";
    }

    /**
     * Where a song's accompaniment is kept once downloaded.
     */
    public static String getLocalMusicAccompanyPath(MusicDataBean musicDataBean) {
        return getFanerDir() + "music/" + musicDataBean.getMudicId() + "_accompany.mp3";
    }

    /**
     * Copies a video into the gallery (Movies).
     */
    public static void savefileToGallery2(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } else {
                File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file.getName());
                FileIOUtils.writeFileFromIS(target, new FileInputStream(file));
                context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
        } catch (Exception e) {
            LogUtils.e("savefileToGallery2", e.getMessage());
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        }
    }
}
