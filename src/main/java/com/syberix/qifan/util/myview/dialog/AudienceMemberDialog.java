/*
 * Cancelable dialog that shows live-room audience members in a vertical RecyclerView, with a
 * member count beside the title. It keeps the caller's list object itself rather than a copy. The
 * count and the adapter are set up only when that list has entries.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.syberix.qifan.R;
import com.syberix.qifan.live.adapter.LiveAudienceMembersAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AudienceMemberDialog extends Dialog {
    private TextView tv_member_num;
    LiveAudienceMembersAdapter managerUserAdapter;
    Disposable disposable;
    public int count = 0;
    List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();

    public AudienceMemberDialog(Context context, List<TRTCLiveRoomDef.TRTCLiveUserInfo> _list) {
        super(context, R.style.custom_dialog_members);
        setContentView(R.layout.dialog_audience_member);
        setCancelable(true);
        // Shares the caller's list object instead of copying it, so the adapter reads from that
        // same list.
        list = _list;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycle);
        tv_member_num = (TextView) findViewById(R.id.tv_member_num);
        // On a null or empty list, the RecyclerView gets no adapter and tv_member_num keeps its
        // layout text.
        if (list != null && list.size() > 0) {
            // Wraps the size in full-width parentheses; for example, 12 members shows （12）.
            tv_member_num.setText("（" + list.size() + "）");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            managerUserAdapter = new LiveAudienceMembersAdapter(R.layout.item_live_members, list);
            recyclerView.setAdapter(managerUserAdapter);
            managerUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

    }
}
