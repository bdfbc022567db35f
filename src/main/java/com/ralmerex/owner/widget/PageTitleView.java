/*
 * Wraps an already inflated title bar layout. It looks up a center title text and left, center and
 * right buttons by id inside that layout, and sets their text and visibility once. Every
 * constructor stores the wrapper and then delegates to init. Flags that a constructor does not
 * take default to hidden, and right-button text defaults to null. The getters hand back the live
 * views so callers can attach listeners or change them later.
 */
package com.ralmerex.owner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;

public class PageTitleView {

    /**
     * Must already contain the four ids looked up in init; findViewById returns null for a missing
     * id, and the setText or setVisibility call that follows would then throw.
     */
    private RelativeLayout rlTitleWrapper;
    private TextView tvTitle;
    private Button btnLeft;
    private Button btnCenter;
    private Button btnRight;


    /**
     * Title only: all three buttons are set GONE.
     */
    public PageTitleView(RelativeLayout rlTitleWrapper, String centerTitleTextStr) {
        super();
        this.rlTitleWrapper = rlTitleWrapper;
        init(centerTitleTextStr, null, false, false, false);
    }

    public PageTitleView(RelativeLayout rlTitleWrapper, String centerTitleTextStr,
                         boolean isLeftButtonVisible) {
        super();
        this.rlTitleWrapper = rlTitleWrapper;
        init(centerTitleTextStr, null, isLeftButtonVisible, false, false);
    }

    /**
     * Passing right-button text also makes the right button visible, while left and center stay
     * hidden.
     */
    public PageTitleView(RelativeLayout rlTitleWrapper, String centerTitleTextStr,
                         String rightButtonTextStr) {
        super();
        this.rlTitleWrapper = rlTitleWrapper;
        init(centerTitleTextStr, rightButtonTextStr, false, false, true);
    }


    public PageTitleView(RelativeLayout rlTitleWrapper, String centerTitleTextStr,
                         boolean isLeftButtonVisible, boolean isRightButtonVisible) {
        super();
        this.rlTitleWrapper = rlTitleWrapper;
        init(centerTitleTextStr, null, isLeftButtonVisible, false, isRightButtonVisible);
    }

    public PageTitleView(RelativeLayout rlTitleWrapper, String centerTitleTextStr,
                         boolean isLeftButtonVisible, boolean isCenterButtonVisible, boolean isRightButtonVisible) {
        super();
        this.rlTitleWrapper = rlTitleWrapper;
        init(centerTitleTextStr, null, isLeftButtonVisible, isCenterButtonVisible, isRightButtonVisible);
    }

    /**
     * Only constructor that takes the right-button text and all three visibility flags explicitly.
     */
    public PageTitleView(RelativeLayout rlTitleWrapper, String centerTitleTextStr,String rightBtn,
                         boolean isLeftButtonVisible, boolean isCenterButtonVisible, boolean isRightButtonVisible) {
        super();
        this.rlTitleWrapper = rlTitleWrapper;
        init(centerTitleTextStr, rightBtn, isLeftButtonVisible, isCenterButtonVisible, isRightButtonVisible);
    }

    /**
     * Every lookup goes through rlTitleWrapper, so this must run after that field is assigned, as
     * each constructor does.
     */
    private void init(String centerTitleTextStr, String rightButtonTextStr,
                      boolean isLeftButtonVisible, boolean isCenterButtonVisible, boolean isRightButtonVisible) {
        tvTitle = (TextView) this.rlTitleWrapper.findViewById(R.id.tv_page_title_center);
        btnLeft = (Button) this.rlTitleWrapper.findViewById(R.id.btn_page_title_left);
        btnCenter = (Button) this.rlTitleWrapper.findViewById(R.id.btn_page_title_center);
        btnRight = (Button) this.rlTitleWrapper.findViewById(R.id.btn_page_title_right);

        // A null or empty title leaves the text the layout already holds instead of clearing it.
        if (null != centerTitleTextStr && !"".equals(centerTitleTextStr))
            tvTitle.setText(centerTitleTextStr);
        // Hidden buttons use GONE rather than INVISIBLE, so they give up their space in the
        // RelativeLayout.
        if (isLeftButtonVisible)
            btnLeft.setVisibility(View.VISIBLE);
        else
            btnLeft.setVisibility(View.GONE);
        if (isCenterButtonVisible){

            btnCenter .setVisibility(View.VISIBLE);

        }
        else
            btnCenter.setVisibility(View.GONE);
        if (isRightButtonVisible) {
            // Same rule as the title: null or empty text keeps the layout's existing label, and
            // the button is still shown.
            if (null != rightButtonTextStr && !"".equals(rightButtonTextStr))
                btnRight.setText(rightButtonTextStr);
            btnRight.setVisibility(View.VISIBLE);
        } else
            btnRight.setVisibility(View.GONE);
    }

    /**
     * Returns the live view, not a copy, so changes made by callers show on screen.
     */
    public TextView getCenterTextView() {
        return tvTitle;
    }

    public Button getLeftButton() {
        return btnLeft;
    }

    public Button getCenterButton() {
        return btnCenter;
    }

    public Button getRightButton() {
        return btnRight;
    }


    public RelativeLayout getTitleWrapper() {
        return rlTitleWrapper;
    }
}
