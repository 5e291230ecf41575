/*
 * Dialog button handler that opens the phone dialer with the service number filled in; ACTION_DIAL
 * does not place the call, so the user still has to press call.
 */
package com.eldeto.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialClickListener implements DialogInterface.OnClickListener {
    final MoreActivity activity;

    DialClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4005550100"));
        activity.startActivity(intent);
    }
}
