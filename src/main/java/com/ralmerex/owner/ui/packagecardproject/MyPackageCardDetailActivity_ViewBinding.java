/*
 * Connects the annotated fields of MyPackageCardDetailActivity to views found by id under a root
 * view, and routes clicks on the toolbar subtitle to punchRecord. The one-argument constructor
 * uses the activity window's decor view as the root. unbind reverses all of this: it clears every
 * bound field and the click listener. A second call to unbind throws IllegalStateException because
 * target is already null by then.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;

public class MyPackageCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled in. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private MyPackageCardDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener that was set on the subtitle view.
     */
    private View subtitleView;

    @UiThread
    public MyPackageCardDetailActivity_ViewBinding(MyPackageCardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPackageCardDetailActivity_ViewBinding(final MyPackageCardDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is missing or the view has the wrong type,
        // findRequiredViewAsType throws, and the quoted field name is used in the error message.
        target.imgPackageCardBg = Utils.findRequiredViewAsType(source, R.id.img_package_card_bg, "field 'imgPackageCardBg'", ImageView.class);
        target.tvPackageCardName = Utils.findRequiredViewAsType(source, R.id.tv_package_card_name, "field 'tvPackageCardName'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUserTime'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.relativeBugPackage = Utils.findRequiredViewAsType(source, R.id.relative_bug_package, "field 'relativeBugPackage'", RelativeLayout.class);
        target.tvPackageNote = Utils.findRequiredViewAsType(source, R.id.tv_package_note, "field 'tvPackageNote'", TextView.class);
        target.llNoteTitle = Utils.findRequiredViewAsType(source, R.id.ll_note_title, "field 'llNoteTitle'", LinearLayout.class);
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        target.rvPackageDetailGoods = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_goods, "field 'rvPackageDetailGoods'", MyRecyclerView.class);
        target.tvPackageGoodsHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_goods_head_title, "field 'tvPackageGoodsHeadTitle'", TextView.class);
        target.tvPackageGoodsHeadMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_goods_head_money, "field 'tvPackageGoodsHeadMoney'", TextView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.rvPackageDetailService = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_service, "field 'rvPackageDetailService'", MyRecyclerView.class);
        target.tvPackageServiceHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_service_head_title, "field 'tvPackageServiceHeadTitle'", TextView.class);
        target.tvPackageServiceHeadMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_service_head_money, "field 'tvPackageServiceHeadMoney'", TextView.class);
        target.tvGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
        target.tvMyGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_my_give_amount, "field 'tvMyGiveAmount'", TextView.class);
        target.relatGoodsHead = Utils.findRequiredViewAsType(source, R.id.relat_goods_head, "field 'relatGoodsHead'", RelativeLayout.class);
        target.relatServiceHead = Utils.findRequiredViewAsType(source, R.id.relat_service_head, "field 'relatServiceHead'", RelativeLayout.class);
        target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
        target.tvGiveCoupons = Utils.findRequiredViewAsType(source, R.id.tv_give_coupons, "field 'tvGiveCoupons'", TextView.class);
        View view;
        // The debouncing listener forwards the clicked view to punchRecord and ignores rapid
        // repeat clicks that arrive before the previous one has been handled.
        view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'punchRecord'");
        subtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.punchRecord(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPackageCardDetailActivity target = this.target;
        // Stops the bindings from being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer keeps the activity reachable.
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.imgPackageCardBg = null;
        target.tvPackageCardName = null;
        target.tvNowPrice = null;
        target.tvUserTime = null;
        target.tvOldPrice = null;
        target.relativeBugPackage = null;
        target.tvPackageNote = null;
        target.llNoteTitle = null;
        target.llGoods = null;
        target.rvPackageDetailGoods = null;
        target.tvPackageGoodsHeadTitle = null;
        target.tvPackageGoodsHeadMoney = null;
        target.llService = null;
        target.rvPackageDetailService = null;
        target.tvPackageServiceHeadTitle = null;
        target.tvPackageServiceHeadMoney = null;
        target.tvGiveAmount = null;
        target.tvMyGiveAmount = null;
        target.relatGoodsHead = null;
        target.relatServiceHead = null;
        target.llCoupons = null;
        target.tvGiveCoupons = null;

        // Removes the click listener so the subtitle view no longer refers back to the activity
        // through the binding.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
    }
}
