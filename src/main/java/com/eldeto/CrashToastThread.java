/*
 * Background thread that prepares its own Looper so a Toast can be shown while CrashHandler waits
 * before killing the process.
 */
package com.eldeto;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {

	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.app.getApplicationContext(), "呀，程序挂了，真的非常对不起!", Toast.LENGTH_LONG).show();
		Looper.loop();
	}

}
