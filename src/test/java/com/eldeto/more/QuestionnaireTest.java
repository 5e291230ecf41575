/*
 * Follows a survey from a Home ad to a submitted answer sheet through Robolectric and the stub
 * server, and checks that the questionnaire survives an activity rebuild. The all helper walks a
 * view tree to find the ad page, the answer controls and the free-text fields without knowing
 * their ids. What the app sent is read back from the stub's ad click counts and its list of answer
 * sheets.
 */
package com.eldeto.more;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.eldeto.AppInfo;
import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.bean.QueryAdListBean;
import com.eldeto.home.HomeActivity;
import com.eldeto.home.SplashActivity;
import com.eldeto.otheractivity.QuestionnaireActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.stub.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.eldeto.AppTestSupport.next;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /**
     * Walks depth-first, parent before children, and adds the root itself when it matches; the
     * same list is passed down and returned, so callers pass a new list and use the result
     * directly.
     */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    @Test
    public void aSurveyAdOnHomeTakesTheAnswers() {
        AppTestSupport.logIn();
        Context app = RuntimeEnvironment.getApplication();
        // Marks this version's guide as seen so the splash goes straight to Home.
        app.getSharedPreferences("home.SplashActivity", Context.MODE_PRIVATE).edit()
                .putInt("oldVersionCode", AppInfo.getVersionCode(app)).commit();
        final HomeActivity home = waitForNext(start(SplashActivity.class), HomeActivity.class);
        final ViewPager ads = (ViewPager) home.findViewById(R.id.bottomAdPager);
        waitFor(() -> ads.getChildCount() > 0);
        // The first bottom ad's click count before the tap; the survey ad's click must raise it by
        // exactly one.
        int clicks = (Integer) FundServer.STORE.ads2.get(0).get("clicks");
        for (View page : all(ads, View.class, new ArrayList<View>())) {
            // The survey ad is found by a tag whose adType is 2, and the loop stops at the first
            // match.
            if (page.getTag() instanceof QueryAdListBean.Ad && "2".equals(((QueryAdListBean.Ad) page.getTag()).adType)) {
                page.performClick();
                break;
            }
        }
        final QuestionnaireActivity survey = next(home, QuestionnaireActivity.class);
        waitFor(() -> FundServer.STORE.ads2.get(0).get("clicks").equals(clicks + 1));
        assertEquals("详情", text(survey, R.id.trade_title));
        assertEquals("理财节活动", text(survey, R.id.ad_title));
        Button join = (Button) survey.findViewById(R.id.editor_add_another);
        assertEquals("参与调查", join.getText().toString());
        // Joining switches the same screen to the form, whose name field appears once the
        // logged-in user's details are filled in; the bottom button is relabelled for submitting.
        join.performClick();
        waitFor(() -> survey.findViewById(R.id.editor_name) != null);
        assertEquals("问卷调查", text(survey, R.id.trade_title));
        assertEquals("张三", text(survey, R.id.editor_name));
        View page = survey.findViewById(R.id.fragmentContainer);
        Button submit = (Button) survey.findViewById(R.id.editor_add_another);
        assertEquals("确认提交", submit.getText().toString());

        // Submitting with nothing answered is refused with a toast naming question 1.
        submit.performClick();
        assertEquals("第1题还没有作答", ShadowToast.getTextOfLatestToast());

        // Checks the second box of question 1 and the last choice of each radio group, recorded as
        // a12, a23 and a33; only fields without an id get text, leaving the name and other
        // identified fields as the form set them.
        all(page, CheckBox.class, new ArrayList<CheckBox>()).get(1).performClick();
        for (RadioGroup group : all(page, RadioGroup.class, new ArrayList<RadioGroup>())) {
            group.getChildAt(group.getChildCount() - 1).performClick();
        }
        for (EditText input : all(page, EditText.class, new ArrayList<EditText>())) {
            if (input.getId() == View.NO_ID) input.setText("希望多举办活动");
        }
        // The sheet count before submitting is the index the new sheet lands at.
        int before = LoginApi.answerSheets.size();
        submit.performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sheet = LoginApi.answerSheets.get(before);
        assertEquals("a12", sheet.get("1"));
        assertEquals("a23", sheet.get("2"));
        assertEquals("a33", sheet.get("3"));
        assertEquals("希望多举办活动", sheet.get("4"));
        // Besides the answers, the sheet carries the ad title and the user's name and phone
        // number.
        assertEquals("理财节活动", sheet.get("adTitle"));
        assertEquals("张三", sheet.get("customerappellation"));
        assertEquals("13800000000", sheet.get("telephone"));
        // back on the ad
        waitFor(() -> survey.findViewById(R.id.ad_title) != null);
        // After success the screen returns to the ad instead of finishing.
        assertTrue(!survey.isFinishing());
    }

    @Test
    public void theQuestionnaireComesBackAfterARotation() {
        AppTestSupport.logIn();
        // Built with a controller instead of start so the test can recreate it, and torn down in
        // the finally block.
        final ActivityController<QuestionnaireActivity> screen = Robolectric.buildActivity(QuestionnaireActivity.class).setup();
        try {
            waitFor(() -> screen.get().findViewById(R.id.editor_name) != null);
            // Recreating rebuilds the activity as a rotation does; the form must appear again with
            // the name filled.
            screen.recreate();
            waitFor(() -> screen.get().findViewById(R.id.editor_name) != null);
            assertEquals("张三", text(screen.get(), R.id.editor_name));
        } finally {
            screen.pause().stop().destroy();
        }
    }
}
