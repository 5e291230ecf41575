/*
 * Shows a reminder page whose paragraphs come from the server. The page type is read from the
 * WarmPromptType argument and sent as pageType to QUERY_REMINDER; each returned reminder becomes
 * an optional title TextView and a content TextView appended to ll_content. ViewUtils.inject fills
 * the annotated view and dimension fields before the request starts, and both callbacks return
 * early once the fragment has no activity.
 */
package com.eldeto.otheractivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.HostConst;
import com.eldeto.R;
import com.eldeto.WarmPromptType;
import com.eldeto.bean.QueryReminderBean;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.Logger;
import com.eldeto.tools.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.ResType;
import com.lidroid.xutils.view.annotation.ResInject;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * 温馨提示
 */
public class WarmPromptFragment extends BaseFragment2 {
	
	private static final String TAG = "WarmPromptFragment";
	
	private View rootView;
	/**
	 * Filled by ViewUtils.inject in onCreateView from the inflated layout.
	 */
	@ViewInject(R.id.ll_content)private LinearLayout contentView;
	/**
	 * Read as a pixel size and used as extra spacing between lines of each content TextView.
	 */
	@ResInject(id = R.dimen.warm_prompt_line_margin, type = ResType.DimensionPixelSize)
	private int lineSpace;	//行间距
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_warm_prompt, container, false);
		// Must run before requestData, since the response handler adds views to contentView.
		ViewUtils.inject(this, rootView);
		initTitleBar();
		requestData();
		return rootView;
	}

	/** 请求数据 */
	private void requestData(){
		Map<String, String> params = new HashMap<String, String>();
		// The fragment must be created with a WarmPromptType stored under "warm_prompt_type"; its
		// type field is sent as a string.
		params.put("pageType", String.valueOf(((WarmPromptType)getArguments().getSerializable("warm_prompt_type")).type));
		String url = Utils.createRequestUrl(getActivity(), HostConst.IQuery.QUERY_REMINDER,
				params);
		Logger.i(TAG, "温馨提示请求地址：" + url);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configTimeout(60 * 1000);
		showLoading();
		httpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						hideLoading();
						// The response can arrive after the fragment is detached, when getActivity
						// is null and new views cannot be built; loading is hidden first either
						// way.
						if (getActivity() == null) {
							return;
						}
						showData(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideLoading();
						if (getActivity() == null) {
							return;
						}
						showServerBusy();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}
				});
	}
	
	/** 显示数据 */
	private void showData(String response){
		QueryReminderBean json = JsonUtil.json2Bean(response, QueryReminderBean.class);
		// Any missing level or an empty list shows server-busy and adds nothing.
		if(json == null || json.body == null || json.body.reminder == null || 
				json.body.reminder.isEmpty()){
			showServerBusy();
		}else{
			for (int i = 0; i < json.body.reminder.size(); i++) {
				// Only the first reminder is flagged, so only its title loses the top padding.
				addParagraph(json.body.reminder.get(i), i == 0);
			}
		}
	}
	
	/** 初始化标题栏 */
	private void initTitleBar(){
		((TextView)rootView.findViewById(R.id.title)).setText("温馨提示");
		rootView.findViewById(R.id.leftButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button closes the whole host activity.
				getActivity().finish();
			}
		});
	}
	
	/** 添加段落 */
	private void addParagraph(QueryReminderBean.Reminder reminder, boolean isFirst){
		TextView titleTextView = createTitleTextView(reminder.reminderTitle, isFirst);
		TextView contentTextView = createContentTextView(reminder.reminderContent);
		
		if(titleTextView != null){	//只有当title不为空时，才显示，否则只显示内容
			contentView.addView(titleTextView);
		}
		// Content is added for every reminder, with or without a title.
		contentView.addView(contentTextView);
	}
	
	/** 创建标题TextView */
	private TextView createTitleTextView(String title, boolean isFirst){
		TextView textView = null;
		// A null or empty title yields null, which addParagraph skips.
		if(!TextUtils.isEmpty(title)){
			textView = new TextView(getActivity());
			int paddingTop = getActivity().getResources().getDimensionPixelSize(R.dimen.warm_prompt_title_padding_top);
			int paddingBottom = getActivity().getResources().getDimensionPixelSize(R.dimen.warm_prompt_title_padding_bottom);
			// For example, the first title gets top padding 0 and later titles get
			// warm_prompt_title_padding_top; all get the same bottom padding.
			textView.setPadding(0, isFirst ? 0 : paddingTop, 0, paddingBottom);
			textView.setText(title);
			textView.setTextSize(17F);
			// Opaque red in ARGB form.
			textView.setTextColor(0xFFFF0000);
		}
		return textView;
	}
	
	/** 创建内容TextView */
	private TextView createContentTextView(String content){

		// reminderContent must not be null; Html.fromHtml treats raw line breaks as spaces, so
		// each CRLF becomes a br tag, while a lone newline stays unchanged.
		content = content.replace("\r\n", "<br>");
		int paraCount = 0;
		String paraStr = "";
		// fromHtml collapses leading spaces, so they are kept as &nbsp;. For example, "  abc"
		// becomes "&nbsp;&nbsp;abc". Only spaces at the very start of the text are kept this way,
		// not those after a <br>.
		while(content.startsWith(" ")){
			content = content.substring(1, content.length());
			paraCount++;
		}
		for (int i = 0; i < paraCount; i++) {
			paraStr += "&nbsp;";
		}
		content = paraStr + content;
		
		TextView textView = new TextView(getActivity());
		// Adds lineSpace pixels to each line with a multiplier of 1.
		textView.setLineSpacing(lineSpace, 1F);
		textView.setTextSize(15F);
		textView.setTextColor(Color.parseColor("#1C1C1C"));
		textView.setText(Html.fromHtml(content));
		// Makes links in the HTML content respond to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		return textView;
	}
	
}
