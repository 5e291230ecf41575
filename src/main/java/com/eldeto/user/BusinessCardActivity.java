/*
 * Builds a vCard-style text from the "UserName" and "Tell" intent extras and renders it as a QR
 * code with ZXing. It then overlays a scaled logo and shows the result. onCreate reads the extras,
 * then calls buildVcard, then showQrCode, so both methods see the fields already set. If
 * buildVcard throws, vcardText stays null and no code is drawn. The save button stores qrBitmap,
 * the overlaid image, in the gallery under a name made from the current time.
 */
package com.eldeto.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.BitmapUtils;
import com.eldeto.tools.CryptoUtil;
import com.eldeto.tools.LogUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pellevel.PellevelTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

public class BusinessCardActivity extends ICBCRootActivity {
	private String userName, tellPhone;
	private ImageView qrImageView;
	private Button saveButton;
	/**
	 * Text encoded into the QR code; it is null when buildVcard failed.
	 */
	private String vcardText;
	/**
	 * Final image with the logo overlaid. It is set only when QR generation succeeded, and it is
	 * what the save button writes.
	 */
	private Bitmap qrBitmap;
	private TextView nameView;

	private void showQrCode() {
		qrImageView = (ImageView) findViewById(R.id.business_img);
		saveButton = (Button) findViewById(R.id.business_save);
		saveButton.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.business_name);
		nameView.setText(userName);
		// Stays null when the text is empty or encoding throws, which skips the whole logo step
		// below.
		Bitmap qrCodeBitmap = null;
		if (!TextUtils.isEmpty(vcardText)) {
			try {
				int imgSize = getResources().getDimensionPixelSize(
						R.dimen.business_img_size);
				qrCodeBitmap = createQrBitmap(vcardText, imgSize);
			} catch (WriterException e) {
				PellevelTools.writeLog(e.toString());
				Toast.makeText(this, "生成二维码失败", 2000).show();
			}
		}
		if (qrCodeBitmap != null) {
			Bitmap icbcLogo = BitmapFactory.decodeResource(getResources(),
					R.drawable.icbc_logo);
			int logoSize = getResources().getDimensionPixelSize(
					R.dimen.business_img_size_logo);
			// The logo is scaled into a logoSize square by drawing its full source rect into the
			// destination rect, whatever the resource's own size.
			Bitmap zoomBitmap = Bitmap.createBitmap(logoSize, logoSize,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(zoomBitmap);
			canvas.drawBitmap(icbcLogo, new Rect(0, 0, icbcLogo.getWidth(),
					icbcLogo.getHeight()), new RectF(0, 0, logoSize, logoSize),
					null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
			qrBitmap = BitmapUtils.overlayBitmap(qrCodeBitmap, zoomBitmap);
			qrImageView.setImageBitmap(qrBitmap);
		}
	}

	private String buildVcard() throws UnsupportedEncodingException {
		final String VERSION = "3.0";
		final String BEGIN = "BEGIN";
		final String END = "END";
		final String VCARD = "VCARD";
		StringBuffer sb = new StringBuffer();
		// The ICCellPhone line carries the phone number through CryptoUtil.encrypt, while the URL
		// query holds tellPhone as given. Only userName is URL-encoded, and that encode call is
		// what throws UnsupportedEncodingException.
		String encryTellPhone = CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", tellPhone);
		String bindCustomerUrl = TradeUrls.redirectCusBindingUrl
				+ "broker="
				+ URLEncoder.encode(userName, "UTF-8")
				+ "&tel="
				+ tellPhone
				+ "&type=2&accoDate=10000&tranDate=3";
		LogUtil.info("BusinessCardActivity", "bindCustomerUrl = "
				+ bindCustomerUrl);
		// Lines are written in this order, each ending in "\n": BEGIN:VCARD, VERSION:3.0,
		// ICCellPhone, N, URL, END:VCARD.
		sb.append(BEGIN).append(":").append(VCARD).append("\n");
		sb.append("VERSION:").append(VERSION).append("\n");
		sb.append("ICCellPhone:").append(encryTellPhone).append("\n");
		sb.append("N:").append(userName).append("\n");
		sb.append("URL:").append(bindCustomerUrl).append("\n");
		sb.append(END).append(":").append(VCARD).append("\n");
		return sb.toString();
	}

	/**
	 * 生成二维码
	 * 
	 * @param url
	 *            要转换的地址或字符串,可以是中文
	 * @param imgSize
	 *            二维码的边长
	 * @return 二维码图片
	 * @throws WriterException
	 */
	public Bitmap createQrBitmap(String url, int imgSize) throws WriterException {
		Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// H lets the code be read with the logo drawn over its centre.
		hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		BitMatrix matrix = new MultiFormatWriter().encode(url,
				BarcodeFormat.QR_CODE, imgSize, imgSize, hst);
		// Bitmap dimensions come from the matrix rather than imgSize, so the image matches
		// whatever size the writer produced.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 二维矩阵转为一维像素数组,也就是一直横着排了
		int[] pixels = new int[width * height];
		// Copies the matrix row by row, so module (x, y) lands at y * width + x; in a 300-wide
		// matrix, (5, 2) goes to index 605. Set modules become opaque black and the rest opaque
		// white.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = 0xff000000;
				} else {
					pixels[y * width + x] = 0xffffffff;
				}

			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_save:
			// Names the saved image after the current time in yyyyMMdd_hhmmss form.
			String picDesc = DateFormat.format(
					"yyyyMMdd_hhmmss", System.currentTimeMillis()).toString();
			BitmapUtils.saveBitmapToGallery(BusinessCardActivity.this,
					picDesc, qrBitmap);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("我的二维码");
		userName = getIntent().getStringExtra("UserName");
		tellPhone = getIntent().getStringExtra("Tell");
		hideConfirmButton();
		try {
			vcardText = buildVcard();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		showQrCode();
	}

}
