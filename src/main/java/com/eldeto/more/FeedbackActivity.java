/*
 * Collects a feedback subject and body and hands them to an email app. On submit, each field is
 * trimmed and checked for blank text, and a mailto intent carries both. The chooser starts only
 * when at least one installed activity can handle that intent; otherwise the tap does nothing.
 */
package com.eldeto.more;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.eldeto.R;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.DialogUtils;

import java.util.List;

public class FeedbackActivity extends ICBCRootActivity {
    private EditText subjectInput;
    private EditText bodyInput;

    @Override
    public void onClick(View v) {
        int res_id = v.getId();
        if (res_id == R.id.button_submit) {
            // Input made only of whitespace counts as empty; the subject is checked first, so only
            // one prompt appears at a time.
            if (subjectInput.getText().toString().trim().equals("")) {
                DialogUtils.showMessageDialog(this, "提示", "请输入主题");
                // Returning here also skips super.onClick for this tap.
                return;
            }
            if (bodyInput.getText().toString().trim().equals("")) {
                DialogUtils.showMessageDialog(this, "提示", "请输入内容");
                return;
            }

            // ACTION_SENDTO with a mailto URI narrows the targets to apps that handle email
            // addresses.
            Uri uri = Uri.parse("mailto:service@mail.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, subjectInput.getText().toString().trim());
            intent.putExtra(Intent.EXTRA_TEXT, bodyInput.getText().toString().trim());

            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            // An empty result means no activity can handle the intent, and submit then does
            // nothing at all.
            boolean isIntentSafe = activities != null && !activities.isEmpty();
            if (isIntentSafe) {
                startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
            }
        }
        // Reached for every other view, and after a submit that passes both checks, so the base
        // class still sees those clicks.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("意见反馈");
        showCancelButton();
        findViewById(R.id.button_submit).setOnClickListener(this);
        subjectInput = (EditText) findViewById(R.id.input_subject);
        bodyInput = (EditText) findViewById(R.id.input_body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the confirm button is hidden again each time the screen comes
        // to the front.
        hideConfirmButton();
    }
}
