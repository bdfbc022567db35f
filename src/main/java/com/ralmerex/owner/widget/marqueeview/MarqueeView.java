/*
 * Vertical notice ticker built on ViewFlipper. startWithList replaces all children with one
 * single-line TextView per notice. Only when there are two or more notices does it set slide-up
 * animations and start flipping every INTERVAL ms. Each TextView passes its index to the click
 * listener. The listener is read at click time, so it can be set before or after the list.
 */
package com.ralmerex.owner.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralmerex.owner.entity.MarqueeBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的公告栏：每条一行，多于一条时每3秒向上翻到下一条
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private List<? extends MarqueeBaseModel> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /**
     * 显示这些公告（标题为 getMaraueeTitle()），从第一条开始
     */
    public void startWithList(List<? extends MarqueeBaseModel> notices) {
        // A null list is treated as empty, which leaves the view with no children.
        this.notices = notices == null ? new ArrayList<MarqueeBaseModel>() : notices;
        // Stopping and clearing first lets this method be called again with a new list, without
        // old views or a running flip.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (int i = 0; i < this.notices.size(); i++) {
            addView(createTextView(this.notices.get(i).getMaraueeTitle(), i));
        }
        if (this.notices.size() > 1) {
            // The new line enters from one full view height below and the old one leaves one
            // height upward, both relative to their own size.
            setInAnimation(translate(1f, 0f));
            setOutAnimation(translate(0f, -1f));
            startFlipping();
        }
    }

    private Animation translate(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    private TextView createTextView(String text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        // The size is in sp, because the one-argument setTextSize uses scaled pixels.
        textView.setTextSize(14);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public List<? extends MarqueeBaseModel> getNotices() {
        return notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
