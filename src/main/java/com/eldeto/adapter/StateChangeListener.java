/*
 * Callback that receives an item and its new state; BalanceClickListener sends "A" or "P".
 */
package com.eldeto.adapter;

public interface StateChangeListener<T> {
	void onStateChange(T t,String state);
}
