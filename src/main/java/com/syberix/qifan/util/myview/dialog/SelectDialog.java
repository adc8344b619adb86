/*
 * Shows a list of institutions as a single-choice picker: tapping an item child marks only that
 * item as selected, reports the choice and closes the dialog shortly after.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.adapter.MajorAdapter;
import com.syberix.qifan.ui.onlineCourse.bean.Institution;

import java.util.List;

public class SelectDialog extends Dialog {

    public SelectDialog(@NonNull Context context, List<Institution> list) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.dialog_select);
        setCancelable(true);

        RecyclerView recyclerView = this.findViewById(R.id.recycle);



        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        majorAdapter = new MajorAdapter(R.layout.item_select, list);
        recyclerView.setAdapter(majorAdapter);
        majorAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Clears every flag before setting the tapped one, so at most one item stays selected
            // in the caller's list, which is changed in place.
            for (Institution institution : list) {
                institution.setSelected(false);
            }
            list.get(position).setSelected(true);
            majorAdapter.notifyDataSetChanged();
            onItemSelected(position, list);
            // Closing waits 450 ms so the new selection is drawn before the dialog goes away.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                dismiss();
            }, 450);


        });
    }

    public MajorAdapter majorAdapter;

    /**
     * Empty hook for subclasses; it receives the tapped index and the list already updated.
     */
    public void onItemSelected(int index, List<Institution> Instit_list) {

    }


}
