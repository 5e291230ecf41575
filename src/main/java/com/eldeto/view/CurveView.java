/*
 * Draws a line chart of string-valued points inside a bordered content rectangle, with y-axis
 * labels and grid lines, the first and last x labels, and a vertical indicator line that follows
 * touches. setData drops points whose y string does not parse as a float, pads the y range, and
 * builds the label strings. onDraw rebuilds the content rectangle from the view size and label
 * size on every frame, then draws the grid, x labels, curve and indicator in that order. The
 * gesture listener only stores the touched x and invalidates; during drawing that x is clamped,
 * turned into a data index and reported to the listener. The setters convert dp to px and return
 * the view for chaining, but do not invalidate, so they must run before a draw to take effect.
 */
package com.eldeto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.eldeto.tools.NumberFormatUtil;

import java.util.ArrayList;

/**
 * <pre>
 *      Description：曲线图
 * </pre>
 */

public class CurveView extends View {

    /**
     * Used as the log tag only when setData drops a point with an unparsable y value.
     */
    private final String TAG = "CurveView";

    /**
     * dip2px rounds, so this is 1 dp as a whole number of pixels; calling getContext() in a field
     * initializer works because the View constructor has already run.
     */
    private float DEFAULT_STROKE_WIDTH = dip2px(1f);
    /****
     * 定义内容区的矩形
     ****/
    private float rectStrokeWidth = DEFAULT_STROKE_WIDTH;
    private int rectColor = Color.BLACK;
    /**
     * Rebuilt on every draw by drawRect and read by the gesture listener and every later drawing
     * step.
     */
    private Rect mRect;

    /****
     * 定义横向对比线
     ****/
    private float horizontalLineStrokeWidth = DEFAULT_STROKE_WIDTH;
    private int horizontalLineColor = Color.GRAY;

    /****
     * 定义曲线图曲线
     ****/
    private float curveLineStrokeWidth = DEFAULT_STROKE_WIDTH;
    private int curveLineColor = Color.RED;

    /****
     * 定义指示线
     ****/
    private float indicativeLineStrokeWidth = DEFAULT_STROKE_WIDTH;
    private int indicativeLineColor = Color.BLUE;

    /****
     * 定义内容和边缘的间隔
     ****/
    int rectMargin = (int) dip2px(4);

    /****
     * 定义文字大小和颜色
     ****/
    private float textSize = dip2px(12);
    private int textColor = Color.BLACK;


    /**** X、Y轴要呈现数据 ***/
    private String[] xValues;
    private String[] yValues;
    /**
     * 所有的数据
     ***/
    private ArrayList<XYModel> xyModelList;
    /**
     * 折线每个点的坐标
     **/
    private float[] curveLinePoints;
    /**
     * 每个像素表示的y轴值
     **/
    private float yValueOfOnePixel;
    /**
     * 纵坐标上的最大值
     **/
    private float yMaxValue;
    /**
     * 纵坐标上的最小值
     **/
    private float yMinValue;
    /**
     * 纵坐标上的总值
     **/
    private float yTotalValues;
    /**
     * 相邻两点的横向间隔
     **/
    private float columnWidth;

    /**
     * 初始化常量
     ***/
    private final float NO_INIT = -10000f;

    /*** 当前指示线的X坐标 ****/
    private float currentTouchXLocation = NO_INIT;


    /**
     * No constructor reads attrs; all styling comes from the setters.
     */
    public CurveView(Context context) {
        super(context);
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setData keeps a point only if yValue parses as a float; javaBean is never read here and is
     * handed back unchanged to the listener.
     */
    public static class XYModel {

        public String xValue;

        public String yValue;

        public Object javaBean;

        public XYModel(String xValue, String yValue, Object javaBean) {
            this.xValue = xValue;
            this.yValue = yValue;
            this.javaBean = javaBean;
        }
    }


    /**
     * Called from onDraw, so it fires on every redraw while the indicator is shown, not only on
     * touch.
     */
    public interface OnChangeListener {
        /**
         * 这是改变的方法
         *
         * @param clickedXPositon 曲线图被点击的坐标位置
         * @param xYModel         x、y要显示的值、该坐标位置的JavaBean；
         * @param rectMargin      内容间隔
         */
        void onChange(float clickedXPositon, XYModel xYModel, int rectMargin);

    }

    private OnChangeListener mOnChangeListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning the detector's result lets onDown's true keep the view receiving the rest of
        // the gesture.
        return mGestureDetector.onTouchEvent(event);
    }

    private GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Only a press whose x lies between the rectangle's left and right moves the
            // indicator; a press outside still returns true so a following scroll is tracked.
            float currentTouchXLocation = e.getX();
            if (currentTouchXLocation >= mRect.left && currentTouchXLocation <= mRect.right) {
                CurveView.this.currentTouchXLocation = currentTouchXLocation;
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // No bounds check here; drawIndicativeLineAndNotityDataChanged clamps the value to the
            // rectangle.
            float currentTouchXLocation = e2.getX();
            CurveView.this.currentTouchXLocation = currentTouchXLocation;
            invalidate();
            return true;
        }
    });

    /**
     * Width setters take dp and store rounded pixels, e.g. 2 dp at density 1.5 becomes 3 px.
     */
    public CurveView setRectStrokeWidth(int rectStrokeWidth) {
        this.rectStrokeWidth = dip2px(rectStrokeWidth);
        return this;
    }

    public CurveView setRectColor(int rectColor) {
        this.rectColor = rectColor;
        return this;
    }

    public CurveView setHorizontalLineStrokeWidth(int horizontalLineStrokeWidth) {
        this.horizontalLineStrokeWidth = dip2px(horizontalLineStrokeWidth);
        return this;
    }

    public CurveView setHorizontalLineColor(int horizontalLineColor) {
        this.horizontalLineColor = horizontalLineColor;
        return this;
    }

    public CurveView setCurveLineStrokeWidth(int curveLineStrokeWidth) {
        this.curveLineStrokeWidth = dip2px(curveLineStrokeWidth);
        return this;
    }

    public CurveView setCurveLineColor(int curveLineColor) {
        this.curveLineColor = curveLineColor;
        return this;
    }

    public CurveView setIndicativeLineStrokeWidth(int indicativeLineStrokeWidth) {
        this.indicativeLineStrokeWidth = dip2px(indicativeLineStrokeWidth);
        return this;
    }

    public CurveView setIndicativeLineColor(int indicativeLineColor) {
        this.indicativeLineColor = indicativeLineColor;
        return this;
    }

    /**
     * Stored as whole pixels; it also sets the gap that leaves room for the x labels at the
     * bottom.
     */
    public CurveView setRectMargin(int rectMargin) {
        this.rectMargin = (int) dip2px(rectMargin);
        return this;
    }

    /**
     * Takes dp rather than sp, so the size ignores the user's font scale.
     */
    public CurveView setTextSize(float textSize) {
        this.textSize = dip2px(textSize);
        return this;
    }

    public CurveView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }


    public CurveView setOnChangeListener(OnChangeListener mOnChangeListener) {
        this.mOnChangeListener = mOnChangeListener;
        return this;
    }


    /**
     * 给曲线图传递数据、定义横向对比线的条数
     *
     * @param xyModelList
     * @param yLineCounts
     * @param decimalBits
     */
    public void setData(ArrayList<XYModel> xyModelList, int yLineCounts, int decimalBits) {
        // 传递的数据要大于1个
        if (xyModelList == null || xyModelList.size() < 2) {
            // Returns before touching any field, so fewer than two points leaves the previous data
            // on screen.
            Log.e("", "", new Exception("xyDataList参数有误， charViewDataList" + xyModelList));
            return;
        }
        // A new list is built, so the caller's list is not modified; the points themselves are
        // shared.
        this.xyModelList = new ArrayList<>();
        // Cleared up front so that, if fewer than two points survive filtering, onDraw sees null
        // and draws only the border.
        this.xValues = null;
        this.yValues = null;
        for (XYModel xyModel : xyModelList) {
            try {
                // The parsed value is discarded; this is only a validity check.
                Float.parseFloat(xyModel.yValue);
                this.xyModelList.add(xyModel);
            } catch (Exception e) {
                Log.e(TAG, "", new Exception("传给曲线图的Y轴数据中有非法数据， yValue = " + xyModel.yValue));
            }
        }
        // 如果除了过滤非法数据过后，还剩两个以上的数据
        if (this.xyModelList.size() >= 2) {
            // Only the first and last x values are kept as labels.
            this.xValues = new String[2];
            xValues[0] = this.xyModelList.get(0).xValue;
            xValues[1] = this.xyModelList.get(this.xyModelList.size() - 1).xValue;
            // 计算Y轴的最大值、最小值
            yMinValue = Float.parseFloat(this.xyModelList.get(0).yValue);
            yMaxValue = Float.parseFloat(this.xyModelList.get(0).yValue);
            for (int i = 1; i < this.xyModelList.size(); i++) {
                float currentYValue = Float.parseFloat(this.xyModelList.get(i).yValue);
                if (yMinValue > currentYValue) {
                    yMinValue = currentYValue;
                }
                if (yMaxValue < currentYValue) {
                    yMaxValue = currentYValue;
                }
            }
            // 让曲线图的上下沿与最大值不重合
            yMaxValue = (float) (yMaxValue + 0.05);
            if (yMinValue > 0.05) {
                yMinValue = (float) (yMinValue - 0.05);
            }
            // Always positive because the max is always padded, so later divisions by this range
            // are not by zero.
            yTotalValues = yMaxValue - yMinValue;
            // 定义Y轴的文字
            this.yValues = new String[yLineCounts];
            // countNum counts down from yLineCounts - 1, so label i is min + (yLineCounts - 1 - i)
            // * step, from top to bottom; with range 1.15 to 3.45 and 3 labels the step is 1.15
            // and the labels are 3.45, 2.3 and 1.15 before truncation.
            int countNum = yLineCounts - 1;
            float unitValues = yTotalValues / countNum;
            for (int i = 0; i < yLineCounts; i++) {
                // The ends use the exact max and min instead of the stepped value so they are not
                // shifted by float rounding.
                if (i == 0) {
                    yValues[i] =
                            NumberFormatUtil.truncateDecimals(String.valueOf(yMaxValue), decimalBits);
                } else if (i == yLineCounts - 1) {
                    yValues[i] =
                            NumberFormatUtil.truncateDecimals(String.valueOf(yMinValue), decimalBits);
                } else {
                    yValues[i] = NumberFormatUtil.truncateDecimals(
                            String.valueOf((yMinValue + countNum * unitValues)), decimalBits);
                }
                countNum--;
            }
        }
        // Redraws even when filtering left too few points, so the chart is cleared to its border.
        invalidate();
    }


    /**
     * 取消指示线、并重新请求绘制
     */
    public void clearIndicatrixLine() {
        // NO_INIT hides the indicator and stops listener calls until the next touch.
        currentTouchXLocation = NO_INIT;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // One Paint is shared by all steps; each step sets its own color, style, width and text
        // size before drawing.
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Drawn before the data check so the border appears without data and mRect exists for
        // touch handling.
        drawRect(canvas, mPaint);
        if (xyModelList == null || xyModelList.isEmpty()
                || xValues == null || xValues.length < 2
                || yValues == null || yValues.length < 2
                ) {
            return;
        }
        // Order matters: drawCurve sets columnWidth, which the indicator step uses to pick a data
        // point.
        drawYValuesAndHorizontalLine(canvas, mPaint);
        drawXValues(canvas, mPaint);
        drawCurve(canvas, mPaint);
        drawIndicativeLineAndNotityDataChanged(canvas, mPaint);
    }

    /**
     * 绘制内容区的矩形
     *
     * @param canvas
     * @param mPaint
     */
    private void drawRect(Canvas canvas, Paint mPaint) {
        // The left margin is sized to the first y label (the max) or "0.00" before data; a wider
        // lower label can run into the rectangle.
        Rect textRect = getYTextRect(mPaint);
        int rectMarginLeft = rectMargin + textRect.width();
        int rectMarginTop = rectMargin;
        int rectMarginRight = getWidth() - rectMargin;
        // The bottom leaves two margins plus one label height for the x labels below the
        // rectangle.
        int rectMarginBottom = getHeight() - rectMargin * 2 - textRect.height();
        mRect = new Rect(rectMarginLeft, rectMarginTop, rectMarginRight, rectMarginBottom);
        mPaint.setStrokeWidth(rectStrokeWidth);
        mPaint.setColor(rectColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mRect, mPaint);
    }

    /**
     * 绘制横向对比线和对比线上的y轴提示文字
     *
     * @param canvas
     * @param mPaint
     */
    private void drawYValuesAndHorizontalLine(Canvas canvas, Paint mPaint) {
        Rect textRect = getYTextRect(mPaint);
        // Float division keeps the fractional spacing, e.g. height 301 with 5 labels gives 75.25 px.
        float unitsLengthOfDrawingArea = (float) mRect.height() / (yValues.length - 1);

        /** 填充Y轴文字和横向对比线 **/
        for (int i = 0; i < yValues.length; i++) {
            // Label i sits at top + i * spacing, so the first is on the top edge and the last on
            // the bottom edge.
            float currentY = mRect.top + i * unitsLengthOfDrawingArea;
            // 第一条和最后一条与矩形边框重合，不画对比线
            if (i != 0 && i != yValues.length - 1) {
                float startX = mRect.left;
                float stopX = mRect.right;
                float startY = currentY;
                float stopY = currentY;
                mPaint.setStrokeWidth(horizontalLineStrokeWidth);
                mPaint.setColor(horizontalLineColor);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(startX, startY, stopX, stopY, mPaint);
            }
            mPaint.setColor(textColor);
            mPaint.setTextSize(textSize);
            mPaint.setStyle(Paint.Style.FILL);
            String text = yValues[i];
            // The top label's baseline is moved down by its height so it is drawn inside the view;
            // the other labels sit just above their lines, starting at x 0 in the left margin.
            if (i == 0) {
                float y = mRect.top + textRect.height();
                canvas.drawText(text, 0, y, mPaint);
            } else {
                canvas.drawText(text, 0, currentY, mPaint);
            }
        }

    }


    /**
     * 绘制X轴首尾两个值
     */
    private void drawXValues(Canvas canvas, Paint mPaint) {
        // 文字基线距控件底部5倍默认线宽
        Rect textRect = new Rect();
        // Only the last label is measured, because only it needs its width to be right-aligned.
        mPaint.getTextBounds(xValues[1], 0, xValues[1].length(), textRect);
        float y = getHeight() - DEFAULT_STROKE_WIDTH * 5f;
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        // The first label starts at the rectangle's left and the last one ends at its right.
        canvas.drawText(xValues[0], mRect.left, y, mPaint);
        canvas.drawText(xValues[1], mRect.right - textRect.width(), y, mPaint);
    }

    /**
     * 绘制曲线图
     */
    private void drawCurve(Canvas canvas, Paint mPaint) {
        // Value per pixel, e.g. range 2.3 over 230 px is 0.01, so a y of 2.3 with min 1.15 is
        // drawn 115 px above the bottom.
        yValueOfOnePixel = yTotalValues / mRect.height();
        // Points are evenly spaced; 4 points across 300 px gives 100 px. At least two points are
        // guaranteed by setData, so this never divides by zero.
        columnWidth = ((float) (mRect.width())) / (xyModelList.size() - 1);
        curveLinePoints = new float[xyModelList.size() * 2];
        int currentIndex = 0;
        int lastIndex = xyModelList.size();
        for (int i = 0; i < lastIndex; i++) {
            XYModel yxModel = xyModelList.get(i);
            float columnStartX = mRect.left + (i) * columnWidth;
            float columnStartY = mRect.bottom - ((Float
                    .parseFloat(yxModel.yValue) - yMinValue)
                    / yValueOfOnePixel);
            // The last point is pinned to the right edge so float rounding cannot leave it short.
            if (i == lastIndex - 1) {
                columnStartX = mRect.right;
            }
            if (Float.parseFloat(yxModel.yValue) == yMaxValue) {
                columnStartY = mRect.top;
            }
            curveLinePoints[currentIndex++] = columnStartX;
            curveLinePoints[currentIndex++] = columnStartY;
        }
        drawOpenLigature(canvas, mPaint, curveLinePoints);
    }

    /**
     * 绘制开放式连接。
     *
     * @param canvas 绘图操作对象
     * @param paint  绘图画笔
     * @param pts    线的点的数组，用于描述每个点的坐标。例如[ 0,0,100,100,150,50,200,70,],则代表各个点的坐标：A（0,0），B（100,100）、C（150,50）、D（200，70），当按照点的顺序将每个点连接起来后就是开放式连接。
     *               注意： pts不能为null，且必须为非负偶数个数
     */
    private void drawOpenLigature(Canvas canvas, Paint paint, float[] pts) {
        // An odd count cannot form x,y pairs, so the method throws instead of drawing.
        if (pts.length % 2 == 1) {
            throw new RuntimeException("点的参数不正确，pts参数应该是偶数，pts.length=" + pts.length);
        }

        // n points give n - 1 segments of four floats each, e.g. 8 floats (4 points) become 3
        // segments and 12 floats.
        int pointsNumber = pts.length / 2;
        int lineNumber = pointsNumber - 1;
        // 每条线包含两个点，每个点两个坐标
        float[] tartgetPoints = new float[lineNumber * 2 * 2];
        int tartgetIndex = 0;
        int currentIndex = 0;
        // Stops once fewer than four floats remain, that is when the current point is the last
        // one.
        while (currentIndex < pts.length - 1 - 1) {
            float startX = pts[currentIndex];
            float startY = pts[currentIndex + 1];
            float stopX = pts[currentIndex + 2];
            float stopY = pts[currentIndex + 3];
            // 下一条线从当前线的终点开始
            currentIndex += 2;
            tartgetPoints[tartgetIndex++] = startX;
            tartgetPoints[tartgetIndex++] = startY;
            tartgetPoints[tartgetIndex++] = stopX;
            tartgetPoints[tartgetIndex++] = stopY;
        }
        paint.setStrokeWidth(curveLineStrokeWidth);
        paint.setColor(curveLineColor);
        paint.setStyle(Paint.Style.STROKE);
        // drawLines draws each group of four floats as a separate segment, which is why shared
        // endpoints were written twice.
        canvas.drawLines(tartgetPoints, paint);
    }

    /**
     * 根据触屏操作绘制时间指示线以及通知数据发生改变
     */
    private void drawIndicativeLineAndNotityDataChanged(Canvas canvas, Paint mPaint) {
        // 如果被初始化过
        if (currentTouchXLocation != NO_INIT) {
            // The clamp is written back to the field, so later redraws reuse the clamped position.
            if (currentTouchXLocation < mRect.left) {
                currentTouchXLocation = mRect.left;
            }
            if (currentTouchXLocation > mRect.right) {
                currentTouchXLocation = mRect.right;
            }
            mPaint.setStrokeWidth(indicativeLineStrokeWidth);
            mPaint.setColor(indicativeLineColor);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(currentTouchXLocation, mRect.top, currentTouchXLocation, mRect.bottom,
                    mPaint);
            if (mOnChangeListener != null) {
                // Truncation picks the point at or left of the line, e.g. 250 px from the left
                // with 100 px columns gives index 2.
                int currentIndex = (int) ((currentTouchXLocation - mRect.left) / columnWidth);
                XYModel xYValue = xyModelList.get(currentIndex);
                // Also fires on redraws caused by setData or setters while the indicator is shown.
                mOnChangeListener.onChange(currentTouchXLocation, xYValue, rectMargin);
            }
        }

    }

    /**
     * 获取Y轴上矩形区域
     *
     * @param mPaint
     */
    private Rect getYTextRect(Paint mPaint) {
        // Sets the text size because drawRect calls this before any other step has set it.
        mPaint.setTextSize(textSize);
        Rect textRect = new Rect();
        String text = "0.00";
        if (yValues != null && yValues.length > 0
                && !TextUtils.isEmpty(yValues[0])) {
            text = yValues[0];
        }
        mPaint.getTextBounds(text, 0, text.length(), textRect);
        return textRect;
    }

    /**
     * dp to px
     *
     * @return
     */
    private float dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 is
        // 4.5 + 0.5 = 5 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
