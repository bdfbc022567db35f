package com.ralmerex.owner.ui.hotshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.ShoppingCartAdapter;
import com.ralmerex.owner.api.AddCartApi;
import com.ralmerex.owner.api.DeleteCartGoodApi;
import com.ralmerex.owner.api.GoodsRemainCountApi;
import com.ralmerex.owner.api.GoodsSpecApi;
import com.ralmerex.owner.api.ShoppingCartListApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CartGoodsSpecModel;
import com.ralmerex.owner.entity.DeliveryWayEntity;
import com.ralmerex.owner.entity.GoodsEntity;
import com.ralmerex.owner.entity.SelectStoreModel;
import com.ralmerex.owner.entity.ShoppingCartGoodsModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.physicalorder.ConfirmOrderActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.TagsLayout;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the three adapter callbacks. popShow opens the edit popup for a line, goodsSelect
 * receives the adapters' current selection lists, and checkAllChange clears one mode's check-all
 * state and unchecks the box.
 */
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdapter.PopShowListener, ShoppingCartAdapter.GoodsSelectListener, ShoppingCartAdapter.CheckAllListener {

	@BindView(R.id.toolbar_subtitle)
	TextView toolbarSubtitle;
	@BindView(R.id.rv_store_goods)
	NoScrollRecyclerView rvStoreGoods;
	@BindView(R.id.rv_paltform_goods)
	NoScrollRecyclerView rvPaltformGoods;
	@BindView(R.id.rv_transfer_goods)
	NoScrollRecyclerView rvTransferGoods;
	@BindView(R.id.tv_goods_price_total)
	TextView tvGoodsPriceTotal;
	@BindView(R.id.tv_settle_delete)
	TextView tvSettleDelete;
	@BindView(R.id.ll_goods)
	LinearLayout llGoods;
	@BindView(R.id.ll_empty)
	LinearLayout llEmpty;
	@BindView(R.id.ll_store_goods)
	LinearLayout llStoreGoods;
	@BindView(R.id.ll_paltform_goods)
	LinearLayout llPaltformGoods;
	@BindView(R.id.ll_transfer_goods)
	LinearLayout llTransferGoods;
	@BindView(R.id.tv_store_name)
	TextView tvStoreName;
	@BindView(R.id.cb_check_all)
	CheckBox cbCheckAll;

	/**
	 * 门店Adapter
	 */
	private ShoppingCartAdapter storeAdapter;
	/**
	 * 平台Adapter
	 */
	private ShoppingCartAdapter platformAdapter;
	/**
	 * 中转Adapter
	 */
	private ShoppingCartAdapter transferAdapter;

	/**
	 * 门店list
	 */
	private ArrayList<GoodsEntity> storeModels = new ArrayList<GoodsEntity>();

	/**
	 * Request code for SelectServiceStoreActivity; onActivityResult reads the chosen store from
	 * the result returned under it.
	 */
	private static final int SELECT_STORE_TYPE = 17;
	/**
	 * Request code for ConfirmOrderActivity; an OK result returned under it closes the cart.
	 */
	private static final int SETTLE_TYPE = 34;

	/**
	 * 中转list
	 */
	private ArrayList<GoodsEntity> transferModels = new ArrayList<GoodsEntity>();
	/**
	 * 平台list
	 */
	private ArrayList<GoodsEntity> platformModels = new ArrayList<GoodsEntity>();
	/**
	 * True in delete mode and false in settle mode; it decides which selection list the bottom
	 * button, the total and the check-all box use. Its starting value is copied into each adapter
	 * when the adapter is built, and later changes reach the adapters through switchPopShow.
	 */
	private boolean isShown = false;
	/**
	 * isCheckAll and isCheckAllClick are passed by value to the three adapters when they are built
	 * and are never assigned anywhere in this class.
	 */
	private boolean isCheckAll = false;
	private boolean isCheckAllClick = false;
	/**
	 * Popup most recently built by initPopWindow; AddToCartRequest dismisses it just before
	 * sending the request.
	 */
	private PopupWindow popWnd;
	/**
	 * Spec value tags of the open popup across all specs, each tagged with its SpecValueListBean;
	 * used to recolour the tags of one spec when a value is picked. Cleared at the start of every
	 * initPopWindow.
	 */
	private ArrayList<TextView> tvTabs = new ArrayList<TextView>();
	/**
	 * Delivery way tags of the open popup, each tagged with its Integer delivery way id.
	 */
	private ArrayList<TextView> tvPostageTabs = new ArrayList<TextView>();
	/**
	 * Specs of the goods being edited, one entry per spec row; replaced by initPopWindow and used
	 * by AddToCartRequest to check that every spec has a chosen value.
	 */
	private List<CartGoodsSpecModel.SelectedSpecListBean> specList = new ArrayList<CartGoodsSpecModel.SelectedSpecListBean>();
	/**
	 * Spec combinations returned for the goods; each carries a key such as "2:7,5:12" in
	 * getGoodsSpecId plus its price, member price, logo and spec group key.
	 */
	private List<CartGoodsSpecModel.GoodsListBean> specGroupList = new ArrayList<CartGoodsSpecModel.GoodsListBean>();
	/**
	 * Chosen value per spec, holding at most one value per spec id after updateSelectTabs; sorted
	 * by spec id before any key is built from it.
	 */
	private ArrayList<CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean> selectSpecValueListBean = new ArrayList<CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean>();
	/**
	 * Chosen delivery way id, where 0 means none; AddToCartRequest sends it only when it is
	 * nonzero.
	 */
	private int selectPostageId = 0;
	/**
	 * Quantity shown in the popup; it starts from the cart line's count and the minus button never
	 * takes it below 1.
	 */
	private int buyCount = 1;
	/**
	 * Install store id that AddToCartRequest sends; 0 means none is chosen, which blocks
	 * submission when install is requested.
	 */
	private int serviceInstallStoreId = 0;
	/**
	 * Whether install service is requested; set when the popup is built and then by the radio
	 * group.
	 */
	private boolean needInstall = false;
	/**
	 * Whether the goods support install; when false, AddToCartRequest sends needService false
	 * whatever else is set.
	 */
	private boolean isInstallShow = false;
	/**
	 * Whether the goods ship postage-free; when true, no delivery way row is built and
	 * selectPostageId stays 0.
	 */
	private boolean isPostageShow = false;
	/**
	 * Whether tapping the bound-store row opens store selection; false when the install store
	 * equals the store id stored for the account.
	 */
	private boolean isSelectClickable = true;
	/**
	 * Store name and fee text from the last store picked in SelectServiceStoreActivity, already
	 * formatted for the labels, so the radio listener can show them again after the user toggles
	 * back to need-service.
	 */
	private String storeName = "";
	private String storeServicePrice = "";
	/**
	 * Views inside the popup's install section, kept as fields because onActivityResult updates
	 * them after store selection returns.
	 */
	private LinearLayout llNoBindStore;
	private LinearLayout llBindStore;
	private TextView tvServiceStore;
	private TextView tvInstallMoney;
	private ImageView ivSelectStore;
	/**
	 * Set once a store has been picked through SelectServiceStoreActivity; the radio listener then
	 * shows that pick instead of the server's install store.
	 */
	private boolean isChooseServiceStore = false;
	/**
	 * Lines selected in delete mode. It starts as the same list object given to every adapter and
	 * is later replaced by the list that goodsSelect receives.
	 */
	private List<GoodsEntity> deleteData = new ArrayList<GoodsEntity>();
	/**
	 * Lines selected in settle mode; handled the same way as deleteData, then prepared and sent to
	 * the stock check and to order confirmation.
	 */
	private List<GoodsEntity> settlementData = new ArrayList<GoodsEntity>();
	/**
	 * Check-all state kept separately for each mode, so switching modes restores the box for the
	 * mode being entered.
	 */
	private boolean isSettleCheckAll = false;
	private boolean isDeleteCheckAll = false;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_shopping_cart;
	}

	@Override
	protected void initInjector() {
	}

	@Override
	protected void initViews() {
		getToolbarTitle().setText(getString(R.string.shopping_cart));
		getSubTitle().setText(getString(R.string.edit));
		// The adapters must exist before getCartList, because setCartModel calls checkAll,
		// switchCheckAll and setList on all three of them.
		initStoreRecyclerView();
		initPlatformRecyclerView();
		initTransferRecyclerView();
		getCartList();
		// Registers refreshData for cart refresh events; onDestroy unregisters it.
		RxBus.getDefault().register(this);
	}

	@Override
	protected void updateViews() {

	}

	/**
	 * 获取购物车列表接口
	 */
	private void getCartList() {
		// Live and cached responses both end in setCartModel, so both take the same display path.
		ShoppingCartListApi api = new ShoppingCartListApi(new HttpOnNextListener<ShoppingCartGoodsModel>() {
			@Override
			public void onNext(ShoppingCartGoodsModel result) {
				setCartModel(result);
			}

			@Override
			public void onCacheNext(String result) {
				super.onCacheNext(result);
				// The cached value is the raw JSON of the whole response, so it is parsed as a
				// BaseResultEntity wrapping the cart model, and only its data is used.
				Gson gson = new Gson();
				Type type = new TypeToken<BaseResultEntity<ShoppingCartGoodsModel>>() {
				}.getType();
				BaseResultEntity<ShoppingCartGoodsModel> temp = gson.fromJson(result, type);
				setCartModel(temp.getData());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
			}
		}, this);
		// Sends the session, the store id stored for this account as a string ("0" when none is
		// stored) and the closed-mall flag as "true" or "false".
		api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
		api.setCloseMall(UserHelper.getInstance().isCloseMall() + "");
		HttpManager.getInstance().doHttpDeal(api);
	}

	/**
	 * Reloads the cart on the main thread whenever an RxBus event with the cart refresh code
	 * arrives.
	 */
	@Subscribe(code = Constants.REFRESH_SHOPPING_CAR, threadMode = ThreadMode.MAIN)
	public void refreshData(CommonEvent event) {
		getCartList();
	}

	/**
	 * 设置购物车列表
	 *
	 * @param result
	 */
	private void setCartModel(ShoppingCartGoodsModel result) {
		// Clears every list and flag before repopulating, so after any reload nothing is selected,
		// the check-all box is off and the total reads zero. clear() acts on whatever lists
		// deleteData and settlementData reference at this moment.
		storeModels.clear();
		transferModels.clear();
		platformModels.clear();
		deleteData.clear();
		settlementData.clear();
		isSettleCheckAll = false;
		isDeleteCheckAll = false;
		cbCheckAll.setChecked(false);
		// Pushes the unchecked state to all three adapters; cbCheckAll was just set to false, so
		// each adapter receives false.
		storeAdapter.checkAll(cbCheckAll.isChecked());
		platformAdapter.checkAll(cbCheckAll.isChecked());
		transferAdapter.checkAll(cbCheckAll.isChecked());
		platformAdapter.switchCheckAll();
		storeAdapter.switchCheckAll();
		transferAdapter.switchCheckAll();
		tvGoodsPriceTotal.setText("￥0.00");
		// Sections with items are shown again here, and llGoods and llEmpty are switched back
		// when the cart has goods. A null list and an empty list both hide the section.
		if (result != null && result.getCartStoreList() != null) {
			// Every item from the store list is tagged "store" before it is handed to the store
			// adapter.
			List<GoodsEntity> temp = result.getCartStoreList();
			for (int i = 0; i < temp.size(); i++) {
				temp.get(i).setBelongsType("store");
			}
			storeModels.addAll(temp);
			storeAdapter.setList(storeModels);
			// An empty store list hides the section. A non-empty one is shown only when a nonzero
			// store id is stored for the account; otherwise visibility is left as
			// initStoreRecyclerView set it.
			if (result.getCartStoreList().size() == 0) {
				llStoreGoods.setVisibility(View.GONE);
			} else if ((int) SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) != 0) {
				llStoreGoods.setVisibility(View.VISIBLE);
			}
		} else {
			llStoreGoods.setVisibility(View.GONE);
		}

		if (result != null && result.getCartSystemList() != null) {
			// The system list is split. Items the server marked "store" become transfer items and
			// are retagged "transfer"; all others become platform items tagged "system". For
			// example, belongsType values store, null and system go to transfer, platform and
			// platform.
			List<GoodsEntity> temp = result.getCartSystemList();
			for (int i = 0; i < temp.size(); i++) {
				if ("store".equals(temp.get(i).getBelongsType())) {
					temp.get(i).setBelongsType("transfer");
					transferModels.add(temp.get(i));
				} else {
					temp.get(i).setBelongsType("system");
					platformModels.add(temp.get(i));
				}
			}
			transferAdapter.setList(transferModels);
			platformAdapter.setList(platformModels);
			// Platform goods are shown only while the mall is not closed; transfer goods are shown
			// whenever there are any.
			if (platformModels.size() == 0) {
				llPaltformGoods.setVisibility(View.GONE);
			} else if (!UserHelper.getInstance().isCloseMall()) {
				llPaltformGoods.setVisibility(View.VISIBLE);
			}
			if (transferModels.size() == 0) {
				llTransferGoods.setVisibility(View.GONE);
			} else {
				llTransferGoods.setVisibility(View.VISIBLE);
			}
		} else {
			llPaltformGoods.setVisibility(View.GONE);
			llTransferGoods.setVisibility(View.GONE);
		}
		// The empty view appears when there is no result at all, or when there are no store goods
		// to show (an empty list or no stored store id) and the system list is also empty. For
		// example, three store items with a stored id of 0 and an empty system list give the empty
		// view.
		if (result == null) {
			llGoods.setVisibility(View.GONE);
			llEmpty.setVisibility(View.VISIBLE);
		} else if ((result.getCartStoreList() == null || result.getCartStoreList().size() <= 0 || (int) SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) == 0) && (result.getCartSystemList() == null || result.getCartSystemList().size() <= 0)) {
			llGoods.setVisibility(View.GONE);
			llEmpty.setVisibility(View.VISIBLE);
		} else {
			llGoods.setVisibility(View.VISIBLE);
			llEmpty.setVisibility(View.GONE);
		}
	}

	/**
	 * 中转商品列表
	 */
	private void initTransferRecyclerView() {
		// Each adapter gets its own goods list but the same deleteData and settlementData lists,
		// so selections from all three sections collect in one place. The boolean flags are copied
		// by value.
		transferAdapter = new ShoppingCartAdapter(this,
				transferModels, deleteData, settlementData, isShown, isCheckAll, isCheckAllClick);
		rvTransferGoods.setLayoutManager(new LinearLayoutManager(this));
		rvTransferGoods.setAdapter(transferAdapter);
		rvTransferGoods.setNestedScrollingEnabled(false);
		transferAdapter.setOnPopShowListener(this);
		transferAdapter.setOnGoodsSelectListener(this);
		transferAdapter.setOnCheckAllListener(this);
		transferAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsEntity>() {
			@Override
			public void onItemClick(int position, GoodsEntity model, View view) {
				Intent mIntent = new Intent(ShoppingCartActivity.this, GoodsDetailActivity.class);
				// The long goods id is converted to int through its string form; an id outside the
				// int range makes Integer.parseInt throw NumberFormatException.
				mIntent.putExtra("goodsId", Integer.parseInt(String.valueOf(model.getGoodsId())));
				startActivity(mIntent);
			}
		});
	}

	/**
	 * 门店商品列表
	 */
	private void initStoreRecyclerView() {

		// Hides the store section when no store id is stored for the account; setCartModel shows
		// it again only when that id is nonzero.
		if ((int) SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) == 0) {
			llStoreGoods.setVisibility(View.GONE);
		}

		String storeNmae = UserHelper.getInstance().getOwnerInfoModel(this).getStoreName();
		tvStoreName.setText(storeNmae);
		storeAdapter = new ShoppingCartAdapter(this,
				storeModels, deleteData, settlementData, isShown, isCheckAll, isCheckAllClick);
		rvStoreGoods.setLayoutManager(new LinearLayoutManager(this));
		rvStoreGoods.setAdapter(storeAdapter);
		rvStoreGoods.setNestedScrollingEnabled(false);
		storeAdapter.setOnPopShowListener(this);
		storeAdapter.setOnGoodsSelectListener(this);
		storeAdapter.setOnCheckAllListener(this);
		storeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsEntity>() {
			@Override
			public void onItemClick(int position, GoodsEntity model, View view) {
				Intent mIntent = new Intent(ShoppingCartActivity.this, GoodsDetailActivity.class);
				mIntent.putExtra("goodsId", Integer.parseInt(String.valueOf(model.getGoodsId())));
				startActivity(mIntent);
			}
		});
	}

	/**
	 * 平台商品列表
	 */
	private void initPlatformRecyclerView() {
		// Hides the platform section when the mall is closed; setCartModel does not show it again
		// in that case.
		if (UserHelper.getInstance().isCloseMall()) {
			llPaltformGoods.setVisibility(View.GONE);
		}
		platformAdapter = new ShoppingCartAdapter(this,
				platformModels, deleteData, settlementData, isShown, isCheckAll, isCheckAllClick);
		rvPaltformGoods.setLayoutManager(new LinearLayoutManager(this));
		rvPaltformGoods.setAdapter(platformAdapter);
		rvPaltformGoods.setNestedScrollingEnabled(false);
		platformAdapter.setOnPopShowListener(this);
		platformAdapter.setOnGoodsSelectListener(this);
		platformAdapter.setOnCheckAllListener(this);
		platformAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsEntity>() {
			@Override
			public void onItemClick(int position, GoodsEntity model, View view) {

				Intent mIntent = new Intent(ShoppingCartActivity.this, GoodsDetailActivity.class);
				mIntent.putExtra("goodsId", Integer.parseInt(String.valueOf(model.getGoodsId())));
				startActivity(mIntent);
			}
		});
	}

	@OnClick({R.id.toolbar_subtitle, R.id.tv_settle_delete, R.id.cb_check_all})
	public void onViewClicked(View view) {
		// Toggles between settle mode and delete mode. Each mode keeps its own selection list and
		// check-all flag, so the button label, the box and the total are rebuilt from the list of
		// the mode being entered.
		switch (view.getId()) {
			case R.id.toolbar_subtitle:
				platformAdapter.switchCheckAll();
				storeAdapter.switchCheckAll();
				transferAdapter.switchCheckAll();
				isShown = !isShown;

				// Each line adds its member price times its count when it has a member price, and
				// otherwise its spec price times its count. For example, one line at member price
				// 9.50 with count 2 and one at spec price 20 with count 1 give 39.00.
				double total = 0;
				if (isShown) {
					getSubTitle().setText(getString(R.string.complete));
					tvSettleDelete.setBackgroundResource(R.color.shop_cart_red);
					tvSettleDelete.setText("删除(" + deleteData.size() + ")");
					cbCheckAll.setChecked(isDeleteCheckAll);
					for (int i = 0; i < deleteData.size(); i++) {
						if (deleteData.get(i).isHaveMemberPriceFlag()) {
							total += deleteData.get(i).getStoreMemberPrice() * deleteData.get(i).getCount();
						} else {
							total += deleteData.get(i).getGoodsSpecValuesPrice() * deleteData.get(i).getCount();
						}
					}
				} else {
					getSubTitle().setText(getString(R.string.edit));
					tvSettleDelete.setBackgroundResource(R.color.appThemeColor);
					tvSettleDelete.setText("去结算(" + settlementData.size() + ")");
					cbCheckAll.setChecked(isSettleCheckAll);
					for (int i = 0; i < settlementData.size(); i++) {
						if (settlementData.get(i).isHaveMemberPriceFlag()) {
							total += settlementData.get(i).getStoreMemberPrice() * settlementData.get(i).getCount();
						} else {
							total += settlementData.get(i).getGoodsSpecValuesPrice() * settlementData.get(i).getCount();
						}
					}
				}
				// String.format uses the default locale, so the decimal separator follows the
				// device settings.
				tvGoodsPriceTotal.setText("￥" + String.format("%.2f", total));
				// Each adapter is told the new mode after the mode flag, labels and total have
				// been updated.
				storeAdapter.switchPopShow(isShown);
				platformAdapter.switchPopShow(isShown);
				transferAdapter.switchPopShow(isShown);
				break;
			case R.id.tv_settle_delete:
				// In delete mode the confirm dialog names the number of lines, and only its
				// positive button sends the delete request; an empty selection only shows a
				// prompt.
				if (isShown) {//删除操作
					if (deleteData.size() > 0) {
						new UniversalDialog(this).builder()
								.setTitle("删除商品")
								.setMsg("确定从购物车移除这" + deleteData.size() + "项商品?")
								.setPositiveButton("确定", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										DeleteGoodsRequest();
									}
								}).setNegativeButton("取消", new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						}).show();
					} else {
						PhoneUtils.ShowToastMessage(this, "至少选择一种商品");
					}
				} else {//结算操作
					// Before settling, each selected line is prepared for the order screen. A
					// delivery way entity is built from its delivery way id and name when the id
					// is nonzero; install fields are copied from its store when that store has a
					// positive id; its logo is copied into goodsLogo. The entities are changed in
					// place, so these same objects reach ConfirmOrderActivity.
					if (settlementData.size() > 0) {
						for (int i = 0; i < settlementData.size(); i++) {
							if (settlementData.get(i).getDeliveryWayId() != 0) {
								DeliveryWayEntity entity = new DeliveryWayEntity();
								entity.setName(settlementData.get(i).getDeliveryWayName());
								entity.setDeliveryWayId(settlementData.get(i).getDeliveryWayId());
								settlementData.get(i).setDeliveryWay(entity);
							}
							if (settlementData.get(i).getStore() != null && settlementData.get(i).getStore().getStoreId() > 0) {
								settlementData.get(i).setNeedInstall(true);
								settlementData.get(i).setInstallStoreName(settlementData.get(i).getStore().getStoreName());
								settlementData.get(i).setServicePrice(settlementData.get(i).getStore().getServicePrice());
							}
							settlementData.get(i).setGoodsLogo(settlementData.get(i).getLogo());
						}
						// Order confirmation opens only after the stock check in
						// getGoodsRemainCount succeeds.
						getGoodsRemainCount();
					} else {
						PhoneUtils.ShowToastMessage(this, "至少选择一种商品");
					}
				}

				break;
			case R.id.cb_check_all:
				// The box's new state is stored for the current mode only, then pushed to all
				// three adapters.
				if (isShown) {
					isDeleteCheckAll = cbCheckAll.isChecked();
				} else {
					isSettleCheckAll = cbCheckAll.isChecked();
				}
				transferAdapter.checkAll(cbCheckAll.isChecked());
				storeAdapter.checkAll(cbCheckAll.isChecked());
				platformAdapter.checkAll(cbCheckAll.isChecked());
				break;
		}
	}

	/**
	 * 删除购物车中商品
	 */
	private void DeleteGoodsRequest() {
		// On success the delete label is reset and the cart reloaded; that reload also clears the
		// selection lists in setCartModel.
		DeleteCartGoodApi api = new DeleteCartGoodApi(new HttpOnNextListener<String>() {

			@Override
			public void onNext(String result) {
				PhoneUtils.ShowToastMessage(ShoppingCartActivity.this, "删除商品成功");
				tvSettleDelete.setText("删除(0)");
				getCartList();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
			}

		}, this);
		api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		// Cart ids are joined with commas and no trailing comma; for example, ids 11, 12 and 15
		// give "11,12,15". deleteData is non-empty here because the button checks its size before
		// showing the dialog.
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < deleteData.size(); j++) {
			if (j == deleteData.size() - 1) {
				sb.append(deleteData.get(j).getShoppingCartId());
			} else {
				sb.append(deleteData.get(j).getShoppingCartId() + ",");
			}
		}
		api.setShoppingCartIds(sb + "");
		HttpManager.getInstance().doHttpDeal(api);
	}

	@Override
	public void popShow(GoodsEntity goods, View anchorView) {
		// Reads the line's goods id, cart id and spec group key and fetches the spec model for
		// that line; the popup is built only when the response arrives.
		long goodsId = goods.getGoodsId();
		String specGroupKey = goods.getSpecGroupKey();
		int cartId = goods.getShoppingCartId();
		GoodsSpecApi api = new GoodsSpecApi(new HttpOnNextListener<CartGoodsSpecModel>() {
			@Override
			public void onNext(CartGoodsSpecModel model) {
				// anchorView serves only as the parent for showAtLocation at the bottom of the
				// screen.
				initPopWindow(model, anchorView);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
			}
		}, this);
		api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		api.setGoodsId(goodsId + "");
		api.setShoppingCartId(cartId + "");
		api.setSpecGroupKey(specGroupKey);
		HttpManager.getInstance().doHttpDeal(api);
	}

	/**
	 * 初始化弹出框
	 */
	private void initPopWindow(CartGoodsSpecModel model, View anchorView) {
		MyLog.e("asus", "pop");
		// Per-popup state is reset before the null check, so a null model still clears the
		// previous tags, selections and chosen ids; in that case specList and specGroupList keep
		// their old values.
		selectPostageId = 0;
		serviceInstallStoreId = 0;
		tvTabs.clear();
		selectSpecValueListBean.clear();
		tvPostageTabs.clear();

		if (model == null) {
			return;
		} else {
			// Builds a full-screen popup: one tag row per spec, an install section when the goods
			// support install, a delivery way row when shipping is not free, and quantity
			// controls. initPopTabs then sets the starting highlight before the popup is shown.
			specList = model.getSelectedSpecList();
			specGroupList = model.getGoodsList();
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.pop_goods_standard, null);
			popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// A touch that reaches the content view itself dismisses the popup.
			contentView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (popWnd != null && popWnd.isShowing()) {
						popWnd.dismiss();
					}
					return false;
				}
			});

			// The background drawable, outside-touchable and focusable settings let touches
			// outside the content and the back key close the popup.
			ColorDrawable cd = new ColorDrawable(0x77000000);
			popWnd.setBackgroundDrawable(cd);
			popWnd.setOutsideTouchable(true);
			popWnd.setFocusable(true);
			popWnd.setAnimationStyle(R.style.ShoppingCartPopupAnimation);
			popWnd.setClippingEnabled(true);
			LinearLayout llContainer = (LinearLayout) contentView.findViewById(R.id.ll_container);
			TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
			TextView tvPopChooseSpec = (TextView) contentView.findViewById(R.id.tv_pop_choose_spec);
			TextView tvGoodsPrice = (TextView) contentView.findViewById(R.id.tv_goods_price);
			TextView tvMemberPrice = (TextView) contentView.findViewById(R.id.tv_member_price);
			ImageView ivPopGoodsDetail = (ImageView) contentView.findViewById(R.id.iv_pop_goods_detail);
			ImageView ivGoodsMinus = (ImageView) contentView.findViewById(R.id.iv_goods_minus);
			TextView tvGoodsCount = (TextView) contentView.findViewById(R.id.tv_goods_count);
			ImageView ivGoodsAdd = (ImageView) contentView.findViewById(R.id.iv_goods_add);
			// Goods without specs show a no-spec label instead of spec rows.
			if (specList.size() == 0) {
				tvPopChooseSpec.setText("无规格");
			}
			for (int i = 0; i < specList.size(); i++) {
				View specView = LayoutInflater.from(this).inflate(
						R.layout.include_goods_standard, null);
				TagsLayout tlClassify = (TagsLayout) specView.findViewById(R.id.tags_classify);
				TextView tvClassifyName = (TextView) specView.findViewById(R.id.tv_classify_name);
				ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tvClassifyName.setText(specList.get(i).getSpecName());
				for (int j = 0; j < specList.get(i).getSpecValueList().size(); j++) {

					View tagView = View.inflate(this, R.layout.item_screen_brand, null);
					TextView tvTab = (TextView) tagView.findViewById(R.id.tv_screen_item);
					CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean specModel = specList.get(i).getSpecValueList().get(j);
					tvTab.setText(specModel.getSpecValue());
					// Each tag carries its spec value bean, which updateSelectTabs and initPopTabs
					// read back later.
					tvTab.setTag(specModel);
					tvTabs.add(tvTab);
					tagView.setTag(false);
					final TextView finalPrice = tvGoodsPrice;
					final TextView finalChooseSpec = tvPopChooseSpec;
					tagView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							TextView tvTab = (TextView) v.findViewById(R.id.tv_screen_item);
							updateSelectTabs(tvTab, finalPrice, finalChooseSpec, ivPopGoodsDetail, model, tvMemberPrice);
						}
					});
					tlClassify.addView(tagView, lp);
				}
				llContainer.addView(specView);
			}

			// These two flags are read again by AddToCartRequest when the confirm button is
			// pressed.
			isInstallShow = model.getGoods().isInstall();
			isPostageShow = model.getGoods().isPostageFree();

			if (isInstallShow) {
				View serviceView = LayoutInflater.from(this).inflate(
						R.layout.include_service_choose, null);

				CartGoodsSpecModel.GoodsBean.InstallStoreBean bean = model.getGoods().getInstallStore();
				RadioGroup rgChooseService = (RadioGroup) serviceView.findViewById(R.id.rg_choose_service);
				LinearLayout llStoreInfo = (LinearLayout) serviceView.findViewById(R.id.ll_store_info);
				llNoBindStore = (LinearLayout) serviceView.findViewById(R.id.ll_no_bind_store);
				LinearLayout llChooseStore = (LinearLayout) serviceView.findViewById(R.id.ll_choose_store);
				llBindStore = (LinearLayout) serviceView.findViewById(R.id.ll_bind_store);
				tvServiceStore = (TextView) serviceView.findViewById(R.id.tv_service_store);
				tvInstallMoney = (TextView) serviceView.findViewById(R.id.tv_install_money);
				RadioButton rbNeedService = (RadioButton) serviceView.findViewById(R.id.rb_need_service);
				RadioButton rbNoService = (RadioButton) serviceView.findViewById(R.id.rb_no_service);
				ivSelectStore = (ImageView) serviceView.findViewById(R.id.iv_select_store);
				llStoreInfo.setVisibility(View.VISIBLE);
				// The starting install state depends on the server's install store. A null store
				// or a service install store id of 0 starts with no service. An id equal to the
				// stored store id shows that store fixed, with the selection arrow hidden. Any
				// other id shows the store with the arrow and allows choosing a different one.
				if (bean != null) {
					if (model.getGoods().getServiceInstallStoreId() == 0) {
						needInstall = false;
						rbNoService.setChecked(true);
						llNoBindStore.setVisibility(View.GONE);
						llBindStore.setVisibility(View.GONE);
					} else {
						if (model.getGoods().getServiceInstallStoreId() == (int) SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) {
							needInstall = true;
							rbNeedService.setChecked(true);
							isSelectClickable = false;
							serviceInstallStoreId = bean.getStoreId();
							llNoBindStore.setVisibility(View.GONE);
							llBindStore.setVisibility(View.VISIBLE);
							String priceText = "参考安装费: <font color='#09c0c7'>￥" + model.getGoods().getInstallStore().getServicePrice() + "</font>";
							tvServiceStore.setText("服务门店:" + bean.getStoreName());
							tvInstallMoney.setText(Html.fromHtml(priceText));
							ivSelectStore.setVisibility(View.GONE);
						} else {
							needInstall = true;
							rbNeedService.setChecked(true);
							isSelectClickable = true;
							serviceInstallStoreId = bean.getStoreId();
							llNoBindStore.setVisibility(View.GONE);
							llBindStore.setVisibility(View.VISIBLE);
							String priceText = "参考安装费: <font color='#09c0c7'>￥" + model.getGoods().getInstallStore().getServicePrice() + "</font>";
							tvServiceStore.setText("服务门店:" + bean.getStoreName());
							tvInstallMoney.setText(Html.fromHtml(priceText));
							ivSelectStore.setVisibility(View.VISIBLE);
						}
					}
				} else {
					needInstall = false;
					rbNoService.setChecked(true);
					llNoBindStore.setVisibility(View.GONE);
					llBindStore.setVisibility(View.GONE);
				}
				// Both rows open SelectServiceStoreActivity for this goods id, the bound-store row
				// only while isSelectClickable is true; the result arrives in onActivityResult
				// under SELECT_STORE_TYPE.
				llChooseStore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ShoppingCartActivity.this, SelectServiceStoreActivity.class);
						intent.putExtra("goodsId", "" + model.getGoods().getGoodsId());
						startActivityForResult(intent, SELECT_STORE_TYPE);
					}
				});
				llBindStore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isSelectClickable) {
							Intent intent = new Intent(ShoppingCartActivity.this, SelectServiceStoreActivity.class);
							intent.putExtra("goodsId", "" + model.getGoods().getGoodsId());
							startActivityForResult(intent, SELECT_STORE_TYPE);
						}
					}
				});
				// Need-service shows the store info again and restores the store to display. That
				// is the server store when its id is 0 or matches the stored id; otherwise it is a
				// store picked earlier if there is one, or else the server store with the arrow.
				// No-service only clears needInstall and hides the info, keeping
				// serviceInstallStoreId.
				rgChooseService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
							case R.id.rb_need_service:
								needInstall = true;
								llStoreInfo.setVisibility(View.VISIBLE);
								if (bean != null) {
									if (model.getGoods().getServiceInstallStoreId() == 0 || model.getGoods().getServiceInstallStoreId() ==
											(int) SharedPreferencesUtils.getParam(ShoppingCartActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0)) {
										isSelectClickable = false;
										serviceInstallStoreId = bean.getStoreId();
										llNoBindStore.setVisibility(View.GONE);
										llBindStore.setVisibility(View.VISIBLE);
										String priceText = "参考安装费: <font color='#09c0c7'>￥" + model.getGoods().getInstallStore().getServicePrice() + "</font>";
										tvServiceStore.setText("服务门店:" + bean.getStoreName());
										tvInstallMoney.setText(Html.fromHtml(priceText));
										ivSelectStore.setVisibility(View.GONE);
									} else {
										if (isChooseServiceStore) {
											isChooseServiceStore = true;
											llNoBindStore.setVisibility(View.GONE);
											llBindStore.setVisibility(View.VISIBLE);
											ivSelectStore.setVisibility(View.VISIBLE);
											tvServiceStore.setText(storeName);
											tvInstallMoney.setText(Html.fromHtml(storeServicePrice));
										} else {
											isSelectClickable = true;
											serviceInstallStoreId = bean.getStoreId();
											llNoBindStore.setVisibility(View.GONE);
											llBindStore.setVisibility(View.VISIBLE);
											String priceText = "参考安装费: <font color='#09c0c7'>￥" + model.getGoods().getInstallStore().getServicePrice() + "</font>";
											tvServiceStore.setText("服务门店:" + bean.getStoreName());
											tvInstallMoney.setText(Html.fromHtml(priceText));
											ivSelectStore.setVisibility(View.VISIBLE);
										}
									}
								} else {
									if (serviceInstallStoreId == 0 || bean != null) {
										llNoBindStore.setVisibility(View.VISIBLE);
										llBindStore.setVisibility(View.GONE);
									} else {
										llNoBindStore.setVisibility(View.GONE);
										llBindStore.setVisibility(View.VISIBLE);
										ivSelectStore.setVisibility(View.VISIBLE);
										tvServiceStore.setText(storeName);
										tvInstallMoney.setText(Html.fromHtml(storeServicePrice));
									}
								}
								break;
							case R.id.rb_no_service:
								needInstall = false;
								llStoreInfo.setVisibility(View.GONE);
								break;
						}
					}
				});
				llContainer.addView(serviceView);
			}

			// Delivery ways: with exactly one, its id is taken silently and no row is added. With
			// several, a row of tags is added and the one marked selected becomes selectPostageId.
			// With none, the id stays 0 and AddToCartRequest sends no delivery way.
			if (!isPostageShow) {
				List<CartGoodsSpecModel.DeliveryWayListBean> list = model.getDeliveryWayList();
				View postageView = LayoutInflater.from(this).inflate(
						R.layout.include_goods_standard, null);
				TagsLayout tlClassify = (TagsLayout) postageView.findViewById(R.id.tags_classify);
				TextView tvClassifyName = (TextView) postageView.findViewById(R.id.tv_classify_name);
				ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tvClassifyName.setText("配送方式");
				if (list.size() == 1) {
					selectPostageId = list.get(0).getDeliveryWayId();
				} else if (list.size() > 1) {
					for (int p = 0; p < list.size(); p++) {
						View tagView = View.inflate(this, R.layout.item_screen_brand, null);
						TextView tvTab = (TextView) tagView.findViewById(R.id.tv_screen_item);
						CartGoodsSpecModel.DeliveryWayListBean bean1 = list.get(p);
						tvTab.setText(bean1.getName());
						tvTab.setTag(bean1.getDeliveryWayId());
						if (bean1.isSelected()) {
							selectPostageId = bean1.getDeliveryWayId();
						}
						tvPostageTabs.add(tvTab);
						tagView.setTag(false);
						tagView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TextView tvTab = (TextView) v.findViewById(R.id.tv_screen_item);
								updatePostageView(tvTab);
							}
						});
						tlClassify.addView(tagView, lp);
					}
					llContainer.addView(postageView);
				}
			}
			// Quantity starts at the cart line's count; minus stops at 1 and plus has no upper
			// bound here.
			buyCount = model.getGoods().getCount();
			ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (buyCount > 1) {
						buyCount--;
						tvGoodsCount.setText(buyCount + "");
					} else {
						buyCount = 1;
					}
				}
			});
			ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					buyCount++;
					tvGoodsCount.setText(buyCount + "");
				}
			});
			tvSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AddToCartRequest(model);
				}
			});
			// initPopTabs runs after every tag exists, because it highlights them through tvTabs
			// and tvPostageTabs.
			initPopTabs(tvGoodsPrice, tvPopChooseSpec, tvGoodsCount, ivPopGoodsDetail, model, tvMemberPrice);
			popWnd.showAtLocation(anchorView,
					Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Records the tapped value as the only selection for its spec and recolours that spec's tags.
	 * It then rebuilds the sorted key and shows the price, member price and image of the matching
	 * combination.
	 */
	private void updateSelectTabs(TextView tvTab, TextView finalPrice, TextView finalChooseSpec, ImageView ivPopGoodsDetail, CartGoodsSpecModel model, TextView tvMemberPrice) {
		CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean specModel = (CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean) tvTab.getTag();

		// A value not yet selected replaces any earlier value with the same spec id. Tapping a
		// value that is already selected leaves the list unchanged; contains uses the bean's
		// equals.
		if (!selectSpecValueListBean.contains(specModel)) {
			for (int i = 0; i < selectSpecValueListBean.size(); i++) {
				if (selectSpecValueListBean.get(i).getSpecId() == specModel.getSpecId()) {
					selectSpecValueListBean.remove(i);
					break;
				}
			}
			selectSpecValueListBean.add(specModel);
		}
		int specId = specModel.getSpecId();
		int valueId = specModel.getSpecValuesId();
		// Only tags of the tapped spec are recoloured; tags of other specs keep their state.
		for (int k = 0; k < tvTabs.size(); k++) {
			CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean temp = (CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean) tvTabs.get(k).getTag();
			if (temp.getSpecId() == specId) {
				if (valueId == temp.getSpecValuesId()) {
					tvTabs.get(k).setTextColor(getResources().getColor(R.color.appThemeColor));
					tvTabs.get(k).setBackgroundResource(R.drawable.shape_app_theme_frame);
				} else {
					tvTabs.get(k).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
					tvTabs.get(k).setBackgroundResource(R.drawable.shape_gray_frame);
				}
			}
		}
		// Sorting by spec id makes the key independent of tap order: values (spec 5, value 12) and
		// (spec 2, value 7) give "2:7,5:12", and the names are joined in the same order.
		Collections.sort(selectSpecValueListBean, new SortBySpecId());
		StringBuilder sb = new StringBuilder();
		StringBuilder sbName = new StringBuilder();
		for (int im = 0; im < selectSpecValueListBean.size(); im++) {
			if (im == selectSpecValueListBean.size() - 1) {
				sb.append(selectSpecValueListBean.get(im).getSpecId() + ":" + selectSpecValueListBean.get(im).getSpecValuesId());
				sbName.append(selectSpecValueListBean.get(im).getSpecValue());
			} else {
				sb.append(selectSpecValueListBean.get(im).getSpecId() + ":" + selectSpecValueListBean.get(im).getSpecValuesId() + ",");
				sbName.append(selectSpecValueListBean.get(im).getSpecValue() + ",");
			}
		}
		// The key is compared with each combination's goods spec id. On a match the price, the
		// member price (two decimals) and the image are shown, using the goods logo when the
		// combination has none. No match leaves the previous price and image on screen.
		if (selectSpecValueListBean.size() > 0) {
			for (int m = 0; m < specGroupList.size(); m++) {
				if (specGroupList.get(m).getGoodsSpecId().equals(sb + "")) {
					finalPrice.setText("￥" + specGroupList.get(m).getGoodsSpecValuesPrice());
					if (specGroupList.get(m).isHaveMemberPriceFlag()) {
						tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", specGroupList.get(m).getStoreMemberPrice()));
					} else {
						tvMemberPrice.setText("");
					}
					if (TextUtils.isEmpty(specGroupList.get(m).getLogo())) {
						GlideUtils.loadImage(this, model.getGoods().getLogo(), ivPopGoodsDetail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
							@Override
							public void onLoadingComplete(String url, ImageView view, GlideDrawable loadedImage) {

							}

							@Override
							public void onLoadingError(String url, Exception failReason) {
							}
						}, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
					} else {
						GlideUtils.loadImage(this, specGroupList.get(m).getLogo(), ivPopGoodsDetail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
							@Override
							public void onLoadingComplete(String url, ImageView view, GlideDrawable loadedImage) {

							}

							@Override
							public void onLoadingError(String url, Exception failReason) {
							}
						}, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
					}
				}
				// The chosen names are shown whenever at least one combination exists, whether or
				// not the key matched.
				finalChooseSpec.setText("已选择" + sbName);
			}
		} else {
			// With no selection, the first combination's price is shown when one exists.
			if (specGroupList.size() > 0) {
				finalPrice.setText("￥" + specGroupList.get(0).getGoodsSpecValuesPrice());
			}
			if (specGroupList.get(0).isHaveMemberPriceFlag()) {
				tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", specGroupList.get(0).getStoreMemberPrice()));
			} else {
				tvMemberPrice.setText("");
			}
		}
	}

	/**
	 * The tag holds the delivery way id as an Integer and is unboxed; the tapped id becomes
	 * selectPostageId, and only tags with that id are highlighted.
	 */
	private void updatePostageView(TextView tvTab) {
		int id = (int) tvTab.getTag();
		selectPostageId = id;
		for (int k = 0; k < tvPostageTabs.size(); k++) {
			int temp = (int) tvPostageTabs.get(k).getTag();
			if (temp == selectPostageId) {
				tvPostageTabs.get(k).setTextColor(getResources().getColor(R.color.appThemeColor));
				tvPostageTabs.get(k).setBackgroundResource(R.drawable.shape_app_theme_frame);
			} else {
				tvPostageTabs.get(k).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
				tvPostageTabs.get(k).setBackgroundResource(R.drawable.shape_gray_frame);
			}
		}
	}

	/**
	 * Sets the popup's starting state: the quantity, the values the server marked selected, and
	 * the price, member price and image that go with them.
	 */
	private void initPopTabs(TextView tvGoodsPrice, TextView tvPopChooseSpec, TextView tvGoodsCount, ImageView ivPopGoodsDetail, CartGoodsSpecModel model, TextView tvMemberPrice) {
		tvGoodsCount.setText(buyCount + "");
		// selectSpecValueListBean was cleared in initPopWindow, so after this loop it holds only
		// the server-marked values.
		for (int p = 0; p < tvTabs.size(); p++) {
			CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean temp = (CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean) tvTabs.get(p).getTag();
			if (temp.isSelected()) {
				selectSpecValueListBean.add(temp);
				tvTabs.get(p).setTextColor(getResources().getColor(R.color.appThemeColor));
				tvTabs.get(p).setBackgroundResource(R.drawable.shape_app_theme_frame);
			} else {
				tvTabs.get(p).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
				tvTabs.get(p).setBackgroundResource(R.drawable.shape_gray_frame);
			}
		}
		Collections.sort(selectSpecValueListBean, new SortBySpecId());
		StringBuilder sb = new StringBuilder();
		StringBuilder sbName = new StringBuilder();
		for (int im = 0; im < selectSpecValueListBean.size(); im++) {
			if (im == selectSpecValueListBean.size() - 1) {
				sb.append(selectSpecValueListBean.get(im).getSpecId() + ":" + selectSpecValueListBean.get(im).getSpecValuesId());
				sbName.append(selectSpecValueListBean.get(im).getSpecValue());
			} else {
				sb.append(selectSpecValueListBean.get(im).getSpecId() + ":" + selectSpecValueListBean.get(im).getSpecValuesId() + ",");
				sbName.append(selectSpecValueListBean.get(im).getSpecValue() + ",");
			}
		}
		// Uses the same key lookup as updateSelectTabs. Without any selection, the first
		// combination supplies the price, member price and image when one exists.
		if (selectSpecValueListBean.size() > 0) {
			for (int m = 0; m < specGroupList.size(); m++) {
				if ((sb + "").equals(specGroupList.get(m).getGoodsSpecId())) {
					tvGoodsPrice.setText("￥" + specGroupList.get(m).getGoodsSpecValuesPrice());
					tvGoodsPrice.setText("￥" + specGroupList.get(m).getGoodsSpecValuesPrice());
					if (specGroupList.get(m).isHaveMemberPriceFlag()) {
						tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", specGroupList.get(m).getStoreMemberPrice()));
					} else {
						tvMemberPrice.setText("");
					}
					if (TextUtils.isEmpty(specGroupList.get(m).getLogo())) {
						GlideUtils.loadImage(this, model.getGoods().getLogo(), ivPopGoodsDetail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
							@Override
							public void onLoadingComplete(String url, ImageView view, GlideDrawable loadedImage) {

							}

							@Override
							public void onLoadingError(String url, Exception failReason) {
							}
						}, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
					} else {
						GlideUtils.loadImage(this, specGroupList.get(m).getLogo(), ivPopGoodsDetail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
							@Override
							public void onLoadingComplete(String url, ImageView view, GlideDrawable loadedImage) {

							}

							@Override
							public void onLoadingError(String url, Exception failReason) {
							}
						}, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
					}
				}
				tvPopChooseSpec.setText("已选择" + sbName);
			}
		} else if (specGroupList.size() > 0) {
			tvGoodsPrice.setText("￥" + specGroupList.get(0).getGoodsSpecValuesPrice());
			if (specGroupList.get(0).isHaveMemberPriceFlag()) {
				tvMemberPrice.setText("会员价: ¥" + String.format("%.2f", specGroupList.get(0).getStoreMemberPrice()));
			} else {
				tvMemberPrice.setText("");
			}
			if (TextUtils.isEmpty(specGroupList.get(0).getLogo())) {
				GlideUtils.loadImage(this, model.getGoods().getLogo(), ivPopGoodsDetail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
					@Override
					public void onLoadingComplete(String url, ImageView view, GlideDrawable loadedImage) {

					}

					@Override
					public void onLoadingError(String url, Exception failReason) {
					}
				}, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
			} else {
				GlideUtils.loadImage(this, specGroupList.get(0).getLogo(), ivPopGoodsDetail, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
					@Override
					public void onLoadingComplete(String url, ImageView view, GlideDrawable loadedImage) {

					}

					@Override
					public void onLoadingError(String url, Exception failReason) {
					}
				}, R.mipmap.icon_goods_list_default, R.mipmap.icon_goods_list_default);
			}
		}
		// Highlights the delivery way tag whose id equals selectPostageId, which initPopWindow
		// took from the selected flag.
		for (int k = 0; k < tvPostageTabs.size(); k++) {
			int temp = (int) tvPostageTabs.get(k).getTag();
			if (temp == selectPostageId) {
				tvPostageTabs.get(k).setTextColor(getResources().getColor(R.color.appThemeColor));
				tvPostageTabs.get(k).setBackgroundResource(R.drawable.shape_app_theme_frame);
			} else {
				tvPostageTabs.get(k).setTextColor(getResources().getColor(R.color.appThemeSubTitleColor));
				tvPostageTabs.get(k).setBackgroundResource(R.drawable.shape_gray_frame);
			}
		}
	}

	/**
	 * Orders spec values by ascending spec id, so keys are always built in one fixed order. The
	 * difference of the ids is returned; for example, ids 2 and 5 give -3, which puts spec 2
	 * first.
	 */
	class SortBySpecId implements Comparator<CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean> {

		@Override
		public int compare(CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean lhs, CartGoodsSpecModel.SelectedSpecListBean.SpecValueListBean rhs) {
			return lhs.getSpecId() - rhs.getSpecId();
		}
	}

	/**
	 * Called by an adapter with its current selection lists, which replace both fields. The button
	 * label and total are recomputed for the current mode, and the box is set only when the
	 * selection is non-empty. Only storeModels and platformModels are compared, so transfer lines
	 * do not affect the box.
	 */
	@Override
	public void goodsSelect(List<GoodsEntity> settlementData, List<GoodsEntity> deleteData) {
		this.settlementData = settlementData;
		this.deleteData = deleteData;
		MyLog.e("asus", this.settlementData.size() + "--->" + this.deleteData.size());
		double total = 0;
		if (isShown) {
			tvSettleDelete.setText("删除(" + this.deleteData.size() + ")");
			for (int i = 0; i < this.deleteData.size(); i++) {
				if (this.deleteData.get(i).isHaveMemberPriceFlag()) {
					total += this.deleteData.get(i).getStoreMemberPrice() * this.deleteData.get(i).getCount();
				} else {
					total += this.deleteData.get(i).getGoodsSpecValuesPrice() * this.deleteData.get(i).getCount();
				}
			}
			if (this.deleteData.size() > 0) {
				if (this.deleteData.containsAll(storeModels) && this.deleteData.containsAll(platformModels)) {
					isDeleteCheckAll = true;
					cbCheckAll.setChecked(true);
				} else {
					isDeleteCheckAll = false;
					cbCheckAll.setChecked(false);
				}
			}
		} else {
			tvSettleDelete.setText("去结算(" + this.settlementData.size() + ")");
			for (int i = 0; i < this.settlementData.size(); i++) {
				if (this.settlementData.get(i).isHaveMemberPriceFlag()) {
					total += this.settlementData.get(i).getStoreMemberPrice() * this.settlementData.get(i).getCount();
				} else {
					total += this.settlementData.get(i).getGoodsSpecValuesPrice() * this.settlementData.get(i).getCount();
				}
			}
			if (this.settlementData.size() > 0) {
				if (this.settlementData.containsAll(storeModels) && this.settlementData.containsAll(platformModels)) {
					isSettleCheckAll = true;
					cbCheckAll.setChecked(true);
				} else {
					isSettleCheckAll = false;
					cbCheckAll.setChecked(false);
				}
			}
		}
		tvGoodsPriceTotal.setText("￥" + String.format("%.2f", total));
	}

	/**
	 * A true flag clears the delete-mode check-all state and false clears the settle-mode one;
	 * either way the box is unchecked.
	 */
	@Override
	public void checkAllChange(boolean isCheck) {
		if (isCheck) {
			isDeleteCheckAll = false;
		} else {
			isSettleCheckAll = false;
		}
		cbCheckAll.setChecked(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only OK results are handled; a cancelled store selection or order leaves everything
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case SELECT_STORE_TYPE:
					// The picked store's name and fee are formatted, shown in the popup's install
					// section and kept in storeName and storeServicePrice, and its id becomes
					// serviceInstallStoreId. These views exist only after an install section has
					// been built.
					isChooseServiceStore = true;
					llNoBindStore.setVisibility(View.GONE);
					llBindStore.setVisibility(View.VISIBLE);
					ivSelectStore.setVisibility(View.VISIBLE);
					SelectStoreModel model = (SelectStoreModel) data.getSerializableExtra("czy_ownertransmission_content");
					storeServicePrice = "参考安装费: <font color='#09c0c7'>￥" + model.getServicePrice() + "</font>";
					storeName = "服务门店:" + model.getStoreName();
					tvServiceStore.setText(storeName);
					tvInstallMoney.setText(Html.fromHtml(storeServicePrice));
					serviceInstallStoreId = model.getStoreId();
					break;
				case SETTLE_TYPE:
					// A successful order confirmation closes the cart.
					finish();
					break;
			}
		}
	}

	/**
	 * 添加购物车
	 */
	private void AddToCartRequest(CartGoodsSpecModel model) {
		// Sends the edited line back with goods id, count, delivery way, install choice, cart id
		// and spec group key. The request goes out only while configSuccess stays true, and
		// success reloads the cart.
		AddCartApi api = new AddCartApi(new HttpOnNextListener<String>() {

			@Override
			public void onNext(String result) {
				getCartList();
				tvSettleDelete.setText("删除(0)");
				PhoneUtils.ShowToastMessage(ShoppingCartActivity.this, "修改商品成功");
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		}, this);
		// The from-type fields come from the first itemFromList entry of platform lines. Each
		// matching line overwrites the one before, so the last platform line with a non-empty list
		// decides.
		if (platformModels != null && platformModels.size() > 0) {
			for (int i = 0; i < platformModels.size(); i++) {
				if (platformModels.get(i).getItemFromList() != null && platformModels.get(i).getItemFromList().size() > 0) {
					api.setFromType(platformModels.get(i).getItemFromList().get(0).getFromType() + "");
					api.setFromTypeId(platformModels.get(i).getItemFromList().get(0).getFromTypeId() + "");
					MyLog.e("yang", "setFromType==" + platformModels.get(i).getItemFromList().get(0).getFromType());
					MyLog.e("yang", "setFromTypeId==" + platformModels.get(i).getItemFromList().get(0).getFromTypeId());
				}
			}
		}
		api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		api.setGoodsId(model.getGoods().getGoodsId() + "");
		api.setCount(buyCount + "");
		boolean configSuccess = true;
		if (selectPostageId != 0) {
			api.setDeliveryWayId(selectPostageId + "");
		}

		// A chosen store with install requested sends the store id and needService true. Install
		// requested without a store blocks submission with a prompt. Every other case sends
		// needService false.
		if (isInstallShow) {
			if (serviceInstallStoreId != 0 && needInstall) {
				api.setServiceInstallStoreId(serviceInstallStoreId + "");
				api.setNeedService("true");
			} else if (serviceInstallStoreId == 0 && needInstall) {
				configSuccess = false;
				PhoneUtils.ShowToastMessage(this, "请选择安装门店");
			} else {
				api.setNeedService("false");
			}
		} else {
			api.setNeedService("false");
		}
		api.setShoppingCartId(model.getGoods().getShoppingCartId() + "");
		// Goods without specs use the first combination's spec group key. When every spec has a
		// selection, the sorted key is rebuilt and the matching combination's spec group key is
		// sent; no match sends none.
		if (specList.size() == 0) {
			api.setSpecGroupKey(model.getGoodsList().get(0).getSpecGroupKey() + "");
		} else if (specList.size() == selectSpecValueListBean.size()) {
			StringBuilder sb = new StringBuilder();
			for (int k = 0; k < selectSpecValueListBean.size(); k++) {
				if (k == selectSpecValueListBean.size() - 1) {
					sb.append(selectSpecValueListBean.get(k).getSpecId() + ":" + selectSpecValueListBean.get(k).getSpecValuesId());
				} else {
					sb.append(selectSpecValueListBean.get(k).getSpecId() + ":" + selectSpecValueListBean.get(k).getSpecValuesId() + ",");
				}
			}
			for (int m = 0; m < specGroupList.size(); m++) {
				if (specGroupList.get(m).getGoodsSpecId().equals(sb + "")) {
					api.setSpecGroupKey(specGroupList.get(m).getSpecGroupKey() + "");
				}
			}
		} else {
			// With no selection the prompt names the first spec. With a partial one it names the
			// first spec, in specList order, that has no chosen value; for example, specs 1 and 2
			// with only spec 1 chosen name spec 2.
			if (selectSpecValueListBean.size() == 0) {
				configSuccess = false;
				PhoneUtils.ShowToastMessage(this, "请选择商品" + specList.get(0).getSpecName());
			} else {
				boolean isBreak = true;
				loop:
				for (int k = 0; k < specList.size(); k++) {
					if (!isBreak) {
						break loop;
					}
					int len = specList.get(k).getSpecId();
					for (int p = 0; p < selectSpecValueListBean.size(); p++) {
						if (selectSpecValueListBean.get(p).getSpecId() == len) {
							break;
						}
						if (p == selectSpecValueListBean.size() - 1) {
							configSuccess = false;
							isBreak = false;
							PhoneUtils.ShowToastMessage(this, "请选择商品" + specList.get(k).getSpecName());
							break loop;
						}
					}
				}
			}
			// an incomplete spec selection never submits
			configSuccess = false;
		}
		// The popup closes only when the request is actually sent.
		if (configSuccess) {
			popWnd.dismiss();
			HttpManager.getInstance().doHttpDeal(api);
		}
	}

	/**
	 * Checks stock for the selected lines before order confirmation. Goods ids, spec group keys
	 * and counts go as three comma-joined strings in the same line order; for example, two lines
	 * with counts 2 and 1 give "2,1". On success ConfirmOrderActivity starts with settlementData
	 * under SETTLE_TYPE, and on error nothing opens.
	 */
	public void getGoodsRemainCount() {
		GoodsRemainCountApi countApi = new GoodsRemainCountApi(new HttpOnNextListener<String>() {
			@Override
			public void onNext(String result) {
				Intent orderIntent = new Intent(ShoppingCartActivity.this, ConfirmOrderActivity.class);
				orderIntent.putExtra("czy_ownertransmission_content", (Serializable) settlementData);
				orderIntent.putExtra("goods_type_key", ConfirmOrderActivity.ConfirmOrderJumpType.CART);
				orderIntent.putExtra("isShoppingCar", "1");
				startActivityForResult(orderIntent, SETTLE_TYPE);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
			}
		}, this);
		countApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
		StringBuilder goodsIds = new StringBuilder();
		StringBuilder specGroupKey = new StringBuilder();
		StringBuilder numbers = new StringBuilder();
		for (int i = 0; i < settlementData.size(); i++) {
			goodsIds.append((settlementData.size() == i + 1) ?
					(settlementData.get(i).getGoodsId() + "") : (settlementData.get(i).getGoodsId() + ","));
			specGroupKey.append((settlementData.size() == i + 1) ?
					(settlementData.get(i).getSpecGroupKey() + "") : (settlementData.get(i).getSpecGroupKey() + ","));
			numbers.append((settlementData.size() == i + 1) ?
					(settlementData.get(i).getCount() + "") : (settlementData.get(i).getCount() + ","));
		}
		countApi.setGoodsIds(goodsIds + "");
		countApi.setSpecGroupKeys(specGroupKey + "");
		countApi.setNumbers(numbers + "");
		countApi.setFormShoppingCar("true");
		HttpManager.getInstance().doHttpDeal(countApi);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from RxBus, matching the registration in initViews.
		RxBus.getDefault().unRegister(this);
	}

}
