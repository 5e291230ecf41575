/*
 * Risk survey screen. onCreate reads the question JSON passed in the launching intent and either
 * shows an error or splits the questions into pages of three, each a QuestionPageFragment in a
 * ViewPager, with tab buttons that jump to pages. Answers live in an ordered map that starts with
 * each question's existing answer and is updated through putAnswer. submitSurvey puts the map into
 * a request URL and hands it to SurveySubmitTask, which later reads progressDialog and app.
 */
package com.eldeto.risk;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;

import com.baidu.mobstat.StatService;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.GetRriskinfo;
import com.eldeto.bean.GetRriskinfo.Question;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 风险评测
 */
public class RiskSurveyActivity extends FragmentActivity implements OnClickListener, SurveyCallback {
	private static final String TAG = RiskSurveyActivity.class.getSimpleName();  
	
	private ViewPager viewPager;
	private String resultJson;
	private ProgressDialog loadingDialog;
	/**
	 * Fixed at four to match the four tab buttons and icon arrays; the number of question pages is
	 * computed separately in showQuestions.
	 */
	private int pageCount = 4;//选项卡页面数
	private ImageButton[] tabButtons = new ImageButton[pageCount];
	private int[] selectedIcons = new int[] {R.drawable.tab_icon_survey1,R.drawable.tab_icon_survey2,R.drawable.tab_icon_survey3,R.drawable.tab_icon_survey4};
	private int[] normalIcons = new int[] {R.drawable.tab_icon1,R.drawable.tab_icon2,R.drawable.tab_icon3,R.drawable.tab_icon4};
	private ArrayList<Question> questions;
	
	/**
	 * Keyed by question number. LinkedHashMap keeps insertion order, so the submitted string lists
	 * questions in the order they were shown, and putAnswer on an existing key replaces the value
	 * without moving it.
	 */
	private Map<String,String> answers = new LinkedHashMap<String,String>();
	/**
	 * Shown by submitAnswers and dismissed by SurveySubmitTask when the response arrives.
	 */
	ProgressDialog progressDialog;
	IcbcAppcation app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		// Must come before setContentView; requesting a window feature after the content is set
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.risk_survey_activity);
		
		tabButtons[0] = (ImageButton)this.findViewById(R.id.tab_1);
		tabButtons[1] = (ImageButton)this.findViewById(R.id.tab_2);
		tabButtons[2] = (ImageButton)this.findViewById(R.id.tab_3);
		tabButtons[3] = (ImageButton)this.findViewById(R.id.tab_4);
		
		for(int i=0;i<tabButtons.length;i++) {
			tabButtons[i].setOnClickListener(this);
		}
		
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("数据正在加载中,请稍后...");
		loadingDialog.setCancelable(false);
		FundUtils.showDialogSafely(loadingDialog);
		
		resultJson = getIntent().getStringExtra("result");
		app = (IcbcAppcation)this.getApplication();
		
		// The loading dialog is shown and dismissed within onCreate, because the data already
		// arrived with the intent.
		dismissLoading();
	    if(TextUtils.isEmpty(resultJson)) {
	    	FundUtils.showNetworkError(this);
		} else {
			GetRriskinfo riskinfo = JsonUtil.fromJson(resultJson, GetRriskinfo.class);
			// Any missing level or an empty list counts as a server error; questions then stays
			// null, which keeps tab clicks away from the pager that was never set up.
			if(riskinfo == null || riskinfo.body == null || riskinfo.body.risklist == null || riskinfo.body.risklist.isEmpty()) {
				showServerError();
			} else {
				questions = riskinfo.body.risklist;
				showQuestions(riskinfo.body.risklist);
			}
	    }
	}  
	
	void highlightTab(int index) {
		for(int i=0;i<tabButtons.length;i++) {
			if(i == index) {
				// Icons are picked by tab index, so selectedIcons and normalIcons must each have
				// as many entries as tabButtons.
				tabButtons[i].setBackgroundResource(selectedIcons[i]);
			} else {
				tabButtons[i].setBackgroundResource(normalIcons[i]);
			}
		}
	}
	
	private void showQuestions(ArrayList<Question> questions) {
		 int questionCount = questions.size();
		 int pageSize = 3;//每页问题数量
		 int pageCount = 1;
		 // Ceiling division: for example, 7 questions give 7 / 3 + 1 = 3 pages holding 3, 3 and 1
		 // questions, while 6 give exactly 2.
		 if(questionCount % pageSize == 0) {
	    	 pageCount = questionCount / pageSize;
		 } else {
			 pageCount = questionCount / pageSize + 1;
		 }
		 Fragment[] fragments = new Fragment[pageCount];
		 for(int i=0;i<pageCount;i++) {
			 ArrayList<Question> questionList = new ArrayList<Question>();
			 for(int j=0;j<pageSize;j++) {
				 int index = i * pageSize + j;
				 if(index >=questionCount) {
					 break;
				 }
				 Question question = questions.get(index);
				 // Prefixes the 1-based number across all pages to the title on the Question
				 // object itself; for example, the fourth question's title gets "4、" in front.
				 question.qtitle = (index + 1) + "、"  + question.qtitle;
				 questionList.add(question);
				 // Seeds the map with the question's current answer, so questions the user never
				 // touches are still submitted.
				 answers.put(question.qno, question.qanswer);
			 }
			 boolean isLastPage = i == pageCount - 1;
			 QuestionPageFragment oneFragment = QuestionPageFragment.newInstance(questionList,isLastPage);
			 fragments[i] = oneFragment;
		 }
		 viewPager = (ViewPager)this.findViewById(R.id.viewpage);
		 // A limit equal to the page count keeps every page's views alive while swiping.
		 viewPager.setOffscreenPageLimit(fragments.length);
		 RiskPagerAdapter adapter = new RiskPagerAdapter(this,getSupportFragmentManager(),fragments);
		 viewPager.setAdapter(adapter);
		 viewPager.setOnPageChangeListener(new BalanceRefreshListener(this));
	}
	
	private void showServerError() {
		DialogUtils.showMessageDialog(this, "提示", "服务器忙，请稍后再试_");
	}
	
	private void dismissLoading() {
		FundUtils.dismissDialogSafely(loadingDialog);
	}
	
	private void submitAnswers() {
		progressDialog = ProgressDialog.show(this, null, "数据正在加载中...",true,false);
		// Combines the answers string, the app's common parameters and the user's identity fields
		// into one request URL; the task fetches it off the main thread.
		String url = TradeUrls.modifyRiskInfoUrl + "qnoandanswer=" + buildAnswersJson() + "&" +  app.buildCommonParams("?") 
					  + "&identityno=" + app.userInfo.idno + "&identitytype=" + app.userInfo.id_type + "&custname=" +  URLEncoder.encode(app.userInfo.customerappellation);
		LogUtil.info(TAG, "修改风险请求url = " + url);
		new SurveySubmitTask(this).execute(new String[]{url});
	}
	
	/**
	 * Builds the object text by hand, with a counter so only the last entry has no trailing comma;
	 * for example, two answers give {"1001":"1","1002":"2"}, and an empty map gives {}.
	 */
	private String buildAnswersJson(){//"{"1001":"1","1002":"1","1003":"2"}
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		int index = 0;
		for(String key : answers.keySet()) {
			index ++;
			if(index == answers.size()) {
				buffer.append("\"" + key + "\":\"" + answers.get(key) + "\"");
			} else {
				buffer.append("\"" + key + "\":\"" + answers.get(key) + "\",");
			}
		}
		buffer.append("}");
		return buffer.toString();
	}
	
	public void back(View v) {
		this.finish();
	}

	@Override
	public void submitSurvey() {
		submitAnswers();
	}

	@Override
	public void putAnswer(String qno, String qansert) {
		answers.put(qno, qansert);
	}

	@Override
	public void onClick(View v) {
		// Unknown view ids fall back to page 0.
		int position = 0;
		switch(v.getId()) {
		    case R.id.tab_1:
			  position = 0;
		      break;
		    case R.id.tab_2:
			  position = 1;
			  break;
		    case R.id.tab_3:
			  position = 2;
			  break;
		    case R.id.tab_4:
			  position = 3;
			  break;
		}
		// questions is set only once the pages exist, so tab clicks do nothing before that; the
		// tab index is used directly as the page index.
		if(questions != null) {
			highlightTab(position);
			viewPager.setCurrentItem(position, false);
		}
	}
	
	@Override
	public void onPause() {
		// Reports this screen's pause and resume to the Baidu statistics service.
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		StatService.onResume(this);
		super.onResume();
	}
}
