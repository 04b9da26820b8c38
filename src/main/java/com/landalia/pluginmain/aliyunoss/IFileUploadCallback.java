package com.landalia.pluginmain.aliyunoss;

public interface IFileUploadCallback {

    /**
     * 上传成功的回调
     *
     * @param serverUrl 文件上传到服务器后的一个访问url地址
     */
    void onUploadSuccess(String serverUrl);

    /**
     * 上传失败的回调
     *
     * @param errorCode  错误码
     * @param rawMessage 错误信息
     */
    void onUploadFailed(String errorCode, String rawMessage);

    /**
     * 上传进度
     *
     * @param currentSize 当前上传的字节数
     * @param totalSize   总文件大小
     */
    void onProgress(long currentSize, long totalSize);
}
