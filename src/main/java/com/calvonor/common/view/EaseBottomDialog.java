/*
 * Shows a dialog pinned to the bottom of the screen with up to four buttons whose labels come from
 * the constructor. onCreate sizes the window and wires one shared click listener, which routes by
 * view id to the onBtn methods. Each of those methods dismisses the dialog first, then calls the
 * matching bottomDialogListener method if a listener was given. Labels are read only in onCreate,
 * so they must be set through a constructor before the dialog is first shown.
 */
package com.calvonor.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calvonor.common.R;

public class EaseBottomDialog extends Dialog {
    private EaseBottomDialog.bottomDialogListener listener;
    private String btn1;
    private String btn2;
    private String btn3;
    private String btn4;
    private Context mContext;


    /**
     * Three-label form: btn2 and btn4 stay null, so onCreate hides the second button and leaves
     * the fourth button's layout text in place.
     */
    public EaseBottomDialog(Context context, String btn1, String btn3, EaseBottomDialog.bottomDialogListener listener) {
        super(context);
        mContext = context;
        this.btn1 = btn1;
        this.btn3 = btn3;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    public EaseBottomDialog(Context context, String btn1, String btn2, String btn3, EaseBottomDialog.bottomDialogListener listener) {
        super(context);
        mContext = context;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    public EaseBottomDialog(Context context, String btn1, String btn2, String btn3, String btn4, EaseBottomDialog.bottomDialogListener listener) {
        super(context);
        mContext = context;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        setContentView(R.layout.dialog_bottom);
        window.setBackgroundDrawableResource(R.drawable.shape_rectangle_corner5);
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        WindowManager manager = ((Activity) mContext).getWindowManager();
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Lifts the window 20 pixels above the bottom edge and makes it 98 percent of the display
        // width. On a 1080-pixel-wide display that is 1080 * 98 / 100 = 1058 pixels, because
        // integer division drops the fraction.
        attributes.y = 20;
        attributes.width = (display.getWidth() * 98) / 100;
        getWindow().setAttributes(attributes);

        Button btnOne = findViewById(R.id.btn_1);
        Button btnTwo = findViewById(R.id.btn_2);
        Button btnThr = findViewById(R.id.btn_3);
        Button btnFou = findViewById(R.id.btn_4);
        btnOne.setText(btn1);
        btnThr.setText(btn3);
        // A null or empty second label removes the second button from the layout with GONE,
        // instead of showing a blank button.
        if (btn2 != null && !"".equals(btn2)) {
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText(btn2);
        } else {
            btnTwo.setVisibility(View.GONE);
        }
        // With no fourth label, the button keeps whatever text the layout gives it.
        if (btn4 != null && !"".equals(btn4)) {
            btnFou.setText(btn4);
        }

        // One listener serves all four buttons and picks the handler by comparing the clicked
        // view's id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_1){
                    onBtnOne(v);
                }
                else if (v.getId() == R.id.btn_2){
                    onBtnTwo(v);
                }else if (v.getId() == R.id.btn_3){
                    onBtnThr(v);
                }else if (v.getId() == R.id.btn_4){
                    onBtnFou(v);
                }
            }
        };
        btnOne.setOnClickListener(onClickListener);
        btnTwo.setOnClickListener(onClickListener);
        btnThr.setOnClickListener(onClickListener);
        btnFou.setOnClickListener(onClickListener);
    }

    /**
     * Dismisses before notifying, so the callback runs while the dialog is already closing; with a
     * null listener the click only closes the dialog.
     */
    public void onBtnOne(View view) {
        dismiss();
        if (listener != null) {
            listener.onSelectOne();
        }
    }


    public void onBtnTwo(View view) {
        dismiss();
        if (listener != null) {
            listener.onSelectTwo();
        }
    }

    public void onBtnThr(View view) {
        dismiss();
        if (listener != null) {
            listener.onSelectThree();
        }
    }

    public void onBtnFou(View view) {
        dismiss();
        if (listener != null) {
            listener.onSelectFour();
        }
    }


    public interface bottomDialogListener {
        void onSelectOne();

        void onSelectTwo();

        void onSelectThree();

        void onSelectFour();
    }
}
