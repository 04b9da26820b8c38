/*
 * Records microphone audio to a timestamped AAC file in the public music folder, one recording at
 * a time. startRecord first ends any running recording. It then configures a MediaRecorder in the
 * order the recorder requires, starts it and reports onStart with the file path. stopRecord ends
 * the recording, deletes the file and reports onError if stopping fails, then always reports
 * onStop and clears the path and flag. Start, stop and listener setting are synchronized on the
 * single instance so they cannot interleave.
 */
package com.landalia.pluginmain.audio;

import android.media.MediaRecorder;
import android.text.format.DateFormat;
import android.util.Log;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Description:音频录制
 */
public class AudioRecordManager {

    private static final String TAG = "AudioRecordManager";

    //单例模式
    private static AudioRecordManager mInstance;

    //录制音频
    private MediaRecorder mMediaRecorder;

    //录制对应的路径
    private String mFilePath = "";

    /**
     * Set to true at the start of startRecord and reset only in the finally block of stopRecord.
     */
    private boolean isRecording = false;

    private IAudioRecordListener mIAudioRecordListener;

    private AudioRecordManager() {
    }

    //同步获取单例
    public static synchronized AudioRecordManager getInstance() {

        if (mInstance == null) {
            mInstance = new AudioRecordManager();
        }

        return mInstance;
    }

    /**
     * 开始录音
     */
    public synchronized void startRecord(int maxSecondTime) {

        //保证录音单例化，首先关闭上次录制的声音
        if (isRecording) {
            // Stopping here fires onStop for the previous file before the new recording's onStart,
            // and leaves the recorder null so a fresh one is created below.
            stopRecord();
        }
        isRecording = true;

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        // The calls must run in this order: audio source before output format, encoder and output
        // file after the format, and prepare before start. Any other order makes MediaRecorder
        // throw IllegalStateException.
        try {
            //设置录音的声音来源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置录制成的音频文件的格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            //设置音频文件的编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            //公共媒体目录
            String publicMusicPath = FileUtil.getPublicMusicContainer(MyApplication.getContext()).getAbsolutePath();

            //时间命名
            String timeName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA))
                    + ".aac";

            mFilePath = publicMusicPath + File.separator + timeName;
            Log.d(TAG, "mFilePath = " + mFilePath);
            //设置录音的文件路径
            mMediaRecorder.setOutputFile(mFilePath);

            //设置最大录音时长
            mMediaRecorder.setMaxDuration(maxSecondTime * 1000);

            //录制之前准备
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();

            //录音开始的回调
            if (mIAudioRecordListener != null) {
                mIAudioRecordListener.onStart(mFilePath);
            }
        } catch (IllegalStateException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            if (mIAudioRecordListener != null) {
                mIAudioRecordListener.onError(e.getMessage());
            }
        } catch (IOException e) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            if (mIAudioRecordListener != null) {
                mIAudioRecordListener.onError(e.getMessage());
            }
        }
    }

    public synchronized void setmIAudioRecordListener(IAudioRecordListener listener) {
        mIAudioRecordListener = listener;
    }

    /**
     * 停止录音
     */
    public synchronized void stopRecord() {
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
        // example when it is stopped right after starting. A null recorder also lands in the catch
        // block as a NullPointerException.
        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;

        } catch (RuntimeException stopException) {
            Log.e(TAG, stopException.toString());
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }

            //删除没有录音的文件
            File file = new File(mFilePath);
            if (file.exists()) {
                file.delete();
            }
            //通知录制出错
            if (mIAudioRecordListener != null) {
                mIAudioRecordListener.onError(stopException.getMessage());
            }
        } finally {
            //录制停止的回调
            if (mIAudioRecordListener != null) {
                mIAudioRecordListener.onStop(mFilePath);
            }
            Log.i(TAG, "audio file path = " + mFilePath);
            //标示恢复
            isRecording = false;
            mFilePath = "";
        }
    }
}
