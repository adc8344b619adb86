/*
 * Lists the files in the app's log directory, newest first, as rows that can be selected, and
 * uploads the chosen ones to object storage. A tap on a row flips its selected flag. The upload
 * button gathers the selected rows and hands them to upload, which sends them one at a time and
 * moves to the next one only after the previous upload succeeds. After the last file a dialog is
 * shown, and closing it finishes the activity. One list field backs both the adapter and the
 * upload selection.
 */
package com.syberix.qifan.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.helper.AliOssRepository;
import com.syberix.qifan.ui.usercenter.adapter.LogAdapter;
import com.syberix.qifan.ui.usercenter.bean.LogBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class LogActivity extends BaseActivity {

    private RecyclerView recycle;
    private TextView tv_no;
    private TextView tv_upload;
    private LogAdapter logAdapter;
    /**
     * Counts selected rows across all taps of the upload button; it appears only in log output.
     */
    int totalNum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        findViewById(R.id.back_up).setOnClickListener(v -> onBackPressed());

        recycle = findViewById(R.id.recycle);
        tv_upload = findViewById(R.id.tv_upload);
        tv_no = findViewById(R.id.tv_no);
        ViewKnife.INSTANCE.setRadius(tv_upload, 55.0F);

        changeStatusBarTextColor(true);

        // The storage client is set up here, before any upload can start.
        AliOssRepository.getInstance().initOSS();


        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same list instance, so adding beans to it and calling
        // notifyDataSetChanged is enough to refresh the rows.
        logAdapter = new LogAdapter(R.layout.item_faner_log, list);
        recycle.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                list.get(position).setSelected(!list.get(position).getSelected());
                logAdapter.notifyDataSetChanged();
            }
        });

        // Fixed external-storage path where the log files are written.
        File file = new File("/storage/emulated/0/Android/data/com.syberix.qifan/files/log/liteav");
        File[] files = file.listFiles();
        // the log directory may not exist yet
        if (files == null) {
            files = new File[0];
        }
        // newest files first
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Compares by the sign of the long difference instead of casting it to int, which
                // could overflow for large time gaps.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return -1;
                else if (diff == 0)
                    return 0;
                else
                    return 1;
            }

            @Override
            public boolean equals(Object obj) {
                return true;
            }

        });
        for (File file1 : files) {
            LogBean bean = new LogBean();
            bean.setFile(file1);
            bean.setSelected(false);
            list.add(bean);
        }

        // An empty directory shows the "no logs" text in place of the list.
        if (files.length < 1) {
            tv_no.setVisibility(View.VISIBLE);
        } else {
            tv_no.setVisibility(View.INVISIBLE);
        }
        logAdapter.notifyDataSetChanged();

        // Nothing happens when no row is selected. Otherwise the upload starts at index 0 of the
        // selected rows only.
        tv_upload.setOnClickListener(v -> {
            List<LogBean> selected_list = new ArrayList<>();
            for (LogBean l : list) {
                if (l.getSelected()) {
                    totalNum++;
                    selected_list.add(l);
                }
            }

            if (selected_list.size() > 0) {
                upload(selected_list, 0);
            }
        });

    }

    // uploads the logs one after another, then shows a confirmation dialog
    private void upload(List<LogBean> list, int index) {
        LogBean logBean = null;
        // An index past the end leaves logBean null, which marks the chain as finished.
        if (list.size() > index) {
            logBean = list.get(index);
        }
        LogBean finalLogBean = logBean;

        if (finalLogBean != null) {
            // The object name is the user id followed by the file name, so each user's files stay
            // apart.
            AliOssRepository.getInstance().upload(finalLogBean.getFile(), LucasUtil.getUserId() + finalLogBean.getFile().getName(), 4, url -> {
                // Moves on only after a success, so the files are sent strictly in order. A
                // failure stops the chain, and the completion dialog is then never shown.
                upload(list, list.indexOf(finalLogBean) + 1);
                LogUtils.e("234234 sec", totalNum + url);
            }, msg -> {
                LogUtils.e("upload log fail", totalNum + msg);
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("上传失败！"));
            });
        } else {
            // The storage callbacks are moved to the UI thread before they touch any view or
            // dialog.
            ThreadUtils.runOnUiThread(() -> {
                new XOkDialog(mContext, "上传成功！", "确定") {
                    @Override
                    public void cancel() {
                        super.cancel();
                        finish();
                    }
                }.show();
            });
        }

    }

    /**
     * Created at construction, so it already exists when onCreate passes it to the adapter.
     */
    private List<LogBean> list = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
