/*
 * Static helpers for the store screens: they open navigation to a store's coordinates, place phone
 * calls through a confirmation dialog, and show a Wi-Fi dialog. onClickLocation and
 * onClickCallPhone first ask Acp for one runtime permission and act only in onGranted.
 * imgNavigation and PhoneDialog skip that request and act at once. Navigation uses the external
 * app whose package AMapUtil.isInstallByRead checks when it is installed, and otherwise falls back
 * to the in-app GPSNaviActivity.
 */
package com.ralmerex.owner.ui.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.utils.AMapUtil;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.ralmerex.owner.widget.WifiDialog;

import java.util.List;

public class StoreUtils {

	// 地理位置点击跳转高德，手机自带的导航软件
	public static void onClickLocation(final Context ctx, final StoreDetailInfoModel.StoreInfoBean infoModel) {
		// Only ACCESS_FINE_LOCATION is requested, and the navigation work runs inside onGranted,
		// so nothing opens until the user allows it.
		Acp.getInstance(ctx).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(),
			new AcpListener() {
				@Override
				public void onGranted() {
					// Any exception from the install check, the external launch or the fallback
					// start is caught and shown as a coordinate-error toast instead of crashing.
					try {
						if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
							AMapUtil.goToNaviActivity(ctx, ctx.getString(R.string.app_name), null, infoModel.getGprsY(), infoModel.getGprsX(), "0", "2");
						} else {
							Intent intent = new Intent(ctx, GPSNaviActivity.class);
							// The coordinates travel as one string with Y first: Y "31.2" and X
							// "121.4" give "31.2/121.4". goToNaviActivity above takes them in the
							// same Y, X order.
							intent.putExtra("mEndPoint",infoModel.getGprsY()+"/"+infoModel.getGprsX());
							ctx.startActivity(intent);
						}
					} catch (Exception e) {
						PhoneUtils.ShowToastMessage(ctx, "坐标设置错误");
					}
				}

				@Override
				public void onDenied(List<String> permissions) {
					// The toast text is the list's toString, such as
					// "[android.permission.ACCESS_FINE_LOCATION]", followed by the denial suffix.
					PhoneUtils.ShowToastMessage(ctx, permissions.toString() + "权限拒绝");
				}
			});
	}
	/**
	 * Takes the same branch as onClickLocation's onGranted but does not ask for the location
	 * permission first.
	 */
	public static void imgNavigation(Context context, StoreDetailInfoModel.StoreInfoBean bean){
		try {
			if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
				AMapUtil.goToNaviActivity(context, context.getString(R.string.app_name), null, bean.getGprsY(), bean.getGprsX(), "0", "2");
			} else {
				Intent intent = new Intent(context, GPSNaviActivity.class);
				intent.putExtra("mEndPoint",bean.getGprsY()+"/"+bean.getGprsX());
				context.startActivity(intent);
			}

		} catch (Exception e) {
			PhoneUtils.ShowToastMessage(context, "坐标设置错误");
		}
	}
	// 拨打电话
	public static void onClickCallPhone(final Context ctx, final String serviceNumber) {
		Acp.getInstance(ctx).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
				new AcpListener() {
					@Override
					public void onGranted() {
						// Placing the call takes a second tap: the granted permission only opens a
						// dialog whose title shows the number.
						new UniversalDialog(ctx).builder().setTitle("门店客服:" + serviceNumber)
								.setPositiveButton("呼叫", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent();
										intent.setAction(Intent.ACTION_CALL);
										intent.setData(Uri.parse("tel:" + serviceNumber));
										// NEW_TASK lets startActivity work when ctx is not an
										// Activity, for example an application context.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										ctx.startActivity(intent);
									}
								})
								.setNegativeButton("取消", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								}).show();
					}

					@Override
					public void onDenied(List<String> permissions) {
						PhoneUtils.ShowToastMessage(ctx, permissions.toString() + "权限拒绝");
					}
				});
	}

//title必须为电话号码
	public static void PhoneDialog(final Context ctx,final String title, final String phone, String confirm, String cancelText){
		// Unlike onClickCallPhone, this requests no CALL_PHONE permission, and the tel: URI is
		// built from title rather than phone, so title has to hold the number.
		new UniversalDialog(ctx).builder().setTitle(title)
				.setPositiveButton(confirm, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:" + title));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						ctx.startActivity(intent);
					}
				})
				.setNegativeButton(cancelText, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}
	//wifi密码dialog
		public static void  WIFIDialog(final Context context,String title,String msg,String confirm){
		// The positive button's listener does nothing, so the dialog only displays title and msg.
		new WifiDialog(context).builder().setTitle(title).setTitle(title).setMsg(msg).setPositiveButton(confirm, new View.OnClickListener() {
			@Override
			public void onClick(View v) {


			}
		}).show();
	}

}
