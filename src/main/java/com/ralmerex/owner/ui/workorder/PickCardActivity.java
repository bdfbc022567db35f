/*
 * Lets the user choose which time cards, cycle cards and service vouchers to apply to a payment.
 * It reads a PrePayBalancePaymentModel from the intent and wraps each card, and each coupon of
 * type "serviceVoucher", in a PickCardEntity. Each entity takes its price from the model's service
 * map and goes into dataMap under its service name, while mapKey records the groups in the order
 * first seen. A PickCardAdapter shows these groups fully expanded. Pressing the subtitle button
 * walks the same entities and returns the picked ones, with their wallet ids, as the activity
 * result.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.PickCardAdapter;
import com.ralmerex.owner.entity.PickCardEntity;
import com.ralmerex.owner.entity.PrePayBalancePaymentModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickCardActivity extends BaseActivity {

    @BindView(R.id.elv_card)
    ExpandableListView elvCard;

    /**
     * Set only in initViews. A missing model finishes the activity before initView runs, so later
     * code can treat it as non-null.
     */
    private PrePayBalancePaymentModel data = null;


    /**
     * Maps a service name to the entities under it. The adapter receives this same map instance,
     * so sure reads the picked flags on the very objects the list displays.
     */
    private Map<String, List<PickCardEntity>> dataMap = new HashMap<>();
    /**
     * Group order for the list. A name is appended only when it is first seen, so mapKey holds no
     * duplicates and has the same entries as dataMap's key set.
     */
    private List<String> mapKey = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pick_card;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A missing extras bundle and a missing model extra lead to the same error toast and close
        // the screen.
        if (getIntent().getExtras() != null) {
            data = (PrePayBalancePaymentModel) getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (data == null) {
                PhoneUtils.ShowToastMessage(this, "参数异常!");
                finish();
                return;
            }
            initTitle();
            initView();
        } else {
            PhoneUtils.ShowToastMessage(this, "参数异常!");
            finish();
        }
    }

    @OnClick(R.id.toolbar_subtitle)
    public void sure(View view) {
        // This local shadows the data field and holds only the picked entities.
        List<PickCardEntity> data = new ArrayList<>();
        ArrayList<String> result = new ArrayList<>();
        // Walks groups in mapKey order and children in insertion order, so both result lists
        // follow the on-screen order. Example: with groups "A" [x, y] and "B" [z], and x and z
        // picked, the result is [x, z] plus their ids in that order.
        for (int i = 0; i < mapKey.size(); i++) {
            for (int j = 0; j < dataMap.get(mapKey.get(i)).size(); j++) {
                if (dataMap.get(mapKey.get(i)).get(j).isPicked()){
                    data.add(dataMap.get(mapKey.get(i)).get(j));
                    // The wallet id is turned into a string by concatenation so it fits the String
                    // ArrayList extra.
                    result.add(""+dataMap.get(mapKey.get(i)).get(j).getUserWalletId());
                }
            }
        }
        Intent intent = new Intent();
        // The extra key that carried the model in now carries the list of picked entities out. The
        // cast works because ArrayList is Serializable.
        intent.putExtra("czy_ownertransmission_content", (Serializable) data);//选中的卡项
        intent.putStringArrayListExtra("PICK_RESULT", result);//选中的卡项id
        // With nothing picked the result is still RESULT_OK, carrying empty lists.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void updateViews() {

    }


    private void initTitle() {
        getToolbarTitle().setText("使用卡项");
        getSubTitle().setText("确定");
    }

    private void initView() {
        // The three loops below share the same pricing and grouping steps and differ only in their
        // source list.
        for (int i = 0; i < data.getTimeCardList().size(); i++) {
            PickCardEntity entity = new PickCardEntity(data.getTimeCardList().get(i));
            // serviceMap is keyed by strings, so the store service id is turned into a string for
            // the lookup. With no match, the entity keeps the price its constructor gave it.
            if (data.getServiceMap().containsKey("" + entity.getStoreServiceId())) {
                entity.setPrice(data.getServiceMap().get("" + entity.getStoreServiceId()));
            }
            // Entities with the same service name share one group, whichever list they came from:
            // a time card and a cycle card for the same service end up as two children of one
            // group.
            if (dataMap.containsKey(entity.getServiceName())) {
                List<PickCardEntity> temp = dataMap.get(entity.getServiceName());
                temp.add(entity);
                dataMap.put(entity.getServiceName(), temp);
            } else {
                mapKey.add(entity.getServiceName());
                List<PickCardEntity> temp = new ArrayList<>();
                temp.add(entity);
                dataMap.put(entity.getServiceName(), temp);
            }
        }

        for (int i = 0; i < data.getCycleCardList().size(); i++) {
            PickCardEntity entity = new PickCardEntity(data.getCycleCardList().get(i));
            if (data.getServiceMap().containsKey("" + entity.getStoreServiceId())) {
                entity.setPrice(data.getServiceMap().get("" + entity.getStoreServiceId()));
            }
            if (dataMap.containsKey(entity.getServiceName())) {
                List<PickCardEntity> temp = dataMap.get(entity.getServiceName());
                temp.add(entity);
                dataMap.put(entity.getServiceName(), temp);
            } else {
                mapKey.add(entity.getServiceName());
                List<PickCardEntity> temp = new ArrayList<>();
                temp.add(entity);
                dataMap.put(entity.getServiceName(), temp);
            }
        }

        // Only coupons whose type equals "serviceVoucher" are offered on this screen. All other
        // coupon types are skipped.
        for (int i = 0; i < data.getCouponsList().size(); i++) {
            if (data.getCouponsList().get(i).getCouponsType().equals("serviceVoucher")) {
                PickCardEntity entity = new PickCardEntity(data.getCouponsList().get(i));
                if (data.getServiceMap().containsKey("" + entity.getStoreServiceId())) {
                    entity.setPrice(data.getServiceMap().get("" + entity.getStoreServiceId()));
                }
                if (dataMap.containsKey(entity.getServiceName())) {
                    List<PickCardEntity> temp = dataMap.get(entity.getServiceName());
                    temp.add(entity);
                    dataMap.put(entity.getServiceName(), temp);
                } else {
                    mapKey.add(entity.getServiceName());
                    List<PickCardEntity> temp = new ArrayList<>();
                    temp.add(entity);
                    dataMap.put(entity.getServiceName(), temp);
                }
            }
        }

        PickCardAdapter adapter = new PickCardAdapter(this, dataMap, mapKey);
        elvCard.setAdapter(adapter);
        // Every group is expanded once after the adapter is set. The group click listener below
        // returns true to consume clicks, so groups cannot be collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvCard.expandGroup(i);
        }
        // Null removes the default expand and collapse indicator, which has no use while groups
        // stay open.
        elvCard.setGroupIndicator(null);
        elvCard.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
    }
}
