/*
 * Callback contract for add and delete count actions: it reports the affected position on success,
 * and on failure whether the maximum or the minimum count limit blocked the action.
 */
package com.ralmerex.owner.widget.shopbutton;

public interface IOnAddDelListener {
    public void onDelSuccess(int position);
    public void onDelFaild(int position, FailType mFailType);

    public void onAddSuccess(int position);
    public void onAddFailed(int position, FailType mFailType);


    public enum FailType{
        /**
         * 相比较库存最大数量
         */
        COUNT_MAX,

        /**
         * 相比较最小数量
         */
        COUNT_MIN
    }
}
