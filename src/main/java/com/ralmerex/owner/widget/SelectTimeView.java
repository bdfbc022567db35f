/*
 * Horizontal widget with two wheels, one for a list of upcoming dates and one for morning or
 * afternoon. The constructors inflate the wheel layout through init. setData fills both wheels
 * from a millisecond timestamp and an "HH:mm" cutoff, and it must run before getTimeDay or
 * getTimeHour, because DataArray and type are only set there. Scrolling the date wheel rebuilds
 * the half-day wheel, so that today after noon offers only the afternoon. The two getters read the
 * current wheel positions back as strings.
 */
package com.ralmerex.owner.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.utils.TimeUtils;

import java.util.Calendar;

public class SelectTimeView extends LinearLayout {
    private View view;
    private WheelView wheelViewTime,wheelViewDay;
    /**
     * Full-day choices: morning at index 0, afternoon at index 1.
     */
    private String[] TimeArray = {"上午", "下午"};
    /**
     * Afternoon-only list, used when the chosen day is today and the current time is past
     * centerHour.
     */
    private String[] TimeArray2 = {"下午"};
    ArrayWheelAdapter<String> timeAdapter;
    private String[] DataArray;
    private int year;

    public void setOnSelectData(OnSelectData onSelectData) {
        this.onSelectData = onSelectData;
    }
    private OnSelectData onSelectData;
    private int day;
    private String currentTime;
    /**
     * True when today can still be chosen and the date list starts at today; false makes the list
     * start at tomorrow.
     */
    private boolean isSelect=true;//判断从那天的上午开始选择
    /**
     * Noon as an HHmm integer, compared with currentTime, so 1200 means 12:00.
     */
    private int centerHour=1200;
    private String StorrEndtime;
    public interface OnSelectData {
        void onData(String data,String time);
    }

    public SelectTimeView(Context context) {
        this(context, null);
    }

    public SelectTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        init();
    }

    public void init() {
        // The context is cast to Activity so that its decor view can serve as the parent for
        // layout params, which throws ClassCastException for any other context; the view is not
        // attached there but added to this layout.
        view = LayoutInflater.from(getContext()).inflate(R.layout.ui_wheelview, (ViewGroup) (((Activity) getContext()).getWindow().getDecorView()), false);
        wheelViewDay = (WheelView) view.findViewById(R.id.data_wheel);
        wheelViewTime = (WheelView) view.findViewById(R.id.time_wheel);
        addView(view);
    }
    /**
     * "1" means the time wheel holds TimeArray and "2" means TimeArray2; getTimeHour depends on
     * it.
     */
    private String type="1";//1 有上下午 2为下午
    public void setData(long data,String starttime) {
        //==当前时间
        currentTime = TimeUtils.timeStamp2Date(data+"", "HHmm");
        // "17:30" becomes "1730", so it compares as an integer against the HHmm current time.
        StorrEndtime =starttime.replace(":","");
        //==年份
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(data);
        year=calendar.get(Calendar.YEAR);
        //==日期
        day=calendar.get(Calendar.DAY_OF_MONTH);
        // Example: at 18:00 with a cutoff of "17:30", 1800 > 1730, so today is dropped and 7 days
        // remain; at 16:00 today stays and there are 8.
        if(Integer.parseInt(currentTime)>Integer.parseInt(StorrEndtime)){//今天不可选
            isSelect=false;
            DataArray = new String[7];
        }else{
            isSelect=true;
            DataArray = new String[8];
        }
        String time;
        //==从今天开始排序
        for (int i = 0; i < 8; i++) {
            if(i==0&&!isSelect){
                continue;
            }
            long l= TimeUtils.getLaterDate(data, i);
            time=TimeUtils.timeStamp2Date(l+"","yyyy年MM月dd日");
            // Each entry is the yyyy年MM月dd日 date followed by the text getWeeky returns for that
            // day.
            DataArray[isSelect?i:(i-1)]=time+TimeUtils.getWeeky(l);
        }
        final ArrayWheelAdapter<String>dataAdapter=new ArrayWheelAdapter<String>(getContext(),DataArray);
        dataAdapter.setTextSize(20);
        wheelViewDay.setViewAdapter(dataAdapter);
        wheelViewDay.setVisibleItems(5);
        // Both wheels start at index 0, the earliest day offered.
        wheelViewDay.setCurrentItem(0);
        //==上下午
        if(isSelect&&Integer.parseInt(TimeUtils.timeStamp2Date(data+"", "dd"))==day&&Integer.parseInt(currentTime)>centerHour){
            type="2";
            timeAdapter = new ArrayWheelAdapter<String>(getContext(), TimeArray2);
        }else{
            type="1";
            timeAdapter = new ArrayWheelAdapter<String>(getContext(), TimeArray);
        }
        timeAdapter.setTextSize(20);
        wheelViewTime.setViewAdapter(timeAdapter);
        wheelViewTime.setCurrentItem(0);
        wheelViewTime.setVisibleItems(5);
        wheelViewTime.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });
        wheelViewDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // 选中今天且已过中午时只显示下午
                if(isSelect&&Integer.parseInt(DataArray[wheelViewDay.getCurrentItem()].substring(8,10))==day&&Integer.parseInt(currentTime)>centerHour){
                    type="2";
                    timeAdapter = new ArrayWheelAdapter<String>(getContext(), TimeArray2);
                    timeAdapter.setTextSize(20);
                    wheelViewTime.setViewAdapter(timeAdapter);
                    wheelViewTime.setCurrentItem(0);
                    wheelViewTime.setVisibleItems(5);
                }else if(isSelect){
                    type="1";
                    timeAdapter = new ArrayWheelAdapter<String>(getContext(), TimeArray);
                    timeAdapter.setTextSize(20);
                    wheelViewTime.setViewAdapter(timeAdapter);
                    wheelViewTime.setCurrentItem(0);
                    wheelViewTime.setVisibleItems(5);
                }

            }
        });
    }
    public String getTimeDay(){

            // Cuts the last two characters, the tail of the getWeeky text added in setData; this
            // leaves only the date when that text is two characters long.
            String substring = DataArray[wheelViewDay.getCurrentItem()].substring(0,DataArray[wheelViewDay.getCurrentItem()].length() - 2);
        return substring;
    }

    public String getTimeHour() {
        // With type "2" the wheel holds one item, so the result is the afternoon label; otherwise
        // index 0 or 1 selects from TimeArray.
        String s = type.equals("2") ? TimeArray2[0] : TimeArray[wheelViewTime.getCurrentItem()];
        return s;
    }
}
