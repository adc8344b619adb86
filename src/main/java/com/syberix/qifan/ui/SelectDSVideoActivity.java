/*
 * Lists the files in the app's DS folder on external storage as rows the user can tap to select or
 * deselect. onCreate sets up the Ali OSS helper, wraps each file in an unselected LogBean inside
 * list, which LogAdapter renders, and shows the tv_no hint when the folder is empty. The back
 * button is blocked with a dialog while totalNum is non-zero.
 */
package com.syberix.qifan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.R;
import com.syberix.qifan.helper.AliOssRepository;
import com.syberix.qifan.ui.usercenter.adapter.LogAdapter;
import com.syberix.qifan.ui.usercenter.bean.LogBean;
import com.syberix.qifan.util.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectDSVideoActivity extends BaseActivity {


    private LogAdapter logAdapter;
    private RecyclerView recycle;
    private TextView tv_no;
    /**
     * Number of uploads in progress; the back button checks it before the activity may close.
     */
    int totalNum = 0;
    private List<LogBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        changeStatusBarTextColor(true);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        tv_no = (TextView) findViewById(R.id.tv_no);
        AliOssRepository.getInstance().initOSS();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setItemAnimator(new DefaultItemAnimator());
        logAdapter = new LogAdapter(R.layout.item_faner_log, list);
        recycle.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips only that row's selected flag, so more than one file can be
                // selected at once.
                boolean isSelect = list.get(position).getSelected();
                list.get(position).setSelected(!isSelect);
                logAdapter.notifyDataSetChanged();
            }
        });

        // A fixed absolute path under the app's own external files folder; each file in it becomes
        // one row, in the order FileUtils returns them.
        List<File> files = FileUtils.listFilesInDir(new File("/storage/emulated/0/Android/data/com.syberix.qifan/files/DS"));
        LogBean bean;
        for (File file : files) {
            bean = new LogBean();
            bean.setFile(file);
            bean.setSelected(false);
            list.add(bean);
        }
        if (files.size() < 1) {
            tv_no.setVisibility(View.VISIBLE);
        } else {
            tv_no.setVisibility(View.INVISIBLE);
        }
        logAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // While uploads are counted as in progress, closing is refused and a dialog asks the user
        // to wait; otherwise back behaves normally.
        if (totalNum != 0) {
            XOkDialog blurDialog = new XOkDialog(mContext, "还有文件在上传，请稍等", "确定") {
                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            blurDialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
