/*
 * Hosts the exam-room video windows in two fixed pools of three: candidate windows stacked
 * full-width, and examiner and invigilator windows in a bottom row. allocCloudVideoView asks
 * FanerKjManager for a user's exam role, claims the first free slot in that role's pool and raises
 * the pool's counter. recyclerCloudViewView frees the slot and lowers the counter. Every change in
 * candidate count goes through switchKsWindow, which re-splits the occupied candidate windows and
 * posts the new count on EventBus. Layout parameter lists are computed from the view's size once
 * and then cached. makeFanerKjLayout, posted from the constructor, adds all six windows as
 * children.
 */
package com.syberix.qifan.ui.kj.trtc_exam_room;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.Utils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.ui.institution.bean.KjKsWindowNumberBean;

import java.util.ArrayList;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class XTRTCVideoLayoutManager extends RelativeLayout {
    private static final String TAG = XTRTCVideoLayoutManager.class.getSimpleName();

    public static final int MODE_FLOAT = 1;
    /**
     * MODE_Faner_Kj and MODE_GRID share the value 2, so the starting mode set in initView already
     * counts as grid: switchModeInternal returns at once, and the first switchMode call moves to
     * float.
     */
    public static final int MODE_Faner_Kj = 2;

    public static final int MODE_GRID = 2;
    /**
     * Slots per pool. Both pools are built with this many entries, so at most three candidates and
     * three examiner-side users can hold a window.
     */
    public static final int MAX_USER = 3;


    private Context                                 mContext;
    /**
     * Examiner and invigilator pool. In float mode its order matters: the last entry gets float
     * params index 0, which makeFullVideoView and recyclerCloudViewView treat as the main window.
     */
    private LinkedList<TRTCLayoutEntity>            mLayoutEntityList;

    /**
     * Candidate pool, laid out only by makeFanerKjLayout and switchKsWindow.
     */
    private LinkedList<TRTCLayoutEntity>            mLayoutEntityListKS;
    private int                                     mMode;
    /**
     * Occupied slots in mLayoutEntityList. It goes up only in allocCloudVideoView and down only in
     * recyclerCloudViewView, and it drives switchModeInternal and the grid size choice.
     */
    private int                                     mCount = 0;

    /**
     * Occupied slots in mLayoutEntityListKS. It picks the split that switchKsWindow applies and is
     * the value sent in KjKsWindowNumberBean.
     */
    public int                                     mCountKS = 0;

    /**
     * Shared by two layouts. makeFanerKjLayout fills it with bottom-row params, and
     * makeFloatLayout builds its own list only while this one is empty. After the posted initial
     * layout, float mode therefore reuses the bottom-row list.
     */
    private ArrayList<RelativeLayout.LayoutParams>  mFloatParamList;

    // 1个考评员的时候布局
    private ArrayList<RelativeLayout.LayoutParams>  mFloatParamListKS1Mems;

    // 2个考评员布局
    private ArrayList<RelativeLayout.LayoutParams>  mFloatParamListKS2Mems;

    // 3个考评员布局
    private ArrayList<RelativeLayout.LayoutParams>  mFloatParamListKS3Mems;
    /**
     * Both grid lists are built together in makeGirdLayout from the size at that moment. They are
     * kept even if the view is later resized.
     */
    private ArrayList<RelativeLayout.LayoutParams>  mGrid4ParamList;
    private ArrayList<RelativeLayout.LayoutParams>  mGrid9ParamList;

    /**
     * Gets grid slot 0, and is moved into the main float window when the user there is recycled.
     */
    private String                                  mSelfUserId;

    public XTRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public XTRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        TUIKitLog.i(TAG, "initView: ");
        mLayoutEntityList = new LinkedList<>();
        mLayoutEntityListKS = new LinkedList<>();
        // Windows start GONE and fixed in place. Allocation makes them visible, so an unclaimed
        // slot never shows.
        for (int i = 0; i < MAX_USER; ++i) {
            TRTCKjVideoLayout videoLayout = new TRTCKjVideoLayout(context);
            videoLayout.setVisibility(GONE);
            videoLayout.setBackgroundColor(Color.BLACK);
            videoLayout.setMoveable(false);
            TRTCLayoutEntity entity = new TRTCLayoutEntity();
            entity.layout = videoLayout;
            mLayoutEntityList.add(entity);
        }

        for (int i = 0; i < MAX_USER; ++i) {
            TRTCKjVideoLayout videoLayout = new TRTCKjVideoLayout(context);
            videoLayout.setVisibility(GONE);
            videoLayout.setBackgroundColor(Color.BLACK);
            videoLayout.setMoveable(false);
            TRTCLayoutEntity entity = new TRTCLayoutEntity();
            entity.layout = videoLayout;
            mLayoutEntityListKS.add(entity);
        }

        mMode = MODE_Faner_Kj;

        // Deferred because the param lists are computed from getWidth()/getHeight(), which read
        // zero before the view has been laid out. The lists are cached once built, so reading the
        // size too early would keep zero-sized windows.
        post(new Runnable() {
            @Override
            public void run() {
                makeFanerKjLayout();
            }
        });
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    /**
     * Toggles between float and grid and returns the new mode. Only the examiner pool is re-laid.
     * Because the initial mode equals MODE_GRID, the first call picks float.
     */
    public int switchMode() {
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
     * Searches the examiner pool first, then the candidate pool. Free slots hold "", so passing an
     * empty id returns the first free window.
     */
    public TRTCKjVideoLayout findCloudViewView(String userId) {
        if (userId == null)
            return null;
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.userId.equals(userId)) {
                return entity.layout;
            }
        }

        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            if (entity.userId.equals(userId)) {
                return entity.layout;
            }
        }
        return null;
    }

    /**
     * Returns the window for userId, or null when the id is null, the role gets no window, or the
     * matching pool has no free slot (that case falls through to the final return).
     */
    public TRTCKjVideoLayout allocCloudVideoView(String userId) {
        if (userId == null)
            return null;

        // The two pools hold six slots together. A request is turned away here only when more than
        // five are already counted.
        if ((mCount+mCountKS )> 5) {
            return null;
        }

        // 高考的布局判断 考评员 为 1 手 监考老师 为 3 或 6
        XLogUtils.d("xuxu 分配userid:"+userId+"的布局 身份id为："+FanerKjManager.getInstance().checkMapIdentity(userId));


        // Candidates go to the candidate pool. The role is looked up again on every branch test,
        // not cached.
        if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleCandidate) {

            LogUtils.e("xuxu  mCountKS ",mCountKS);
            for (int i = 0; i < mLayoutEntityListKS.size(); ++i) {
                TRTCLayoutEntity entity = mLayoutEntityListKS.get(i);
                // Asking again for an already placed candidate makes its window visible and
                // re-runs the split without counting it twice.
                if (entity.userId.equals(userId)) {

                    entity.layout.setVisibility(VISIBLE);
                    LogUtils.e("jin switchKsWindow allocCloudVideoView userId: "+userId);
                    switchKsWindow();

                    XLogUtils.d("xuxu 复用的 allocCloudVideoView 复用 mCountKS:  "+mCountKS);
                    return entity.layout;
                }
            }

            for (int i = 0; i < mLayoutEntityListKS.size(); ++i) {
                TRTCLayoutEntity entity = mLayoutEntityListKS.get(i);
                if (entity.userId.equals("")) {

                    entity.userId = userId;
                    entity.layout.setVisibility(VISIBLE);
                    // Counted before switchKsWindow so the new window is part of the split.
                    // Example: one candidate present, a second arrives, mCountKS becomes 2 and
                    // both get half-height params.
                    mCountKS++;

                    LogUtils.e("jin switchKsWindow 初始,化allocCloudVideoView userId:  "+userId);

                    switchKsWindow();

                    XLogUtils.d("xuxu 初始化的 allocCloudVideoView mCountKS:  "+mCountKS);
                    return entity.layout;
                }
            }

        } else if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleGjExaminer || FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleGjExaminerInvigilate){

            // A userId already in this pool gets its existing window back without being counted
            // twice.
            for (int i = 0; i < mLayoutEntityList.size(); ++i) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(i);
                if (entity.userId.equals(userId)) {
                    return entity.layout;
                }
            }
            // First free slot in list order. If all three are taken, the loop ends and null is
            // returned.
            for (int i = 0; i < mLayoutEntityList.size(); ++i) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(i);
                if (entity.userId.equals("")) {
                    entity.userId = userId;
                    entity.layout.setVisibility(VISIBLE);
                    mCount++;

                    // 设置主考官 / 监考官标识
                    if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleGjExaminer){
                        // Only a newly claimed slot gets its role label. A reused slot keeps the
                        // label it already has.
                        entity.layout.setKjTag("主考官");
                    }else if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleGjExaminerInvigilate){
                        entity.layout.setKjTag("监考官");
                    }

                    return entity.layout;
                }
            }

        }else if (FanerKjManager.getInstance().checkMapIdentity(userId) == FanerConstant.ExamRoleInster){
            return null;
        }

        return null;
    }

    /**
     * Re-picks the examiner layout from mCount after a recycle. It changes nothing while the mode
     * is 2 (grid, also the starting mode). From float, two users keep float and three switch to
     * grid.
     */
    private void switchModeInternal() {
        if (mMode == MODE_GRID) {
            return;
        }
        if (mCount == 2) {
            mMode = MODE_FLOAT;
            makeFloatLayout();
        } else if (mCount == 3) {
            mMode = MODE_GRID;
            makeGirdLayout(true);
        } else if (mCount >= 4 && mMode == MODE_GRID) {
            makeGirdLayout(true);
        }
    }

    /**
     * Passing true sets occupied examiner windows INVISIBLE and false sets them VISIBLE. INVISIBLE
     * keeps their space in the layout, and free slots stay GONE.
     */
    public void hideOrShowKgView(boolean isShow){
        for (int i = 0; i < mLayoutEntityList.size(); ++i) {
            if (!mLayoutEntityList.get(i).userId.equals("")){
                mLayoutEntityList.get(i).layout.setVisibility(isShow ? INVISIBLE:VISIBLE);
            }
        }
    }

    // 监听移动手势
    private void initGestureListener(final TRTCKjVideoLayout layout) {
        // Drags a movable window by changing its margins, and forwards single taps as clicks.
        final GestureDetector gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true on down is what lets GestureDetector keep following the
                        // gesture. Without it, onScroll and onSingleTapUp would not fire.
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if(!layout.isMoveable()) {
                            return false;
                        }
                        if(layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                            // Offset is the pointer's distance from the down point in view
                            // coordinates, added to the current margin. Example: leftMargin 100,
                            // down at x=20, pointer now at x=35 gives left 115.
                            int left = (int) (params.leftMargin + (e2.getX() - e1.getX()));
                            int top = (int) (params.topMargin + (e2.getY() - e1.getY()));
                            // A step that would push the window past any parent edge is dropped on
                            // both axes, so the window never leaves the parent bounds.
                            if(left >= 0 && left <= getWidth() - layout.getWidth() &&
                                    top >= 0 && top <= getHeight() - layout.getHeight()) {
                                params.leftMargin = left;
                                params.topMargin = top;
                                layout.setLayoutParams(params);
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Runs the click listener set by addFloatViewClickListener, which in float
                        // mode moves that user into the main window.
                        layout.performClick();
                        return false;
                    }
                });

        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    /**
     * 回收
     * @param userId
     */
    public void recyclerCloudViewView(String userId) {
        if (userId == null) return;

        // In float mode the last examiner entry is the main window. Self is moved there first, so
        // the main window is not left empty once this slot is cleared.
        if (mMode == MODE_FLOAT && userId.equals(mLayoutEntityList.get(mLayoutEntityList.size() - 1).userId)) {
            makeFullVideoView(mSelfUserId);
        }

        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.userId.equals(userId)) {
                // 回收
                entity.userId = "";
                entity.layout.setVisibility(GONE);
                mCount--;
            }
        }

        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            if (entity.userId.equals(userId)) {

                entity.userId = "";
                entity.layout.setVisibility(GONE);
                mCountKS--;

                LogUtils.e("jin switchKsWindow 回收学生的 allocCloudVideoView  userId: "+userId);

                // Runs after the slot is cleared and counted down, so the remaining candidates are
                // re-split to fill the area.
                switchKsWindow();
            }
        }
        // Only examiner count changes affect this. It runs even when the recycled user was a
        // candidate.
        switchModeInternal();
    }

    /**
     * Covers every slot, free ones included, so the bar state is already set when a slot is
     * claimed later.
     */
    public void hideAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(GONE);
        }
        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            entity.layout.setAudioVolumeProgressBarVisibility(GONE);
        }

    }

    public void showAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(VISIBLE);
        }

        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            entity.layout.setAudioVolumeProgressBarVisibility(VISIBLE);
        }
    }

    public void updateAudioVolume(String userId, int volume) {
        if(userId == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            // Only visible windows with a matching id are updated. Recycled slots are GONE and get
            // no updates.
            if (entity.layout.getVisibility() == VISIBLE && userId.equals(entity.userId)) {
                entity.layout.setAudioVolumeProgress(volume);
            }
        }

        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            if (entity.layout.getVisibility() == VISIBLE && userId.equals(entity.userId)) {
                entity.layout.setAudioVolumeProgress(volume);
            }
        }
    }

    /**
     * Matches by reference, not by id, checking the examiner pool first.
     */
    private TRTCLayoutEntity findEntity(TRTCKjVideoLayout layout) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if( entity.layout == layout ) return entity;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            if( entity.layout == layout ) return entity;
        }
        return null;
    }

    /**
     * Returns the first match, examiner pool first. Like findCloudViewView, an empty id matches a
     * free slot.
     */
    private TRTCLayoutEntity findEntity(String userId) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if(entity.userId.equals(userId)) return entity;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityListKS) {
            if(entity.userId.equals(userId)) return entity;
        }
        return null;
    }

    /**
     * Lays the examiner pool out in a grid. needUpdate=false only makes sure the cached lists
     * exist.
     */
    private void makeGirdLayout(boolean needUpdate) {
        if (mGrid4ParamList == null || mGrid4ParamList.size() == 0 ||
                mGrid9ParamList == null || mGrid9ParamList.size() == 0) {
            mGrid4ParamList = Utils.initGrid4Param(getContext(), getWidth(), getHeight());
            mGrid9ParamList = Utils.initGrid9Param(getContext(), getWidth(), getHeight());
        }
        if (needUpdate) {
            ArrayList<LayoutParams> params;
            // Four-cell grid while at most four examiner windows are counted, nine-cell otherwise.
            if (mCount <= 4) {
                params = mGrid4ParamList;
            } else {
                params = mGrid9ParamList;
            }
            int index = 1;
            for (int i = 0; i < mLayoutEntityList.size(); ++i) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(i);
                entity.layout.setMoveable(false);
                entity.layout.setOnClickListener(null);
                // Self always takes cell 0. Everyone else, free slots included, takes cells 1, 2
                // and so on in list order.
                if (entity.userId.equals(mSelfUserId)) {
                    entity.layout.setLayoutParams(params.get(0));
                } else {
                    // Once the cells run out, any remaining entries keep their previous params.
                    if (index < params.size()) {
                        entity.layout.setLayoutParams(params.get(index));
                        index = index + 1;
                    }
                }
            }

        }
    }

    /**
     * Builds the cached lists and adds all six windows as children. addView throws for a view that
     * already has a parent, so this must run only once per instance.
     */
    public void makeFanerKjLayout() {
        if (mFloatParamList == null || mFloatParamList.size() == 0) {
            mFloatParamList = initFanerThreeBottomParamList(getContext(), getWidth(), getHeight());
        }

        if (mFloatParamListKS1Mems == null || mFloatParamListKS1Mems.size() == 0) {

            LogUtils.e("ouou mFloatParamListKS1Mems",TimeUtils.getNowMills());
            mFloatParamListKS1Mems = initFanerKSParamList(getContext(), getWidth(), getHeight(), 1);

        }
        if (mFloatParamListKS2Mems == null || mFloatParamListKS2Mems.size() == 0) {

            mFloatParamListKS2Mems = initFanerKSParamList(getContext(), getWidth(), getHeight(), 2);

        }
        if (mFloatParamListKS3Mems == null || mFloatParamListKS3Mems.size() == 0) {

            mFloatParamListKS3Mems = initFanerKSParamList(getContext(), getWidth(), getHeight(), 3);

        }

        // 布局考评员的小窗口
        for (int i = 0; i < mLayoutEntityListKS.size(); ++i) {
            TRTCLayoutEntity entity = mLayoutEntityListKS.get(i);
            entity.layout.setLayoutParams(mFloatParamListKS1Mems.get(0));
            addView(entity.layout);
        }

        // 监考员小窗口
            for (int i = 0; i < mLayoutEntityList.size(); ++i) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(i);
                // Examiner entry i gets bottom-row column i. Both the phone list (3) and the
                // tablet list (4) have at least MAX_USER entries.
                entity.layout.setLayoutParams(mFloatParamList.get(i));
                addView(entity.layout);
            }



    }

    /**
     * Lays out occupied candidate windows by mCountKS. With a count of 0, only the event is
     * posted.
     */
    public void switchKsWindow(){

        LogUtils.e("xuxu switchKsWindow mCountKS = "+mCountKS);
        int ksCount = mCountKS;

        // Posted on every call, including reuse and recycle, with the count as it stands after the
        // change.
        EventBus.getDefault().post(new KjKsWindowNumberBean(mCountKS));

        if (ksCount == 1){
            TRTCLayoutEntity shibenChuang = null;


            for (TRTCLayoutEntity entity: mLayoutEntityListKS) {
                if (entity.userId.equals("")){

                }else{
                    // The first occupied slot in list order gets the window, whatever its index.
                    shibenChuang = entity;
                    break;
                }
            }

            if (shibenChuang == null){
                return;
            }

            LogUtils.e("ouou ",TimeUtils.getNowMills());
            if (mFloatParamListKS1Mems != null && mFloatParamListKS1Mems.get(0) != null){
                shibenChuang.layout.setLayoutParams(mFloatParamListKS1Mems.get(0));
                // The close button is hidden when a single candidate fills the area, whether or
                // not the one-member list exists yet.
                shibenChuang.layout.funbt_close.setVisibility(INVISIBLE);
            }else {
                shibenChuang.layout.funbt_close.setVisibility(INVISIBLE);
            }


        }else if (ksCount == 2){
            TRTCLayoutEntity shibenChuang0 = null;
            TRTCLayoutEntity shibenChuang1 = null;
            // The first two occupied slots in list order get the top and bottom halves, in that
            // order, with close buttons shown.
            for (TRTCLayoutEntity entity: mLayoutEntityListKS) {
                if (entity.userId.equals("")){

                }else{
                    if (shibenChuang0 == null){
                        shibenChuang0 = entity;
                    } else if (shibenChuang1 == null) {
                        shibenChuang1 = entity;
                    }
                }
            }

            if (shibenChuang0 == null){
                return;
            }
            shibenChuang0.layout.setLayoutParams(mFloatParamListKS2Mems.get(0));
            shibenChuang0.layout.funbt_close.setVisibility(VISIBLE);

            if (shibenChuang1 == null){
                return;
            }
            shibenChuang1.layout.setLayoutParams(mFloatParamListKS2Mems.get(1));
            shibenChuang1.layout.funbt_close.setVisibility(VISIBLE);


        }else if (ksCount == 3){
            TRTCLayoutEntity shibenChuang2 = null;

            TRTCLayoutEntity shibenChuang0 = null;
            TRTCLayoutEntity shibenChuang1 = null;
            // The first, second and third occupied slots get the thirds from top to bottom.
            for (TRTCLayoutEntity entity: mLayoutEntityListKS) {
                if (entity.userId.equals("")){

                }else{
                    if (shibenChuang0 == null){
                        shibenChuang0 = entity;
                    } else if (shibenChuang1 == null) {
                        shibenChuang1 = entity;
                    } else {
                        shibenChuang2 = entity;
                    }
                }
            }

            if (shibenChuang0 == null){
                return;
            }
            shibenChuang0.layout.setLayoutParams(mFloatParamListKS3Mems.get(0));
            shibenChuang0.layout.funbt_close.setVisibility(VISIBLE);

            if (shibenChuang1 == null){
                return;
            }
            shibenChuang1.layout.setLayoutParams(mFloatParamListKS3Mems.get(1));
            shibenChuang1.layout.funbt_close.setVisibility(VISIBLE);

            if (shibenChuang2 == null){
                return;
            }
            shibenChuang2.layout.setLayoutParams(mFloatParamListKS3Mems.get(2));
            shibenChuang2.layout.funbt_close.setVisibility(VISIBLE);
        }
    }

    /**
     * Float layout for the examiner pool. Only the first entry filled (the list's last) is fixed
     * in place, and every window gets a click listener.
     */
    private void makeFloatLayout() {
        if (mFloatParamList == null || mFloatParamList.size() == 0) {
            mFloatParamList = Utils.initFloatParamList(getContext(), getWidth(), getHeight());
        }
        int size = mLayoutEntityList.size();
        for (int i = 0; i < size; i++) {
            // Walks the list backwards, so the last entry gets params index 0 and the first entry
            // gets the highest index.
            TRTCLayoutEntity entity = mLayoutEntityList.get(size - i - 1);
            entity.layout.setLayoutParams(mFloatParamList.get(i));
            if (i == 0) {
                entity.layout.setMoveable(false);
            } else {
                entity.layout.setMoveable(true);
            }
            addFloatViewClickListener(entity);
            // Each call raises one window above the rest. The first list entry, handled last, ends
            // on top, and the index-0 window lies beneath the others.
            this.bringChildToFront(entity.layout);
        }
    }

    private void addFloatViewClickListener(final TRTCLayoutEntity entity) {
        // The id is taken now, so the listener keeps it until makeFloatLayout rebinds. For a slot
        // that was free when bound, the click does nothing.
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
     * Moves the given user's entry to the end of the examiner list, which float layout treats as
     * the main window, then re-lays the float layout.
     */
    private void makeFullVideoView(String from) {
        TUIKitLog.i(TAG, "makeFullVideoView: from = " + from);
        TRTCLayoutEntity entity = findEntity(from);
        mLayoutEntityList.remove(entity);
        mLayoutEntityList.addLast(entity);
        makeFloatLayout();
    }

    /**
     * 高考考评员的小窗口布局
     * @param context
     * @param width
     * @param height
     * @return
     */
    public ArrayList<RelativeLayout.LayoutParams> initFanerThreeBottomParamList(Context context, int width, int height) {

        // Tablets get four columns and phones three, each a single row along the bottom edge.
        if(DeviceUtils.isTablet()){
            // 平板布局
            ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();
            int margin = Utils.dip2px(context, 0);
            int bottomBaseMargin = 0;

            // 如果不是考评员和主考官
            if (ServiceManager.getInstance().getKjIdentify() != FanerConstant.ExamRoleCandidate&&ServiceManager.getInstance().getKjIdentify() != FanerConstant.ExamRoleInster){
                bottomBaseMargin +=ConvertUtils.dp2px(119);
            }else{
                bottomBaseMargin +=ConvertUtils.dp2px(0);
            }

            // Example: width 1000 gives cells 250 wide and 380 tall (250*1.52).
            int singleWidth = width / 4;
            int singleHeight = (int) (singleWidth * 1.52);
            for (int i = 0; i < 4; i++) {
                LayoutParams param = new RelativeLayout.LayoutParams(singleWidth, singleHeight);
                // Columns are anchored to the right edge, so any remainder from width/4 ends up on
                // the left. Example: width 1002 gives leftMargins 2, 252, 502, 752.
                param.leftMargin = width - (4 - i) * singleWidth;
                // The row's bottom sits bottomBaseMargin above the parent's bottom. Every cell
                // uses the same top, so there is one row.
                param.topMargin = height - (margin * 1 +  bottomBaseMargin + 0 * singleHeight) - singleHeight;
                params.add(param);

            }
            return params;

        }else{

            // 手机布局

            ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();
            int margin = Utils.dip2px(context, 0);
            int bottomBaseMargin = 0;

            // 如果不是考评员和主考官
            if (ServiceManager.getInstance().getKjIdentify() != FanerConstant.ExamRoleCandidate&&ServiceManager.getInstance().getKjIdentify() != FanerConstant.ExamRoleInster){
                bottomBaseMargin +=ConvertUtils.dp2px(76);
            }else{
                bottomBaseMargin +=ConvertUtils.dp2px(0);
            }

            // Example: width 1080 gives cells 360 wide and 547 tall (360*1.52 = 547.2, truncated).
            // leftMargins are then 0, 360 and 720.
            int singleWidth = width / 3;
            int singleHeight = (int) (singleWidth * 1.52);
            for (int i = 0; i < 3; i++) {
                LayoutParams param = new RelativeLayout.LayoutParams(singleWidth, singleHeight);
                param.leftMargin = width - (3 - i) * singleWidth;
                param.topMargin = height - (margin * 1 +  bottomBaseMargin + 0 * singleHeight) - singleHeight;
                params.add(param);

            }
            return params;
        }
    }


    /**
     * 考生大屏布局
     * @param context
     * @param width
     * @param height
     * @param num 人员数量
     * @return
     */
    public ArrayList<RelativeLayout.LayoutParams> initFanerKSParamList(Context context, int width, int height, int num) {
        // Splits the full area into num full-width bands stacked top to bottom. switchKsWindow
        // uses num 1, 2 and 3.
        ArrayList<RelativeLayout.LayoutParams> params = new ArrayList<>();
        int margin = Utils.dip2px(context, 0);

        int singleWidth = width;

        int singleHeight = height / num;

        for (int i = 0; i < num; i++) {
            LayoutParams param = new RelativeLayout.LayoutParams(singleWidth, singleHeight);

            // Counted up from the bottom, so the last band meets the bottom edge. Example: height
            // 1000, num 3 gives band height 333 and topMargins 1, 334 and 667.
            param.topMargin = height - (num - i) * singleHeight;

            // 添加间距
            if (i != (num-1)){
                // Every band except the lowest gets a 15dp bottom margin.
                param.bottomMargin = ConvertUtils.dp2px(15);
            }

            params.add(param);
        }
        return params;
    }

    /**
     * One window slot: a view made once in initView plus the id of the user holding it.
     */
    private static class TRTCLayoutEntity {
        public TRTCKjVideoLayout layout;
        /**
         * "" marks a free slot. Every lookup and allocation compares against it, and recycling
         * resets to it.
         */
        public String userId = "";
    }


}
