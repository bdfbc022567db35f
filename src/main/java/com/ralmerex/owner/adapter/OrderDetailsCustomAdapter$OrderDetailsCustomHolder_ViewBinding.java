/*
 * Connects the seven view fields of an OrderDetailsCustomHolder to views under the source view by
 * id, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails with the quoted field name if the view is missing or of another class. unbind nulls target
 * before clearing the fields, so calling it a second time throws IllegalStateException.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OrderDetailsCustomAdapter$OrderDetailsCustomHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as already released.
   */
  private OrderDetailsCustomAdapter.OrderDetailsCustomHolder target;

  @UiThread
  public OrderDetailsCustomAdapter$OrderDetailsCustomHolder_ViewBinding(OrderDetailsCustomAdapter.OrderDetailsCustomHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvOrderGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_goods, "field 'tvOrderGoods'", TextView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvOrderGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_original_price, "field 'tvOrderGoodsOriginalPrice'", TextView.class);
    target.tvOrderGoodsPresentPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_present_price, "field 'tvOrderGoodsPresentPrice'", TextView.class);
    target.tvOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_num, "field 'tvOrderGoodsNum'", TextView.class);
    target.tvOrderGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_type, "field 'tvOrderGoodsType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsCustomAdapter.OrderDetailsCustomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked as released before its fields are emptied.
    this.target = null;

    // Dropping the view references lets the holder no longer keep its row views reachable.
    target.imgLogo = null;
    target.tvOrderGoods = null;
    target.tvOrderGoodsMoney = null;
    target.tvOrderGoodsOriginalPrice = null;
    target.tvOrderGoodsPresentPrice = null;
    target.tvOrderGoodsNum = null;
    target.tvOrderGoodsType = null;
  }
}
