/*
 * Shows a dialog listing the users in the manager's online set for a live room. The constructor
 * builds the list, seeds the header count from the course's current number, copies the online IDs
 * and asks the IM group manager for their group profiles. Each returned member is appended to one
 * shared list, and the count is rewritten from the list size. A second, paged loader walks the
 * whole group member list, skipping the signed-in user, and reports completion through a callback.
 * Pull-to-refresh and load-more are both switched off, and the mute-all label follows the flag
 * passed in.
 */
package com.syberix.qifan.ui.onlineCourse.extra;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.trtc.One23Manager;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Member123Dialog extends Dialog {
	
	private static final String TAG = Member123Dialog.class.getSimpleName();
	
	/**
	 * The same list instance is handed to the adapter. Both loaders only append to it, so entries
	 * accumulate across calls.
	 */
	private List<UserModel> mUserModelList = new ArrayList<>();
	
	public int count = 0;
	private long nextSeq = 0;
	private int no_count, yes_count;
	private boolean isMuteAll = false;
	private TextView tv_member_num, tv_mute_all;
	private ImageView img_close;
	private int page = 1;
	
	SmartRefreshLayout refreshLayout;
	Member123Adapter member123Adapter;
	
	public Member123Dialog(Context context, String room_id, boolean _isMuteAll) {
		// The content view must be set before the findViewById calls below, or every lookup would
		// find nothing.
		super(context, R.style.custom_dialog_members);
		setContentView(R.layout.dialog_123_member);
		setCancelable(true);
		isMuteAll = _isMuteAll;
		RecyclerView recycle = findViewById(R.id.recycle);
		tv_member_num = findViewById(R.id.tv_member_num);
		tv_mute_all = findViewById(R.id.tv_mute_all);
		img_close = findViewById(R.id.img_close);
		img_close.setOnClickListener(v -> dismiss());
		// This first count comes from the course bean. getMemberInfo replaces it with the number
		// of requested IDs and then with the list size.
		tv_member_num.setText("(" + One23Manager.getInstance().getDbLiveCourseBean().getCurrent_number() + ")");
		refreshLayout = findViewById(R.id.refreshLayout);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(Color.parseColor("#2f384a"));
		refreshLayout.setRefreshHeader(header);
		// Both gestures are disabled here, so the user cannot trigger the load-more listener
		// below.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadmore(false);
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				page += 1;
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		recycle.setLayoutManager(linearLayoutManager);
		recycle.setItemAnimator(new DefaultItemAnimator());
		member123Adapter = new Member123Adapter(R.layout.item_123_member, mUserModelList);
		recycle.setAdapter(member123Adapter);
		// Only the students currently online are listed
		List<String> profileUserInfos = new ArrayList<>();
		// The IDs are copied from the manager's set into a list because the profile request takes
		// a List.
		for (String userId : One23Manager.getInstance().onlineStuSet) {
			profileUserInfos.add(userId);
		}
		getMemberInfo(room_id, profileUserInfos);
		
		tv_mute_all.setText(isMuteAll ? "关闭全员静音" : "开启全员静音");
		tv_mute_all.setOnClickListener(v -> {
			onMuteAll();
		});
	}
	
	/**
	 * Ends any running refresh and load-more animations on the layout.
	 */
	public void stopLoadRefresh() {
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadmore();
	}
	
	/**
	 * Disposes the held subscription when the dialog leaves the window, but only if it is set and
	 * not already disposed.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}
	
	Disposable disposable;
	
	/**
	 * Fetches one page of the group member list from nextSeq, which is 0 for the first page. The
	 * parameter shadows the field. It recurses with the server's next sequence until that is 0 and
	 * then calls callBack.onSuccess with the group ID. An error on any page stops paging and
	 * forwards the code and text.
	 */
	public void loadGroupMembers(long nextSeq, IUIKitCallBack callBack, String mGroupId) {
		V2TIMManager.getGroupManager().getGroupMemberList(mGroupId, 0, nextSeq,
				new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
					@Override
					public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
						for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
							V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i);
							// The signed-in user is skipped, so a page of 10 members that includes
							// them adds 9.
							if (!TextUtils.equals(v2TIMGroupMemberFullInfo.getUserID(), LucasUtil.getUserId())) {
								UserModel userModel = new UserModel();
								userModel.userId = v2TIMGroupMemberFullInfo.getUserID();
								// The display name prefers the group name card and falls back to
								// the nickname when the card is empty.
								userModel.userName = TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getNameCard()) ? v2TIMGroupMemberFullInfo.getNickName() : v2TIMGroupMemberFullInfo.getNameCard();
								userModel.userAvatar = v2TIMGroupMemberFullInfo.getFaceUrl();
								mUserModelList.add(userModel);
								// The refresh and the count update run once per added member, so
								// the list and header grow as members arrive.
								member123Adapter.notifyDataSetChanged();
								tv_member_num.setText("(" + mUserModelList.size() + ")");
							}
						}
						// Keep paging until the server reports no further sequence
						if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
							loadGroupMembers(v2TIMGroupMemberInfoResult.getNextSeq(), callBack, mGroupId);
						} else {
							callBack.onSuccess(mGroupId);
						}
					}
					
					@Override
					public void onError(int code, String desc) {
						TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
						callBack.onError(mGroupId, code, desc);
					}
				});
	}
	
	/**
	 * Shows the number of requested IDs at once, then fetches all their profiles in one call. If
	 * the call fails, the error is only logged and the requested-ID count stays on screen.
	 */
	public void getMemberInfo(String groupId, List<String> profileUserInfos) {
		tv_member_num.setText("(" + profileUserInfos.size() + ")");
		V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, profileUserInfos,
				new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
					@Override
					public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
						for (int i = 0; i < v2TIMGroupMemberFullInfos.size(); i++) {
							V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = v2TIMGroupMemberFullInfos.get(i);
							UserModel userModel = new UserModel();
							userModel.userId = v2TIMGroupMemberFullInfo.getUserID();
							userModel.userName = TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getNameCard()) ? v2TIMGroupMemberFullInfo.getNickName() : v2TIMGroupMemberFullInfo.getNameCard();
							userModel.userAvatar = v2TIMGroupMemberFullInfo.getFaceUrl();
							mUserModelList.add(userModel);
							member123Adapter.notifyDataSetChanged();
							tv_member_num.setText("(" + mUserModelList.size() + ")");
						}
					}
					
					@Override
					public void onError(int code, String desc) {
						LogUtils.e("获取学生信息错误, 错误代码：" + code, desc);
					}
				});
		
	}
	
	/**
	 * Passing true hides the mute-all label. INVISIBLE keeps its space in the header.
	 */
	public void setisMuteDisable(boolean showOrHide) {
		if (showOrHide) {
			tv_mute_all.setVisibility(View.INVISIBLE);
		} else {
			tv_mute_all.setVisibility(View.VISIBLE);
		}
	}
	
	public void onMuteAll() {
	
	}
	
	
}
