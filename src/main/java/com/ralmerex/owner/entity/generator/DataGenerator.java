/*
 * Supplies the six pages of the bottom tab bar. The normal icon, selected icon and title arrays
 * are parallel and share one index. getFragments builds the pages in that same order, and
 * getTabView inflates one tab's view from the arrays. A position outside 0 to 5 fails, because
 * every array and fragment slot lines up by index.
 */
package com.ralmerex.owner.entity.generator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.archive.CarDossierFragment;
import com.ralmerex.owner.ui.bottom.FindFragment;
import com.ralmerex.owner.ui.bottom.MessageFragment;
import com.ralmerex.owner.ui.bottom.PersonFragment;
import com.ralmerex.owner.ui.bottom.ShoppingFragment2;
import com.ralmerex.owner.ui.bottom.StoreFragment2;

public class DataGenerator {
      //数值序列表
     public static final int[] mTabRes = new int[]{
        R.mipmap.icon_shopping_normal, R.mipmap.icon_message_normal,
        R.mipmap.icon_store_normal, R.mipmap.icon_find_normal,
        R.mipmap.icon_person_normal,R.mipmap.icon_car_archives_normal
     };
    //选中数值序列表
    public static final int[] mTabResPressed = new int[]{
           R.mipmap.icon_shopping_selector, R.mipmap.icon_message_selector,
          R.mipmap.icon_store_selector, R.mipmap.icon_find_selector,
            R.mipmap.icon_person_selector, R.mipmap.icon_car_archives_selector
    };
    //数组标题
    public static final String[] mTabTitle = new String[]{"商城", "消息", "门店", "发现", "我的","车档案"};

    /**
     * Each call creates new fragment instances, so two calls give separate pages; slot order must
     * stay in step with mTabTitle.
     */
    public static Fragment[] getFragments() {

        //显示的Fragment
        Fragment fragments[] = new Fragment[6];

        fragments[0] = new ShoppingFragment2();
        fragments[1] = new MessageFragment();
        fragments[2] = new StoreFragment2();
        fragments[3] = new FindFragment();
        fragments[4] = new PersonFragment();
        fragments[5] = new CarDossierFragment();
        /**
         * 车档案
         */
        Bundle carDossierBundle = new Bundle();
        // Only the car archive page gets arguments, with "showBack" set to 0; the other five pages
        // are created without any.
        carDossierBundle.putInt("showBack", 0);
        fragments[5].setArguments(carDossierBundle);




        return fragments;
    }
    /**
     * 获取 tab
     */
    public static View getTabView(Context context, int position) {
        // The layout is inflated with a null parent, so its root layout params take effect only
        // once the tab layout attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tablayout, null);
        ImageView tabImage = (ImageView) view.findViewById(R.id.tab_image); //图
        // Only the normal icon is set here; this method does not read mTabResPressed.
        tabImage.setImageResource(mTabRes[position]);//设置图标
        TextView tabText = (TextView) view.findViewById(R.id.tab_title);//显示字符
        tabText.setText(mTabTitle[position]);
        return view;
    }
}
