/*
 * Shows one song's details and lets a logged-in user start practising it. onCreate binds the
 * views, calls getNet to fetch the full record by the song's id, and wires the sing button. On
 * success, getNet replaces musicDataBean with the server copy and passes it to freshUI, so the
 * bean later sent to the recording screen is the fetched one. Singing requires login, then a
 * microphone and storage permission request, before MusicRecordMVPActivity opens.
 */
package com.syberix.qifan.ui.music;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.music.improve.MusicRecordMVPActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MusicSituationActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tv_intro;
    private TextView tv_singed;
    private TextView tv_content;
    private ImageView pic2;
    /**
     * Starts as the intent's bean, which getNet needs for the song id, and is overwritten by the
     * parsed response when the request succeeds.
     */
    MusicDataBean musicDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_situation);
        // The extra must be present, because getNet dereferences it straight away for the id.
        musicDataBean = (MusicDataBean) getIntent().getSerializableExtra("MusicDataBean");
        changeStatusBarTextColor(true);
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());
        pic2 = findViewById(R.id.pic2);
        tv_title = findViewById(R.id.tv_title);
        tv_intro = findViewById(R.id.tv_intro);
        tv_singed = findViewById(R.id.tv_singed);
        tv_content = findViewById(R.id.tv_content);
        tv_sing = findViewById(R.id.tv_sing);
        // The request starts before the sing listener is attached. Its results arrive later on the
        // main thread, after all views are bound, so freshUI never meets an unbound view.
        getNet();
        tv_sing.setOnClickListener(v -> {
            if (LucasUtil.isLogin(mContext)) {
                // If RECORD_AUDIO is already granted, the helper is called at once because it also
                // asks for storage. Otherwise an explanation dialog comes first, and the same
                // request runs only after its button is tapped. Both paths open the recording
                // screen with the current bean on grant and show a toast on denial.
                int permissionRecordAudio = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
                if (permissionRecordAudio == PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            LucasUtil.userDetail("点击开始练唱  开始进入ktv");
                            Intent i = new Intent(mContext, MusicRecordMVPActivity.class);
                            i.putExtra("MusicDataBean", musicDataBean);
                            ActivityUtils.startActivity(i);
                        }
                    }, new PermissionHelper.OnPermissionDeniedListener() {
                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showShort("请赋予起范儿存储和录制麦克风权限...");
                        }
                    });
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.setTitle("麦克风授权提示");
                    dialog.setMessage("为了实现练唱跟唱的功能，需要访问您的麦克风权限，如果您拒绝开启，将无法使用上述功能");
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                                @Override
                                public void onPermissionGranted() {
                                    LucasUtil.userDetail("点击开始练唱  开始进入ktv");
                                    Intent i = new Intent(mContext, MusicRecordMVPActivity.class);
                                    i.putExtra("MusicDataBean", musicDataBean);
                                    ActivityUtils.startActivity(i);
                                }
                            }, new PermissionHelper.OnPermissionDeniedListener() {
                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.showShort("请赋予起范儿存储和录制麦克风权限...");
                                }
                            });
                            // The dialog closes as soon as the request is started, without waiting
                            // for its outcome.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });

    }

    private TextView tv_sing;

    public void freshUI(MusicDataBean musicDataBean) {
        // A null bean leaves the screen unchanged. Each null text field shows as an empty string,
        // and a null image skips loading, so pic2 keeps whatever it shows.
        if (musicDataBean != null) {

            if (musicDataBean.getImg() != null) {
                LucasUtil.loadImage(musicDataBean.getImg(), pic2);
            }
            tv_title.setText((musicDataBean.getName() == null ? "" : musicDataBean.getName()));
            tv_intro.setText((musicDataBean.getAria() == null ? "" : musicDataBean.getAria()));
            // The count is prefixed to the suffix, e.g. 12 shows 12人唱过, and a null count shows
            // only 人唱过.
            tv_singed.setText((musicDataBean.getPlay_num() == null ? "" : musicDataBean.getPlay_num()) + "人唱过");
            tv_content.setText((musicDataBean.getIntro() != null ? musicDataBean.getIntro() : ""));

        }
    }


    public void getNet() {
        // Both the success and the error consumer hide this indicator first, so every outcome
        // closes it.
        mProgressBarHandler.show();
        // The subscription is kept in BaseActivity's disposable. The call runs on the io scheduler
        // and both consumers on the main thread, where touching views is allowed.
        disposable = Network.getUtilApi().getMusicDetail(musicDataBean.getMudicId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        mProgressBarHandler.hide();
                        // A response body can be read only once, so the string is kept and reused
                        // for logging and parsing.
                        String str = responseBody.string();
                        LogUtils.json(str);
                        // If parsing throws inside this consumer, RxJava routes the exception to
                        // the error consumer below, which shows the network-failure toast.
                        JSONObject jsonObject = new JSONObject(str);
                        // On a failed status the server's message is toasted and musicDataBean
                        // stays as it was. The log line after this block runs in both cases with
                        // whichever bean is current.
                        if (LucasUtil.isok(jsonObject.optString("status"))) {
                            Gson gson = new Gson();
                            musicDataBean = gson.fromJson(jsonObject.optString("data"), MusicDataBean.class);
                            freshUI(musicDataBean);
                        } else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }
                        LucasUtil.userDetail("进入曲子详情，曲子：" + musicDataBean.getName() + " " + musicDataBean.getIntro());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgressBarHandler.hide();
                        Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT).show();
                        LogUtils.e(throwable.getMessage());
                        // Reports the trimmed message, or the throwable's string form when the
                        // message is null.
                        LucasUtil.upBugly(throwable.getMessage() == null ? String.valueOf(throwable) : throwable.getMessage().trim());
                    }
                });


    }

}
