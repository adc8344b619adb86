/*
 * Binds top-level comments on the theater screen: author, post time, content with a colored reply
 * prefix, a report/delete link, and up to two nested replies shown through a fresh
 * SubCommentAdapter per row. The adapterClass passed to the constructor decides whether that link
 * is hidden (1) or shown as 删除 on the current user's comments and 举报 on others. Taps on nested
 * replies are forwarded, with the parent comment, to the listener set through
 * setOnItemClickLitener.
 */
package com.syberix.qifan.ui.theater;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.util.LucasUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * This and the other view fields below are reassigned on every convert call, so they only
     * refer to the row bound last; each is used within that same call.
     */
    private TextView tv_jubao_shanchu;

    private ImageView img_head;

    private TextView tv_content;

    private View box_sub_comment;

    private List<CommentBean> list_sub_comment = new ArrayList<>();

    private SubCommentAdapter subCommentAdapter;

    private RecyclerView sub_recycle;

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 1 hides the report/delete link, any other value shows it; the constructor always overwrites
     * this default.
     */
    private int adapterClass = 1;

    /**
     * data is a raw List, so its elements must be CommentBean objects for convert to receive them.
     */
    public CommentAdapter(int layoutResId, List data, int adapterClass) {
        super(layoutResId, data);
        this.adapterClass = adapterClass;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, CommentBean commentBean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_username, item.getUser().getUsername());
        helper.setText(R.id.tv_post_time, LucasUtil.timeStamp2Date(String.valueOf(item.getCreate_time()), null));
        //评论内容不同颜色
        tv_content = helper.getView(R.id.tv_content);
        if (item.getTo_whom() != null && item.getTo_whom().getUsername() != null) {
            // Spans are measured on the built string: 回复 takes indices 0–2 in gray and the name
            // runs from 2 to name length + 2 in blue, so for "Ann" that is 2–5, stopping before
            // the colon.
            int to_whom_length = item.getTo_whom().getUsername().length() + 2;
            SpannableStringBuilder builder = new SpannableStringBuilder("回复" + item.getTo_whom().getUsername() + "：" + item.getContent());
            ForegroundColorSpan to_whom = new ForegroundColorSpan(Color.parseColor("#666666"));
            builder.setSpan(to_whom, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4E96E8"));
            builder.setSpan(colorSpan, 2, to_whom_length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(builder);
        } else {
            tv_content.setText(item.getContent());
        }

        tv_jubao_shanchu = helper.getView(R.id.tv_jubao_shanchu);
        img_head = helper.getView(R.id.img_head);
        box_sub_comment = helper.getView(R.id.box_sub_comment);
        sub_recycle = helper.getView(R.id.sub_recycle);

        Glide.with(mContext).load(item.getUser().getUser_pic()).into((ImageView) helper.getView(R.id.img_head));


        // Registered even when the link is hidden, so in the visible mode taps reach the host's
        // child click listener.
        helper.addOnClickListener(R.id.tv_jubao_shanchu);

        if (adapterClass == 1) {
            tv_jubao_shanchu.setVisibility(View.GONE);
        } else {
            tv_jubao_shanchu.setVisibility(View.VISIBLE);
            // Compares the author id with LucasUtil.getUserId(); getUser().getId() must not be
            // null.
            if (item.getUser().getId().equals(LucasUtil.getUserId())) {
                tv_jubao_shanchu.setText("删除");
            } else {
                tv_jubao_shanchu.setText("举报");
            }
        }

        // Hidden first so a row reused from a comment with replies shows none for a comment
        // without them; the early return leaves tv_detail and sub_recycle as they were.
        box_sub_comment.setVisibility(View.GONE);
        if (item.getComment() == null || item.getComment().getResults() == null) {
            return;
        }

        box_sub_comment.setVisibility(View.VISIBLE);

        box_sub_comment.setVisibility(View.VISIBLE);

        // 每个条目使用自己的子评论列表，避免各子评论适配器共享同一份数据
        list_sub_comment = new ArrayList<>();
        // Each element is serialised to JSON and parsed back, which turns it into a CommentBean
        // whatever its runtime type.
        for (int i = 0; i < item.getComment().getResults().size(); i++) {
            Gson gson = new Gson();
            String str = gson.toJson(item.getComment().getResults().get(i));
            CommentBean commentBean = gson.fromJson(str, CommentBean.class);
            list_sub_comment.add(commentBean);
        }

        //子评论最多显示两条
        if (list_sub_comment.size() > 2) {
            list_sub_comment = list_sub_comment.subList(0, 2);
        }

        // With count 5 and two replies shown the link reads 查看全部5条回复; with count 2 and two shown
        // it is removed from the layout.
        if (list_sub_comment.size() < item.getComment().getCount()) {
            helper.setVisible(R.id.tv_detail, true);
            helper.setText(R.id.tv_detail, "查看全部" + item.getComment().getCount() + "条回复");
        } else {
            helper.setGone(R.id.tv_detail, false);
        }

        // Layout manager, animator and adapter are all created anew on each bind, so the nested
        // list always shows this row's replies.
        sub_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        sub_recycle.setItemAnimator(new DefaultItemAnimator());

        subCommentAdapter = new SubCommentAdapter(R.layout.list_sub_comment_item, list_sub_comment);
        sub_recycle.setAdapter(subCommentAdapter);
        //子评论点击时回调外层监听，传入所属的评论
        subCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener field is read at tap time, so one set after binding still gets the
                // call; only the parent comment is passed, not the tapped reply.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, item);
                }
            }
        });

        for (Integer integer : item.getComment().getResultsPosition()) {

            if (integer == helper.getPosition()) {
            }

        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
