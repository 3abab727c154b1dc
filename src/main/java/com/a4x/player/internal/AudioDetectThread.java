/*
 * Runs an audio self-test or detection pass on its own thread, driven by two flags set at
 * construction. Each branch first tells the peer connection whether test mode is on, passing the
 * detection flag along. Only when test mode is off and detection is on does it analyse a PCM file
 * in the app's private directory. It then writes the measured value, the expected values and a
 * pass/fail flag to a timestamped text file in that directory.
 */
package com.a4x.player.internal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

final class AudioDetectThread extends Thread {
    final MediaPlayerImpl player;
    final Boolean testAudio;
    final Boolean detectAudio;
    final double expectedAmplitude;
    final double threshold;

    AudioDetectThread(MediaPlayerImpl player, Boolean _testAudio, Boolean _detectAudio, double _expectedAmplitude, double _threshold) {
        this.player = player;
        this.testAudio = _testAudio;
        this.detectAudio = _detectAudio;
        this.expectedAmplitude = _expectedAmplitude;
        this.threshold = _threshold;
    }

    @Override
    public void run() {
        double result;

        // Test mode only switches the peer connection into audio test; this branch does no
        // analysis and writes no result file.
        if (this.testAudio) {
            this.player.peerConnection.setAudioTest((Boolean) true, detectAudio);
        } else {
            this.player.peerConnection.setAudioTest((Boolean) false, detectAudio);
            if (detectAudio) {
                result = AudioDetect.detect(48000, 1000, MediaCodecUtils.getAppPrivateDir() + "/detect_48k_16bit_ch1.pcm");

                LiveSdkLogger.d("MediaPlayer", "=====audiodetect, result=" + result);

                // 在用户目录下生成检查结果
                long millify = System.currentTimeMillis() / 1000;
                // The name carries the time in whole seconds, so two runs within the same second
                // share one path and the later FileWriter overwrites the earlier result.
                String path = MediaCodecUtils.getAppPrivateDir() + "/audio_detect_result_" + millify + ".txt";
                Writer writer = null;
                try {
                    File f = new File(path);
                    if (!f.exists()) {
                        f.createNewFile();
                    }
                    writer = new FileWriter(f);
                    double diff = Math.abs(result - this.expectedAmplitude);
                    // Passes (1) when the measured value lies within threshold of the expected
                    // one, bounds included; e.g. expected 0.5 and threshold 0.1 give diagnose 1
                    // for result 0.58 (diff 0.08) and 0 for result 0.65 (diff 0.15).
                    int diagnose = diff <= this.threshold ? 1 : 0;
                    String data = String.format("amplitude=%f\nthreshold=%f\nresult=%f\ndiagnose=%d", this.expectedAmplitude, this.threshold, result, diagnose);
                    writer.write(data);    // 写入信息
                    LiveSdkLogger.d("MediaPlayer", "======saveAudioDetectToFile, data=" + data);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    LiveSdkLogger.e("MediaPlayer", "file io failed, path=" + path);
                    e.printStackTrace();
                } finally {
                    // The writer is null when opening the file failed, so there is nothing to
                    // flush or close in that case.
                    if (writer != null) {
                        try {
                            writer.flush();
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
