/*
 * Connects the seven view fields of an OrderDetailsGoodsHolder to the views with matching ids in
 * one item layout, and releases them again. The constructor fills every field at once, and unbind
 * clears them all; it may run only once per binding.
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

public class OrderDetailsGoodsAdapter$OrderDetailsGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Set to null by unbind, which marks this binding as
   * spent.
   */
  private OrderDetailsGoodsAdapter.OrderDetailsGoodsHolder target;

  @UiThread
  public OrderDetailsGoodsAdapter$OrderDetailsGoodsHolder_ViewBinding(OrderDetailsGoodsAdapter.OrderDetailsGoodsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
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
    OrderDetailsGoodsAdapter.OrderDetailsGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any second unbind call fail the
    // check above.
    this.target = null;

    // Clearing every field releases the views, so the holder no longer keeps the item layout
    // alive.
    target.imgLogo = null;
    target.tvOrderGoods = null;
    target.tvOrderGoodsMoney = null;
    target.tvOrderGoodsOriginalPrice = null;
    target.tvOrderGoodsPresentPrice = null;
    target.tvOrderGoodsNum = null;
    target.tvOrderGoodsType = null;
  }
}
