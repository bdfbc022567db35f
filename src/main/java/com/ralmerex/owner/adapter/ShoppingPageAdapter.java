/*
 * Supplies banner pages for a ViewPager, mapping each pager position onto the banner list by
 * modulo so that paging appears endless. instantiateItem inflates a page and loads the banner
 * picture through GlideUtils, passing the app icon resource for both of its image arguments. It
 * then attaches a click handler that starts a screen chosen by the banner's enable status, contact
 * type and contact id: an information detail, a web view, goods detail or a goods list.
 * setCollection changes the collect flag that the strategy branch forwards. Each page's root view
 * is both the object returned and the view removed in destroyItem.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.LuckDrawWebviewActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingPageAdapter extends PagerAdapter {

    private Context context;

    /**
     * The constructor always replaces this empty list with the caller's list reference, so the
     * adapter reads the caller's list at bind and click time; it may be null, which
     * instantiateItem checks.
     */
    private List<ShoppingModel.BannersBean> list = new ArrayList<>();

    public ShoppingPageAdapter(Context context, List<ShoppingModel.BannersBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Effectively endless paging; positions wrap around the banner list.
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * pos is an index into the banner list, not a pager position; it matches the wrapped
     * "position" extra sent to the information detail screen. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setCollection(int pos, boolean isCollection) {
        list.get(pos).setCollect(isCollection);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root view as its key object, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The view is inflated without a parent and attached to the container by hand further
        // down.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_find_view_page, null);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.img_item_find_top);
        LinearLayout ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_banner_bg);
        // The banner background layout is hidden on every page.
        ll_bg.setVisibility(View.GONE);

        // An empty list would make position % list.size() divide by zero; in that case no image is
        // loaded and no click handler is attached.
        if (list != null && list.size() > 0) {
            // The pager position wraps onto the list: with 3 banners, position 7 gives 7 % 3 = 1,
            // the second banner, so positions 1, 4 and 7 all show it. Both load callbacks are
            // empty.
            GlideUtils.loadImage(context, list.get(position % list.size()).getPicUrl(), imageView, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingComplete(String source, ImageView view, GlideDrawable resource) {
                }

                @Override
                public void onLoadingError(String source, Exception e) {
                }
            }, R.mipmap.app_icon, R.mipmap.app_icon);
            container.addView(itemView);

            // The handler looks the banner up again at click time with the same wrapped index, so
            // a collect flag changed through setCollection is picked up.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only banners whose enable status equals the string "true", case-sensitively,
                    // react to clicks.
                    if (list.get(position % list.size()).getEnableStatus().equals("true")) {
                        if (list.get(position % list.size()).getContactType().equals("strategy")) {
                            Intent ti = new Intent(context, InformationDetailActivity.class);
                            ti.putExtra("title", list.get(position % list.size()).getTitle());
                            ti.putExtra("content", list.get(position % list.size()).getDescription());
                            ti.putExtra("imgUrl", list.get(position % list.size()).getPicUrl());
                            ti.putExtra("isCollect", list.get(position % list.size()).isCollect());
                            // The contact id is converted with Integer.valueOf, so for strategy
                            // banners it must be a decimal integer string or a
                            // NumberFormatException is thrown.
                            ti.putExtra("infoId", Integer.valueOf(list.get(position % list.size()).getContactId()));
                            ti.putExtra("collectType", "strategy");
                            // The wrapped list index is sent, not the pager position, so it can be
                            // handed back to setCollection.
                            ti.putExtra("position", position % list.size());
                            ti.putExtra("mType", "bannerStrategy");
                            context.startActivity(ti);
                        } else {
                            if (list.get(position % list.size()).getContactType().equals("url")) {
                                // A url banner with a null or empty contact id does nothing on
                                // click.
                                if (!TextUtils.isEmpty(list.get(position % list.size()).getContactId())) {
                                    // Substring checks decide the branch, and the lottery check
                                    // runs first. This branch ignores the banner's own address and
                                    // builds a fixed request that carries the user's session as a
                                    // parameter.
                                    if (list.get(position % list.size()).getContactId().contains("own/shop/luckDraw")) {
                                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam("https://api.app.example/own/shop/luckDraw");
                                        // The lottery and special-event requests use method 1,
                                        // while the generic url branch uses 2.
                                        webViewRequestParam.setRequestMethod(1);
                                        webViewRequestParam.setParams("session=" + UserHelper.getInstance().getSession(context));
                                        webViewRequestParam.setTitle("转盘抽奖");
                                        Intent intent = new Intent(context, LuckDrawWebviewActivity.class);
                                        intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                                        context.startActivity(intent);
                                    } else if (list.get(position % list.size()).getContactId().contains("/own/shop/doubleEleven")) {
                                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam(list.get(position % list.size()).getContactId());
                                        webViewRequestParam.setRequestMethod(1);
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                                        intent.putExtra("type", "doubleEleven");
                                        context.startActivity(intent);
                                    } else {
                                        // Any other url opens the banner's contact id directly in
                                        // the general web view.
                                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam(list.get(position % list.size()).getContactId());
                                        webViewRequestParam.setRequestMethod(2);
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                                        intent.putExtra("type", "示例助手");
                                        context.startActivity(intent);
                                    }
                                }
                            } else {
                                // Preferential banners open their contact id in the web view, but
                                // only when it is non-empty.
                                if (list.get(position % list.size()).getContactType().equals("preferential")) {
                                    if (!TextUtils.isEmpty(list.get(position % list.size()).getContactId())) {
                                        WebViewRequestParam webViewRequestParam = new WebViewRequestParam(list.get(position % list.size()).getContactId());
                                        webViewRequestParam.setRequestMethod(1);
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("czy_ownertransmission_content", webViewRequestParam);
                                        intent.putExtra("type", "preferential");
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // Contact types other than strategy, url, preferential, goods
                                    // and category are ignored.
                                    if (list.get(position % list.size()).getContactType().equals("goods")) {
                                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                                        // Integer.parseInt needs a numeric contact id here too.
                                        intent.putExtra("goodsId", Integer.parseInt(list.get(position % list.size()).getContactId()));
                                        context.startActivity(intent);
                                    } else if (list.get(position % list.size()).getContactType().equals("category")) {
                                        MyLog.e("dev", "id====" + list.get(position % list.size()).getContactId());
                                        Intent intent = new Intent(context, GoodsListActivity.class);
                                        // fromType and goodsType are always 0 for banner-opened
                                        // lists, and the title comes from the banner's category
                                        // name.
                                        intent.putExtra("fromType", 0);
                                        intent.putExtra("categoryId", Integer.parseInt(list.get(position % list.size()).getContactId()));
                                        intent.putExtra("goodsType", 0);
                                        intent.putExtra("title", list.get(position % list.size()).getCategoryName());
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        // The inflated view is returned even when the list is empty.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The object is the same root view returned by instantiateItem.
        container.removeView(view);
    }
}
