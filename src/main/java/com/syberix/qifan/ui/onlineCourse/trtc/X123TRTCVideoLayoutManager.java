/*
 * Manages a fixed pool of video views for a live course: one large view for the teacher and a row
 * of small student views in a horizontal scroll strip along the bottom. The constructor builds one
 * hidden view per seat. After the first layout pass it creates the strip and attaches the views.
 * allocCloudVideoView and recyclerCloudViewView bind and free user ids on these views. Both update
 * the shared mCount, which the grid and float layout routines read to pick positions. All state
 * lives in mLayoutEntityList, whose order decides which view gets which layout parameters.
 */
package com.syberix.qifan.ui.onlineCourse.trtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.Utils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.LinkedList;

public class X123TRTCVideoLayoutManager extends RelativeLayout {

    /**
     * Static, so a new instance overwrites it for every other user of the class;
     * initFanerListBottomList also reads it to size its list.
     */
    public static int MAX_USER = 15;           //画面总数，初始化时按课程人数加1重新计算

    private static final String TAG = X123TRTCVideoLayoutManager.class.getSimpleName();

    public static final int MODE_FLOAT = 1;  //悬浮模式
    public static final int MODE_GRID = 2; //宫格
    /**
     * Holds the same value as MODE_GRID, so any check against it also matches grid mode.
     */
    public static final int MODE_Faner_Kj = 2;
    private int mMode;                       //混流模式
    private ArrayList<RelativeLayout.LayoutParams> mGrid4ParamList;
    private ArrayList<RelativeLayout.LayoutParams> mGrid9ParamList;
    private ArrayList<RelativeLayout.LayoutParams> mFloatParamList;
    /**
     * Each entry pairs a view with the user id bound to it; an empty id marks a free view, and
     * index 0 is kept for the teacher.
     */
    private LinkedList<TRTCLayoutEntity> mLayoutEntityList;  //视频画面管理
    private String mSelfUserId;                              //登录的帐号ID
    private Context mContext;
    private One23HScrollView one23HScrollView;

    public X123TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public X123TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    /**
     * Number of bound views as tracked by allocCloudVideoView and recyclerCloudViewView, read by
     * the layout routines to choose a grid size or mode.
     */
    private int mCount = 0;

    private void initView(Context context) {
        TUIKitLog.i(TAG, "initView: ");
        mLayoutEntityList = new LinkedList<>();
        // Seats are course size plus one for the teacher, e.g. a course of 4 yields 5 views.
        MAX_USER = One23Manager.getInstance().getDbLiveCourseBean().getNumber() + 1;
        for (int i = 0; i < MAX_USER; i++) {
            TRTC123VideoLayout videoLayout = new TRTC123VideoLayout(context);
            videoLayout.setVisibility(GONE);
            videoLayout.setBackgroundColor(Color.BLACK);
            videoLayout.setMoveable(false); //不可移动
            TRTCLayoutEntity entity = new TRTCLayoutEntity();
            entity.layout = videoLayout;
            mLayoutEntityList.add(entity);
        }
        //默認模式為多人模式
        mMode = MODE_GRID;
        // Posted so the code runs after this view is measured; getWidth and getHeight are zero
        // before that, and the strip's top margin depends on the height.
        post(new Runnable() {
            @Override
            public void run() {
                one23HScrollView = new One23HScrollView(mContext);
                one23HScrollView.setLayoutParams(getScrollViewParams(getContext(), getWidth(), getHeight()));
                X123TRTCVideoLayoutManager.this.addView(one23HScrollView);
                // Must run after the scroll view exists, since it adds every view except the first
                // into the scroll view's container.
                makeThreeBottomParamListLayout(true);
            }
        });

    }

    /**
     * 设置本地用户ID，推流者自己的ID
     *
     * @param userId 本地用户ID
     */
    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    /**
     * 切换混流模式
     */
    public int switchMode() {
        // Toggles between float and grid and returns the new mode so the caller can update its own
        // controls.
        if (mMode == MODE_FLOAT) {
            mMode = MODE_GRID;
            makeGirdLayout(true);
        } else {
            mMode = MODE_FLOAT;
            makeFloatLayout();
        }
        return mMode;
    }

    /**
     * 查找用户已绑定的画面
     *
     * @param userId 画面对应的用户ID
     * @return 该用户的画面，没有则返回null
     */
    public TRTC123VideoLayout findCloudViewView(String userId) {
        if (userId == null) {
            return null;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            // Free entries hold "" rather than null, so equals is safe here for every entry.
            if (entity.userId.equals(userId)) { //复用已经绑定好的View
                return entity.layout;
            }
        }
        return null;
    }

    /**
     * 获取当前占用的画面总数，本地预览画面也算在内
     *
     * @return 返回当前占用的画面总数
     */
    public int getAllViewCount() {
        // Counts bound entries directly from the list, independent of mCount.
        int count = 0;
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (!entity.userId.equals("")) {
                count++;
            }
        }
        return count;
    }

    /**
     * 用于分配一个空闲的画面
     *
     * @param userId 画面对应的用户ID
     * @return 获取一个可用的画面
     */
    public TRTC123VideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        // Limits allocation by the shared counter; a free view is still required below, so a full
        // list also yields null.
        if (mCount > MAX_USER) {
            return null;
        }
        // The identity lookup decides the slot; ids that are neither teacher nor student get no
        // view and null is returned.
        if (One23Manager.getInstance().checkMapIdentity(userId) == FanerTrtc123Activity.IDentityType.TEACHER) {
            // Any teacher id always takes slot 0 and replaces whatever id was bound there. mCount
            // only goes up when the slot was free.
            TRTCLayoutEntity entity = mLayoutEntityList.get(0);//老师位置固定在最前面的位置
            boolean wasFree = entity.userId.equals("");
            entity.userId = userId;
            entity.layout.setVisibility(VISIBLE);
            entity.layout.set0ClickEnable(false);
            entity.layout.setTitleBarStatus(TRTC123VideoLayout.TitleBarType.大屏);
            if (wasFree) {
                mCount++;
            }
            return entity.layout;
        } else if (One23Manager.getInstance().checkMapIdentity(userId) == FanerTrtc123Activity.IDentityType.STUDENT) {
            // Students take the first free entry from index 1 up, e.g. with entries 1 and 2 bound,
            // a new student lands on entry 3 with small-screen title bar and clicks enabled.
            for (int i = 1; i < mLayoutEntityList.size(); i++) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(i);
                if (!entity.userId.equals("")) {    //找到一个没有使用的View
                    continue;
                }
                entity.userId = userId;       //绑定View和userID的关系
                entity.layout.setVisibility(VISIBLE);
                entity.layout.set0ClickEnable(true);
                entity.layout.setTitleBarStatus(TRTC123VideoLayout.TitleBarType.小屏);
                mCount++;
                return entity.layout;
            }
        }
        return null;
    }

    private void switchModeInternal() {
        // Returns at once whenever mMode holds 2, so the count checks below run only while in
        // float mode.
        if (mMode == MODE_Faner_Kj) {
            return;
        }
        // In float mode: two views keep the float layout, three move to the grid, and four or more
        // leave the layout as it is.
        if (mCount == 2) {
            mMode = MODE_FLOAT;
            makeFloatLayout();
        } else if (mCount == 3) {
            mMode = MODE_GRID;
            makeGirdLayout(true);
        } else if (mCount >= 4) {
            if (mMode == MODE_GRID)
            {
                makeGirdLayout(true);
            }
        }
    }

    //隐藏或者显示 从画面
    public void hideOrShowKgView(boolean hideSlave) {
        // Skips the teacher at index 0 and touches only bound views; INVISIBLE keeps each view's
        // space in the strip, unlike GONE.
        for (int i = 1; i < mLayoutEntityList.size(); i++) {
            if (!mLayoutEntityList.get(i).userId.equals("")) {
                mLayoutEntityList.get(i).layout.setVisibility(hideSlave ? INVISIBLE : VISIBLE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureListener(final TRTC123VideoLayout trtcCloudVideoView) {
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector receive the later tap and
                // scroll events of the same gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Forwards taps to the view's click listener, such as the one set by
                // addFloatViewClickListener, because this touch listener consumes the events.
                trtcCloudVideoView.performClick();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!trtcCloudVideoView.isMoveable()) { //不可移动
                    return false;
                }
                if (trtcCloudVideoView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) trtcCloudVideoView.getLayoutParams();
                    // New margins are the current margin plus the total finger travel since the
                    // down event.
                    int left = (int) (layoutParams.leftMargin + (e2.getX() - e1.getX()));
                    int top = (int) (layoutParams.topMargin + (e2.getY() - e1.getY()));
                    // The move is applied only when the whole view stays inside this layout, e.g.
                    // a 300 px wide view in a 1080 px parent needs left between 0 and 780.
                    if (left >= 0 && left <= getWidth() - trtcCloudVideoView.getWidth() && top >= 0 &&
                            top <= getHeight() - trtcCloudVideoView.getHeight()) {
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        trtcCloudVideoView.setLayoutParams(layoutParams);
                    }
                }
                return true;
            }
        });
        trtcCloudVideoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 用于回收一个不用的画面
     *
     * @param userId 画面对应的用户ID
     */
    public void recyclerCloudViewView(String userId) {
        if (userId == null) {
            return;
        }

        // In float mode the last entry is the one shown full size, so the own view is moved there
        // first before the leaving user's view is hidden.
        if (mMode == MODE_FLOAT) //回收的是全屏画面时，先把自己的画面切到全屏
        {
            if (userId.equals(mLayoutEntityList.get(mLayoutEntityList.size() - 1).userId)) {
                makeFullVideoView(mSelfUserId);
            }
        }
        // Only the first matching entry is freed and mCount drops once; an id not bound anywhere
        // leaves the counter unchanged.
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.userId.equals(userId)) {
                entity.userId = "";
                //不使用的View设置为不可见
                entity.layout.setVisibility(GONE);
                mCount--;
                break;
            }
        }
        // Runs after the counter drop so the mode check sees the new count.
        switchModeInternal();
    }

    public void hideAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(View.GONE);
        }
    }

    public void showAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(View.VISIBLE);
        }
    }

    public void updateAudioVolume(String userId, int audioVolume) {
        if (userId == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            // Hidden views and views of other users are left untouched.
            if (entity.layout.getVisibility() == View.VISIBLE && userId.equals(entity.userId)) {
                entity.layout.setAudioVolumeProgress(audioVolume);
            }
        }
    }

    /**
     * Matches by reference, since each view object belongs to exactly one entry.
     */
    private TRTCLayoutEntity findEntity(TRTC123VideoLayout videoLayout) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout == videoLayout) {
                return entity;
            }
        }
        return null;
    }

    private TRTCLayoutEntity findEntity(String userId) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.userId.equals(userId)) {
                return entity;
            }
        }
        return null;
    }

    private void makeGirdLayout(boolean addToParent) {
        // Both grid lists are built once, from the current size, and reused afterwards.
        if (mGrid4ParamList == null || mGrid4ParamList.size() == 0 || mGrid9ParamList == null || mGrid9ParamList.size() == 0) {
            mGrid4ParamList = Utils.initGrid4Param(getContext(), getWidth(), getHeight());
            mGrid9ParamList = Utils.initGrid9Param(getContext(), getWidth(), getHeight());
        }
        if (addToParent) {
            ArrayList<LayoutParams> paramList;
            // Up to four bound views use the four-cell grid, more use the nine-cell grid.
            if (mCount <= 4) {
                paramList = mGrid4ParamList;
            } else {
                paramList = mGrid9ParamList;
            }
            // Cell 0 is held for the local user; the other entries, including free ones, fill
            // cells 1, 2, … in list order until the cells run out, and entries past that keep
            // their previous parameters.
            int pos = 1;
            for (int i = 0; i < mLayoutEntityList.size(); i++) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(i);
                entity.layout.setMoveable(false); //不可以移动
                // Drops the full-screen click handlers that the float layout attaches.
                entity.layout.setOnClickListener(null);
                if (entity.userId.equals(mSelfUserId)) { //主画面预留
                    entity.layout.setLayoutParams(paramList.get(0));
                }
                else {
                    if (pos < paramList.size()) {
                        entity.layout.setLayoutParams(paramList.get(pos));
                        pos++;
                    }
                }
            }
        }
    }

    private void makeThreeBottomParamListLayout(boolean addToParent) {
        // Shares mFloatParamList with makeFloatLayout, so whichever of the two runs first decides
        // the list both of them use.
        if (mFloatParamList == null || mFloatParamList.size() == 0) {
            mFloatParamList = initFanerListBottomList(getContext(), getWidth(), getHeight());
        }
        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(i);
            // Entry 0 takes the full-parent parameter and sits directly in this layout; the rest
            // take the small strip parameters and sit inside the scroll view.
            if (i == 0) {
                entity.layout.setLayoutParams(mFloatParamList.get(i));
                if (addToParent) {
                    // Adding only happens with addToParent set; calling again with true would add
                    // views that already have a parent.
                    this.addView(entity.layout);
                }
            } else {
                entity.layout.setLayoutParams(mFloatParamList.get(i));
                if (addToParent) {
                    one23HScrollView.getCotainer().addView(entity.layout);
                }
            }
        }
    }

    private void makeFloatLayout() {
        if (mFloatParamList == null || mFloatParamList.size() == 0) {
            mFloatParamList = Utils.initFloatParamList(getContext(), getWidth(), getHeight());
        }
        int totalSize = mLayoutEntityList.size();
        for (int i = 0; i < totalSize; i++) {
            // Walks the list backwards, so the last entry receives parameter 0, stays fixed, and
            // is brought to front first; the others become draggable and are stacked over it.
            TRTCLayoutEntity entity = mLayoutEntityList.get(totalSize - i - 1);
            entity.layout.setLayoutParams(mFloatParamList.get(i));
            if (i == 0) {
                entity.layout.setMoveable(false);
            } else {
                entity.layout.setMoveable(true);
            }
            addFloatViewClickListener(entity);
            bringChildToFront(entity.layout);
        }
    }

    /**
     * 添加附加点击事件
     */
    private void addFloatViewClickListener(final TRTCLayoutEntity entity) {
        // The id is captured when the listener is set; makeFloatLayout sets it again on each run,
        // so clicks follow the bindings as of that run.
        final String userId = entity.userId;
        entity.layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(userId)) {
                    makeFullVideoView(userId);
                }
            }
        });
    }

    /**
     * 切换到全屏模式
     *
     * @param userId 要全屏的userId
     */
    private void makeFullVideoView(String userId) {
        TUIKitLog.i(TAG, "makeFullVideoView: from = " + userId);
        // Moving the entry to the end of the list is what makes makeFloatLayout give it parameter
        // 0.
        TRTCLayoutEntity entity = findEntity(userId);
        mLayoutEntityList.remove(entity);
        mLayoutEntityList.addLast(entity); //使之在最后显示
        makeFloatLayout();
    }

    //fanerKj 模式
    public ArrayList<LayoutParams> initFanerListBottomList(Context context, int parentWidth, int parentHeight) {
        ArrayList<LayoutParams> floatParamList = new ArrayList<>();
        // Index 0 fills the parent and is meant for the teacher view; the strip entries follow,
        // giving MAX_USER + 1 items so every entry index has a parameter.
        floatParamList.add(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float paddingTop = Utils.dip2px(context, 0);
        float paddingBottom = Utils.dip2px(context, 0);
        // Each strip view is 88 by 131 dp; the list entry at index 1 has no left margin, and later
        // ones have a left margin of 10 raw pixels as a gap.
        int height = ConvertUtils.dp2px(131);//视频布局的高度
        int width = ConvertUtils.dp2px(88);
        for (int i = 0; i < MAX_USER; i++) {
            LayoutParams param = new LayoutParams(width, height);
            param.topMargin = 0;
            param.leftMargin = 0;
            param.rightMargin = 0;
            if (i > 0) {
                param.leftMargin = 10;
            }
            floatParamList.add(param);
        }
        return floatParamList;
    }


    //fanerKj 模式
    public LayoutParams getScrollViewParams(Context context, int parentWidth, int parentHeight) {
        int height = ConvertUtils.dp2px(131);//视频布局的高度
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        param.leftMargin = 0;
        // Places the strip flush with the bottom edge, e.g. a 1000 px tall parent with a 393 px
        // strip gets a top margin of 607.
        param.topMargin = parentHeight - height;
        return param;
    }


    public void switchFullScreen(String originUID, String usIdReplaced) {
        if (originUID == null || usIdReplaced == null) {
            return;
        }
        // Logs the first two entries before the swap; this reads the user model of both, so they
        // must already be set.
        for (int i = 0; i < 2; i++) {
            LogUtils.e("333", mLayoutEntityList.get(i).userId, mLayoutEntityList.get(i).layout.hashCode(), mLayoutEntityList.get(i).layout.userModel.userName);
        }
        TRTCLayoutEntity entityOrig = new TRTCLayoutEntity();
        TRTCLayoutEntity entityRepO = new TRTCLayoutEntity();
        int positionOrigin = 0;
        // Only the first entry bound to each id is used; positions start at 0.
        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            if (originUID.equals(mLayoutEntityList.get(i).userId)) {
                entityOrig = mLayoutEntityList.get(i);
                positionOrigin = i;
                break;
            }
        }
        int standardFull = 0;
        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            if (usIdReplaced.equals(mLayoutEntityList.get(i).userId)) {
                entityRepO = mLayoutEntityList.get(i);
                standardFull = i;
                break;
            }
        }

        // Swaps only the user ids and user models between the two entries; each view keeps its
        // place and layout parameters, so the two users trade the large and small screens.
        String temp = entityOrig.userId;
        UserModel model = entityOrig.layout.userModel;
        entityOrig.userId = entityRepO.userId;
        entityOrig.layout.setUserModel(entityRepO.layout.userModel);
        entityRepO.userId = temp;
        entityRepO.layout.setUserModel(model);
        // Each entry is written back at its own index, so the list order stays the same.
        mLayoutEntityList.set(standardFull, entityRepO);
        mLayoutEntityList.set(positionOrigin, entityOrig);//交换两个画面绑定的用户
        LogUtils.e("222 entityReplaced:", entityRepO.layout.userModel.userName, "positionReplaced:" + standardFull, "entityOrigin:" + entityOrig.layout.userModel.userName, "positionOrigin:" + positionOrigin);
        // Logs the first two entries again after the swap, for comparison with the log written
        // before it.
        for (int i = 0; i < 2; i++) {
            LogUtils.e("444", mLayoutEntityList.get(i).userId, mLayoutEntityList.get(i).layout.hashCode(), mLayoutEntityList.get(i).layout.userModel.userName);
        }


    }

    public String get0PositionUID() {
        // Index 0 is the teacher slot, so this returns the id currently shown on the large screen,
        // or "" when that slot is free.
        return mLayoutEntityList.get(0).userId;
    }

    /**
     * Links one pooled view to the id it currently shows; the pair is edited in place rather than
     * replaced.
     */
    private static class TRTCLayoutEntity {
        public TRTC123VideoLayout layout;
        public String userId = ""; //这个layout对应上 userId
    }
}
