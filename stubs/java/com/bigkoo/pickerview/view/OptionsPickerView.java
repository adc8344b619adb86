// Stand-in for Android-PickerView's OptionsPickerView (not served): the app's custom layout with its
// WheelViews "options1".."options3"; the first shows the items given to setPicker, and returnData()
// hands the chosen positions to the app's listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final View root;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean dialog) {
        super(context, dialog);
        this.listener = listener;
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
            wheels[i] = id == 0 ? null : root.findViewById(id);
        }
        setContent(root);
        if (customListener != null) {
            customListener.customLayout(root);
        }
    }

    /** One wheel of these items; the other wheels are hidden. */
    public void setPicker(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(textOf(item));
        }
        wheels[0].setItems(texts);
        for (int i = 1; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setVisibility(View.GONE);
            }
        }
    }

    /** Hands the chosen position of each wheel to the listener. */
    public void returnData() {
        listener.onOptionsSelect(position(0), position(1), position(2), root);
    }

    private int position(int wheel) {
        WheelView view = wheels[wheel];
        return view == null || view.getVisibility() != View.VISIBLE ? 0 : view.getCurrentItem();
    }

    /** An item shows its getPickerViewText() when it has one, else its toString(). */
    private static String textOf(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
