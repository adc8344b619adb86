// Stand-in for Android-PickerView's CustomListener (not served): lets the app set up the custom
// picker layout it gave, once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
