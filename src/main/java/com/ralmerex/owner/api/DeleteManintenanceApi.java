/*
 * Deletes one car-file record: session and carFilesRecordId are set first. getObservable then
 * passes them, in that order, as two separate arguments to HttpPostService.DelCarFilesRecord.
 */
package com.ralmerex.owner.api;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.api.BaseApi;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteManintenanceApi extends BaseApi {
	private String session;
	private String carFilesRecordId;
	
	public DeleteManintenanceApi(HttpOnNextListener listener, RxAppCompatActivity context) {
		super(listener, context);
		setCache(true);
		setCookieNetWorkTime(0);
		// The path is composed from the account held by UserHelper at construction time.
		setMothed(UserHelper.getInstance().getUserAccount()+"/own/delCarFilesRecord");
		// Both cookie times are zero; CartCountApi's note reads zero online as requesting every
		// time.
		setCookieNoNetWorkTime(0);
		setShowProgress(true);
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}
	public String getCarFilesRecordId() {
		return carFilesRecordId;
	}

	public void setCarFilesRecordId(String carFilesRecordId) {
		this.carFilesRecordId = carFilesRecordId;
	}


	@Override
	public Observable getObservable(Retrofit retrofit) {
		HttpPostService httpService=retrofit.create(HttpPostService.class);
		return httpService.DelCarFilesRecord(getSession(),getCarFilesRecordId());
	}
}
