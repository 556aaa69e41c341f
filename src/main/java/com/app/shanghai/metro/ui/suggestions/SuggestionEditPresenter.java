/*
 * Collects a suggestion form, uploads any attached images to Aliyun OSS, then posts the suggestion
 * with the uploaded object keys. uploadSuggestInfo(String...) resets state and either posts at
 * once or fetches a temporary STS token. The token callback builds the OSS client and starts the
 * uploads on a new thread. Images go up one at a time, each success callback starting the next,
 * and after the last one the post runs on the UI thread. The upload index, key list, image list
 * and request are fields shared by these callbacks, so a new submission overwrites them.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.SuggestionReq;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.SuggestionSaveRes;
import com.app.shanghai.metro.output.appOssTokenRes;
import com.app.shanghai.metro.utils.ImageUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.UploadImageUtils;

import java.util.ArrayList;

import javax.inject.Inject;

@PerActivity
public class SuggestionEditPresenter extends SuggestionEditContact.Presenter {

    //阿里云OSS图片上传
    private OSS mOss;
    /**
     * Count of images uploaded so far in the current submission; it doubles as the index of the
     * next image to send.
     */
    private int mUpdateIndex = 0;
    /**
     * OSS object keys of the uploaded images, in upload order; they are attached to the request as
     * imgIdList.
     */
    private ArrayList<String> mUpImgIdList = new ArrayList<>();
    /**
     * Images of the current submission; set only when the list passed in is non-empty.
     */
    private ArrayList<ImageItem> mUpImageList;
    private DataService mDataService;
    /**
     * Request built at the start of a submission, completed with image keys and posted once the
     * uploads finish.
     */
    private SuggestionReq mSuggestionReq;

    @Inject
    SuggestionEditPresenter(DataService dataService) {
        mDataService = dataService;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void uploadSuggestInfo(String kindId, String suggestContent, String contactName,
                           String contactMobile, ArrayList<ImageItem> upImageList) {
        // Image ids start as null and are filled in just before posting.
        mSuggestionReq = new SuggestionReq(kindId, suggestContent, contactName, contactMobile, null);
        mUpdateIndex = 0;
        // A fresh list, rather than clearing, keeps keys from a previous submission out of this
        // one.
        mUpImgIdList = new ArrayList<>();
        // Loading stays visible until the post completes or a token, upload or post step fails.
        mView.showLoading();
        // With no images, the token and OSS steps are skipped and the request goes out with an
        // empty key list.
        if (upImageList == null || upImageList.size() == 0) {
            uploadSuggestInfo(mSuggestionReq);
        } else {
            //保存图片列表供上传
            mUpImageList = upImageList;
            getAccessKeyInfo();
        }
    }

    private void getAccessKeyInfo() {
        // Fetches short-lived credentials for OSS; a new client is built from them on each
        // submission that has images.
        mDataService.getOssToken(new BaseSubscriber<appOssTokenRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(appOssTokenRes appOssTokenRes) {
                if (mView != null) {
                    // Only errCode "9999" goes on to build the client; any other code hides
                    // loading and hands the code to ResultService.
                    if (TextUtils.equals("9999", appOssTokenRes.errCode)) {
                        if (!TextUtils.isEmpty(appOssTokenRes.accessKeyId)) {
                            //使用临时授权模式初始化的accessId，accessKey，token
                            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(appOssTokenRes.accessKeyId,
                                    appOssTokenRes.accessKeySecret, appOssTokenRes.securityToken);
                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
                            OSSLog.enableLog();
                            // The client targets UploadImageUtils.sEndpoint with the timeouts and
                            // retry settings above.
                            mOss = new OSSClient(mView.context(),
                                    UploadImageUtils.sEndpoint, credentialProvider, conf);
                            // This only starts the chain and returns before any upload finishes.
                            uploadImageInfo();
                        }
                    } else {
                        mView.hideLoading();
                        ResultService.handleErrorResult(mView.context(), appOssTokenRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }

    /**
     * 阿里图片上传
     */
    void uploadImageInfo() {
        // Image compression and the first request run off the token subscriber's thread.
        new Thread() {
            @Override
            public void run() {
                // Starts from index 0, since mUpdateIndex was reset when the submission began.
                asyncPutObjectFromLocalFile(mUpImageList.get(0).path);
            }
        }.start();
    }

    /**
     * 提交投诉建议
     *
     * @param suggestionReq
     */
    private void uploadSuggestInfo(SuggestionReq suggestionReq) {
        // Both callers pass mSuggestionReq, so setting the field here puts the keys on the request
        // being posted.
        mSuggestionReq.imgIdList = mUpImgIdList;
        mDataService.suggestionAddsuggestionPost(suggestionReq, new BaseSubscriber<SuggestionSaveRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onNext(SuggestionSaveRes stationBaseRes) {
                if (mView != null) {
                    mView.hideLoading();
                    // On "9999" the view gets the server's errMsg as its success text.
                    if (TextUtils.equals("9999", stationBaseRes.errCode)) {
                        mView.uploadSuccess(stationBaseRes.errMsg);
                    } else {
                        ResultService.handleErrorResult(mView.context(), stationBaseRes.errCode);
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        });
    }

    public void asyncPutObjectFromLocalFile(String mPath) {
        // When every image has been sent the call does nothing. The path must contain a dot, since
        // lastIndexOf returns -1 otherwise and substring(0, -1) throws.
        if (mUpdateIndex != mUpImageList.size()) {
            // Inserts a yyyyMMddHHmmss stamp before the extension, so /sd/pic.jpg becomes
            // /sd/pic<stamp>.jpg as the compressed file's name.
            String localDate = mPath.substring(0, mPath.lastIndexOf("."))
                    + DateUtils.getCurrentDate("yyyyMMddHHmmss")
                    + mPath.substring(mPath.lastIndexOf("."), mPath.length());
            // The compressed copy written under that name is what gets uploaded; the original path
            // only supplies the key's extension.
            String localCompressPath = ImageUtils.compressAndGenImage(mPath, localDate, 300, false);
            // A random UUID plus the original extension, e.g. <uuid>.jpg, is the object key in
            // bucket "shmetro". This key, not the local path, is what the server receives.
            final String objectKey = StringUtils.getUUID() + mPath.substring(mPath.lastIndexOf("."));
            //构造上传请求
            PutObjectRequest put = new PutObjectRequest("shmetro", objectKey, localCompressPath);
            // 异步上传时可以设置进度回调
            put.setProgressCallback((request, currentSize, totalSize) -> Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));
            // Callbacks arrive off the UI thread, so view work below is posted with runOnUiThread
            // on the context, which must be a SuggestionEditorAct.
            mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The key is added before the index moves, so mUpImgIdList.size() equals
                    // mUpdateIndex after each success.
                    mUpImgIdList.add(objectKey);
                    mUpdateIndex++;
                    // Uploads chain one by one. With 3 images, successes move the index to 1, 2
                    // and 3, starting images 1 and 2, and the third success posts the request on
                    // the UI thread.
                    if (mUpdateIndex < mUpImageList.size()) {
                        asyncPutObjectFromLocalFile(mUpImageList.get(mUpdateIndex).path);
                    } else if (mUpdateIndex == mUpImageList.size() && mView != null) {
                        ((SuggestionEditorAct) mView.context()).runOnUiThread(new Runnable() {
                            {
                                if (Boolean.FALSE) {
                                    Log.v("hackbyte ", ClassVerifier.class.toString());
                                }
                            }

                            @Override
                            public void run() {
                                if (mView != null) {
                                    uploadSuggestInfo(mSuggestionReq);
                                }
                            }
                        });
                    }
                    // Logged after the next upload or the post has already been scheduled.
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    // Either exception may be null, so each is logged only if present.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // A failure stops the chain with no next image and no post. Keys already
                    // uploaded stay in mUpImgIdList until the next submission resets it.
                    if (mView != null) {
                        ((SuggestionEditorAct) mView.context()).runOnUiThread(() -> {
                            // The view is checked again because it may detach between posting and
                            // running.
                            if (mView != null) {
                                mView.hideLoading();
                                ToastUtils.showToast("图片上传失败，请重新上传");
                            }
                        });
                    }
                }
            });
        }
    }
}
