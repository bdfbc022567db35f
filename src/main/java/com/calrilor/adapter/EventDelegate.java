/*
 * Contract by which an adapter drives its load-more footer: reporting data changes, pausing,
 * resuming or stopping further loading, and installing each state's footer from a View or a layout
 * id with a listener.
 */
package com.calrilor.adapter;

import android.view.View;

public interface EventDelegate {
	 void addData(int length);
	 void clear();

	 void pauseLoadMore();

	 void resumeLoadMore();

	 void stopLoadMore();

	 void setMore(final View view, RecyclerArrayAdapter.OnMoreListener listener);

	 void setMore(final int res, RecyclerArrayAdapter.OnMoreListener listener);

	 void setNoMore(final View view, RecyclerArrayAdapter.OnNoMoreListener listener);

	 void setNoMore(final int res, RecyclerArrayAdapter.OnNoMoreListener listener);

	 void setErrorMore(final View view, RecyclerArrayAdapter.OnErrorListener listener);

	 void setErrorMore(final int res, RecyclerArrayAdapter.OnErrorListener listener);

}
