/*
 * Renders the nested replies CommentAdapter passes in, one text line per reply, with the author's
 * name and any addressee colored blue ahead of the content. Only tv_content is set per row, and
 * getUser() must be non-null for every reply.
 */
package com.syberix.qifan.ui.theater;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.R;

import java.util.List;

public class SubCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private TextView tv_content;

    private ImageView img_head;

    public SubCommentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        tv_content = helper.getView(R.id.tv_content);
        //评论内容不同颜色
        if (item.getTo_whom() == null || item.getTo_whom().getId() == null || item.getTo_whom().getUsername() == null) {
            // With no addressee (to_whom null, or its id or username null) the line is
            // "name：content" and blue covers the name and colon: for "Ann" indices 0–4.
            int username_length = item.getUser().getUsername().length() + 1;
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser().getUsername() + "：" + item.getContent());
            ForegroundColorSpan username = new ForegroundColorSpan(Color.parseColor("#4E96E8"));
            builder.setSpan(username, 0, username_length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(builder);
        } else {
            int username_length = item.getUser().getUsername().length() + 1;
            // The line is "name：回复target：content"; blue covers 0 to name length + 1, then from
            // name length + 3 for the target's length. For Ann replying to Bo that is 0–4 and 6–8,
            // leaving 回复 and the last colon uncolored.
            int to_whom_length2 = username_length + 2 + item.getTo_whom().getUsername().length();
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser().getUsername() + "：回复" + item.getTo_whom().getUsername() + "：" + item.getContent());
            ForegroundColorSpan username = new ForegroundColorSpan(Color.parseColor("#4E96E8"));
            builder.setSpan(username, 0, username_length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan to_whom = new ForegroundColorSpan(Color.parseColor("#4E96E8"));
            builder.setSpan(to_whom, username_length + 2, to_whom_length2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(builder);
        }
    }
}
