/*
 * Builds the home-page live section from a ModuleDataBean: a title plus either one large card or a
 * horizontal list of live items. Data elements are converted to LiveDataBean. With fewer than two
 * items, the card is shown and filled by setSingleCardView; otherwise HomepageLiveListAdapter
 * draws the list. A tap opens LiveRecordActivity for play_type 3, enters the room through
 * XLiveManager when logged in, or opens LoginActivity.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.ui.theater.LiveRecordActivity;
import com.syberix.qifan.util.LucasUtil;

import java.util.ArrayList;
import java.util.List;

public class XliveView extends LinearLayout {
    private TextView tv_title;
    private CardView card_single;
    private RecyclerView recycler;
    /**
     * Parsed live items, shared with the adapter and read by position in the click handler.
     */
    private List<LiveDataBean> list = new ArrayList<>();
    private HomepageLiveListAdapter homepageLiveListAdapter;
    private ModuleDataBean moduleDataBean;

    public XliveView(Context context, ModuleDataBean moduleDataBean) {
        this(context, null, moduleDataBean);
    }

    public XliveView(Context context, AttributeSet attrs, ModuleDataBean moduleDataBean) {
        this(context, attrs, -1, moduleDataBean);
    }

    /**
     * moduleDataBean needs a non-null section and data list. Everything is bound once here, and
     * nothing rebinds the view later.
     */
    public XliveView(Context context, AttributeSet attrs, int defStyleAttr, ModuleDataBean moduleDataBean) {
        super(context, attrs, defStyleAttr);
        this.moduleDataBean = moduleDataBean;
        LayoutInflater.from(getContext()).inflate(R.layout.view_live, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_announcement);
        recycler = findViewById(R.id.recycler);
        tv_title = findViewById(R.id.tv_title);
        card_single = findViewById(R.id.card_single);

        tv_title.setText(moduleDataBean.getSection().getTitle());

        list.clear();

        // Round-trips each raw element through JSON to get a typed LiveDataBean, with fields
        // matched by name and module order kept.
        for (int i = 0; i < moduleDataBean.getData().size(); i++) {
            list.add(new Gson().fromJson(new Gson().toJson(moduleDataBean.getData().get(i)), LiveDataBean.class));
        }

        // Zero or one item uses the card. The recycler is made INVISIBLE, not GONE, so it still
        // takes its space in the layout. With an empty list the card is shown but never filled, so
        // it keeps its layout defaults.
        if (list.size() < 2) {
            recycler.setVisibility(INVISIBLE);
            card_single.setVisibility(VISIBLE);
            if (!list.isEmpty()) {
                setSingleCardView(list.get(0));
            }
        } else {
            recycler.setVisibility(VISIBLE);
            card_single.setVisibility(INVISIBLE);
            // Two or more items scroll sideways; three items give a horizontal row of three cards.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setItemAnimator(new DefaultItemAnimator());
            homepageLiveListAdapter = new HomepageLiveListAdapter(R.layout.item_homepage_live_list, list);
            recycler.setAdapter(homepageLiveListAdapter);

            homepageLiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LiveDataBean liveDataBean = list.get(position);
                    // play_type 3 opens LiveRecordActivity with the bean as the data extra and
                    // skips the login check. Every other play_type needs a logged-in user before
                    // XLiveManager.enterRoom, and otherwise goes to LoginActivity.
                    if (liveDataBean.getPlay_type() == 3) {
                        Intent intent = new Intent(Utils.getApp(), LiveRecordActivity.class);
                        intent.putExtra("data", liveDataBean);
                        ActivityUtils.startActivity(intent);
                    } else {
                        if (LucasUtil.isLogin()) {
                            XLiveManager.enterRoom(list.get(position));
                        } else {
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }

                }
            });
        }

        typedArray.recycle();

    }

    /**
     * Fills the single card from one bean and attaches its click handler. liveDataBean must have a
     * non-null theater, whose name fills tv_author.
     */
    private void setSingleCardView(LiveDataBean liveDataBean) {
        ((TextView) findViewById(R.id.tv_live_title)).setText(liveDataBean.getName());
        ((TextView) findViewById(R.id.tv_author)).setText(liveDataBean.getTheater().getName());
        TextView tv_live_status = findViewById(R.id.tv_live_status);
        ImageView img_live = findViewById(R.id.img_bg);
        LucasUtil.loadImage(liveDataBean.getImg(), img_live);
        // The card follows the same play_type rules as the list.
        findViewById(R.id.card_single).setOnClickListener((v) -> {
            if (liveDataBean.getPlay_type() == 3) {
                Intent intent = new Intent(Utils.getApp(), LiveRecordActivity.class);
                intent.putExtra("data", liveDataBean);
                ActivityUtils.startActivity(intent);
            } else if (LucasUtil.isLogin()) {
                XLiveManager.enterRoom(liveDataBean);
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
        // Uses the same start-time rule as the list: start_time in seconds, multiplied by 1000 to
        // give milliseconds.
        if (liveDataBean.getStatus() == 1) {
            tv_live_status.setText(TimeUtils.millis2String(liveDataBean.getStart_time() * 1000, "MM月dd日 HH:mm"));
            tv_live_status.setVisibility(VISIBLE);
        } else if (liveDataBean.getStatus() == 2) {
            // With status 2 and a play_type other than 1 or 2, no branch touches the label, so it
            // keeps the visibility set in the layout.
            if (liveDataBean.getPlay_type() == 1) {
                tv_live_status.setText("直播中");
                tv_live_status.setVisibility(View.VISIBLE);
            }
            if (liveDataBean.getPlay_type() == 2) {
                tv_live_status.setText("直播中");
                tv_live_status.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other status hides the label while keeping its space in the card.
            tv_live_status.setVisibility(INVISIBLE);
        }
    }
}
