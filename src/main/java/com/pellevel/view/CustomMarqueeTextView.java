/*
 * A single-line TextView that scrolls overlong text itself instead of using the platform marquee.
 * onDraw notices a text change, measures the text against the usable width (padding and right
 * drawable removed), resets the scroll and, if the text is too wide, posts run after 500 ms. run
 * then moves the text 2 px every 25 ms and reposts itself. Once the text has scrolled fully out on
 * the left, it restarts one view width to the right so the text enters again from the right edge.
 */
package com.pellevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * MarqueeText跑马灯 TextView
 * 
 * 
 */
public class CustomMarqueeTextView extends TextView implements Runnable {

	/**
	 * 暂停
	 */
	private boolean isStop = false;
	private String text="";

	private int currentScrollX;// 当前滚动的位置
	private boolean isRunning; // 没有完全显示则滚动

	private int textWidth;
	private int width;
	private long marqueeTime=500; //开始执行文字滚动延迟时间  此处设置为0.5秒
 	private int offset=2; // 移动距离
 	/**
 	 * Width of the right compound drawable, read once at construction and subtracted from the
 	 * space the text may use.
 	 */
 	private int drawRightWidth=0;
	public CustomMarqueeTextView(Context context) {
		this(context, null);
		setMarqueeTextViewAttr();
	}

	public CustomMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMarqueeTextViewAttr();
	}

	public CustomMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMarqueeTextViewAttr();
	}

	/**
	 * Always reporting focus keeps the view acting as focused even when it is not.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
	/**
	 * TextView属性设置
	 */
	private void setMarqueeTextViewAttr() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setSingleLine();
		Drawable[] compoundDrawables = getCompoundDrawables();
		if(compoundDrawables[2]!=null){
			drawRightWidth=compoundDrawables[2].getIntrinsicWidth();
		}
 	}

	/**
	 * 获取text的宽度
	 */
	private void getTextWidth() {
		textWidth = (int) getPaint().measureText(getText().toString());
 	}

	@Override
	protected void onDraw(Canvas canvas) {
 		super.onDraw(canvas);
 		// Recalculates only when the text differs from the last one seen, so normal redraws do not
 		// reset the scroll.
 		if(!text.equals(getText().toString())){
 			text=getText()+"";
 			if(getText()!=""){
 				marqueeTime=500;
 				// The first tick after a text change moves 0 px; run sets the 2 px step
 				// afterwards.
 				offset=0;
 				// 获取TextView的文字长度
 				getTextWidth();
 				//TextView的宽度
 				width=getWidth()-getPaddingRight()-getPaddingLeft()-drawRightWidth;
 				//重置当前的显示位置
 				currentScrollX = 0;
 				scrollTo(0, 0);
 				// 宽度足够则不滚动
 				if( width>=textWidth ){
 					isRunning = false;
 				}else{
 					// Posts only when no loop is already running, so a text change during
 					// scrolling never starts a second loop.
 					if(!isRunning){
 						postDelayed(this, marqueeTime);
 						// Only the first tick waits 500 ms; later ticks use 25 ms.
 						marqueeTime=25;
 					}
 					isRunning = true;
 				}
 			}
 		}
	}

	@Override
	public void run() {
		if (!isRunning) {
			return;
		}
		isRunning = true;
		currentScrollX += offset;
		scrollTo(currentScrollX, 0);
		if (isStop) {
			return;
		}
		//  通过比较  文本宽度和  当前滚动条的位置来设置跑马灯的效果
		if (getScrollX() >= textWidth  ) {
			scrollTo(-width, 0 );
			currentScrollX = -width;
			postDelayed(this, marqueeTime);
 		} else {
 			postDelayed(this, marqueeTime);
			marqueeTime = 25;
			offset=2;
 		}
 	}
}
