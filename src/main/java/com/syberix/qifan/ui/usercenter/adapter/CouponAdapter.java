/*
 * Binds coupon rows for two screens chosen by the 优惠券页面类别 mode: 0 for the owned-coupon list and 1
 * for picking a coupon, where a check box replaces the use button. convert() fills the title, the
 * scope text from getType() and the date range, formats the amount by discount type, then colors
 * the row active or grey, picks a status badge and decides the use button. getDType() supplies the
 * label drawn into the tv_holder tag.
 */
package com.syberix.qifan.ui.usercenter.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syberix.qifan.Controller.CharKnife;
import com.syberix.qifan.Controller.ViewKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.YHQBean;
import com.syberix.qifan.util.LucasUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<YHQBean, BaseViewHolder> {
    /**
     * Defaults to 0 with the two-argument constructor; a value other than 0 or 1 skips both
     * coloring blocks, leaving colors and check-box visibility as the recycled view had them.
     */
    private int 优惠券页面类别 = 0;

    public CouponAdapter(int layoutResId, List<YHQBean> data) {
        super(layoutResId, data);
    }

    public CouponAdapter(int layoutResId, List<YHQBean> data, int _优惠券页面类别) {
        super(layoutResId, data);
        this.优惠券页面类别 = _优惠券页面类别;
    }

    @Override
    protected void convert(BaseViewHolder helper, YHQBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_des = helper.getView(R.id.tv_des);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_use_discount = helper.getView(R.id.tv_use_discount);
        TextView tv_price_tag = helper.getView(R.id.tv_price_tag);
        TextView tv_holder = helper.getView(R.id.tv_holder1);
        ImageView img_status = helper.getView(R.id.img_status);
        helper.setText(R.id.tv_title, item.getCoupon().getName());
        helper.setText(R.id.tv_des, getType(item));
        tv_time.setText(LucasUtil.timeStamp2Date(item.getCoupon().getStart_time(), "yyyy-MM-dd") + " 至 " + LucasUtil.timeStamp2Date(item.getCoupon().getEnd_time(), "yyyy-MM-dd"));
        // Type 2 shows the rebate as a yuan amount, e.g. rebate 100 gives "100", four characters
        // or fewer, so size 24; a dtype other than 2 or 3 sets no price text at all.
        if (item.getCoupon().getDtype() == 2) {
            helper.setText(R.id.tv_price_tag, "元");
            String s = item.getCoupon().getRebate() + "";
            tv_price.setText(s);
            if (s.length() <= 4) {
                tv_price.setTextSize(24);
            } else {
                tv_price.setTextSize(18);
            }
        } else if (item.getCoupon().getDtype() == 3) {
            helper.setText(R.id.tv_price_tag, "折");
            // Type 3 divides by 10 as a float, so rebate 85 shows "8.5" at size 24, while 1234
            // becomes "123.4", five characters, and drops to size 18.
            String s = (((float) item.getCoupon().getRebate() / 10))+"";
            tv_price.setText(s);
            if (s.length() <= 4) {
                tv_price.setTextSize(24);
            } else {
                tv_price.setTextSize(18);
            }

        }

        CheckBox check_box_select = helper.getView(R.id.check_box_select);



        /////////////////////////////我的优惠券     ///////////////////////////
        if (优惠券页面类别 == 0) {
            check_box_select.setVisibility(View.GONE);
            // Active when the coupon status is 0, the item status is not 1 and the flag is not 3;
            // everything else is drawn grey.
            if (item.getCoupon().getStatus() == 0 && item.getStatus() != 1 && item.getFlag()!=3) {
                //已生效
                    tv_title.setTextColor(Color.parseColor("#333333"));
                    tv_des.setTextColor(Color.parseColor("#666666"));
                    tv_time.setTextColor(Color.parseColor("#666666"));
                    tv_price.setTextColor(Color.parseColor("#C02C38"));
                    tv_price_tag.setTextColor(Color.parseColor("#C02C38"));
                tv_holder.setText(CharKnife.INSTANCE.getTagChar(getDType(item), Color.parseColor("#FFF3F4"), Color.parseColor("#C02C38"), 1));
            } else {
                //失效
                tv_title.setTextColor(Color.parseColor("#999999"));
                tv_des.setTextColor(Color.parseColor("#999999"));
                tv_time.setTextColor(Color.parseColor("#999999"));
                tv_price.setTextColor(Color.parseColor("#999999"));
                tv_price_tag.setTextColor(Color.parseColor("#999999"));
                tv_holder.setTextColor(Color.parseColor("#999999"));
                tv_holder.setText(CharKnife.INSTANCE.getTagChar(getDType(item), Color.parseColor("#F1F1F1"), Color.parseColor("#999999"), 1));
            }
        }

        /////////////////////////////选择优惠券页面     ///////////////////////////
        if (优惠券页面类别 == 1) {
            tv_use_discount.setVisibility(View.GONE);
            //已生效
            if (item.getCoupon().getStatus() == 0 && item.getStatus() != 1 && item.getStatus() != 2 && item.getFlag()!=3) {
                    tv_title.setTextColor(Color.parseColor("#333333"));
                    tv_des.setTextColor(Color.parseColor("#666666"));
                    tv_time.setTextColor(Color.parseColor("#666666"));
                    tv_price.setTextColor(Color.parseColor("#C02C38"));
                    tv_price_tag.setTextColor(Color.parseColor("#C02C38"));
                tv_holder.setText(CharKnife.INSTANCE.getTagChar(getDType(item), Color.parseColor("#FFF3F4"), Color.parseColor("#C02C38"), 1));
                check_box_select.setVisibility(View.VISIBLE);
                if (item.isSelected()) {
                    check_box_select.setChecked(true);
                } else {
                    check_box_select.setChecked(false);
                }
            } else {
                //失效
                check_box_select.setVisibility(View.GONE);
                    tv_title.setTextColor(Color.parseColor("#999999"));
                    tv_des.setTextColor(Color.parseColor("#999999"));
                    tv_time.setTextColor(Color.parseColor("#999999"));
                    tv_price.setTextColor(Color.parseColor("#999999"));
                    tv_price_tag.setTextColor(Color.parseColor("#999999"));
                tv_holder.setText(CharKnife.INSTANCE.getTagChar(getDType(item), Color.parseColor("#F1F1F1"), Color.parseColor("#999999"), 1));
            }
        }


        // Item status 2 takes priority over the coupon status; a coupon status other than 0, 1 or
        // 2 leaves the badge as the recycled view had it.
        if (item.getStatus() == 2) {
            img_status.setVisibility(View.VISIBLE);
            img_status.setImageResource(R.mipmap.icon_coupon_used);
        } else if (item.getCoupon().getStatus() == 0) {
            img_status.setVisibility(View.GONE);
        } else if (item.getCoupon().getStatus() == 1) {
            img_status.setVisibility(View.VISIBLE);
            img_status.setImageResource(R.mipmap.icon_coupon_beforehappening);
        } else if (item.getCoupon().getStatus() == 2) {
            img_status.setVisibility(View.VISIBLE);
            img_status.setImageResource(R.mipmap.icon_coupon_expired);
        }


        //立即使用按钮
        if (item.getCoupon().getGood_type() == 6 && item.getStatus() == 0 && item.getCoupon().getStatus() == 0) {
            tv_use_discount.setVisibility(View.VISIBLE);
        } else {
            tv_use_discount.setVisibility(View.GONE);
        }

        if (优惠券页面类别 == 1) {
                tv_use_discount.setVisibility(View.GONE);
        }

        // Routes taps on the use button to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_use_discount);
        ViewKnife.INSTANCE.setRadius(tv_holder, 10);




    }

    /**
     * Type 1 means all goods; type 2 maps good_type 1 to 6 to a scope, and an unknown type or
     * good_type leaves the base text empty. dtype 2 and 3 then prefix the spend threshold, e.g.
     * type 2, good_type 4, dtype 2, fullnumber 100 gives "实付满100元直播可用".
     */
    public String getType(YHQBean yhqBean) {
        String s = "";
        if (yhqBean.getCoupon().getType() == 1) {
            s = "全部商品可用";
        } else if (yhqBean.getCoupon().getType() == 2) {
            switch (yhqBean.getCoupon().getGood_type()) {
                case 1:
                    s =  "一对一在线课可用";
                    break;
                case 2:
                    s =  "一对多小班课可用";
                    break;
                case 3:
                    s =  "范儿视频可用";
                    break;
                case 4:
                    s =  "直播可用";
                    break;
                case 5:
                    s =  "VIP充值可用";
                    break;
                case 6:
                    s =  "余额充值可用";
                    break;
                default:
                    break;
            }
        }

        if (yhqBean.getCoupon().getDtype() ==2 || yhqBean.getCoupon().getDtype() ==3) {
            s = "实付满"+yhqBean.getCoupon().getFullnumber()+"元" + s;
        }

        return s;
    }
    /**
     * Returns the short label for dtype 2 or 3 and an empty string for any other dtype.
     */
    public String getDType(YHQBean yhqBean) {
        String s ="";
        if (yhqBean.getCoupon().getDtype() ==2) {
            s = "满减券";
        } else if (yhqBean.getCoupon().getDtype() ==3) {
            s = "折扣券";
        }
        return s;
    }

}
