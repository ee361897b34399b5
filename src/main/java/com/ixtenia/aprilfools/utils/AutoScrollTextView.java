/*
 * A TextView that draws its own text as a right-to-left marquee, toggled on and off by tapping it.
 * initMetrics must run before the first onDraw, because paint starts out null and the loop bounds
 * start at zero. While scrolling, each onDraw moves the text 0.5 px left and invalidates again, so
 * the speed follows the frame rate. The offset and the scrolling flag are carried across
 * instance-state save and restore by SavedState.
 */
package com.ixtenia.aprilfools.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 滚动显示的文本视图
 * 
 */
public class AutoScrollTextView extends TextView implements View.OnClickListener {

    public static final String TAG = AutoScrollTextView.class.getSimpleName(); //$NON-NLS-1$
    
    /**
     * 绘制文字所用的画笔
     */
    private Paint paint = null;
    /**
     * 视图内要显示的文本
     */
    private String text = ""; //$NON-NLS-1$
    
    /**
     * The text is drawn at x = loopStart - scrollOffset. With viewWidth 480 and textWidth 200:
     * loopStart is 680 and loopEnd is 880. The initial offset of 440 gives x = 240. At offset 880
     * the text sits at x = -200, fully off the left edge, and the reset offset of 200 gives x =
     * 480, just off the right edge.
     */
    private float textWidth = 0.0f;
    private float viewWidth = 0.0f;
    private float scrollOffset = 0.0f;
    private float baselineY = 0.0f;
    private float loopStart = 0.0f;
    private float loopEnd = 0.0f;
    
    /**
     * 是否正在滚动显示中
     */
    public boolean scrolling = false;
    
    public AutoScrollTextView(Context context) {
        super(context);
        
        // Every constructor registers the view as its own click listener, so taps go to onClick.
        this.setupClickListener();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.setupClickListener();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        this.setupClickListener();
    }
    
    private void setupClickListener() {
        this.setOnClickListener(this);
    }
    
    /**
     * 启动滚动
     */
    public void startScroll() {
        this.scrolling = true;
        // invalidate triggers onDraw, which keeps invalidating itself while scrolling is true,
        // starting the animation loop.
        this.invalidate();
    }
    
    /**
     * 停止滚动
     */
    public void stopScroll() {
        this.scrolling = false;
        // With the flag cleared, onDraw stops requesting frames; this one last redraw shows the
        // text where it stopped.
        this.invalidate();
    }

    /**
     * 初始化必备的参数
     */
    public void initMetrics(WindowManager wm) {
        // getPaint returns the TextView's own paint, so setting its colour here also affects that
        // paint.
        this.paint = this.getPaint();
        this.paint.setColor(this.getCurrentTextColor());
        this.text = this.getText().toString();
        this.textWidth = this.paint.measureText(text);
        // getWidth is 0 before layout. It then falls back to the display width, and stays 0 if wm
        // is null.
        this.viewWidth = this.getWidth();
        if (this.viewWidth == 0) {
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                this.viewWidth = display.getWidth();
            }
        }
        // 初始时文字起点位于视图中央
        this.scrollOffset = this.textWidth + this.viewWidth / 2;
        this.loopStart = this.viewWidth + this.textWidth;
        this.loopEnd = this.viewWidth + this.textWidth * 2;
        // The baseline is placed one text size below the top padding.
        this.baselineY = this.getTextSize() + this.getPaddingTop();
    }
 
    @Override
    public void onClick(View v) {
        if (this.scrolling) {
            this.stopScroll();
        }
        else {
            this.startScroll();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        
        // super.onDraw is not called, so the normal TextView rendering is replaced by this single
        // drawText.
        canvas.drawText(this.text,
                this.loopStart - this.scrollOffset,
                this.baselineY,
                this.paint);
        // 滚动文字
        if (this.scrolling) {
            this.scrollOffset += 0.5;
            if (this.scrollOffset > this.loopEnd) {
                // Resetting to textWidth puts x at viewWidth, so the text re-enters from the right
                // edge.
                this.scrollOffset = this.textWidth;
            }
            // Invalidating inside onDraw schedules the next frame, which is what keeps the text
            // moving.
            this.invalidate();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not written by this class is passed to super unchanged.
        if(!(state instanceof SavedState)){
            super.onRestoreInstanceState(state);
            return;
        }
     
        SavedState customState = (SavedState)state;
        super.onRestoreInstanceState(customState.getSuperState());
     
        this.scrollOffset = customState.scrollOffset;
        this.scrolling = customState.scrolling;
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
     
        ss.scrollOffset = this.scrollOffset;
        ss.scrolling = this.scrolling;
     
        return ss;
    }
    
    public static class SavedState extends BaseSavedState{
        public boolean scrolling = false;
        public float scrollOffset = 0.0f;
     
        SavedState(Parcelable superState){
            super(superState);
        }
     
        private SavedState(Parcel in){
            super(in);
            
            // The read order must match writeToParcel: superclass fields, then a one-element
            // boolean array, then the float.
            boolean[] scrollStates = in.createBooleanArray();
            if(scrollStates != null && scrollStates.length > 0){
            	this.scrolling = scrollStates[0];
            }
            this.scrollOffset = in.readFloat();
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBooleanArray(new boolean[]{this.scrolling});
            out.writeFloat(this.scrollOffset);
        }
     
        /**
         * Parcelable requires this static CREATOR to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
        {
            public SavedState createFromParcel(Parcel in){
                return new SavedState(in);
            }
     
            public SavedState[] newArray(int size){
                return new SavedState[size];
            }
        };
    }
    
}
