/*
 * Callback that receives a bound row view and the entity shown in it.
 */
package com.eldeto.adapter;

import android.view.View;

public interface ItemActionListener {

    public void onItemAction(View itemView, Object itemEntity);
}
