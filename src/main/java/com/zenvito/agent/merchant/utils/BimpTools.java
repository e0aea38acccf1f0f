package com.zenvito.agent.merchant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 反馈图片工具：读取本地图片、裁成圆角缩略图。
 */
public class BimpTools {

    /**
     * 读取本地图片；null when the file cannot be decoded.
     */
    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The image scaled into an x by y picture with rounded corners of radius outerRadiusRat.
     */
    public static Bitmap createFramedPhoto(int x, int y, Bitmap image, int outerRadiusRat) {
        Bitmap output = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF outer = new RectF(0, 0, x, y);
        canvas.drawRoundRect(outer, outerRadiusRat, outerRadiusRat, paint);
        // Only the pixels inside the rounded shape take the image.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()), outer, paint);
        return output;
    }
}
