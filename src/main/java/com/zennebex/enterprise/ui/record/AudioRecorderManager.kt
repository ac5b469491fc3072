package com.zennebex.enterprise.ui.record

import android.media.MediaRecorder
import android.util.Log
import com.zennebex.enterprise.CacheDirectory
import java.io.File

/**
 * One microphone recorder for the app. Each recording goes to a new AMR file in the cache
 * directory; filePath names the latest one.
 */
class AudioRecorderManager private constructor() {

    private var recorder: MediaRecorder? = null

    /**
     * The file of the latest recording, empty before the first one.
     */
    var filePath: String = ""
        private set

    /**
     * Starts a new recording and calls onStart once the microphone records. If the recorder
     * cannot start, onStart is not called and no file is kept.
     */
    fun startRecording(onStart: () -> Unit) {
        // A recording still running is dropped before the next one starts.
        cancel()
        val file = File(CacheDirectory.getCachePath(), "voice_${System.currentTimeMillis()}.amr")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            Log.e(TAG, "startRecording", e)
            mediaRecorder.release()
            file.delete()
            return
        }
        recorder = mediaRecorder
        filePath = file.absolutePath
        onStart()
    }

    /**
     * Stops and keeps the file. A recorder stopped right after start has no audio: its file is
     * deleted.
     */
    fun stopRecording() {
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            Log.e(TAG, "stopRecording", e)
            File(filePath).delete()
        } finally {
            mediaRecorder.release()
        }
    }

    /**
     * Stops the recording and deletes its file.
     */
    fun cancel() {
        if (recorder == null) return
        stopRecording()
        File(filePath).delete()
    }

    /**
     * The loudest level since the last call, from 1 to maxLevel; 0 when nothing is recording.
     */
    fun getAmplitudeLevel(maxLevel: Int): Int {
        val mediaRecorder = recorder ?: return 0
        return try {
            // getMaxAmplitude ranges 0..32767.
            (maxLevel * mediaRecorder.maxAmplitude / 32768 + 1).coerceAtMost(maxLevel)
        } catch (e: Exception) {
            0
        }
    }

    companion object {
        private const val TAG = "AudioRecorderManager"

        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioRecorderManager() }

        @JvmStatic
        fun getInstance(): AudioRecorderManager = sharedInstance
    }
}
