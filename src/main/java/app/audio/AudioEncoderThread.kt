package app.audio

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.HandlerThread
import java.nio.ByteBuffer

/** Where encoded audio goes: opens a writer for one track. */
fun interface AudioSink {
    fun openWriter(track: Int): AudioWriter
}

/** Takes the encoded buffers of one track. */
fun interface AudioWriter {
    fun write(data: ByteBuffer, info: MediaCodec.BufferInfo)
}

/** What to encode: the output track of the sink. */
class EncodeRequest(@JvmField val track: Int)

/**
 * Thread that encodes PCM audio of [format] with the codec named [codecName] into [sink]. Set-up
 * fills [bytesPerMicrosecond], [codec] and [writer]; a failure goes to [fail], which records it and
 * ends the thread.
 */
class AudioEncoderThread(
    @JvmField val format: MediaFormat,
    @JvmField val codecName: String,
    @JvmField val sink: AudioSink,
    @JvmField val request: EncodeRequest,
) : HandlerThread("AudioEncoder") {
    @JvmField var bytesPerMicrosecond = 0f
    @JvmField var codec: MediaCodec? = null
    @JvmField var writer: AudioWriter? = null
    @JvmField var error: Exception? = null

    fun fail(e: Exception) {
        error = e
        quitSafely()
    }
}

/** Codec callback of [thread]: output goes to its writer, codec errors to [AudioEncoderThread.fail]. */
class EncoderCallback(private val thread: AudioEncoderThread) : MediaCodec.Callback() {
    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {}

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        codec.getOutputBuffer(index)?.let { thread.writer?.write(it, info) }
        codec.releaseOutputBuffer(index, false)
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) = thread.fail(e)

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {}
}
