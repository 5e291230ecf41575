/*
 * Stand-in for achartengine's CategorySeries (chart library, not served by a registry): the
 * values of a pie chart (the stand-in draws no labels, so titles and categories are not kept).
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategorySeries implements Serializable {
    private final List<Double> values = new ArrayList<Double>();

    public CategorySeries(String title) {
    }

    public synchronized void add(String category, double value) {
        values.add(value);
    }

    public synchronized void clear() {
        values.clear();
    }

    public synchronized int getItemCount() {
        return values.size();
    }

    public synchronized double getValue(int index) {
        return values.get(index);
    }
}
