/*
 * Binds AppGuideActivity's views by resource id and wires a debounced click on the guide image to
 * setImgGuideStartOnClick. unbind reverses this: it clears the fields and removes the listener,
 * and it may run only once.
 */
package com.ralmerex.owner.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class AppGuideActivity_ViewBinding implements Unbinder {
    private AppGuideActivity target;

    private View imgGuideView;

    @UiThread
    public AppGuideActivity_ViewBinding(AppGuideActivity target) {
        // With no explicit source view, the activity window's decor view is searched, so the ids
        // must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppGuideActivity_ViewBinding(final AppGuideActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.li = Utils.findRequiredViewAsType(source, R.id.linear, "field 'li'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // A missing view makes ButterKnife throw an IllegalStateException naming the field and
        // method in this description.
        view = Utils.findRequiredView(source, R.id.img_guide, "field 'imgGuideStart' and method 'setImgGuideStartOnClick'");
        target.imgGuideStart = Utils.castView(view, R.id.img_guide, "field 'imgGuideStart'", ImageView.class);
        // Kept so that unbind can remove the click listener after the target's fields are cleared.
        imgGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setImgGuideStartOnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppGuideActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.li = null;
        target.rl = null;
        target.imgGuideStart = null;

        imgGuideView.setOnClickListener(null);
        imgGuideView = null;
    }
}
