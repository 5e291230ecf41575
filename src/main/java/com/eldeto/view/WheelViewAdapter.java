package com.eldeto.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter 
{
    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Get a View that displays an element located at particular position in the data set
     * @param index the item index
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View or null
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get a View that displays an empty element located at particular position in the data set
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item View or null
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter
     * @param dataSetObserver the object that gets notified when the data set changes
     */
    public void registerDataSetObserver(DataSetObserver dataSetObserver);

    /**
     * Unregister an observer that has previously been registered with this adapter via {@link #registerDataSetObserver}
     * @param dataSetObserver the object to unregister
     * @see #registerDataSetObserver(DataSetObserver)
     */
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
