/*
 * Process-wide uncaught exception handler installed by IcbcAppcation: it logs the error, starts a
 * thread that shows a crash toast, asks the application to write the stack trace to a log file,
 * then waits two seconds before killing the process.
 */
package com.eldeto;

import android.util.Log;

class CrashHandler implements Thread.UncaughtExceptionHandler {

	final IcbcAppcation app;

	CrashHandler(IcbcAppcation app) {
		this.app = app;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("IcbcAppcation", "未捕捉的异常：", ex);
		new CrashToastThread(this).start();
		try {
			app.writeCrashLog(ex);
			Log.e("IcbcAppcation", "未捕捉的异常保存成功");
		} catch (Exception e) {
			Log.e("IcbcAppcation", "未捕捉的异常保存失败");
			e.printStackTrace();
		}
		try {
			// 延时 2 秒杀进程
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Log.e("IcbcAppcation", "prepare kill process");
		android.os.Process.killProcess(android.os.Process.myPid());
		Log.e("IcbcAppcation", "prepare exit");
		System.exit(1);
		Log.e("IcbcAppcation", "exited");
	}

}
