/*
 * Draws a pie chart of three wedges over a white disc. setData turns three fractions into sweep
 * angles and asks for a redraw. Each onDraw recomputes size, radius and centre, then paints the
 * wedges in order, each starting where the previous ended, beginning at the top.
 */
package com.eldeto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eldeto.R;

@SuppressLint("ResourceAsColor")
public class ArcsView extends View {
	private int width;
	private int height;
	/**
	 * Sweep angles in degrees, set only by setData; until then all are zero and only the white
	 * disc shows.
	 */
	private float one = 0, two = 0, three = 0;
	/**
	 * Public, but filled in only by onDraw, so it is null before the first draw.
	 */
	public Point centerPoint;
	public int radius;
	private Context context;

	public ArcsView(Context context) {
		super(context);
		init(context);
	}

	public ArcsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ArcsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		// The radius comes from the smaller of width and height; the disc is centred in the view.
		radius = Math.min(width, height) / 2;
		initPoint();
		Paint circlePaint = new Paint();
		circlePaint.setColor(0xffffffff);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(centerPoint.x, centerPoint.y, radius, circlePaint);
		drawFirst(canvas);
		drawSecond(canvas);
		drawThird(canvas);
	}

	private void initPoint() {
		int centerX = width / 2;
		int centery = height / 2;
		centerPoint = new Point(centerX, centery);
	}

	private void drawFirst(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.chart_red));
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// The arc box is the square of side 2 * radius around the centre; a 400x300 view gives
		// radius 150 and the box 50,0 to 350,300.
		RectF r = new RectF(width / 2 - radius, height / 2 - radius, width / 2
				+ radius, height / 2 + radius);
		// -90 degrees is twelve o'clock, and sweeps run clockwise; true joins the arc ends to the
		// centre so a filled wedge is drawn.
		canvas.drawArc(r, -90, one, true, paint);
	}

	private void drawSecond(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.chart_yellow));
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		RectF r = new RectF(width / 2 - radius, height / 2 - radius, width / 2
				+ radius, height / 2 + radius);
		// With data 0.5, 0.25, 0.25 the sweeps are 180, 90 and 90, so this wedge starts at 90.
		canvas.drawArc(r, one - 90, two, true, paint);
	}

	private void drawThird(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.chart_purple));
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		RectF r = new RectF(width / 2 - radius, height / 2 - radius, width / 2
				+ radius, height / 2 + radius);
		canvas.drawArc(r, one + two - 90, three, true, paint);
	}

	public void setData(float one, float two, float three) {
		// A sum above one makes the wedges overlap, and a sum below one leaves part of the white
		// disc showing.
		this.one = 360 * one;
		this.two = 360 * two;
		this.three = 360 * three;
		invalidate();
	}
}
