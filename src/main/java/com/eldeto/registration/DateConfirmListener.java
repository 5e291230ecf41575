/*
 * Turns the three date wheels into a year-month-day text on the given button. When type is 1, it
 * also stores the birth year, month and day as ints on the activity.
 */
package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

class DateConfirmListener implements OnClickListener {
    private final FillInfoActivity activity;
    /**
     * Type 1 means birth date; any other value only sets the button text.
     */
    private final int type;
    private final  Button button;

    DateConfirmListener(FillInfoActivity activity,int type, Button button) {
        this.activity = activity;
        this.type = type;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (activity.datePopup.isShowing()) {
            activity.datePopup.dismiss();
        }
        // expireDateChosen is set on every confirm, whatever the type.
        activity.expireDateChosen = true;

        // Example: "2020年", "3月" and "5日" become "2020-", "3-" and "5", which after padding join
        // into "2020-03-05".
        String dateStringNew1 = activity.yearWheel.getItemText().toString()
                .replace("年", "-");
        String dateStringNew2 = activity.monthWheel.getItemText()
                .toString().replace("月", "-");
        String dateStringNew3 = activity.dayWheel.getItemText().toString()
                .replace("日", "");
        // A length of 2 means one digit plus "-", so "3-" becomes "03-".
        if(dateStringNew2.length()==2){
            dateStringNew2="0"+dateStringNew2;
        }
        // A single-digit day gets a leading zero, so "5" becomes "05".
        if(dateStringNew3.length()==1){
            dateStringNew3="0"+dateStringNew3;
        }
        String    dateStringNew=dateStringNew1+dateStringNew2+dateStringNew3;
        if(type==1){//出生日期
            // The "-" is stripped before parsing; wheel text that is not numeric would throw
            // NumberFormatException.
            activity.birthYear = Integer.parseInt(dateStringNew1.replace("-",""));
            activity.birthMonth = Integer.parseInt(dateStringNew2.replace("-",""));
            activity.birthDay = Integer.parseInt(dateStringNew3);
        }
        button.setText(dateStringNew);
    }
}
