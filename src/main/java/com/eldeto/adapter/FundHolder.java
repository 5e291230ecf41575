/*
 * Holds the views of one fund row plus the adapter that made it. The fields are package-private so
 * listeners such as FavoriteClickListener can restyle favoriteButton directly.
 */
package com.eldeto.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class FundHolder {
    TextView codeText;
    TextView nameText;
    TextView typeText;
    TextView stateText;
    TextView netValueText;
    TextView incomeText;
    TextView dateText;
    TextView ratioText;
    TextView hfRatioText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    TextView favoriteButton;
    final FundShareAdapter adapter;

    protected FundHolder(FundShareAdapter adapter) {
        this.adapter = adapter;
    }
}
