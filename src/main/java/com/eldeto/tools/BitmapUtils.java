/*
 * Bitmap helpers: one centers one image over another, the other writes a bitmap as PNG into the
 * public Pictures folder. After writing, the save asks the media scanner to index the file so it
 * shows in the gallery. Every failure path either shows a message dialog or logs and returns.
 */
package com.eldeto.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap工具类
 * 
 */
public class BitmapUtils {

	/**
	 * 在原Bitmap上层叠另一个Bitmap对象，一般是在base上叠在base的中间
	 * @param base
	 * @param over
	 * @return
	 */
	public static Bitmap overlayBitmap(Bitmap base, Bitmap over) {
		// The overlay offset is half the size difference. A 200×200 base with a 50×50 overlay
		// draws it at (75, 75). The output always has the base's size, so a larger overlay gets
		// negative offsets and is cropped on all sides.
		int width = base.getWidth();
		int height = base.getHeight();
		int ow = (width - over.getWidth()) / 2;
		int oh = (height - over.getHeight()) / 2;
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		canvas.drawBitmap(base, 0, 0, null);
		canvas.drawBitmap(over, ow, oh, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return b;
	}

	/**
	 * 将Bitmap存储至图库
	 * @param context
	 * @param fileName
	 * @param bitmap
	 */
	public static void saveBitmapToGallery(Context context, String fileName, Bitmap bitmap) {
		String status = Environment.getExternalStorageState();
		boolean sdCardExist = false;
		boolean writeable = false;
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			sdCardExist = true;
			writeable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(status)) {
			sdCardExist = true;
			writeable = false;
		} else {
			sdCardExist = false;
			writeable = false;
		}
		// The failure dialog appears unless storage is mounted and writable; a
		// read-only mount also stops at this check.
		if (!sdCardExist || !writeable) {
			DialogUtils.showMessageDialog(context, "提示", "保存失败，请检查您的存储卡是否正常");
			return;
		}
		// The file is fileName plus ".png" directly in the public Pictures directory, and the
		// directory is created if it is missing.
		File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File file = new File(appDir, fileName + ".png");
		boolean appDirExists = appDir.exists();
		if (!appDirExists) {
			appDirExists = appDir.mkdirs();
		}
		if (!appDirExists) {
			Log.e("BitmapUtils", "创建图片目录失败！", new Exception());
			return;
		}
		// An existing file with the same name is deleted and recreated, so saving again overwrites
		// the earlier image.
		if (file.exists()) {
			Log.i("BitmapUtils", "二维码图片已经保存过了！");
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			Log.e("BitmapUtils", "", new Exception("二维码图片文件创建失败"));
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			DialogUtils.showMessageDialog(context, "提示", "保存失败，请检查您的存储卡是否正常");
			return;
		}
		// PNG is lossless, so the quality value 100 has no effect on the output. The result flag
		// decides between the failure and success dialogs after the stream is closed.
		boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (!saved) {
			DialogUtils.showMessageDialog(context, "提示", "保存失败，请检查您的存储卡是否正常");
			return;
		}
		// Scanning the new path lets the gallery list the image. The success dialog shows the
		// absolute path.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null,
		        new MediaScanCompletedListener());
		DialogUtils.showMessageDialog(context, "提示", "保存成功，请到手机相册中查看，保存位置：" + file.getAbsolutePath());
	}
}
