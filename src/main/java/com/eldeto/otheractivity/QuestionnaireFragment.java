/*
 * Fragment that shows an ad detail, a questionnaire, or both, built by adding views in order to
 * one LinearLayout. onCreateView picks the mode from the "ad" or "adTitle" argument, adds the ad
 * view, and for no ad or ad type "1" requests the question list with load code 0. doInUI parses
 * that list and addQuestions builds per-question widgets, a personal-info form and a submit
 * button. The listeners on those widgets write answer ids into the per-type maps held in
 * answersByType. submit then validates that every question has an answer and every field is
 * filled, encodes everything into the URL and loads it with code 1, whose reply doInUI turns into
 * a toast and a back press.
 */
package com.eldeto.otheractivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.LoginInfoBean.Body.User_agent.UserInfo;
import com.eldeto.bean.QueryAdListBean;
import com.eldeto.bean.QueryAdListBean.Ad;
import com.eldeto.bean.QueryAdListBean.AdContent;
import com.eldeto.bean.QueryQuestionListBean;
import com.eldeto.bean.QueryQuestionListBean.Answer;
import com.eldeto.bean.QueryQuestionListBean.Quesme;
import com.eldeto.bean.QueryQuestionListBean.Question;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.PellevelLoader;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.listener.PellevelLoadListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class QuestionnaireFragment extends Fragment implements PellevelLoadListener {
	/**
	 * Created in onCreateView with this fragment as listener, so both the question-list and the
	 * submit replies come back through doInBackground(Bundle) and doInUI(Bundle).
	 */
	protected PellevelLoader requestHelper;
	
	/**
	 * Root column that every section is appended to in call order: ad view, buttons, titles,
	 * question block and personal-info form.
	 */
	private LinearLayout container;
	/**
	 * Set by addQuestions before any question is added; addQuestion and its helpers append to it,
	 * so they only work after that assignment.
	 */
	private LinearLayout questionLayout;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText idInput;
	
	/**
	 * key = 题型，值 = 答题列表
	 */
	private Map<String, Map<QuestionKey, List<String>>> answersByType = new TreeMap<String, Map<QuestionKey, List<String>>>();
	/**
	 * Taken from the activity in onCreateView; used to check login state and to prefill the
	 * personal-info fields.
	 */
	public IcbcAppcation app;
	/**
	 * Running question number shared across all question types, so numbering continues from one
	 * type to the next, e.g. 3 questions of type A then type B's first is 4.
	 */
	private int questionCounter;
	private DisplayImageOptions imageOptions;
	
	/**
	 * Package-visible so AdDetailClickListener can pass it to the questionnaire-only fragment;
	 * submit also sends it as the adTitle parameter.
	 */
	String adTitle;
	/**
	 * True when no ad was passed; then the question block gets a top padding, since no ad view
	 * sits above it.
	 */
	private boolean hasNoAd;
	/**
	 * Ad-detail mode: the Ad goes into the arguments under "ad", which onCreateView reads back to
	 * decide what to show.
	 */
	public static Fragment newInstance(QueryAdListBean.Ad ad) {
		Bundle args = new Bundle();
		args.putSerializable("ad", ad);
		Fragment fragment = new QuestionnaireFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them; data
	 * travels only through the arguments Bundle.
	 */
	public QuestionnaireFragment(){}
	/**
	 * Questionnaire-only mode: no "ad" entry is stored, so onCreateView gets null for it and uses
	 * this title instead.
	 */
	public static Fragment newInstance(String adTitle){
		Bundle args = new Bundle();
		args.putSerializable("adTitle", adTitle);
		Fragment fragment = new QuestionnaireFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Top padding is applied only when there is no ad (hasNoAd), so the questions do not touch the
	 * top edge; sides always use the layout padding.
	 */
	private LinearLayout createQuestionLayout() {
		LinearLayout linLayout = new LinearLayout(getActivity());
		int padding = getResources().getDimensionPixelSize(R.dimen.mtrl_layout_padding);
		linLayout.setPadding(padding, hasNoAd ? getResources().getDimensionPixelSize(R.dimen.margin8) : 0, padding, 0);
		linLayout.setOrientation(LinearLayout.VERTICAL);
		return linLayout;
	}

	/**
	 * The Answer is set as the button's tag so AnswerCheckListener can read its answerId from
	 * whichever button is checked. The label is answerShowId followed directly by answerContent.
	 */
	private RadioButton createRadioButton(Answer answer) {
		RadioButton rb = (RadioButton) View.inflate(getActivity(), R.layout.mtrl_radio_button, null);
		RadioGroup.LayoutParams tempRParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		tempRParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin8);
		rb.setLayoutParams(tempRParams);
		rb.setTextColor(Color.BLACK);
		// Padding is added only if the inflated style gave none, so a padding set in the layout is
		// kept.
		if(rb.getPaddingLeft() == 0){
			rb.setPadding(getResources().getDimensionPixelSize(R.dimen.margin16), 0, 0, 0);
		}
		rb.setText(answer.answerShowId + answer.answerContent);
		rb.setTag(answer);
		return rb;
	}
	
	/**
	 * The ProgressBar found here is handed to AdImageLoadingListener, which hides it when the
	 * download finishes or fails; width fills the parent and height follows the image.
	 */
	private void loadAdImage(View rootView, final Ad t) {
		final ImageView adImg = (ImageView) rootView.findViewById(R.id.ad_img);
		final ProgressBar container = (ProgressBar) rootView.findViewById(R.id.loading);
		adImg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		
		ImageLoader.getInstance().displayImage(t.adUrl, adImg, imageOptions, new AdImageLoadingListener(this, container));
	}
	
	/**
	 * addQuestionHeader runs first, so every question gets an empty answer list even if no input
	 * widgets follow. Type "C" gets one text field, "A" one checkbox per answer and "B" one
	 * RadioGroup holding all its answers; any other type shows only the header. Null answers are
	 * logged and skipped.
	 */
	private void addQuestion(Quesme quesme, Map<QuestionKey, List<String>> answersWithOrderId) {
		addQuestionHeader(quesme, answersWithOrderId);
		
		RadioGroup radioGroup = null;
		if("C".equals(quesme.quesType)){//填空题
			addEditTextQuestion(answersWithOrderId, quesme);
		}else{
			if(quesme.answerList != null && !quesme.answerList.isEmpty()){
				int aSize = quesme.answerList.size();
				for (int i = 0; i < aSize; i++) {
					Answer answer = quesme.answerList.get(i);
					if(answer != null){
						if("A".equals(quesme.quesType)){
							addCheckBoxAnswer(answersWithOrderId, quesme, answer);
						}else if("B".equals(quesme.quesType)){
							// The group is created on the first non-null answer and reused for the
							// rest, so the listener is attached once and all buttons of the
							// question are mutually exclusive.
							if(radioGroup == null){
								radioGroup = new RadioGroup(getActivity());
								questionLayout.addView(radioGroup);
								radioGroup.setOnCheckedChangeListener(new AnswerCheckListener(this, quesme, answersWithOrderId));
							}
							radioGroup.addView(createRadioButton(answer));
						}
					}else{
						LogUtil.error("QuestionnaireActivity","", new Exception("竟然有答案为null，该答案属于题型： " + quesme.quesType));
					}
				}
			}
		}
	}
	
	/**
	 * Reuses the editor card layout for a single button: the divider is hidden and the button's
	 * existing layout params are changed in place to 12dp-style side and 10dp-style vertical
	 * margins from resources.
	 */
	private void addButton(String text, View.OnClickListener onClickListener){
		View root = View.inflate(getActivity(), R.layout.mtrl_editor_card_layout, null);
		root.findViewById(R.id.divider).setVisibility(View.GONE);
		Button button = (Button) root.findViewById(R.id.editor_add_another);
		
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();
		lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.margin12);
		lp.rightMargin = lp.leftMargin;
		lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin10);
		lp.bottomMargin = lp.topMargin;
		
		button.setText(text);
		button.setOnClickListener(onClickListener);
		container.addView(root);
	}
	
	/**
	 * Adds a section title to the root column; the bottom margin is always set, the top margin
	 * only when asked, e.g. false right under the ad view.
	 */
	private void addTitleText(String text, boolean hasTopMargin) {
		TextView titleText = (TextView) View.inflate(getActivity(), R.layout.mtrl_step_two_text_layout, null);
		titleText.setText(text);
		LinearLayout.LayoutParams tempLPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if(hasTopMargin){
			tempLPs.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin12);
		}
		tempLPs.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.margin12);
		titleText.setLayoutParams(tempLPs);
		container.addView(titleText);
	}

	/**
	 * Builds the whole question section. Each question type gets its own TreeMap registered in
	 * answersByType, and every question of that type is added into it. Types with a null entry,
	 * empty quesType, or no quesmes are logged with their index and skipped, and null quesme
	 * entries are skipped silently. The personal-info form and submit button are added after the
	 * questions.
	 */
	private void addQuestions(List<Question> list) {
		questionLayout = createQuestionLayout();
		container.addView(questionLayout);
		
		int gSize = list.size();
		for (int i = 0; i < gSize; i++) {
			Question mQuestion = list.get(i);
			if(mQuestion == null || TextUtils.isEmpty(mQuestion.quesType) || mQuestion.quesmes == null
					|| mQuestion.quesmes.isEmpty()){
				LogUtil.error("QuestionnaireActivity", "有一类问题数据有误，i = " + i, new Exception());
				continue;
			}
			TreeMap<QuestionKey, List<String>> answersWithOrderId = new TreeMap<QuestionKey, List<String>>();
			answersByType.put(mQuestion.quesType, answersWithOrderId);
			
			int qSize = mQuestion.quesmes.size();
			for (int j = 0; j < qSize; j++) {
				Quesme quesme = mQuestion.quesmes.get(j);
				if(quesme == null) continue;
				
				addQuestion(quesme, answersWithOrderId);
			}
		}
		
		// Removes the bottom margin of the last widget so the question block ends flush before the
		// personal-info title; it is skipped when no widget was added.
		if(questionLayout.getChildCount() > 0){
			LayoutParams lastQuestionLP = (LayoutParams) questionLayout.getChildAt(questionLayout.getChildCount() - 1).getLayoutParams();
			if(lastQuestionLP != null){
				lastQuestionLP.bottomMargin = 0;
			}
		}
		
		addTitleText(getString(R.string.mtrl_personal_info_label), true);
		View personalInfoRoot = View.inflate(getActivity(), R.layout.mtrl_editor_title_layout, null);
		nameInput = (EditText) personalInfoRoot.findViewById(R.id.editor_name);
		phoneInput = (EditText) personalInfoRoot.findViewById(R.id.editor_phone);
		idInput = (EditText) personalInfoRoot.findViewById(R.id.editor_id);
		container.addView(personalInfoRoot);
		
		// Prefills name, phone and id from the logged-in user; when not logged in the fields stay
		// empty and validateForm requires them.
		if(!app.isNotLoggedIn()){
			UserInfo userInfo = app.userInfo;
			nameInput.setText(userInfo.customerappellation);
			phoneInput.setText(userInfo.handset);
			idInput.setText(userInfo.idno);
		}
		
		// The button calls submit through SubmitClickListener.
		addButton("确认提交", new SubmitClickListener(this));
	}

	/**
	 * A free-text question gets one full-width EditText; AnswerTextWatcher is given the same
	 * question and map as the choice listeners use.
	 */
	private void addEditTextQuestion(final Map<QuestionKey, List<String>> answersWithOrderId,
			final Quesme quesme) {
		EditText qet = (EditText) View.inflate(getActivity(), R.layout.mtrl_quesme_add_edit_text_layout, null);
		LayoutParams ep = createAnswerLayoutParams();
		ep.width = LayoutParams.MATCH_PARENT;
		qet.setLayoutParams(ep);
		
		qet.addTextChangedListener(new AnswerTextWatcher(this, quesme, answersWithOrderId));
		questionLayout.addView(qet);
	}

	/**
	 * Each checkbox gets its own MultipleAnswerCheckListener bound to its Answer, so several
	 * answers of one question can be held at once.
	 */
	private void addCheckBoxAnswer(final Map<QuestionKey, List<String>> answersWithOrderId,
			final Quesme quesme, Answer answer) {
		CheckBox radioCB = (CheckBox) View.inflate(getActivity(), R.layout.mtrl_checkbox, null);
		radioCB.setTextColor(Color.BLACK);
		radioCB.setLayoutParams(createAnswerLayoutParams());
		if(radioCB.getPaddingLeft() == 0){
			radioCB.setPadding(getResources().getDimensionPixelSize(R.dimen.margin16), 0, 0, 0);
		}
		radioCB.setText(answer.answerShowId + answer.answerContent);
		radioCB.setOnCheckedChangeListener(new MultipleAnswerCheckListener(this, quesme, answersWithOrderId, answer));
		questionLayout.addView(radioCB);
	}

	/**
	 * Returns a new params object on every call, so each widget can change its own without
	 * affecting others; all start with the same bottom margin.
	 */
	private LayoutParams createAnswerLayoutParams() {
		LayoutParams tempCBLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tempCBLP.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin8);
		return tempCBLP;
	}

	/**
	 * Builds the ad section: image, title, then for any adType except "3" the numbered time and
	 * content headings, then one row per content item. When a contentUrl exists, the last item's
	 * bottom margin is set to zero and a centered link text is added below the rows.
	 */
	private void addAdView(final Ad ad) {
		final LinearLayout adRoot = (LinearLayout) View.inflate(getActivity(), R.layout.ad_detail_layout, null);
		adRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		loadAdImage(adRoot, ad);
		//标题
		TextView adTitle = (TextView) adRoot.findViewById(R.id.ad_title);
		TextView adTime = (TextView) adRoot.findViewById(R.id.ad_time);
		TextView adTimeTitle = (TextView) adRoot.findViewById(R.id.adtime_title);
		TextView adContentTitle = (TextView) adRoot.findViewById(R.id.ad_content_title);
		LinearLayout adContent = (LinearLayout) adRoot.findViewById(R.id.ad_content);
		
		adTitle.setText(ad.adTitle);
		if("3".equals(ad.adType)){
			adTimeTitle.setVisibility(View.GONE);
			adTime.setVisibility(View.GONE);
			adContentTitle.setVisibility(View.GONE);
		}else{
			adTimeTitle.setText("一、活动时间");
			adTime.setText(ad.adTime);
			adContentTitle.setText("二、活动内容");
		}
		//动态添加内容
		if(ad.adContent != null){
			for (int i = 0; i < ad.adContent.size(); i++) {
				AdContent adc = ad.adContent.get(i);
				View childView = View.inflate(getActivity(), R.layout.ad_detail_content_layout, null);
				TextView contentTitle = (TextView) childView.findViewById(R.id.ad_content1);
				if(TextUtils.isEmpty(adc.contentTitle)){
					contentTitle.setVisibility(View.GONE);
				}else{
					contentTitle.setText(adc.contentTitle);
				}
				
				TextView contentro = (TextView) childView.findViewById(R.id.ad_content2);
				contentro.setText(adc.contentro);
				// Only the last item loses its margin, and only when the link text follows, so the
				// two sit close together.
				if(i == ad.adContent.size() - 1 && !TextUtils.isEmpty(ad.contentUrl)){//最后一个item
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)contentro.getLayoutParams();
					lp.bottomMargin = 0;
					contentro.setLayoutParams(lp);
				}
				adContent.addView(childView);
			}
		}
		
		if(!TextUtils.isEmpty(ad.contentUrl)){
			TextView tv = new TextView(getActivity());
			LinearLayout.LayoutParams tempLP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tempLP.topMargin = 0;
			tempLP.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin8);
			tv.setLayoutParams(tempLP);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setTextSize(16);
			// Linkify.ALL makes web addresses, emails and phone numbers in the text clickable; the
			// spaces around the text keep the link from touching the edges.
			tv.setAutoLinkMask(Linkify.ALL);
			tv.setText(" " + ad.contentUrl + " ");
			adRoot.addView(tv);
		}
		
		container.addView(adRoot);
	}
	
	/**
	 * Numbers the question, e.g. the fifth question overall shows "5、" plus its text. It writes 5
	 * back into quesme.orderId and registers an empty list under QuestionKey(quesId, 5), so
	 * listeners that rebuild the key from the question find this list and validateForm can report
	 * "第5题".
	 */
	private void addQuestionHeader(Quesme quesme, final Map<QuestionKey, List<String>> answersWithOrderId) {
		TextView tempQTextView = new TextView(getActivity());
		tempQTextView.setTextColor(getResources().getColor(R.color.text_pink));
		tempQTextView.setLayoutParams(createAnswerLayoutParams());
		tempQTextView.setText((++questionCounter) + "、" + quesme.quesMes);
		quesme.orderId = questionCounter;
		
		answersWithOrderId.put(new QuestionKey(this, quesme.quesId, questionCounter), new ArrayList<String>());
		
		questionLayout.addView(tempQTextView);
	}

	/**
	 * Order matters: container, requestHelper, app and imageOptions must be set before the ad view
	 * or the request uses them. With an ad, adType "2" adds a button that opens the
	 * questionnaire-only fragment, "1" adds a prompt and loads the questions inline, and other
	 * types show only the ad. With no ad, only the questions are loaded.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//获得显示的页面
		View rootView = inflater.inflate(R.layout.questionnaire_fragment, container, false);
		this.container = (LinearLayout) rootView.findViewById(R.id.container);
		TextView actionBarTitle = (TextView) getActivity().findViewById(R.id.trade_title);
		//工具类
		requestHelper = PellevelLoader.create(this);
		this.app = (IcbcAppcation) getActivity().getApplication();
		app.addActivity(getActivity());
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mtrl_image_holder_icon)
				.showImageForEmptyUri(R.drawable.mtrl_image_holder_icon).showImageOnFail(R.drawable.mtrl_image_holder_icon)
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		//开始加载问卷调查
		final Ad t = (Ad) getArguments().getSerializable("ad");
		actionBarTitle.setText(t == null ? "问卷调查" : "详情");
		if(t != null){
			adTitle = t.adTitle;
		}else{
			hasNoAd = true;
			adTitle = (String) getArguments().getSerializable("adTitle");
		}
		//添加广告
		if(t != null){
			addAdView(t);
			if("2".equals(t.adType)){
				addButton("参与调查", new AdDetailClickListener(this));
			}
		}
		//加载问题列表
		if(t == null || "1".equals(t.adType)){
			if(t != null && "1".equals(t.adType)){
				addTitleText(getString(R.string.mtrl_tell_answer_ques), false);
			}
			String url = TradeUrls.questionListUrl;
			LogUtil.info("QuestionnaireActivity", "问题请求地址：" + url);
			// Load code 0 is the value doInUI matches in its question-list case.
			requestHelper.load(getActivity(), AppConfig.createArgsBundle(url, 0, null));
		}
		return rootView;
	}
	
	private void showToast(String text) {
		Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * Hides the keyboard first, then stops if validateForm fails, since it has already shown the
	 * reason. The fields are trimmed and URL-encoded with the platform default charset, appended
	 * after the answers, and sent as a GET URL with load code 1, which doInUI's submit case
	 * handles.
	 */
	final void submit(){
		((BaseFragmentActivity2)getActivity()).hideKeyboard();
		
		boolean validateForm = validateForm();
		if(!validateForm){
			return;
		}
		String name = nameInput.getText().toString().trim();
		String phone = phoneInput.getText().toString().trim();
		String id = idInput.getText().toString().trim();
		
		String params = buildAnswersParam()
			+ "&adTitle=" + URLEncoder.encode(adTitle)
			+ "&customerappellation=" + URLEncoder.encode(name)
			+ "&telephone=" + URLEncoder.encode(phone)
			+ "&identityNo=" + URLEncoder.encode(id);
		String url = TradeUrls.modifyAnswerUrl + params;
		// Only the base address is logged, not the personal data in the parameters.
		Log.i("QuestionnaireActivity", "问卷调查提交答案地址：" + TradeUrls.modifyAnswerUrl);
		requestHelper.load(getActivity(), AppConfig.createArgsBundle(url, 1, null));
	}
	
	// quesAnswer<题型>={quesId:,:answerId_answerId#,#quesId:,:...} for every question type, leading '&' removed
	private String buildAnswersParam() {
		// Types come out in TreeMap key order. For example, type A question 11 with answers 1 and
		// 2 plus type B question 12 with answer 5 gives
		// "quesAnswerA={11:,:1_2}&quesAnswerB={12:,:5}"; question order inside a type follows the
		// map's key order.
		StringBuffer answerParam = new StringBuffer();
		Iterator<Entry<String, Map<QuestionKey, List<String>>>> iterator = answersByType.entrySet().iterator();
		while(iterator.hasNext()){
			Entry<String, Map<QuestionKey, List<String>>> next = iterator.next();
			String quesType = next.getKey();
			answerParam.append("&quesAnswer").append(quesType).append("={");
			Map<QuestionKey, List<String>> value = next.getValue();
			//遍历单个类型的问题
			Set<QuestionKey> qKeys = value.keySet();
			// Counts questions written so far, so "#,#" goes between questions of one type but not
			// after the last one.
			int qIndex = 0;
			for (QuestionKey qKey : qKeys) {
				answerParam.append(qKey.quesId);
				answerParam.append(":,:");
				//遍历单个题目的答案
				List<String> aIds = value.get(qKey);
				for (String aId : aIds) {
					answerParam.append(aId);
					if(!aId.equals(aIds.get(aIds.size() - 1))){
						answerParam.append('_');
					}
				}
				
				++qIndex;
				if(qIndex != qKeys.size()){
					answerParam.append("#,#");
				}
			}
			answerParam.append('}');
		}
		// Drops the leading '&' of the first type; this assumes at least one type was appended.
		return answerParam.toString().substring(1, answerParam.length());
	}
	
	/**
	 * Checks in order and stops at the first failure with a toast: every registered question must
	 * have at least one answer id (reported by its displayed number), then name, phone and id must
	 * be non-blank after trimming.
	 */
	private boolean validateForm() {
		Iterator<Entry<String, Map<QuestionKey, List<String>>>> iterator = answersByType.entrySet().iterator();
		while(iterator.hasNext()){
			Entry<String, Map<QuestionKey, List<String>>> next = iterator.next();
			Map<QuestionKey, List<String>> value = next.getValue();
			//遍历单个类型的问题
			Set<QuestionKey> qKeys = value.keySet();
			for (QuestionKey qKey : qKeys) {
				List<String> answers = value.get(qKey);
				if(answers == null || answers.isEmpty()){
					showToast("第" + qKey.orderId + "题还没有作答");
					return false;
				}
			}
		}
		
		String name = nameInput.getText().toString().trim();
		if(TextUtils.isEmpty(name)){
			showToast("请输入姓名");
			return false;
		}
		String phone = phoneInput.getText().toString().trim();
		if(TextUtils.isEmpty(phone)){
			showToast("请输入手机码");
			return false;
		}
		String id = idInput.getText().toString().trim();
		if(TextUtils.isEmpty(id)){
			showToast("请输入证件号码");
			return false;
		}
		return true;
	}
	
	private void showServerError() {
		showToast("服务器忙，请稍后再试_");
	}

	@Override
	public Bundle doInBackground(Bundle bundle) {
		String adsPath = bundle.getString("my_path");
		try {
			InputStream is = PellevelUrlConnection.getInputStream(getActivity(), adsPath);
			byte[] byteArray = PellevelTools.inputStreamTobyte(is);
			bundle.putString("responseData", new String(byteArray, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bundle;
	}
	
	@Override
	public Object doInBackground(int loadCode) {
		return null;
	}

	@Override
	public void doInUI(Bundle bundle) {
		String responseData = (String) bundle.get("responseData");
		if(TextUtils.isEmpty(responseData)){
			showServerError();
			return;
		}
		switch (bundle.getInt("load_code")) {
			case 0:
				//问题列表
				QueryQuestionListBean fromJson = JsonUtil.fromJson(responseData, QueryQuestionListBean.class);
				// A reply that fails to parse, or has no body or no questions, gives the
				// server-busy toast and no question section.
				if(fromJson == null || fromJson.body == null || fromJson.body.questions == null
						|| fromJson.body.questions.isEmpty()){
					showServerError();
				}else{
					addQuestions(fromJson.body.questions);
				}
				break;
			case 1:
				//提交答案
				try {
					BaseBean baseBean = JsonUtil.fromJson(responseData, BaseBean.class);
					if(baseBean == null || baseBean.status == null || baseBean.status.resp_code == null){
						showServerError();
					}else{
						// resp_code "0" means success: a toast is shown and a back press leaves
						// this screen. Any other code shows the server's resp_msg.
						if("0".equals(baseBean.status.resp_code)){
							Toast toast = Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							getActivity().onBackPressed();
						}else{
							showToast(baseBean.status.resp_msg);
						}
					}
				} catch (Exception e) {
					// Any exception while parsing or showing the submit reply falls back to the
					// server-busy toast.
					showServerError();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void doInUI(Object result, int loadCode) {
		
	}
	
	@Override
	public void onDestroy() {
		answersByType.clear();
		super.onDestroy();
	}
}
