/*
 * Opens the home screen from the guide screen. It passes the guide intent's "updateData" bytes
 * along so HomeActivity can run its update check, then finishes the guide.
 */
package com.eldeto.home;

import android.content.Intent;
import android.view.View;

class GuideToHomeListener implements View.OnClickListener {
  final GuideActivity guideActivity;

  GuideToHomeListener(GuideActivity guideActivity) {
    this.guideActivity = guideActivity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(this.guideActivity, HomeActivity.class);
    intent.putExtra("updateData", this.guideActivity.getIntent().getByteArrayExtra("updateData"));
    this.guideActivity.startActivity(intent);
    this.guideActivity.finish();
  }
}
