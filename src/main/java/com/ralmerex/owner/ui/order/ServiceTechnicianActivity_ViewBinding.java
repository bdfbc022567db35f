/*
 * Connects ServiceTechnicianActivity to its layout. The constructor finds the recycler view into
 * target.recyclerView and gives the toolbar subtitle a debouncing click listener that calls
 * target.sure. unbind undoes both and can run only once.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class ServiceTechnicianActivity_ViewBinding implements Unbinder {
	private ServiceTechnicianActivity target;
	
	private View view2131297520;

	@UiThread
	public ServiceTechnicianActivity_ViewBinding(ServiceTechnicianActivity target) {
		// Without an explicit root, the window's decor view is searched for the ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ServiceTechnicianActivity_ViewBinding(final ServiceTechnicianActivity target, View source) {
		this.target = target;
		
		View view;
		// Throws if the id is missing or the view is not an EasyRecyclerView, naming the field in
		// the message.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'recyclerView'", EasyRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'sure'");
		// The view is kept so unbind can detach its listener.
		view2131297520 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.sure(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ServiceTechnicianActivity target = this.target;
		// target is nulled on the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.recyclerView = null;
		
		view2131297520.setOnClickListener(null);
		view2131297520 = null;
	}
}
