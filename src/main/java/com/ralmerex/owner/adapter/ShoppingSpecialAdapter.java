/*
 * Binds a vertical feed of shopping subjects, choosing one of eight row arrangements from each
 * subject's template id. getViewType folds the template id into a view type, OnCreateViewHolder
 * inflates one of two layouts from it, and the holder's setData fills a title header, an optional
 * banner and up to two nested lists with slices of the subject's sub items. Every tap, whether on
 * the header's more link, the banner or a nested list item, follows the same routing: a category
 * link opens GoodsListActivity and a url link opens HotShopWebActivity, with the subject id
 * attached to category launches.
 */
package com.ralmerex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.ShoppingModel;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.hotshop.HotShopWebActivity;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.calrilor.decoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShoppingSpecialAdapter extends RecyclerArrayAdapter<ShoppingModel.SpecialListBean> {

    /**
     * Kept from the constructor because the inner holder reads it for intents, colors, image
     * loading and list decorations.
     */
    private Context mContext;
    /**
     * View-type values returned by getViewType and matched by the switch in setData; template ids
     * 0 and 1 share SPECIAL_TYPE0, ids 2 to 7 map to SPECIAL_TYPE1 to SPECIAL_TYPE6, and every id
     * of 8 or more lands on SPECIAL_TYPE7.
     */
    private final static int SPECIAL_TYPE0 = 0;
    private final static int SPECIAL_TYPE1 = 1;
    private final static int SPECIAL_TYPE2 = 2;
    private final static int SPECIAL_TYPE3 = 3;
    private final static int SPECIAL_TYPE4 = 4;
    private final static int SPECIAL_TYPE5 = 5;
    private final static int SPECIAL_TYPE6 = 6;
    private final static int SPECIAL_TYPE7 = 7;
    private final static int PLATFORM_TYPE = 0;
    /**
     * Sent as the "fromType" extra on every GoodsListActivity launch; nothing in this class
     * assigns it, so it keeps the int default of 0.
     */
    private static int CLASSIFY_TYPE;

    /**
     * The context is handed to the base adapter and also stored for the holder's own use.
     */
    public ShoppingSpecialAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Folds the subject's template id into a view type: ids up to 7 drop by one, except that 0 and
     * 1 both give 0, and anything above 7 is clamped to 7. For example, template 3 gives view type
     * 2 and template 12 gives view type 7.
     */
    @Override
    public int getViewType(int position) {
        // The position indexes getAllData directly, so it must be a data index within that list.
        int type = getAllData().get(position).getSpecialSubjectTemplateId();
        if (type <= 7) {
            // Template 1 maps to 0 rather than to 0 by subtraction alone, and ids of 0 or below
            // also fall to SPECIAL_TYPE0, so no negative view type is produced.
            return type > 1 ? type - 1 : SPECIAL_TYPE0;
        } else {
            return SPECIAL_TYPE7;
        }
    }

    /**
     * Only view type 2, which comes from template 3, inflates layout_shoping_type2; every other
     * type uses layout_shoping_type1. The holder constructor looks up the same seven ids and
     * decorates both nested lists in either layout, so each layout is expected to contain
     * rv_special1 and rv_special2.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType != SPECIAL_TYPE2 ? new ShoppingSpecialViewHolder(parent, R.layout.layout_shoping_type1) : new ShoppingSpecialViewHolder(parent, R.layout.layout_shoping_type2);
    }


    /**
     * One holder class serves every view type; setData re-derives the type and decides which
     * header parts show and how the nested lists are sliced and laid out.
     */
    private class ShoppingSpecialViewHolder extends BaseViewHolder<ShoppingModel.SpecialListBean> {
        private TextView tvSpecialName;
        private TextView tvSpecialMore;
        private ImageView ivSpecialArrow;
        private View viewSpecialLine;
        private ImageView ivSpecialSubject;
        private NoScrollRecyclerView rvSpecial1;
        private NoScrollRecyclerView rvSpecial2;

        /**
         * The layout resource chosen by OnCreateViewHolder is inflated by the base holder before
         * the child views are looked up.
         */
        public ShoppingSpecialViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tvSpecialName = $(R.id.tv_special_name);
            tvSpecialMore = $(R.id.tv_special_more);
            ivSpecialArrow = $(R.id.iv_special_arrow);
            viewSpecialLine = $(R.id.view_special_line);
            ivSpecialSubject = $(R.id.iv_special_subject);
            rvSpecial1 = $(R.id.rv_special1);
            rvSpecial2 = $(R.id.rv_special2);
            // A holder serves one view type for good, so its nested lists get their dividers once.
            rvSpecial1.addItemDecoration(new DividerGridItemDecoration(mContext));
            rvSpecial2.addItemDecoration(new DividerGridItemDecoration(mContext));
        }

        /**
         * Sets the header first, then the banner and click targets, and finally rebuilds the
         * nested lists for the row's view type. Every listener captures this bind's data, so each
         * one is reassigned on every bind; otherwise a recycled holder would launch screens for
         * the item it showed before.
         */
        @Override
        public void setData(final ShoppingModel.SpecialListBean data) {
            super.setData(data);
            // The layout position is fed back into the adapter's getViewType so the switch below
            // uses the same mapping that chose this holder's layout.
            int position = getLayoutPosition();
            tvSpecialName.setText(data.getSubjectName());
            // Template 7 (view type 6) and template 8 (view type 7) swap the divider line for the
            // banner. The line becomes INVISIBLE and still takes its space, while the banner is
            // GONE on every other template and takes none.
            if (data.getSpecialSubjectTemplateId() == 7 || data.getSpecialSubjectTemplateId() == 8) {
                viewSpecialLine.setVisibility(View.INVISIBLE);
                ivSpecialSubject.setVisibility(View.VISIBLE);
            } else {
                viewSpecialLine.setVisibility(View.VISIBLE);
                ivSpecialSubject.setVisibility(View.GONE);
            }
            // A subject type of "subject" hides the more text and its arrow. INVISIBLE rather than
            // GONE keeps the header row's layout unchanged in both cases.
            if ("subject".equals(data.getSubjectType())){
                ivSpecialArrow.setVisibility(View.INVISIBLE);
                tvSpecialMore.setVisibility(View.INVISIBLE);
            }else {
                ivSpecialArrow.setVisibility(View.VISIBLE);
                tvSpecialMore.setVisibility(View.VISIBLE);
            }

            // Opens the goods list for the whole subject: the subject's category id and name
            // become "categoryId" and "title", and the subject id is appended to an empty string,
            // so an id of 42 travels as "42".
            tvSpecialMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("fromType", CLASSIFY_TYPE);
                    intent.putExtra("categoryId", data.getCategoryId());
                    intent.putExtra("goodsType", 0);
                    intent.putExtra("title", data.getSubjectName());
                    intent.putExtra("mFromType", "3");
                    intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                    mContext.startActivity(intent);
                }
            });
            // The banner acts as the first sub item. With a null or empty sub list, or a link type
            // other than "category" or "url", the tap does nothing.
            ivSpecialSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getSubList()!=null&&data.getSubList().size()>=1){
                        if ("category".equals(data.getSubList().get(0).getLinkType())) {
                            Intent intent = new Intent(mContext, GoodsListActivity.class);
                            intent.putExtra("fromType", CLASSIFY_TYPE);
                            intent.putExtra("categoryId", data.getSubList().get(0).getLinkTypeId());
                            intent.putExtra("goodsType", 0);
                            intent.putExtra("title", data.getSubList().get(0).getTitle());
                            intent.putExtra("mFromType", "3");
                            intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                            mContext.startActivity(intent);
                        } else if ("url".equals(data.getSubList().get(0).getLinkType())) {
                            Intent intent = new Intent(mContext, HotShopWebActivity.class);
                            intent.putExtra("title", data.getSubList().get(0).getTitle());
                            intent.putExtra("url", data.getSubList().get(0).getUrl());
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            // The banner shows the first sub item's logo, or default_banner when there is none,
            // with default_banner as placeholder and error image. For template 7 that same item is
            // skipped by the grids below.
            if (data.getSubList()!=null&&data.getSubList().size()>=1){
                GlideUtils.loadImage(mContext, data.getSubList().get(0).getLogo(), ivSpecialSubject, null, R.mipmap.default_banner, R.mipmap.default_banner);
            } else {
                ivSpecialSubject.setImageResource(R.mipmap.default_banner);
            }

            // Each case builds a new SpecialSubAdapter and layout manager and sets them on the
            // nested lists, which replaces whatever the previous bind of this recycled holder had
            // shown. The second SpecialSubAdapter argument differs from section to section.
            switch (getViewType(position)) {
                case SPECIAL_TYPE0:
                    // Template 0 or 1 gives a black title and a two-column grid of the first two
                    // sub items.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.black));
                    SpecialSubAdapter mSpecial01Adapter = new SpecialSubAdapter(mContext, 0);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (data.getSubList().size() > 0) {
                        List<ShoppingModel.SpecialListBean.SubListBean> specialList = new ArrayList<>();
                        // The loop bound is min(size, 2); with 5 sub items it copies indices 0 and
                        // 1, and with 1 sub item it copies index 0 only.
                        for (int i = 0; i < (data.getSubList().size() > 2 ? 2 : data.getSubList().size()); i++) {
                            specialList.add(data.getSubList().get(i));
                        }
                        mSpecial01Adapter.addAll(specialList);
                    }
                    rvSpecial1.setAdapter(mSpecial01Adapter);
                    // A tapped category item opens the goods list with its own link id and title,
                    // but "mFromTypeId" still carries the parent subject's id. A url item opens
                    // the web screen, and other link types are ignored.
                    mSpecial01Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
                case SPECIAL_TYPE1:
                    // Template 2 uses the same two-item slice as template 0 but a red title and a
                    // different SpecialSubAdapter argument.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                    SpecialSubAdapter mSpecial11Adapter = new SpecialSubAdapter(mContext, 1);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (data.getSubList().size() > 0) {
                        List<ShoppingModel.SpecialListBean.SubListBean> dreamList = new ArrayList<>();
                        // Same min(size, 2) bound; with 3 sub items, indices 0 and 1 are shown and
                        // index 2 is dropped.
                        for (int i = 0; i < (data.getSubList().size() > 2 ? 2 : data.getSubList().size()); i++) {
                            dreamList.add(data.getSubList().get(i));
                        }
                        mSpecial11Adapter.addAll(dreamList);
                    }
                    rvSpecial1.setAdapter(mSpecial11Adapter);
                    // Routing is identical to every other nested list, so a change to the extras
                    // has to be repeated in each listener.
                    mSpecial11Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
                case SPECIAL_TYPE2:
                    // Template 3 is the only type inflated from layout_shoping_type2. It shows a
                    // blue title, item 0 alone in a one-column grid, and items 1 and 2 in a
                    // vertical list below it.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.shopping_blue));
                    SpecialSubAdapter mSpecial21Adapter = new SpecialSubAdapter(mContext, 1);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 1));
                    // The size check stops get(0) on an empty list; in that case the top list gets
                    // an empty adapter.
                    if (data.getSubList().size() >= 1)
                        mSpecial21Adapter.add(data.getSubList().get(0));
                    rvSpecial1.setAdapter(mSpecial21Adapter);
                    // Position is not used; the routing depends only on the tapped sub item.
                    mSpecial21Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    SpecialSubAdapter mSpecial22Adapter = new SpecialSubAdapter(mContext, 2);
                    // A LinearLayoutManager built from only a context stacks the rows vertically.
                    rvSpecial2.setLayoutManager(new LinearLayoutManager(mContext));
                    if (data.getSubList().size() > 1) {
                        List<ShoppingModel.SpecialListBean.SubListBean> consumeList = new ArrayList<>();
                        // The range runs from 1 up to min(size, 3): with 2 sub items only index 1
                        // is shown, and with 5 items indices 1 and 2 are shown while 3 and 4 are
                        // dropped.
                        for (int i = 1; i < (data.getSubList().size() > 3 ? 3 : data.getSubList().size()); i++) {
                            consumeList.add(data.getSubList().get(i));
                        }
                        mSpecial22Adapter.addAll(consumeList);
                    }
                    rvSpecial2.setAdapter(mSpecial22Adapter);
                    // Taps in the lower list follow the same routing as the single top item.
                    mSpecial22Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }

                        }
                    });
                    break;
                case SPECIAL_TYPE3:
                    // Template 4 shows a cyan title and two two-column grids: items 0 and 1 on
                    // top, items 2 and 3 below.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.shopping_cyan));
                    SpecialSubAdapter mSpecial31Adapter = new SpecialSubAdapter(mContext, 3);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    // There is no size guard here; an empty sub list leaves the loop with zero
                    // passes, so the top grid gets an empty adapter.
                    List<ShoppingModel.SpecialListBean.SubListBean> insuranceList = new ArrayList<>();
                    for (int i = 0; i < (data.getSubList().size() > 2 ? 2 : data.getSubList().size()); i++) {
                        insuranceList.add(data.getSubList().get(i));
                    }
                    mSpecial31Adapter.addAll(insuranceList);
                    rvSpecial1.setAdapter(mSpecial31Adapter);
                    // The top grid's taps use the shared category/url routing.
                    mSpecial31Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    SpecialSubAdapter mSpecial32Adapter = new SpecialSubAdapter(mContext, 4);
                    rvSpecial2.setLayoutManager(new GridLayoutManager(mContext, 2));
                    // Items 2 and 3 exist only when the list has more than 2 entries; otherwise
                    // the lower grid is set with an empty adapter.
                    if (data.getSubList().size() > 2) {
                        List<ShoppingModel.SpecialListBean.SubListBean> tripList = new ArrayList<>();
                        // The range runs from 2 up to min(size, 4); with 3 sub items only index 2
                        // is shown.
                        for (int i = 2; i < (data.getSubList().size() > 4 ? 4 : data.getSubList().size()); i++) {
                            tripList.add(data.getSubList().get(i));
                        }
                        mSpecial32Adapter.addAll(tripList);
                    }
                    rvSpecial2.setAdapter(mSpecial32Adapter);
                    // The lower grid's taps use the shared category/url routing with the parent
                    // subject id.
                    mSpecial32Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
                case SPECIAL_TYPE4:
                    // Template 5 puts every sub item, with no cap, into a single four-column grid;
                    // 10 items fill rows of 4, 4 and 2.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.black));
                    SpecialSubAdapter mSpecial41Adapter = new SpecialSubAdapter(mContext, 5);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 4));
                    // The whole sub list is handed over as is, rather than as a sliced copy like
                    // the other cases.
                    mSpecial41Adapter.addAll(data.getSubList());
                    rvSpecial1.setAdapter(mSpecial41Adapter);
                    // Any of the items can be tapped, with the same routing as the other sections.
                    mSpecial41Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
                case SPECIAL_TYPE5:
                    // Template 6 pairs a two-column grid of items 0 and 1 with a four-column grid
                    // of up to four more items.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.black));
                    SpecialSubAdapter mSpecial51Adapter = new SpecialSubAdapter(mContext, 0);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (data.getSubList().size() > 0) {
                        List<ShoppingModel.SpecialListBean.SubListBean> argList = new ArrayList<>();
                        // The min(size, 2) bound matches the template 0 case, so with 1 sub item
                        // only index 0 is shown.
                        for (int i = 0; i < (data.getSubList().size() > 2 ? 2 : data.getSubList().size()); i++) {
                            argList.add(data.getSubList().get(i));
                        }
                        mSpecial51Adapter.addAll(argList);
                    }
                    rvSpecial1.setAdapter(mSpecial51Adapter);
                    // The top grid's taps use the shared category/url routing.
                    mSpecial51Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    SpecialSubAdapter mSpecial52Adapter = new SpecialSubAdapter(mContext, 5);
                    rvSpecial2.setLayoutManager(new GridLayoutManager(mContext, 4));
                    // The lower grid stays empty unless there are at least 3 sub items.
                    if (data.getSubList().size() > 2) {
                        List<ShoppingModel.SpecialListBean.SubListBean> serviceList = new ArrayList<>();
                        // The range runs from 2 up to min(size, 6): 10 sub items give indices 2 to
                        // 5, and 4 sub items give indices 2 and 3.
                        for (int i = 2; i < (data.getSubList().size() > 6 ? 6 : data.getSubList().size()); i++) {
                            serviceList.add(data.getSubList().get(i));
                        }
                        mSpecial52Adapter.addAll(serviceList);
                    }
                    rvSpecial2.setAdapter(mSpecial52Adapter);
                    // The lower grid's taps use the shared category/url routing.
                    mSpecial52Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                        @Override
                        public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                            if ("category".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, GoodsListActivity.class);
                                intent.putExtra("fromType", CLASSIFY_TYPE);
                                intent.putExtra("categoryId", data2.getLinkTypeId());
                                intent.putExtra("goodsType", 0);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("mFromType", "3");
                                intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                mContext.startActivity(intent);
                            } else if ("url".equals(data2.getLinkType())) {
                                Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                intent.putExtra("title", data2.getTitle());
                                intent.putExtra("url", data2.getUrl());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
                case SPECIAL_TYPE6:
                    // Template 7 shows a yellow title with the banner; its nested lists start at
                    // index 1, because index 0 already fills the banner.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.shopping_yellow));
                    SpecialSubAdapter mSpecial61Adapter = new SpecialSubAdapter(mContext, 6);
                    rvSpecial1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    List<ShoppingModel.SpecialListBean.SubListBean> hotBuyList = new ArrayList<>();
                    // With one item or none, both nested lists get empty adapters in this bind.
                    if (data.getSubList().size() > 1) {
                        // The range runs from 1 up to min(size, 3); with 5 sub items the top grid
                        // shows indices 1 and 2.
                        for (int i = 1; i < (data.getSubList().size() > 3 ? 3 : data.getSubList().size()); i++) {
                            hotBuyList.add(data.getSubList().get(i));
                        }
                        mSpecial61Adapter.addAll(hotBuyList);
                        // Here the listener is attached before the adapter is set on the list; the
                        // routing is the same as elsewhere.
                        mSpecial61Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                            @Override
                            public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                                if ("category".equals(data2.getLinkType())) {
                                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                                    intent.putExtra("fromType", CLASSIFY_TYPE);
                                    intent.putExtra("categoryId", data2.getLinkTypeId());
                                    intent.putExtra("goodsType", 0);
                                    intent.putExtra("title", data2.getTitle());
                                    intent.putExtra("mFromType", "3");
                                    intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                    mContext.startActivity(intent);
                                } else if ("url".equals(data2.getLinkType())) {
                                    Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                    intent.putExtra("title", data2.getTitle());
                                    intent.putExtra("url", data2.getUrl());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        rvSpecial1.setAdapter(mSpecial61Adapter);
                        SpecialSubAdapter mSpecial62Adapter = new SpecialSubAdapter(mContext, 7);
                        rvSpecial2.setLayoutManager(new GridLayoutManager(mContext, 4));
                        // The four-column grid gets items only when there are at least 4 sub
                        // items.
                        if (data.getSubList().size() > 3) {
                            List<ShoppingModel.SpecialListBean.SubListBean> hotPurchaseList = new ArrayList<>();
                            // The range runs from 3 up to min(size, 7); 5 sub items give indices 3
                            // and 4, and 12 sub items give indices 3 to 6.
                            for (int i = 3; i < (data.getSubList().size() > 7 ? 7 : data.getSubList().size()); i++) {
                                hotPurchaseList.add(data.getSubList().get(i));
                            }
                            mSpecial62Adapter.addAll(hotPurchaseList);
                        }
                        rvSpecial2.setAdapter(mSpecial62Adapter);
                        // The lower grid's taps use the shared category/url routing.
                        mSpecial62Adapter.setOnItemClickListener(new OnItemClickListener<ShoppingModel.SpecialListBean.SubListBean>() {
                            @Override
                            public void onItemClick(View view, int position, ShoppingModel.SpecialListBean.SubListBean data2) {
                                if ("category".equals(data2.getLinkType())) {
                                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                                    intent.putExtra("fromType", CLASSIFY_TYPE);
                                    intent.putExtra("categoryId", data2.getLinkTypeId());
                                    intent.putExtra("goodsType", 0);
                                    intent.putExtra("title", data2.getTitle());
                                    intent.putExtra("mFromType", "3");
                                    intent.putExtra("mFromTypeId", data.getSpecialSubjectId() + "");
                                    mContext.startActivity(intent);
                                } else if ("url".equals(data2.getLinkType())) {
                                    Intent intent = new Intent(mContext, HotShopWebActivity.class);
                                    intent.putExtra("title", data2.getTitle());
                                    intent.putExtra("url", data2.getUrl());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // Both lists get adapters with no items and no click listener, so nothing
                        // from a previous bind stays visible.
                        rvSpecial1.setAdapter(mSpecial61Adapter);
                        rvSpecial2.setAdapter(new SpecialSubAdapter(mContext, 7));
                    }
                    break;
                case SPECIAL_TYPE7:
                    // Template ids of 8 and above only recolor the title; no adapter is set on
                    // either nested list here. Template 8 still shows the banner, while higher ids
                    // show neither the banner nor list items.
                    tvSpecialName.setTextColor(mContext.getResources().getColor(R.color.shopping_yellow));
                    break;
            }
        }
    }
}
