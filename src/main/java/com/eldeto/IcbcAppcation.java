/*
 * Application object shared by the whole app: onCreate sets up the image loader and installs
 * CrashHandler as the default uncaught exception handler. Request URLs are built by appending
 * FundUtils common parameters and @Tags-declared bean fields to an endpoint path. Login state
 * lives in userInfo plus AppInfo.sessionKey, both set by saveLoginInfo, and the server time from
 * the welcome page feeds getServerDate. setFragmentManager must be called before switchFragment,
 * which swaps fragments by tag.
 */
package com.eldeto;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.eldeto.annotation.Tags;
import com.eldeto.bean.LoginInfoBean;
import com.eldeto.bean.QueryDictionaryBean;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;
import com.pellevel.PellevelTools;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class IcbcAppcation extends Application {

	/**
	 * Expected as "yyyy-MM-dd HH:mm:ss"; while it is null or in another format, getServerDate
	 * falls back to the device clock.
	 */
	private String serverTime;

	/**
	 * Activities registered through addActivity, so that exitApp can finish them before killing
	 * the process.
	 */
	private List<Activity> activities = new LinkedList<Activity>();

	public LoginInfoBean.Body.User_agent.UserInfo userInfo;

	/**
	 * Every image shows img_default while loading, for an empty URI and on failure, then fades in
	 * over 300 ms. Bitmaps use RGB_565 (two bytes per pixel), the disk cache is capped at 5 * 1024
	 * * 1024 = 5,242,880 bytes with MD5-named files, and LIFO order loads the most recently
	 * requested image first.
	 */
	public static void initImageLoader(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
				.showImageOnFail(R.drawable.img_default).resetViewBeforeLoading(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(5 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(options).build();

		ImageLoader.getInstance().init(config);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onCreate() {
		super.onCreate();

		initImageLoader(getApplicationContext());

		registerCrashHandler();

	}

	/**
	 * Called by CrashHandler, which catches the IOException. Uses the external cache when storage
	 * is mounted and the internal cache otherwise, under a "log" folder. File names have
	 * one-second resolution and the stream appends, so two crashes in the same second share one
	 * file.
	 */
	void writeCrashLog(Throwable ex) throws IOException {
		File path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalCacheDir()
				: getCacheDir();
		File logFolder = new File(path, "log");
		if (!logFolder.exists()) {
			logFolder.mkdir();
		}
		String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.SIMPLIFIED_CHINESE).format(new Date()) + ".log";
		File logFile = new File(logFolder, fileName);
		LogUtil.error("abc", "错误日记保存位置：" + logFile.getAbsolutePath());
		FileOutputStream fos = new FileOutputStream(logFile, true);
		PrintStream e = new PrintStream(fos);
		ex.printStackTrace(e);
		fos.close();
		e.close();
	}

	private void registerCrashHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	/**
	 * Returns only the query part, not the path: "a.json" gives "?" plus the common parameters,
	 * and "a.json?x=1" gives the parameters alone.
	 */
	public String buildCommonParams(String path) {
		String get = path.contains("?") ? "" : "?";
		get += FundUtils.buildQueryParams(this);
		return get;
	}

	/**
	 * 
	 * @param path url 后缀
	 * @param bean 带 Tags 注解的请求参数对象
	 * @return 拼接公共参数与请求参数后的 url
	 */
	public String buildQueryString(String path,Object bean) {
		// For the path "queryfund.json?" no "?" is added, so the result is the path, then
		// FundUtils' common parameters, then each non-empty tag as "&tag=value".
		path += (path.contains("?") ? "" : "?") + FundUtils.buildQueryParams(this) + buildTagParams(bean);
		return path;
	}

	/**
	 * @param bean 带 Tags 注解的请求参数对象
	 * @return 只有请求参数部分："&tag=value..."
	 */
	public String buildTagParams(Object bean) {
		// Preconditions: the bean's class must carry @Tags, and each tag must name a String field
		// declared on that class itself, because getDeclaredField does not search superclasses.
		// Null or empty values are skipped. Each pair is added as "&tag=value" with the value
		// URL-encoded (a space as %20), so x="1" and y="" give "&x=1".
		String queryStirng = "";
		// 读取注解中声明的参数字段名
		Class<?> entity = bean.getClass();
		Tags requestTags = entity.getAnnotation(Tags.class);
		String[] tagsArray = requestTags.values();
		if (tagsArray != null && tagsArray.length > 0) {
			for (String tag : tagsArray) {
				// Each tag has its own try, so a missing or inaccessible field is printed and
				// skipped while later tags are still added.
				try {
					Field field = entity.getDeclaredField(tag);
					field.setAccessible(true);
					String value = (String) field.get(bean);
					if (value != null && !value.equals("")) {
						queryStirng += "&" + tag + "=" + encodeParam(value);
					}
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return queryStirng;
	}

	/** URL-encodes a request value, writing a space as %20. */
	public static String encodeParam(String value) {
		try {
			// URLEncoder writes a space as "+" and a literal plus as "%2B", so replacing "+"
			// changes only spaces: "a b+c" becomes "a+b%2Bc", then "a%20b%2Bc".
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * 获取当前服务器查询日期
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public String getServerDate() {
		Date currentDate = null;
		String printMsg = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// A null serverTime also throws here and lands in the catch, so the device date is
			// used; only the yyyy-MM-dd part is returned.
			currentDate = format.parse(serverTime);
			printMsg = "使用服务器时间";
		} catch (Exception e) {
			currentDate = new Date();
			printMsg = "获取服务器时间失败，使用本地时间";
		}
		String formatDate = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
		LogUtil.info("IcbcAppcation", printMsg + "，时间为：" + formatDate);
		return formatDate;
	}

	/**
	 * 设置欢迎页面获取服务器系统时间
	 * 
	 * @param serverTime
	 */
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
		LogUtil.info("IcbcAppcation", "在欢迎页获取的服务器时间为：" + serverTime);
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * Finishes each tracked activity, skipping nulls, then kills its own process; the list itself
	 * is not cleared.
	 */
	public void exitApp() {
		for (int i = 0; i < activities.size(); i++) {
			if (null != activities.get(i)) {
				activities.get(i).finish();
			}
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	// 解析返回结果中的 status 与 body
	public String[] parseStatusAndBody(String result) {
		// Slot 0 holds status and slot 1 holds body; a missing key gives "" through optString,
		// while unparsable JSON leaves both slots null after logging.
		String[] array = new String[2];
		try {
			JSONObject dataObject = new JSONObject(result);
			array[0] = dataObject.optString("status");
			array[1] = dataObject.optString("body");
		} catch (JSONException e) {
			PellevelTools.writeLog(e);;
		}
		return array;
	}

	// 判断是否已登录
	public boolean isNotLoggedIn() {
		return userInfo == null;
	}

	public void saveLoginInfo(LoginInfoBean bean) {
		// Only the first user_agent entry is used, and only when every link is non-null and its
		// sessionkey is non-empty; otherwise the previous login state is kept.
		if (bean != null && bean.getBody() != null && bean.getBody().getUser_agent() != null && !bean.getBody().getUser_agent().isEmpty()
				&& bean.getBody().getUser_agent().get(0) != null && !TextUtils.isEmpty(bean.getBody().getUser_agent().get(0).sessionkey)) {
			userInfo = bean.getBody().getUser_agent().get(0).user_info;
			AppInfo.sessionKey = bean.getBody().getUser_agent().get(0).sessionkey;
		}
	}

	public ArrayList<QueryDictionaryBean.Identity> identities;

	private FragmentManager fragmentManager;
	/**
	 * Tag of the fragment shown last; switchFragment hides it before showing the next one.
	 */
	private String currentTag = "";
	private int containerId = R.id.main_container;

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public void setContainerId(int containerId) {
		this.containerId = containerId;
	}

	/**
	 * The tag defaults to the class's simple name. Fragments whose tags match back-stack entry
	 * names are removed and the current one is hidden. The target is shown if it was already
	 * added; otherwise it is created through its no-arg constructor and added to layoutId.
	 * commitAllowingStateLoss lets this run after state is saved, and currentTag changes only when
	 * a commit happens, so a failed instantiation leaves it unchanged.
	 */
	public void switchFragment(Class<?> fClass, int layoutId, String tag) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (tag == null) {
			tag = fClass.getSimpleName();
		}
		for (int i = 0, n = fragmentManager.getBackStackEntryCount(); i < n; i++) {
			ft.remove(fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).getName()));
		}
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragmentManager.findFragmentByTag(currentTag) != null) {
			ft.hide(fragmentManager.findFragmentByTag(currentTag));
		}
		if (fragment != null) {
			ft.show(fragment);
			ft.commitAllowingStateLoss();
			currentTag = tag;
		} else {
			try {
				fragment = (Fragment) fClass.newInstance();
				ft.add(layoutId, fragment, tag);
				ft.commitAllowingStateLoss();
				currentTag = tag;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}

}
