package com.landalia.pluginmain.audio;

/*
 * Description:音频播放回调
 */
public interface IAudioPlayerListener {

    /**
     * 音频播放时长
     * @param duration 时长
     */
    void onDurationCallBack(int duration);
}
