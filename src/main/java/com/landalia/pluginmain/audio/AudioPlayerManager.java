/*
 * Plays a local audio file through one shared MediaPlayer. startPlay checks the path, reuses or
 * creates the player, and prepares it asynchronously. Once prepared it starts playback and reports
 * the duration to the registered listener. stopPlay stops and releases the player and clears it,
 * so the next startPlay builds a new one.
 */
package com.landalia.pluginmain.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.landalia.pluginmain.MyApplication;

import java.io.File;
import java.io.IOException;

public class AudioPlayerManager {

    private static final String TAG = "AudioPlayerManager";
    //单例模式
    public static AudioPlayerManager mInstance;
    //播放器播放录音
    private MediaPlayer mMediaPlayer;

    private IAudioPlayerListener mIAudioPlayerListener;

    public static synchronized AudioPlayerManager getInstance() {
        if (mInstance == null) {
            mInstance = new AudioPlayerManager();
        }
        return mInstance;
    }

    /**
     * 开始播放音频
     */
    public void startPlay(String filePath) {

        // A null or empty path, or a file that does not exist, returns silently without calling
        // the listener.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        // reset returns an existing player to the idle state. setDataSource is only allowed from
        // that state and would otherwise throw IllegalStateException.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            //上一次播放未停止时，先回到初始状态再设置新的数据源
            mMediaPlayer.reset();
        }

        //指定音频流的类型
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mMediaPlayer.setDataSource(MyApplication.getContext(), Uri.fromFile(file));
            //通过异步的方式装载媒体资源
            mMediaPlayer.prepareAsync();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    //回调音频时长
                    if (mIAudioPlayerListener != null) {
                        // getDuration reports milliseconds. The listener is read at preparation
                        // time, so setting it after startPlay still takes effect for the current
                        // file.
                        mIAudioPlayerListener.onDurationCallBack(mMediaPlayer.getDuration());
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setmIAudioPlayerListener(IAudioPlayerListener audioPlayerListener) {
        this.mIAudioPlayerListener = audioPlayerListener;
    }

    /**
     * stop is called only while playing, but release runs in every case. Setting the field to null
     * keeps a later startPlay from touching a released player.
     */
    public void stopPlay() {

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }

}
