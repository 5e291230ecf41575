package com.pellevel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The simple Array wheel adapter
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private Object items[];
    private int gravity;
    private int currentIndex;
    private int selectIndex;
    /**
     * Constructor: items centered, shown by their toString()
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        this(context, items, Gravity.CENTER, 0);
    }

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     * @param gravity
     * @param selectIndex
     */
    public ArrayWheelAdapter(Context context, Object items[], int gravity,int selectIndex) {
        super(context);
        this.items = items;
        this.gravity = gravity;
        this.selectIndex = selectIndex;
        setTextSize(21);
    }
    
    @Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		view.setGravity(gravity);
		view.setPadding(20, 8, 0, 8);
	}
    
    @Override
    public CharSequence getItemText(int index) {
    	// Records the last index asked for, even one out of range.
    	currentIndex = index;
        if (index >= 0 && index < items.length) {
            Object item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return items[index].toString();
        }
        // Indexes outside 0..length-1 show as an empty label instead of throwing.
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
    
    /**
     * Has no range check, so an index that getItemText shows as empty throws here.
     */
    public Object getcurrentData(int weidgetviewkey){
    	return items[weidgetviewkey];
    }
}
