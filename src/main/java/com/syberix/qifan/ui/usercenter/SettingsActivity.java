/*
 * Builds a settings screen whose rows open other screens, toggle two stored flags, clear caches,
 * log out and bind a WeChat account. onCreate finds the views and sets both switches and the
 * server-settings row from stored values, then initData wires every click and switch handler.
 * onResume rechecks login state and calls freshUI, so the logout row and the binding row follow
 * the current user. Binding runs initUmeng_weixin to build authListener, asks the Umeng API for
 * WeChat platform info, and on success hands uid, name and icon URL to bindWeixin, which posts
 * them and stores the returned user data. The flags live in CacheKnife under close_push and
 * 4g_notice, where "-1" means switched on.
 */
package com.syberix.qifan.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import coil.Coil;
import coil.ImageLoader;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.just.agentweb.AgentWebConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syberix.qifan.BuildConfig;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.FanerCommonManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.util.DataCleanManager;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {
    private TextView tv_logout;
    private View inbox5, inbox6, inbox7pre2, inbox666,inbox7pre;
    private View inbox7;
    private TextView tv_version;
    private View inbox4;
    private View bind_weixin, box_institution;
    private Switch switchButton, switchButton2;
    /**
     * Shows the cache size text; set in initData and again on the UI thread after a clear.
     */
    TextView tv_cache;
    /**
     * Assigned only when a binding attempt starts.
     */
    private UMShareAPI mShareAPI;

    /**
     * Read from the build config when the class loads; when true, onCreate shows the server
     * settings row. Being public static and not final, it can be changed elsewhere, and a change
     * only shows on screens created afterwards.
     */
    public static Boolean FANERHOST = BuildConfig.IS_DEG_MODEL;
    private TextView tv_server_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        changeStatusBarTextColor(true);
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());
        inbox666 = findViewById(R.id.inbox666);
        box_institution = findViewById(R.id.box_institution);
        tv_logout = findViewById(R.id.tv_logout);
        inbox6 = findViewById(R.id.inbox6);
        tv_cache = findViewById(R.id.tv_cache);
        inbox5 = findViewById(R.id.inbox5);
        switchButton = findViewById(R.id.SwitchButton);
        // A stored "-1" checks the switch; any other value, including the "1" the listener writes,
        // leaves it off. This runs before initData registers the listener, so setting the initial
        // state writes nothing back.
        if (CacheKnife.INSTANCE.get("close_push").equals("-1")) {
          switchButton.setChecked(true);
        }else {
          switchButton.setChecked(false);
        }

      switchButton2 = findViewById(R.id.SwitchButton2);
      // Same rule as close_push: only "-1" shows the switch as checked.
      if ((CacheKnife.INSTANCE.get("4g_notice")).equals("-1")) {
        switchButton2.setChecked(true);
      }else {
        switchButton2.setChecked(false);
      }
          inbox7 = findViewById(R.id.inbox7);
        inbox7pre2 = findViewById(R.id.inbox7pre2);
        tv_version = findViewById(R.id.tv_version);
        inbox4 = findViewById(R.id.inbox4);
        inbox4.setVisibility(View.GONE);
        bind_weixin = findViewById(R.id.inbox00);
        tv_server_setting = findViewById(R.id.tv_server_setting);
        if (FANERHOST) {
            tv_server_setting.setVisibility(View.VISIBLE);
        }else {
            tv_server_setting.setVisibility(View.GONE);
        }
        tv_server_setting.setOnClickListener(v -> {
            ActivityUtils.startActivity(SettingsHostActivity.class);
        });

        inbox7pre = findViewById(R.id.inbox7pre);
        inbox7pre.setOnClickListener(v -> ActivityUtils.startActivity(AdavancedSettingsActivity.class));

        // Must run after all the findViewById calls above, since it attaches listeners to these
        // fields.
        initData();

    }

    /**
     * Loads the stored user into userBean, which the bind click handler and bindWeixin both read;
     * called from onResume and after a successful bind.
     */
    public void freshUI() {
        if (LucasUtil.isLogin(mContext)) {
            userBean = LucasUtil.getUser(mContext);
            // The WeChat binding row is shown only for login type "1". With any other type, or
            // when logged out, it is hidden.
            if (userBean.getLogin_type().equals("1")) {
                bind_weixin.setVisibility(View.VISIBLE);

                // A non-empty wei_id marks the account as already bound; otherwise the label is
                // hidden with INVISIBLE, so it still keeps its space in the layout.
                if (userBean.getWei_id() != null && !userBean.getWei_id().equals("")) {
                    findViewById(R.id.tv_bind_weixin).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_bind_weixin)).setText("已绑定");
                } else {
                    findViewById(R.id.tv_bind_weixin).setVisibility(View.INVISIBLE);
                }
            } else {
                bind_weixin.setVisibility(View.GONE);
            }
        } else {
            bind_weixin.setVisibility(View.GONE);
        }
    }

    public void initData() {
        // The action sits in no(): it opens the account deletion web page in BaseWebActivity under
        // the url_key extra, while ok() only closes the dialog. The logout and clear-cache dialogs
        // below use the same split.
        inbox666.setOnClickListener(v -> new JinBinaryDialog(mContext, "是否确定注销账户（这将会清除您的所有用户信息数据）？", "取消", "注销") {
            @Override
            public void ok() {
                super.ok();
                dismiss();
            }

            @Override
            public void no() {
                super.no();
                Intent intent = new Intent(Utils.getApp(), BaseWebActivity.class);
                intent.putExtra("url_key", "https://web.app.example/app/logoutPage/logOut.html");
                ActivityUtils.startActivity(intent);
                dismiss();
            }

        }.show());

        bind_weixin.setOnClickListener(v -> {
            // userBean stays null until freshUI has run with a logged-in user, so a tap while
            // logged out does nothing.
            if (userBean != null) {
                if (userBean.getWei_id() != null && !userBean.getWei_id().equals("")) {
                    ToastUtils.showShort("微信已绑定");
                } else {
                    // initUmeng_weixin has to come first because it assigns authListener, which
                    // getPlatformInfo receives next; each tap builds a new listener.
                    initUmeng_weixin();
                    mShareAPI = UMShareAPI.get(mContext);
                    mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        });
        box_institution.setOnClickListener(v -> {
            // Opens the institution page only for a logged-in user; otherwise the login screen
            // opens instead.
            if (LucasUtil.isLogin(Utils.getApp())) {
                Intent intent = new Intent(Utils.getApp(), CommonH5Activity.class);
                intent.putExtra("url", FanerConstant.ENTER);
                ActivityUtils.startActivity(intent);
            } else {
                //跳转，登入 注册页
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        tv_version.setText(AppUtils.getAppVersionName());
        DataCleanManager dataCleanManager = new DataCleanManager();
        // Stays empty if the size lookup throws, so the label then reads only "B"; otherwise
        // whatever text is returned is shown with "B" appended.
        String cacheSpace = "";
        try {
            cacheSpace = dataCleanManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.util.Log.w(TAG, "onCreate: cacheSpace:" + cacheSpace);
        tv_cache.setText(cacheSpace + "B");

        tv_logout.setOnClickListener((v) -> new JinBinaryDialog(mContext, "退出登录", "取消", "退出") {
            @Override
            public void ok() {
                super.ok();
                dismiss();
            }

            @Override
            public void no() {
                super.no();
                // Ends the session through the shared manager before the login screen opens.
                FanerCommonManager.getInstance().universalLogout();
                ActivityUtils.startActivity(LoginActivity.class);
                dismiss();
            }

        }.show());
        inbox6.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, AgreementDetails.class);
            intent.putExtra("url", FanerConstant.ABOUT_US_FRAGMENT_URL);
            startActivity(intent);
        });

        inbox5.setOnClickListener(v -> new JinBinaryDialog(mContext, "是否清除缓存", "取消", "清除") {
            @Override
            public void ok() {
                super.ok();
                dismiss();
            }

            @Override
            public void no() {
                super.no();
                // Clears the image loader's disk and memory caches, the web view's disk cache and
                // its two cache folders, then the app cache through DataCleanManager.
                ImageLoader imageLoader = Coil.imageLoader(getApplicationContext());
                imageLoader.getDiskCache().clear();
                imageLoader.getMemoryCache().clear();
                AgentWebConfig.clearDiskCache(Utils.getApp());
                FileUtils.delete(AgentWebConfig.getExternalCachePath(Utils.getApp()));
                FileUtils.delete(AgentWebConfig.getCachePath(Utils.getApp()));
                DataCleanManager.clearAllCache(SettingsActivity.this.mContext);
                String cacheSpace = "";
                try {
                    // Measured straight after the clearing calls, before the one-second wait
                    // below.
                    cacheSpace = dataCleanManager.getTotalCacheSize(SettingsActivity.this.mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String finalCacheSpace = cacheSpace;
                // Waits one second on a background thread, then posts the toast and the new size
                // to the UI thread, since views may only be changed there. An interrupt only
                // prints its trace; the update is still posted.
                new Thread(() -> {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("清理完成!");
                            tv_cache.setText(finalCacheSpace + "B");
                        }
                    });

                }).start();
            }

        }.show());


        //一个switch开关
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                //当switchButton为checked状态时，isChecked为true;反之为false
                if (LucasUtil.isLogin(mContext)) {
                    if (isChecked) {
                        CacheKnife.INSTANCE.put("close_push", "-1");
                    } else {
                        CacheKnife.INSTANCE.put("close_push", "1");
                    }

                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }

            }
        });





        //第二个switch开关
        switchButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                //当switchButton为checked状态时，isChecked为true;反之为false
                if (LucasUtil.isLogin(mContext)) {
                    if (isChecked) {
                        CacheKnife.INSTANCE.put("4g_notice", "-1");
                    } else {
                        CacheKnife.INSTANCE.put("4g_notice", "1");
                    }

                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }

            }
        });







        inbox7.setOnClickListener(v -> {

        });

        // The inbox4 row is set to GONE in onCreate, so this feedback handler only fires if the
        // row is shown again.
        inbox4.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AgreementDetails.class);
            intent.putExtra("url", FanerConstant.FEEDBACK);
            ActivityUtils.startActivity(intent);

        });


        inbox7pre2.setOnClickListener(v -> {
            // Opens the log screen for a logged-in user; otherwise it shows a short toast asking
            // the user to log in.
            if (LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LogActivity.class);
            } else {
                ToastUtils.showShort("请先登录App~");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login screen or after logging out updates
        // the logout row and, through freshUI, the binding row.
        if (LucasUtil.isLogin(mContext)) {
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            tv_logout.setVisibility(View.GONE);

        }
        freshUI();
    }

    private UMAuthListener authListener;

    public void initUmeng_weixin() {

        // Each callback logs its stage; only onComplete continues the binding, while onError and
        // onCancel just show a long toast.
        authListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("授权开始的回调");
                LogUtils.e("授权开始", platform);
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("授权成功的回调");
                //上传授权信息
                android.util.Log.w(TAG, "onComplete: 微信登录uid:" + data.get("uid"));
                android.util.Log.w(TAG, "onComplete: 微信登录name:" + data.get("name"));
                android.util.Log.w(TAG, "onComplete: 微信登录gender:" + data.get("gender"));
                android.util.Log.w(TAG, "onComplete: 微信登录iconurl:" + data.get("iconurl"));
                android.util.Log.w(TAG, "onComplete: 微信登录openid:" + data.get("openid"));
                // Only uid, name and iconurl are sent; on success uid becomes the stored wei_id.
                bindWeixin(data.get("uid"), data.get("name"), data.get("iconurl"));
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("授权失败的回调");
                // Shows the throwable's message in a long toast.
                Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();

            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("授权取消的回调");

                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();

            }
        };

    }

    public void bindWeixin(String wei_id, String username, String user_pic) {
        // The request runs on an IO thread and its result comes back on the main thread, so both
        // consumers can update views; the subscription is kept in disposable.
        disposable = Network.getUtilApi().bindWeixin(wei_id, username, user_pic)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody feedback) throws Exception {
                        // The progress indicator is hidden on both the success and the error path.
                        mProgressBarHandler.hide();
                        String string = feedback.string();
                        LogUtils.json(string);
                        JSONObject object = new JSONObject(string);
                        // On a status that LucasUtil.isok accepts, the data field holds JSON text
                        // that is parsed again; its username and user_pic replace the local ones.
                        if (LucasUtil.isok(object.optString("status"))) {
                            ToastUtils.showShort("绑定成功");
                            JSONObject object1 = new JSONObject(object.optString("data"));
                            userBean.setWei_id(wei_id);
                            userBean.setUsername(object1.optString("username"));
                            userBean.setUser_pic(object1.optString("user_pic"));
                            // Saved before freshUI, which reloads userBean through
                            // LucasUtil.getUser and then shows the bound label.
                            LucasUtil.putUser(userBean);
                            freshUI();

                        } else {
                            // On a rejected status the server's message is shown to the user.
                            ToastUtils.showShort(object.optString("message"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        LogUtils.e(throwable.getMessage());
                        // String.valueOf turns a null message into the text "null", so trim never
                        // throws before the report goes to LucasUtil.upBugly.
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());

                    }
                });
    }


};
