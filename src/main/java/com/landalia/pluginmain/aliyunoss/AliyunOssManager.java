/*
 * Keeps one shared OSS client for asynchronous upload and download. getInstance builds the single
 * instance on first use, and its constructor creates the client with an STS credentials provider
 * and fixed connection, concurrency and retry limits. uploadFile builds the object key with
 * ObjectKeyFactory and puts the local file into the bucket set in OssConfig. It reports progress,
 * the public URL (the bind URL followed by the key) or failure through IFileUploadCallback.
 * downloadFile fetches an object and reads its stream to the end without keeping the data.
 */
package com.landalia.pluginmain.aliyunoss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.landalia.pluginmain.MyApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description:阿里云对象存储管理
 */
public class AliyunOssManager {

    private static final String TAG = "AliyunOssManager";
    public static AliyunOssManager mInstance;

    private OSS oss;

    /**
     * 保证单例+同步
     *
     * @return 单例模式
     */
    public static synchronized AliyunOssManager getInstance() {
        if (mInstance == null) {
            mInstance = new AliyunOssManager();
        }
        return mInstance;
    }

    /**
     * Runs once per process through getInstance. The credentials provider fetches temporary
     * credentials from the STS server URL, so no access keys are stored here.
     */
    private AliyunOssManager() {

        OSSCredentialProvider credentialProvider;
        //使用自己的获取STSToken的类
        credentialProvider = new OSSAuthCredentialsProvider(OssConfig.STS_SERVER_URL);

        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 = 15000 ms for both the connect timeout and the socket read timeout.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        // With 2 retries a failing request is tried up to 3 times before onFailure fires.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();//调试配置

        oss = new OSSClient(MyApplication.getContext(), OssConfig.OSS_ENDPOINT, credentialProvider, conf);

    }


    /**
     * 上传文件
     *
     * @param type           上传的文件类型，需要根据不同的类型在不同的目录存放当前文件
     * @param uploadFilePath 需要上传的文件路径
     * @param callback       上传的回调
     */
    public void uploadFile(final @ObjectKeyFactory.ObjectKeyType int type, final String uploadFilePath, final IFileUploadCallback callback) {
        Log.i(TAG,"uploadFilePath = " + uploadFilePath);

        // A null or empty path returns before any request is made, and no callback method is
        // called, so the caller receives no success or failure notice.
        if (TextUtils.isEmpty(uploadFilePath)) {
            return;
        }
        // The key is computed once and captured by the callbacks, so the success URL names exactly
        // the stored object. Calling createObjectKey again would embed a different timestamp.
        final String objectKey = ObjectKeyFactory.createObjectKey(type, uploadFilePath);
        PutObjectRequest put = new PutObjectRequest(OssConfig.BUCKET_NAME, objectKey, uploadFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                callback.onProgress(currentSize, totalSize);
            }
        });

        // Returns immediately; the outcome arrives later through onSuccess or onFailure.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "UploadSuccess return body = " + result.getServerCallbackReturnBody());
                //上传成功拼接服务器访问url
                String serverUrl = OssConfig.OSS_BIND_URL + objectKey;

                Log.d(TAG, "server url = " + serverUrl);

                callback.onUploadSuccess(serverUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    callback.onUploadFailed(null, clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e(TAG, "ErrorCode = " + serviceException.getErrorCode());
                    Log.e(TAG, "RequestId = " + serviceException.getRequestId());
                    Log.e(TAG, "HostId = " + serviceException.getHostId());
                    Log.e(TAG, "RawMessage " + serviceException.getRawMessage());
                    callback.onUploadFailed(serviceException.getErrorCode(), serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * 下载文件，读取并丢弃内容
     */
    public void downloadFile() {
        GetObjectRequest get = new GetObjectRequest("<bucketName>", "<objectKey>");
        // The download outcome is only logged; no caller is notified of success or failure.
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                Log.d(TAG, "Content-Length = " + result.getContentLength());

                InputStream inputStream = result.getObjectContent();

                // Content is read in chunks of 2048 bytes until read returns -1, and each chunk is
                // overwritten by the next, so nothing is kept.
                byte[] buffer = new byte[2048];
                try {
                    while (inputStream.read(buffer) != -1) {
                        // 处理下载的数据
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the stream whether the loop ends normally or with
                    // an IOException.
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e(TAG, "ErrorCode = " + serviceException.getErrorCode());
                    Log.e(TAG, "RequestId = " + serviceException.getRequestId());
                    Log.e(TAG, "HostId = " + serviceException.getHostId());
                    Log.e(TAG, "RawMessage " + serviceException.getRawMessage());
                }
            }
        });
    }

}
