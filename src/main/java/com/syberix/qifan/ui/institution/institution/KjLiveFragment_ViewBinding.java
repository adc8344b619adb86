/*
 * Looks up nine views by id in the given source view and assigns them to fields of KjLiveFragment,
 * then sets those fields back to null in unbind. Each lookup is required, so the constructor fails
 * if the layout lacks any of these ids or one has a different type. unbind can succeed only once,
 * because it clears target and a second call throws IllegalStateException.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public class KjLiveFragment_ViewBinding implements Unbinder {
    /**
     * The target is set only from construction until unbind, and null marks the bindings as
     * cleared.
     */
    private KjLiveFragment target;

    public KjLiveFragment_ViewBinding(KjLiveFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error message if the view is missing or of the
        // wrong type.
        target.funbt_enter_live = Utils.findRequiredViewAsType(source, R.id.funbt_enter_live, "field 'funbt_enter_live'", FunButton.class);
        target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
        target.tv_cover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tv_cover'", TextView.class);
        target.img__real_cover = Utils.findRequiredViewAsType(source, R.id.img__real_cover, "field 'img__real_cover'", ImageView.class);
        target.et_live_name = Utils.findRequiredViewAsType(source, R.id.et_live_name, "field 'et_live_name'", EditText.class);
        target.tv_live_history = Utils.findRequiredViewAsType(source, R.id.tv_live_history, "field 'tv_live_history'", TextView.class);
        target.img_allow = Utils.findRequiredViewAsType(source, R.id.img_allow, "field 'img_allow'", ImageView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.boxhead = Utils.findRequiredViewAsType(source, R.id.boxhead, "field 'boxhead'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fragment's fields
        // can still be reset below.
        KjLiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Each field assigned in the constructor is cleared, so the fragment stops referencing
        // these views.
        target.funbt_enter_live = null;
        target.img_cover = null;
        target.tv_cover = null;
        target.img__real_cover = null;
        target.et_live_name = null;
        target.tv_live_history = null;
        target.img_allow = null;
        target.tv_agreement = null;
        target.boxhead = null;

    }
}
