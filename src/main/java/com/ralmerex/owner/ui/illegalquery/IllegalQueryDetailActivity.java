/*
 * Shows the violation records passed in through the intent extra "list" as a divided vertical
 * list. When there are no records, an empty-state layout with its own image is shown instead. The
 * screen can be closed in two ways. The toolbar's up button posts IllegalEvent("2") on the RxBus.
 * The right-hand "再次查询" action posts IllegalEvent("1"). Either way the activity then finishes, and
 * subscribers elsewhere can tell which way the user left.
 */
package com.ralmerex.owner.ui.illegalquery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.IllegalQueryDetailAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.entity.IllegalQueryDetailModel;
import com.ralmerex.owner.rxbus.IllegalEvent;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.ui.BaseActivity;
import com.calrilor.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IllegalQueryDetailActivity extends BaseActivity {

    @BindView(R.id.easy_recycleview)
    EasyRecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;

    private IllegalQueryDetailAdapter adapter;
    /**
     * This starting empty list is replaced in initViews by whatever the intent carries.
     */
    private List<IllegalQueryDetailModel> list = new ArrayList<>();

    @Override
    protected void initInjector() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so these calls set up its up
        // arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The action bar title is blanked because toolbarTitle shows the screen's title.
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow reports this id.
            case android.R.id.home:
                RxBus.getDefault().post(new IllegalEvent("2"));
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_illegal_calrilor;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("违章记录");
        toolbarRightTitle.setText("再次查询");
        // This unchecked cast assumes the sender put a Serializable List of
        // IllegalQueryDetailModel under "list". If the extra is absent, the result is null.
        list = (List<IllegalQueryDetailModel>) getIntent().getSerializableExtra("list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// LayoutManager 必须设置
        adapter = new IllegalQueryDetailAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        recyclerView.setErrorView(R.layout.view_error_refresh);
        adapter.addAll(list);
        // The check counts the adapter's data after addAll, so the empty view appears only when no
        // record was added.
        if (adapter.getAllData().size() == 0) {
            recyclerView.setEmptyView(R.layout.recycleview_illegal_query_empty_view);
            recyclerView.showEmpty();
            // The empty layout must contain img_default, otherwise findViewById returns null and
            // the next line throws.
            ImageView imageView = (ImageView) recyclerView.getEmptyView().findViewById(R.id.img_default);
            imageView.setImageResource(R.mipmap.the_record_is_empty);
        }


    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, which is where the content view is expected to be
        // set.
        ButterKnife.bind(this);
    }

    /**
     * The toolbar id is registered too, but the switch has no case for it, so taps there do
     * nothing.
     */
    @OnClick({R.id.linear_right_text, R.id.toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_right_text:  //再次查询
                RxBus.getDefault().post(new IllegalEvent("1"));
                finish();
                break;
        }
    }


}
