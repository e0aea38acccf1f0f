/*
 * Camera and image helpers that share no state except imageUriFromCamera. openCameraImage creates
 * an empty MediaStore entry, launches the camera to fill it and leaves the entry's Uri in that
 * static field for the caller's result handling. getImageAbsolutePath turns file or content Uris
 * into a path, and bitmapToBase64 encodes a bitmap as text.
 */
package com.zenvito.agent.ui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 说明:拍照与图片工具
 */
public class RxPhotoTool {
    /**
     * 拍照结果的请求码，调用方在 onActivityResult 中按 5001 处理
     */
    private static final int GET_IMAGE_BY_CAMERA = 5001;

    /**
     * 最近一次 openCameraImage 时相机写入照片的位置
     */
    public static Uri imageUriFromCamera;

    /**
     * 打开相机拍照，照片写入 {@link #imageUriFromCamera}，结果以请求码 5001 返回
     */
    public static void openCameraImage(Activity activity) {
        ContentValues values = new ContentValues();
        // The name carries a millisecond timestamp, and the MIME type marks the entry as a JPEG
        // image.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The field is overwritten on every call, so only the most recent capture's Uri is kept.
        imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    /**
     * 由 Uri 得到图片文件的绝对路径：file:// 直接取路径，content:// 查询媒体库的 _data 列
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (imageUri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
            // Only the DATA column is requested; if the result lacks that column,
            // getColumnIndexOrThrow throws IllegalArgumentException.
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    // finally closes the cursor on both the found and not-found paths, including
                    // the early return.
                    cursor.close();
                }
            }
        }
        // Other schemes, a null cursor and an empty result all end here.
        return null;
    }

    /**
     * 图片压缩为 JPEG 后做 Base64 编码（不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG output, and any alpha channel is lost because JPEG
        // has none.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP leaves out line breaks, so the string can be sent as a single value.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
