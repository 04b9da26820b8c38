package com.landalia.pluginmain.audio;

/**
 * Description:音频录制
 */
public interface IAudioRecordListener {

    /**
     * 音频开始录制回调
     * @param filePath 音频路径
     */
    void onStart(String filePath);

    /**
     * 音频录制结束
     * @param filePath 音频路径
     */
    void onStop(String filePath);

    /**
     * 录制的过程中发生错误
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);
}
