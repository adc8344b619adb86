/*
 * Bottom-sheet style chooser offering two options, each shown as an image with a caption, plus a
 * cancel label. Tapping either the image or the caption of an option calls the same hook, whose
 * default just dismisses. The cancel label cancels without calling any hook. Calling
 * commonSetAndShow after construction docks the window to the bottom at full width, allows
 * cancelling by outside touch, and then shows the dialog.
 */
package com.syberix.lib_base_code.common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.syberix.lib_base_code.R;

  public class XChooseFileDialog extends Dialog {

    public XChooseFileDialog(Context context, String left_content, int left_img,String right_content, int right_img) {
        super(context, R.style.custom_dialog_noinput);
        setContentView(R.layout.xdialog_choose_file);

        setCancelable(true);
        TextView tv_choose_left = (TextView) findViewById(R.id.tv_choose_left);
        tv_choose_left.setText(left_content);
        TextView tv_choose_right = (TextView) findViewById(R.id.tv_choose_right);
        tv_choose_right.setText(right_content);
        ImageView img_left = (ImageView) findViewById(R.id.img_left);
        img_left.setImageResource(left_img);
        ImageView img_right = (ImageView) findViewById(R.id.img_right);
        img_right.setImageResource(right_img);

        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel) ;
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        // The image and the caption share one hook, so the whole option area behaves the same.
        img_left.setOnClickListener(view -> onLeftButtonClick());

        tv_choose_left.setOnClickListener(view -> onLeftButtonClick());


        img_right.setOnClickListener(view -> onRightButtonClick());
        tv_choose_right.setOnClickListener(view -> onRightButtonClick());

    }

      /**
       * The default only dismisses. An override that does not call dismiss() or super leaves the
       * dialog open.
       */
      public void onLeftButtonClick() {
          dismiss();
      }

      public void onRightButtonClick() {
          dismiss();
     }


    /**
     * Gravity and layout are set on the window before show(), giving full screen width,
     * content-wrapped height and placement at the bottom edge.
     */
    public void commonSetAndShow(){
        Window dWindow = this.getWindow();
        dWindow.setGravity(Gravity.BOTTOM);
        dWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.show();
    }

}
