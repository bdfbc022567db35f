/*
 * Draws an animated on/off toggle: a rounded slot with a white inner fill that shrinks or grows,
 * and a shadowed round knob that slides and stretches. onSizeChanged computes the geometry once
 * and onDraw reuses it. Each frame, onDraw lowers the two animation values sAnim and bAnim by 0.1
 * and keeps invalidating until both reach zero. A tap on a settled switch moves it to an
 * intermediate state and notifies the listener, whose default immediately calls toggleSwitch to
 * reach the final state and restart the animations. state and lastState together select which knob
 * motion calcBTranslate plays.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * on/off button
 */
public class SwitchView extends View {

    /**
     * the width & height of the view
     */
    private int mWidth,mHeight;
    /**
     * Shared by every draw pass; onDraw resets it at the end so the shader and stroke settings of
     * one frame do not carry into the next.
     */
    private final Paint paint = new Paint();

    /*
     *  s: slot, a rounded rectangle
     *  b: button, a circle that stretches by bOffset while it moves
     */
    private float sTop,sLeft,sBottom,sRight,sWidth,sHeight,sCenterX,sCenterY,sScale;//for slot in canvas
    /**
     * shadowHeight is the strip below the slot (9% of the view height) and is used as the downward
     * offset of the knob's shadow.
     */
    private float bTop,bLeft,bBottom,bRight,bWidth,bOffset,bStrokeWidth,shadowHeight;//for button in canvas
    private RadialGradient shadowGradient;//shadow

    /**
     * Knob left edge per state: both off positions are 0, on puts the knob's right edge at the
     * slot's right edge, and on2 sits bOffset further left so the stretched knob still fits.
     */
    private float bOffLeftX,bOnLeftX,bOff2LeftX,bOn2LeftX;//left point x for button
    /**
     * bAnim and sAnim run from 1 down to 0; 1 means the animation has just started and 0 means it
     * is finished.
     */
    private float bRadius , bAnim, sAnim;

    private final Path sPath  = new Path();//slot path
    private final Path bPath  = new Path();//button path
    private final RectF bRectF= new RectF();//RectF for bPath

    /**
     * button state
     * animation values count down from 1 to 0
     */
    private int state = STATE_SWITCH_OFF;//switcher default state : off
    /**
     * The difference state - lastState decides the knob motion, e.g. OFF(1) to ON(4) gives 3.
     */
    private int lastState = state;//last state

    /**
     * The values are ordered 1 to 4 so that a difference between two states encodes direction and
     * distance, e.g. OFF2(2) to ON(4) gives 2.
     */
    public static final int  STATE_SWITCH_OFF=1;//switch off state
    public static final int STATE_SWITCH_OFF2=2;//off --> on intermediate state
    public static final int  STATE_SWITCH_ON2=3;//on --> off intermediate state
    public static final int STATE_SWITCH_ON=4;//switch on state

    /**
     * The default completes a tapped toggle at once, skipping the 300 ms delay of the public
     * toggleSwitch.
     */
    private OnStateChangedListener listener = new OnStateChangedListener() {
        @Override public void toggleToOn() {
            toggleSwitch(STATE_SWITCH_ON);
        }
        @Override public void toggleToOff() {
            toggleSwitch(STATE_SWITCH_OFF);
        }
    };//on/off switch listener

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }


    public SwitchView(Context context) {
        this(context, null);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);//calc width,height
        // Height comes from the width alone, e.g. a width of 100 px gives a height of 65 px.
        int mHeight = (int)(mWidth*0.65f);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        sTop    = 0;
        sLeft   = 0;
        sRight  = mWidth;
        // The slot takes the top 91% of the height, e.g. h = 65 gives sBottom 59.15 and leaves
        // 5.85 for the shadow strip.
        sBottom = mHeight*.91f;
        sWidth  = sRight-sLeft;
        sHeight = sBottom-sTop;
        sCenterX= (sRight+sLeft)/2;
        sCenterY= (sBottom+sTop)/2;
        shadowHeight = mHeight-sBottom;

        bTop   = bLeft = 0;
        // The knob box is a square whose side equals the slot height, placed at the slot's left
        // end.
        bRight = bBottom = sBottom;
        bWidth = bRight-bLeft;
        // With sHeight 59.15: bRadius ≈ 28.10, bOffset ≈ 5.62 and bStrokeWidth ≈ 2.96, which is 5%
        // of the slot height.
        bRadius = 0.95f*(sBottom-sTop)/2;
        bOffset = bRadius*0.2f;
        bStrokeWidth = ((sBottom-sTop)/2-bRadius)*2;

        bOnLeftX = sWidth-bWidth;
        bOn2LeftX = bOnLeftX-bOffset;
        bOffLeftX = 0;
        bOff2LeftX = 0;

        // With the 5% stroke this gives 0.95, so the white inner fill at full scale leaves a rim
        // of slot colour.
        sScale = 1-bStrokeWidth/sHeight;//scale rate

        // Builds a stadium from a left semicircle and a right semicircle, each in a square of side
        // sBottom; this works because sTop and sLeft are 0.
        RectF rectF = new RectF(sLeft,sTop,sBottom,sBottom);
        sPath.reset();
        sPath.arcTo(rectF, 90, 180);
        rectF.left = sRight-sBottom;
        rectF.right= sRight;
        sPath.arcTo(rectF, 270, 180);
        sPath.close();

        bRectF.left   = bLeft;
        bRectF.right  = bRight;
        bRectF.top    = bTop+bStrokeWidth/2;
        bRectF.bottom = bBottom-bStrokeWidth/2;

        // The gradient is in knob-local coordinates, so it follows the knob when onDraw translates
        // the canvas.
        shadowGradient = new RadialGradient(bWidth/2, bWidth/2, bWidth/2, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
    }

    //draw button
    private void calcBPath(float offsetRate){//0<=offsetRate<=1
        // The left semicircle stays fixed while the right one shifts right by bOffset*offsetRate,
        // so at rate 1 the knob becomes a pill bOffset wider.
        bPath.reset();

        bRectF.left = bLeft+bStrokeWidth/2;
        bRectF.right= bRight-bStrokeWidth/2;
        bPath.arcTo(bRectF, 90,   180);

        bRectF.left = bLeft+bOffset*offsetRate+bStrokeWidth/2;
        bRectF.right= bRight+offsetRate*bOffset-bStrokeWidth/2;
        bPath.arcTo(bRectF, 270,  180);
        bPath.close();
    }

    /**
     * Interpolates from the start position (rate 1) to the destination (rate 0), choosing the pair
     * by state - lastState. Example: OFF→ON at rate 0.5 gives bOnLeftX/2, halfway across.
     * Subtracting bOffLeftX changes nothing because it is 0.
     */
    private float calcBTranslate(float rate){
        float moveX;
        switch (state-lastState){
            case -3://on --> off
                moveX = bOffLeftX+(bOnLeftX-bOffLeftX)*rate;
                break;
            case -2://on2 --> off, on --> off2
                if(state==STATE_SWITCH_OFF) moveX = bOffLeftX+(bOn2LeftX-bOffLeftX)*rate;
                else if(state==STATE_SWITCH_OFF2) moveX = bOff2LeftX+(bOnLeftX-bOff2LeftX)*rate;
                else moveX = 0;
                break;
            case -1://on --> on2, off2 --> off
                if(state==STATE_SWITCH_ON2) moveX = bOn2LeftX+(bOnLeftX-bOn2LeftX)*rate;
                else if(state==STATE_SWITCH_OFF) moveX = bOffLeftX+(bOff2LeftX-bOffLeftX)*rate;
                else moveX = 0;
                break;
            case 1://off --> off2, on2 --> on
                if(state==STATE_SWITCH_OFF2) moveX = bOff2LeftX-(bOff2LeftX-bOffLeftX)*rate;
                else if(state==STATE_SWITCH_ON) moveX = bOnLeftX-(bOnLeftX-bOn2LeftX)*rate;
                else moveX = 0;
                break;
            case 2://off2 --> on
                if(state==STATE_SWITCH_ON) moveX = bOnLeftX-(bOnLeftX-bOff2LeftX)*rate;
                else if(state==STATE_SWITCH_ON) moveX = bOn2LeftX-(bOn2LeftX-bOffLeftX)*rate;
                else moveX = 0;
                break;
            case 3://off --> on
                moveX = bOnLeftX-(bOnLeftX-bOffLeftX)*rate;
                break;
            default:
                moveX = 0;
                break;
        }
        return moveX-bOffLeftX;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);

        boolean ON = false;
        // Intermediate states keep the colour of the state they started from until the final state
        // is reached.
        if(state==STATE_SWITCH_ON||state==STATE_SWITCH_ON2) ON = true;
        paint.setStyle(Paint.Style.FILL);//slot
        paint.setColor(ON ? 0xFF3FC0C5 : 0xFFE3E3E3);
        canvas.drawPath(sPath, paint);

        float minus = 0.1f;
        // At 0.1 per frame, clamped at 0, an animation lasts about ten frames.
        sAnim = sAnim-minus>0 ? sAnim-minus : 0;
        bAnim = bAnim-minus>0 ? bAnim-minus : 0;

        // When on, the white fill shrinks from sScale to 0 as sAnim falls; when off, it grows from
        // 0 to sScale. Example: on with sAnim 0.5 gives 0.475.
        float computSAnim = sScale*(ON ? sAnim : 1-sAnim);
        // When on, the pivot moves from the slot centre to the knob centre at the on position, so
        // the fill shrinks into the knob; when off, it moves back toward the centre.
        float translateX = (bOnLeftX+bRadius-sCenterX) * (ON ? (1-sAnim) : sAnim);//get path to center
        canvas.save();
        canvas.scale(computSAnim, computSAnim, sCenterX+translateX, sCenterY);
        paint.setColor(Color.WHITE);
        canvas.drawPath(sPath, paint);
        canvas.restore();

        float compteBMove = calcBTranslate(bAnim);
        canvas.save();
        // The shadow is drawn shifted down into the strip below the slot.
        canvas.translate(compteBMove, shadowHeight);

        boolean on2off = state==STATE_SWITCH_ON2||state==STATE_SWITCH_OFF2;//on2off || off2on
        // In intermediate states the stretch grows to full; in final states it shrinks back to
        // none.
        calcBPath(on2off ? 1-bAnim : bAnim);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setShader(shadowGradient);
        canvas.drawPath(bPath, paint);

        paint.setShader(null);
        // Undoes the shadow offset, then draws the knob at 98% size about its centre so the shadow
        // edge shows around it.
        canvas.translate(0, -shadowHeight);
        canvas.scale(0.98f, 0.98f, bWidth/2, bWidth/2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawPath(bPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(bStrokeWidth*0.5f);
        paint.setColor(ON ? Color.WHITE : 0xFFBFBFBF);
        canvas.drawPath(bPath, paint);
        canvas.restore();//restore for bPath

        paint.reset();//reset paint

        // Keeps redrawing until both animations reach 0.
        if(sAnim>0||bAnim>0) invalidate();//refreshing
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Taps count only in settled states and when at least one animation has finished.
        if((state==STATE_SWITCH_ON||state==STATE_SWITCH_OFF) && sAnim*bAnim==0){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Consuming DOWN is what lets the later UP arrive here.
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture, e.g. taken over by a scrolling parent, leaves the state.
                    break;
                case MotionEvent.ACTION_UP:
                    lastState = state;
                    if(state==STATE_SWITCH_OFF) refreshState(STATE_SWITCH_OFF2);
                    else if(state==STATE_SWITCH_ON) refreshState(STATE_SWITCH_ON2);
                    // Starts the knob motion into the intermediate state: ON→ON2 slides from
                    // bOnLeftX to bOn2LeftX, while OFF→OFF2 stays at 0 and only stretches.
                    bAnim = 1;
                    invalidate();

                    // The switch stays in the intermediate state, and ignores taps, until the
                    // listener or a caller invokes toggleSwitch or setState.
                    if(listener!=null&&(state==STATE_SWITCH_OFF2||state==STATE_SWITCH_ON2)){
                        if(state==STATE_SWITCH_OFF2)listener.toggleToOn();
                        else listener.toggleToOff();
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Records the previous state so calcBTranslate can pick the motion; postInvalidate lets this
     * run from any thread.
     */
    private void refreshState(int value){
        lastState = state;
        state = value;
        postInvalidate();
    }

    public int getState(){return state;}
    /**
     * Changes state without restarting either animation.
     */
    public void setState(boolean isOn){refreshState(isOn ? STATE_SWITCH_ON : STATE_SWITCH_OFF);}
    /**
     * Runs the animated transition 300 ms later on the view's message queue.
     */
    public void toggleSwitch(final boolean isOn){
        final int targetState = isOn ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
        postDelayed(new Runnable(){@Override public void run() {
            toggleSwitch(targetState);
        }}, 300);
    }

    /**
     * bAnim always restarts, but sAnim restarts only when the target is on the other side from
     * lastState, e.g. lastState OFF2 with target ON. Targets other than ON and OFF are ignored.
     */
    private synchronized void toggleSwitch(int targetState){
        if(targetState==STATE_SWITCH_ON||targetState==STATE_SWITCH_OFF){
            if((targetState==STATE_SWITCH_ON&&(lastState==STATE_SWITCH_OFF||lastState==STATE_SWITCH_OFF2))||
               (targetState==STATE_SWITCH_OFF&&(lastState==STATE_SWITCH_ON||lastState==STATE_SWITCH_ON2))) sAnim = 1;
            bAnim = 1;
            refreshState(targetState);
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener){
        // Rejecting null keeps a listener in place for the tap-driven toggle.
        if(listener==null) throw new IllegalArgumentException("empty listener");
        this.listener = listener;
    }

    public interface OnStateChangedListener{
        void toggleToOn();
        void toggleToOff();
    }
}
