/*
 * Stand-in for achartengine's ChartFactory (the chart library is a renderer and is not served by a
 * registry): only the pie chart the app asks for, drawn simply by GraphicalView.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        return new GraphicalView(context, dataset, renderer);
    }
}
