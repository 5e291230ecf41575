/*
 * Opens a questionnaire-only screen from an ad detail. On click it builds a fresh
 * QuestionnaireFragment from the outer fragment's adTitle and swaps it into
 * R.id.fragmentContainer, on the back stack so back returns here.
 */
package com.eldeto.otheractivity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.eldeto.R;

class AdDetailClickListener implements View.OnClickListener{
	final QuestionnaireFragment outer;
	AdDetailClickListener(QuestionnaireFragment questionnaireFragment) { outer = questionnaireFragment; }

	@Override
	public void onClick(View view) {
		Fragment fragment = QuestionnaireFragment.newInstance(outer.adTitle);
			outer.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit();
		}

}
