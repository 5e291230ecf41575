/*
 * Stand-in for achartengine's GraphicalView (a renderer, not served by a registry): a plain View
 * that draws the pie simply, one filled arc per category in its renderer's colour, clockwise from
 * the start angle. No labels, legend, zoom or pan.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double total = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            total += series.getValue(i);
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float angle = renderer.getStartAngle();
        for (int i = 0; i < series.getItemCount(); i++) {
            float sweep = (float) (360 * series.getValue(i) / total);
            if (i < renderer.getSeriesRendererCount()) {
                paint.setColor(renderer.getSeriesRendererAt(i).getColor());
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            angle += sweep;
        }
    }
}
