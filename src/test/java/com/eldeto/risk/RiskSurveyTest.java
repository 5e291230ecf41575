/*
 * Retakes the risk survey as the seeded customer, from the user centre's re-survey entry. It
 * answers each of the ten questions with its third option and checks both the application's
 * userInfo and the customer stored in FundServer.STORE. The questions are found by walking the
 * window's view tree for RadioGroups, not by id. The store is static and shared, so the seeded
 * customer's level and answers are put back before and after each test.
 */
package com.eldeto.risk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eldeto.AppTestSupport;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.stub.FundServer;
import com.eldeto.user.UserMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.eldeto.AppTestSupport.ID_NO;
import static com.eldeto.AppTestSupport.dialog;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RiskSurveyTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * Runs both before and after each test, so even a test that fails halfway leaves the customer
     * at level 3 with no saved answers.
     */
    @Before
    @After
    public void close() {
        AppTestSupport.closeAll();
        // other tests count on the seeded customer's level 3
        Map<String, String> c = FundServer.STORE.findCustomer("0", ID_NO);
        c.put("riskability", "3");
        c.remove("riskanswers");
    }

    /**
     * Depth-first walk that adds every RadioGroup in the tree, in layout order. The groups' own
     * children are visited too, although they hold no further groups.
     */
    private static void collect(View view, List<RadioGroup> into) {
        if (view instanceof RadioGroup) into.add((RadioGroup) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static List<RadioGroup> questions(Activity screen) {
        List<RadioGroup> groups = new ArrayList<>();
        // Starts from the decor view, so the survey's groups are found wherever the screen puts
        // them.
        collect(screen.getWindow().getDecorView(), groups);
        return groups;
    }

    @Test
    public void answeringEveryQuestionSetsTheNewRiskLevel() {
        AppTestSupport.logIn();
        final IcbcAppcation app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        UserMainActivity main = start(UserMainActivity.class);
        tap(main, R.id.riskInfoResurvey);
        final RiskSurveyActivity survey = waitForNext(main, RiskSurveyActivity.class);
        // The questions are built after an asynchronous load, so the test waits until all ten
        // groups exist.
        waitFor(() -> questions(survey).size() == 10);

        // never answered: the last answer shows chosen; the user picks the third of every question
        for (RadioGroup group : questions(survey)) {
            // With no earlier answers, the checked id equals the last child's index, so each group
            // marks its last option. The radio ids here follow the option positions.
            assertEquals(group.getChildCount() - 1, group.getCheckedRadioButtonId());
            RadioButton third = (RadioButton) group.getChildAt(2);
            assertTrue(third.getText().toString().startsWith("C."));
            third.performClick();
        }
        tap(survey, R.id.nextPage);
        // Both conditions must hold: the new level is stored in userInfo, and the result dialog is
        // showing.
        waitFor(() -> "4".equals(app.userInfo.riskability) && dialog() != null);
        assertEquals("成长型", app.userInfo.riskabilityName);
        Map<String, String> c = FundServer.STORE.findCustomer("0", ID_NO);
        assertEquals("4", c.get("riskability"));
        // Answers are saved as JSON keyed by question code. Option index 2, the third, is stored
        // as "3".
        assertTrue(c.get("riskanswers").contains("\"1010\":\"3\""));
    }
}
