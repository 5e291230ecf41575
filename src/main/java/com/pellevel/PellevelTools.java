/*
 * Static helpers that read a stream into bytes, log at error level under one tag, and convert dp
 * to pixels. The conversion uses a density that initData must store first.
 */
package com.pellevel;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 常用工具：流读取、日志、尺寸换算
 */
public class PellevelTools {

    private static final String TAG = "Pellevel";
    /**
     * Stays 1 until initData runs, so before that dip2px returns dp unscaled.
     */
    private static float density = 1;

    /** Keeps the screen density that dip2px needs. */
    public static void initData(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dp * density + 0.5f);
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] inputStreamTobyte(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    public static void writeLog(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void writeLog(String message) {
        Log.e(TAG, message);
    }
}
