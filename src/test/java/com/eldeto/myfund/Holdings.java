package com.eldeto.myfund;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.stub.FundServer;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test state and dialog helpers for the my-funds and cash-out tests. */
public class Holdings {

    /** Logs the seeded customer in and gives him only the holdings named (fundcode, shares, ...). */
    public static Map<String, Map<String, String>> seed(String... codesAndShares) {
        AppTestSupport.logIn();
        Map<String, String> c = FundServer.STORE.findCustomer("0", AppTestSupport.ID_NO);
        Map<String, Map<String, String>> held = FundServer.STORE.holdings.get(c.get("custno"));
        held.clear();
        FundServer.STORE.trades.removeIf(t -> c.get("custno").equals(t.get("custno")) && !"143".equals(t.get("trade_type")));
        for (int i = 0; i < codesAndShares.length; i += 2) {
            Map<String, String> h = new LinkedHashMap<>();
            h.put("fundcode", codesAndShares[i]);
            h.put("usable_remainshare", codesAndShares[i + 1]);
            h.put("sharetype", "A");
            h.put("tradeacco", "T0001");
            h.put("fundacco", c.get("fundacco"));
            h.put("bankname", "中国银行");
            h.put("bankacco", "6217000000001234");
            held.put(codesAndShares[i], h);
        }
        return held;
    }

    /** My funds, on the tab given (null: the first), once it lists the fund. */
    public static MyFundActivity myFunds(Integer tab, String code) {
        MyFundActivity screen = AppTestSupport.start(MyFundActivity.class);
        if (tab != null) AppTestSupport.tap(screen, tab);
        AppTestSupport.waitFor(() -> ("【" + code + "】").equals(text(row(screen), R.id.fundcode)));
        return screen;
    }

    /** The first row of the list as the list shows it. */
    public static View row(MyFundActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.activity_my_fund_list_view);
        return list.getAdapter().getView(0, null, list);
    }

    /** Taps the first fund of my funds and opens its details. */
    public static MyFundDetailsActivity details(MyFundActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.activity_my_fund_list_view);
        list.performItemClick(row(screen), 0, 0);
        return AppTestSupport.next(screen, MyFundDetailsActivity.class);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static String shares(Map<String, Map<String, String>> held, String code) {
        return held.get(code).get("usable_remainshare");
    }

    /** Waits for a showing dialog that shows the text, and returns it. */
    public static Dialog waitForDialog(final String text) {
        final Dialog[] found = new Dialog[1];
        AppTestSupport.waitFor(() -> (found[0] = AppTestSupport.dialog()) != null
                && find(found[0].getWindow().getDecorView(), text, false) != null);
        return found[0];
    }

    /** Taps the view of the dialog whose text is exactly the text. */
    public static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text, true);
        if (view == null || !view.performClick()) fail("no button " + text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the trade password into the dialog's password field and taps the button. */
    public static void enterPassword(Dialog dialog, String password, String button) {
        EditText field = (EditText) find(dialog.getWindow().getDecorView(), null, false);
        field.setText(password);
        tap(dialog, button);
    }

    /** A shown view whose text contains (or equals) the text; with text null, the first shown EditText. */
    private static View find(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (text == null ? view instanceof EditText
                : view instanceof TextView && (exact ? ((TextView) view).getText().toString().equals(text)
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }
}
