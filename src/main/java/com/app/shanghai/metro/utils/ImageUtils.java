package com.app.shanghai.metro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与下载
 */
public class ImageUtils {

    /**
     * 把图片压缩成不大于 maxSize KB 的 JPEG 存到 outPath
     *
     * @param needsDelete 是否删除原图
     * @return outPath，失败时为原图路径
     */
    public static String compressAndGenImage(String imgPath, String outPath, int maxSize, boolean needsDelete) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return imgPath;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        while (os.size() / 1024 > maxSize && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            os.writeTo(out);
        } catch (IOException e) {
            return imgPath;
        }
        if (needsDelete) {
            new File(imgPath).delete();
        }
        return outPath;
    }

    /**
     * 下载网络图片（阻塞，在子线程调用），失败时为 null
     */
    public static Bitmap getBitmap(Context ctx, String url) {
        try {
            return Glide.with(ctx.getApplicationContext()).load(url).asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            return null;
        }
    }
}
