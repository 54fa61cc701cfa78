/*
 * Turns a picture record, a base url plus a count given as JSON text or as a PicBag, into one JPEG
 * address per picture for a uid, and prepares local photos. loadBitmap decodes a file scaled down
 * toward a target size, readRotation reads its EXIF turn, rotateBitmap applies that turn and
 * compressToBytes produces JPEG bytes, so the four can be run in that order. When there are no
 * pictures the result is null, not an empty list. rotateBitmap, and compressToBytes when asked,
 * recycle the bitmap passed in, so the caller must not use that bitmap afterwards.
 */
package com.pellazo.kaikai.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.alibaba.fastjson.JSON;
import com.pellazo.kaikai.md.net.PicBag;
import com.pellazo.kaikai.md.net.SelfVisitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageUtils {

    /**
     * 列表里的图片列，格式同PicBag：{"url":"http://…/","total":n}
     *
     * @return 没有图片时为null
     */
    public static ArrayList<String> parsePics(String cell, String uid) {
        // A blank cell is reported the same way as an empty bag, as null, before any JSON parsing
        // is attempted.
        if (StringUtils.isBlankString(cell)) {
            return null;
        }
        // Parsing errors are not caught here, so malformed JSON reaches the caller as an
        // exception.
        return parsePics(JSON.parseObject(cell, PicBag.class), uid);
    }

    /**
     * 第i张图片的地址是url + uid + "/" + i + ".jpg"，i从0到total-1
     *
     * @return 没有图片时为null，不是空列表
     */
    public static ArrayList<String> parsePics(PicBag bag, String uid) {
        // total is a boxed Integer and may be absent; a zero or negative total or a blank url also
        // means no pictures, which keeps every returned list non-empty.
        if (bag == null || bag.total == null || bag.total <= 0 || StringUtils.isBlankString(bag.url)) {
            return null;
        }
        // Example: url "U/", uid "7" and total 2 give "U/7/0.jpg" and "U/7/1.jpg".
        ArrayList<String> pics = new ArrayList<>(bag.total);
        for (int i = 0; i < bag.total; i++) {
            // uid is appended directly after url, so url must already end with its separator; a
            // null uid becomes the text "null" through string concatenation.
            pics.add(bag.url + uid + "/" + i + ".jpg");
        }
        return pics;
    }

    //不是数字时返回0
    public static int parseInteger(String text) {
        try {
            // Integer.valueOf throws NumberFormatException for null, for non-digits and for values
            // outside int range such as "3000000000", so each of these returns 0.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //访客的第一张图片地址，没有图片时为null
    public static String formatVisitor(SelfVisitor visitor) {
        ArrayList<String> pics = parsePics(visitor.avatar, visitor.uid);
        // get(0) cannot fail, because a non-null list from parsePics has at least one entry.
        return pics == null ? null : pics.get(0);
    }

    //按要求的宽高缩小采样读取本地图片
    public static Bitmap loadBitmap(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; it allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        if (width > 0 && height > 0) {
            // The sample doubles while both halved sizes still reach the target, so neither
            // decoded side drops below it. Example: 4000x3000 with a 1000x1000 target gives sample
            // 2 (2000x1500), because at 4 the height would be 750.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        // This flag must be cleared, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    //照片EXIF里的旋转角度（0、90、180、270）；width、height不参与计算
    public static int readRotation(File file, int width, int height) {
        // Stays 0 for a missing tag, for normal orientation and for any other value, such as a
        // flipped orientation.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // If the EXIF data cannot be read, the photo is treated as upright.
            degree = 0;
        }
        return degree;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // The same object comes back, and nothing is recycled, when there is nothing to rotate.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the result; for 90 and 270 degrees the width and height swap.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the source itself, so the source is recycled only when a new
        // bitmap was made; otherwise the returned bitmap would already be recycled.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    //压缩成JPEG，needRecycle为true时回收原图
    public static byte[] compressToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is encoded at quality 80 into memory; the encoded bytes are complete before
        // any recycling.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
