/*
 * Cancelable dialog that lists a course's catalog entries in a vertical RecyclerView through
 * CourseDirAdapter, with a close icon that cancels it. The entries are copied into the dialog's
 * own list at construction. Any disposable assigned to the dialog is released when it leaves the
 * window.
 */
package com.syberix.qifan.util.myview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberix.qifan.ui.usercenter.bean.CatalogBean;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.adapter.CourseDirAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class CourseDirDialog extends Dialog {
    private TextView tv_member_num;
    private ImageView img_close;
    private CourseDirAdapter courseDirAdapter;
    Disposable disposable;
    public int count = 0;
    List<CatalogBean> list = new ArrayList<>();

    public CourseDirDialog(Context context, List<CatalogBean> _list) {
        super(context, R.style.custom_dialog_members);
        setContentView(R.layout.dialog_coursedir);
        setCancelable(true);
        // addAll copies the caller's elements into this dialog's list, so later adds or removes on
        // _list do not reach the adapter. A null _list throws NullPointerException here.
        list.clear();
        list.addAll(_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle);
        tv_member_num = (TextView) findViewById(R.id.tv_member_num);
        img_close = (ImageView) findViewById(R.id.img_close);
        // Uses cancel rather than dismiss, so a cancel listener set by the caller also fires
        // before the dialog closes.
        img_close.setOnClickListener((v) -> this.cancel());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        courseDirAdapter = new CourseDirAdapter(R.layout.item_course_dir, list);
        recyclerView.setAdapter(courseDirAdapter);
        courseDirAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guarded so that a subscription which is null or already disposed is skipped on detach.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
