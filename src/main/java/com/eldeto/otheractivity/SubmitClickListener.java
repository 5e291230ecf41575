/*
 * Calls the outer fragment's submit when the confirm button is tapped; validation and sending
 * happen there.
 */
package com.eldeto.otheractivity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	final QuestionnaireFragment outer;
	SubmitClickListener(QuestionnaireFragment fragment) { outer = fragment; }

	@Override
	public void onClick(View view) {
		outer.submit();
	}
}
