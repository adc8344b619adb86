/*
 * Shows a placeholder administrator screen: the title always reads zero admins, tapping the add
 * text only shows a toast, and the add button opens SearchVideoActivity.
 */
package com.syberix.qifan.ui.institution;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

public class AdminActivity extends LucasBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.funbt_add)
    FunButton funbt_add;
    @BindView(R.id.tv_add_admin)
    TextView tv_add_admin;

    @Override
    public void afterView() {
        super.afterView();
        // Fixed text; no count is loaded on this screen.
        tv_title.setText("管理员（0）");
        initClick();
    }

    private CustomPopWindow mCustomPopWindow;

    public void initClick() {
        tv_add_admin.setOnClickListener(v -> {
            ToastUtils.showShort("添加管理员");
        });
        funbt_add.setOnClickListener(v -> {
            ActivityUtils.startActivity(SearchVideoActivity.class);
        });
    }

    @Override
    public int bindContentView() {
        return R.layout.activity_admin;
    }
}
