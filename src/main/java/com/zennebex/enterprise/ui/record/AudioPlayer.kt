package com.zennebex.enterprise.ui.record

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log

/**
 * Plays one clip at a time from a file path or a URL. pause and resume follow the screen.
 */
class AudioPlayer {

    private var player: MediaPlayer? = null
    private var onFinish: (() -> Unit)? = null
    private var pausedByScreen = false

    /**
     * Drops any clip still playing (without its onFinish), then plays path. onFinish runs once
     * when the clip ends, fails or is stopped.
     */
    fun play(path: String, onFinish: () -> Unit) {
        release()
        this.onFinish = onFinish
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.setOnCompletionListener { stop() }
            mediaPlayer.setOnErrorListener { _, what, extra ->
                Log.e(TAG, "play error $what/$extra: $path")
                stop()
                true
            }
            // Prepared off the main thread, since a URL must be fetched first.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Log.e(TAG, "play $path", e)
            stop()
        }
    }

    fun pause() {
        val mediaPlayer = player ?: return
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                pausedByScreen = true
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "pause", e)
        }
    }

    /**
     * Continues only a clip that pause stopped.
     */
    fun resume() {
        val mediaPlayer = player ?: return
        if (!pausedByScreen) return
        pausedByScreen = false
        try {
            mediaPlayer.start()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "resume", e)
        }
    }

    fun stop() {
        release()
        val finish = onFinish
        onFinish = null
        finish?.invoke()
    }

    private fun release() {
        val mediaPlayer = player
        player = null
        pausedByScreen = false
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
            } catch (e: IllegalStateException) {
                Log.e(TAG, "stop", e)
            }
            mediaPlayer.release()
        }
    }

    companion object {
        private const val TAG = "AudioPlayer"
    }
}
