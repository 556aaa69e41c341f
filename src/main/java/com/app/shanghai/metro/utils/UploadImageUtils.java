/*
 * Uploads a list of local images one at a time to the "shmetro" bucket using temporary
 * credentials, then hands back the object keys it generated. The constructor builds the client and
 * starts a background thread for the first file. Each success callback records its key, advances
 * the shared counter and starts the next upload, so uploads run strictly in sequence. When the
 * counter reaches the list size the listener receives every key; on any failure it receives the
 * keys gathered so far and a toast is shown. number, imageList and imageItems are shared across
 * these callbacks and never reset, so one instance serves one batch.
 */
package com.app.shanghai.metro.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * description: 上传图片
 */
public class UploadImageUtils {
    /** OSS 的 Endpoint 地址；测试时指向本机的 OSS 替身 */
    public static String sEndpoint = "https://oss-cn-shanghai.aliyuncs.com";
    /**
     * Receives the list of uploaded object keys, whether the batch completed or failed.
     */
    private OnDateChoiceListener mOnDateChoiceListener;

    public interface OnDateChoiceListener {
        void upLoadImage(ArrayList<String> imageList);//图片上传结束时回调
    }
    private OSS oss;
    private ArrayList<ImageItem> imageItems;
    /**
     * Count of finished uploads, which is also the index of the next item to send.
     */
    private int number = 0;
    /**
     * Object keys of successful uploads, in upload order.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    public UploadImageUtils(Context mContext, String mAccessKeyId, String mSecretKeyId, String mSecurityToken, ArrayList<ImageItem> imageItems, OnDateChoiceListener mOnDateChoiceListener) {

        this.mOnDateChoiceListener = mOnDateChoiceListener;
        // Uploading starts straight from the constructor, so the listener is assigned first to be
        // ready for the callbacks.
        uploadImageInfo(mContext, mAccessKeyId, mSecretKeyId, mSecurityToken, imageItems);
    }


    public void uploadImageInfo(Context mContext, String mAccessKeyId, String mSecretKeyId, String mSecurityToken, ArrayList<ImageItem> imageItemList) {
        /**
         * mAccessKeyId String  AccessKeyId
         * mSecretKeyId String  AccessKeySecret
         *mSecurityToken String  SecurityToken
         */
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mSecretKeyId, mSecurityToken);
        // Sets 15000 ms timeouts, up to 5 concurrent requests and 2 retries, though the chained
        // uploads keep only one request in flight at a time.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        OSSLog.enableLog(); //开启日志
        // Kept in a field so the chained calls in asyncPutObjectFromLocalFile reuse this client.
        oss = new OSSClient(mContext, sEndpoint, credentialProvider, conf);
        // Work moves off the calling thread; the list must hold at least one item, since index 0
        // is read unconditionally.
        new Thread(new Runnable() {
            @Override
            public void run() {
                imageItems = imageItemList;
                // Key is the StringUtils.getUUID() result followed by the extension from the last
                // dot of the path, so "/a/b.jpg" contributes ".jpg".
                String objectKey = StringUtils.getUUID() + imageItems.get(0).path.substring(imageItems.get(0).path.lastIndexOf("."));
                asyncPutObjectFromLocalFile(objectKey, imageItems.get(0).path);//上传
            }
        }).start();
    }

    /**
     * description: 从本地文件上传
     */
    public void asyncPutObjectFromLocalFile(String objectKey, String uploadFilePath) {
        // Does nothing once number equals the item count, so no request is built after the last
        // upload.
        if (number != imageItems.size()) {
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest("shmetro", objectKey, uploadFilePath);
            // 异步上传时可以设置进度回调。
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // objectKey here is the key of the file just uploaded, captured from the
                    // method parameter.
                    imageList.add(objectKey);
                    number++;
                    // After the increment, number is the index of the next item; with 3 items,
                    // successes bring it to 1, then 2, then 3, and 3 triggers the listener.
                    if (number <= imageItems.size() - 1) {
                        // Later keys take their extension from the item's name rather than its
                        // path, and this local objectKey shadows the captured one.
                        String objectKey = StringUtils.getUUID() + imageItems.get(number).name.substring(imageItems.get(number).name.lastIndexOf("."));
                        asyncPutObjectFromLocalFile(objectKey, imageItems.get(number).path);
                    } else if (number == imageItems.size()) {
                        //上传完成
                        mOnDateChoiceListener.upLoadImage(imageList);
                    }
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                }

                // A failed upload ends the chain: the listener is called with the keys gathered so
                // far and no later items are tried.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常。
                    mOnDateChoiceListener.upLoadImage(imageList);
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等。
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Shown after the listener has already received the partial list.
                    ToastUtils.showToast("图片上传失败，请重新上传");

                }
            });
        }
    }

}
