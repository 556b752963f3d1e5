/*
 * Checks, under Robolectric, the many roles that the Holder class plays. Which constructor builds
 * a Holder decides its role: AES-CMAC and key builders, the secure-storage cipher, channel
 * handlers, key-event dispatch, extractor selection, audio and device-ID callbacks, pool release,
 * constraint measuring, node sets and small helpers. Each test builds a Holder, drives it through
 * its public methods and inspects its primary, secondary and tertiary slots. The meaning of those
 * slots depends on the role. The hex helpers turn bytes into strings, so byte results can be
 * compared with assertEquals.
 */
package app.crypto

import android.content.ClipDescription
import android.content.Context
import android.location.LocationManager
import android.media.AudioTrack
import android.net.Uri
import android.os.Looper
import android.text.*
import android.view.KeyEvent
import android.view.inputmethod.*
import androidx.recyclerview.widget.o1_2
import app.audio.*
import app.base.CacheKey
import app.channel.*
import app.data.ImmutableBytes
import app.draw.FrameScheduler
import app.engine.EngineExecutor
import app.events.EventHandler
import app.extractor.*
import app.graphics.*
import app.holders.ComposeTextFieldHolder
import app.input.*
import app.layout.*
import app.loading.LoadRequest
import app.location.LocationState
import app.mac.*
import app.maps.KeyedMap
import app.measure.*
import app.measuring.*
import app.messaging.Reply
import app.os.Clock
import app.playback.*
import app.player.*
import app.pool.*
import app.render.RenderCallback
import app.softkeyboard.SoftKeyboardController
import app.solver.*
import app.storage.RsaKeyCipher
import com.google.android.gms.internal.auth.t_2
import devicekeystore.AndroidKeyStoreProvider
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.editing.d_2
import io.flutter.view.e_2
import java.io.EOFException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.*
import java.util.concurrent.*
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.function.ThrowingRunnable
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HolderTest {
    /**
     * Parses two hex digits per byte; the size is length / 2, so an odd-length string drops its
     * last digit.
     */
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    private fun hexOf(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
    /**
     * Flips the buffer so that what was written is read from the start, then hex-encodes it; a
     * null reply stays null, which tells an unanswered message apart from an empty one.
     */
    private fun hx(b: ByteBuffer?) = b?.let { ByteArray(it.flip().remaining()).also { r -> it.get(r) } }?.let(::hexOf)
    private fun app(): Context = RuntimeEnvironment.getApplication()
    /**
     * Asserts both the exception type and its exact message.
     */
    private fun fails(type: Class<out Throwable>, message: String, r: ThrowingRunnable) =
        assertEquals(message, assertThrows(type, r).message)


    @Test
    fun aesCmacMatchesRfc4493() {
        // Builds the PRF from a 16-byte key; the two subkeys it derives sit in secondary and
        // tertiary and are checked against known values.
        val prf = Holder(hex("2b7e151628aed2a6abf7158809cf4f3c"))
        assertEquals("fbeed618357133667c85e08f7236a8de", hexOf(prf.secondary as ByteArray))
        assertEquals("f7ddac306ae266ccf90bc11ee46d513b", hexOf(prf.tertiary as ByteArray))
        val msg = hex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51" +
            "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710")
        // The inputs are an empty message, one full 16-byte block, 40 bytes (two and a half
        // blocks) and 64 bytes (four blocks), so both the padded and the unpadded final-block
        // paths run.
        assertEquals("bb1d6929e95937287fa37d129b756746", hexOf(prf.compute(ByteArray(0), 16)))
        assertEquals("070a16b46b4d4144f79bdd9dd04a287c", hexOf(prf.compute(msg.copyOf(16), 16)))
        assertEquals("dfa66747de9ae63030ca32611497c827", hexOf(prf.compute(msg.copyOf(40), 16)))
        assertEquals("51f0bebf7e3b9d92fc49741779363cfe", hexOf(prf.compute(msg, 16)))
        // A shorter output is the leading bytes of the full tag: the 8-byte result is the first
        // half of the 16-byte one.
        assertEquals("51f0bebf7e3b9d92", hexOf(prf.compute(msg, 8)))
        // 17 is one more than the 16-byte block, the largest output allowed.
        fails(InvalidAlgorithmParameterException::class.java, "outputLength too large, max is 16 bytes") { prf.compute(msg, 17) }
        // 24 bytes is 192 bits; the message states bits, exactly as KeySizes.validateAes formats
        // it.
        fails(InvalidAlgorithmParameterException::class.java,
            "invalid key size 192; only 128-bit and 256-bit AES keys are supported") { Holder(ByteArray(24)) }
    }

    @Test
    fun cmacParametersBuilderChecksInOrder() {
        // A fresh parameters builder; build names the first unset field, checked in the order key
        // size, tag size, variant.
        val b = Holder(0, false)
        fails(GeneralSecurityException::class.java, "key size not set") { b.buildAesCmacParameters() }
        b.setKeySize(32)
        fails(GeneralSecurityException::class.java, "tag size not set") { b.buildAesCmacParameters() }
        // Tag size and variant are written straight into the secondary and tertiary slots, while
        // the key size goes through setKeySize into primary.
        b.secondary = 16
        fails(GeneralSecurityException::class.java, "variant not set") { b.buildAesCmacParameters() }
        b.tertiary = Variant.CMAC_TINK
        val p = b.buildAesCmacParameters()
        assertEquals("32 16 CMAC_TINK", "${p.keySizeBytes} ${p.tagSizeBytes} ${p.variant}")
        // This message starts with a capital I, unlike the one from KeySizes.validateAes; the
        // rejected 24 leaves the stored 32 in place.
        fails(InvalidAlgorithmParameterException::class.java,
            "Invalid key size 192; only 128-bit and 256-bit AES keys are supported") { b.setKeySize(24) }
        assertEquals(32, b.primary)
    }

    /**
     * Makes a key builder from parameters, key bytes of the given length and an optional ID
     * requirement.
     */
    private fun keyBuilder(params: Any, keyLength: Int, id: Int?) =
        Holder(params, ComposeTextFieldHolder(0).apply { value = ImmutableBytes.copyOf(ByteArray(keyLength)) }, id, 0)

    /**
     * Picks the CMAC or HMAC builder by the variant's name, builds a 16-byte key and returns its
     * tag prefix as hex.
     */
    private fun prefix(v: Variant, id: Int?): String = hexOf(
        if (v.name.startsWith("CMAC")) keyBuilder(CmacParameters(16, 16, v), 16, id).buildAesCmacKey().outputPrefix.data
        else keyBuilder(HmacParameters(16, v), 16, id).buildHmacKey().outputPrefix.data)

    @Test
    fun cmacAndHmacKeysGetTheirOutputPrefix() {
        for (type in listOf("CMAC_", "HMAC_")) {
            assertEquals("", prefix(Variant.valueOf(type + "NO_PREFIX"), null))
            // Worked number: ID 258 is 0x102, written as the four big-endian bytes 00000102 after
            // a 00 lead for CMAC LEGACY or HMAC CRUNCHY; TINK uses a 01 lead, and NO_PREFIX gives
            // no bytes.
            assertEquals("0000000102", prefix(Variant.valueOf(type + if (type == "CMAC_") "LEGACY" else "CRUNCHY"), 258))
            assertEquals("0100000102", prefix(Variant.valueOf(type + "TINK"), 258))
        }
        val tink = CmacParameters(32, 16, Variant.CMAC_TINK)
        // The key keeps the very parameters object it was given.
        assertSame(tink, keyBuilder(tink, 32, 1).buildAesCmacKey().parameters)
    }

    @Test
    fun keyBuildersRefuseBadInput() {
        val gse = GeneralSecurityException::class.java
        // Null parameters and key material fail before anything else is checked.
        fails(gse, "Cannot build without parameters and/or key material") { Holder(null, null, 1, 0).buildHmacKey() }
        // The parameters ask for 32 bytes, but the key material has 16.
        fails(gse, "Key size mismatch") { keyBuilder(CmacParameters(32, 16, Variant.CMAC_TINK), 16, 1).buildAesCmacKey() }
        // A TINK variant requires an ID, and NO_PREFIX must have none; each mismatch gets its own
        // message.
        fails(gse, "Cannot create key without ID requirement with parameters with ID requirement") { prefix(Variant.CMAC_TINK, null) }
        fails(gse, "Cannot create key with ID requirement with parameters without ID requirement") { prefix(Variant.HMAC_NO_PREFIX, 7) }
        // A variant from the other family reaches the unknown-variant error, whose message is a
        // prefix followed by the variant's name.
        fails(IllegalStateException::class.java, "Unknown AesCmacParametersParameters.Variant: HMAC_TINK") {
            keyBuilder(CmacParameters(16, 16, Variant.HMAC_TINK), 16, 1).buildAesCmacKey()
        }
        fails(IllegalStateException::class.java, "Unknown HmacParameters.Variant: CMAC_LEGACY") {
            keyBuilder(HmacParameters(16, Variant.CMAC_LEGACY), 16, 1).buildHmacKey()
        }
    }


    @Test
    fun storageCipherKeepsOneWrappedKeyAndEncrypts() {
        // Must run before RsaKeyCipher, which asks for the AndroidKeyStore keystore type.
        AndroidKeyStoreProvider.install()
        val ctx = app()
        val prefs = ctx.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE)
        // Preference name under which the wrapped AES key is stored.
        val pref = "VGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK"
        val rsa = RsaKeyCipher(ctx)
        // Deletes the pair the constructor just made, so the next Holder fails and must leave the
        // preference unset.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(rsa.keyAlias)
        fails(Exception::class.java, "No certificate found under alias: " + rsa.keyAlias) { Holder(ctx, rsa) }
        assertNull(prefs.getString(pref, null))

        // With a fresh pair, the first Holder creates an AES key and stores it wrapped; a second
        // Holder unwraps the same key bytes and leaves the stored value unchanged.
        val key = Holder(ctx, RsaKeyCipher(ctx)).tertiary as Key
        val wrapped = prefs.getString(pref, null)
        val again = Holder(ctx, RsaKeyCipher(ctx))
        assertArrayEquals(key.encoded, (again.tertiary as Key).encoded)
        assertEquals(wrapped, prefs.getString(pref, null))
        // The output is a 16-byte IV followed by the ciphertext: 5 bytes of text pad to one
        // 16-byte block, 32 bytes in all, and decrypting that block under the IV gives the text
        // back.
        val out = again.encrypt("hello".toByteArray())
        assertEquals(32, out.size)
        val aes = Cipher.getInstance("AES/CBC/PKCS7Padding")
        aes.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(out, 0, 16))
        assertEquals("hello", String(aes.doFinal(out, 16, 16)))

        // A stored value that cannot be unwrapped is replaced: a new 16-byte key is made and a
        // different value is saved.
        prefs.edit().putString(pref, "AAAA").commit()
        assertEquals(16, (Holder(ctx, rsa).tertiary as Key).encoded.size)
        assertNotEquals("AAAA", prefs.getString(pref, null))
    }


    /**
     * Encodes a call without arguments as a 07 byte, one byte with the name's length, the name's
     * bytes and a closing 00.
     */
    private fun call(method: String) = ByteBuffer.wrap(hex("07%02x".format(method.length)) + method.toByteArray() + hex("00"))
    /**
     * Hex of the expected error reply: a fixed lead, one length byte, the message's bytes and a
     * closing 00.
     */
    private fun errorEnvelope(msg: String) = "0107056572726f7207%02x".format(msg.length) + hexOf(msg.toByteArray()) + "00"

    @Test
    fun eventChannelAnswersStreamRequests() {
        val messenger = EngineExecutor()
        val channel = Holder(messenger, "events")
        val log = mutableListOf<Any>()
        var failure: RuntimeException? = null
        // The handler logs each sink it receives and each cancel, and onListen throws the stored
        // failure once one is set.
        channel.setStreamHandler(object : StreamHandler {
            override fun onListen(sink: EventSink) {
                log.add(sink)
                failure?.let { throw it }
            }
            override fun onCancel() {
                log.add("cancel")
            }
        })
        val handler = messenger.handlers["events"]!!
        val replies = mutableListOf<String?>()
        val reply = Reply { replies.add(hx(it)) }
        // Worked sequence: listen, a second listen, cancel, a cancel with no stream running, then
        // an unknown method. The second listen first cancels the running stream, so the log reads
        // sink, cancel, sink, cancel. The extra cancel gets the error reply, and pause gets a null
        // reply.
        for (m in listOf("listen", "listen", "cancel", "cancel", "pause")) handler.onStreamRequest(call(m), reply)
        failure = RuntimeException("boom")
        // onListen adds its sink and then throws, so the reply carries the exception's message.
        // The stream does not count as active, so the following cancel is refused.
        handler.onStreamRequest(call("listen"), reply)
        handler.onStreamRequest(call("cancel"), reply)

        // Each sink handed out is tied to the handler registered for the channel.
        assertSame(handler, (log[0] as IncomingSink).owner)
        assertEquals(listOf(log[0], "cancel", log[2], "cancel", log[4]), log)
        val none = errorEnvelope("No active stream to cancel")
        assertEquals(listOf("0000", "0000", "0000", none, null, errorEnvelope("boom"), none), replies)
        // A malformed call throws instead of answering with an error reply.
        fails(IllegalArgumentException::class.java, "Method call corrupted") {
            handler.onStreamRequest(ByteBuffer.wrap(hex("070163000000")), reply)
        }
        // Setting no handler also removes the channel's entry from the messenger.
        channel.setStreamHandler(null)
        assertFalse(messenger.handlers.containsKey("events"))
    }

    @Test
    fun accessibilityChannelForwardsSemanticsActions() {
        val executor = EngineExecutor()
        val jni = mock(FlutterJNI::class.java)
        // Building the channel registers a handler under flutter/accessibility whose target is
        // this channel.
        val channel = Holder(executor, jni)
        assertSame(channel, (executor.handlers["flutter/accessibility"] as SoftKeyboardController).target)
        val node = e_2()
        // Both dispatch methods end in FlutterJNI.dispatchSemanticsAction, passing the argument
        // only when one is given.
        channel.dispatchSemanticsAction(3, node)
        channel.dispatchSemanticsActionWithArgs(4, node, "text")
        verify(jni).dispatchSemanticsAction(3, node)
        verify(jni).dispatchSemanticsAction(4, node, "text")
    }


    /**
     * A host view with a mocked input method manager and a field holding abc with b selected
     * (1..2); accepting sets what isAcceptingText reports.
     */
    private inner class Keyboard(accepting: Boolean) {
        val view = HostView(app(), EngineExecutor())
        val manager = view.keyboardManager
        val text = SpannableStringBuilder("abc")
        val info = EditorInfo()
        val adaptor = d_2(view, text, info)

        init {
            view.textInputPlugin.b = mock(InputMethodManager::class.java)
            `when`(view.textInputPlugin.b.isAcceptingText).thenReturn(accepting)
            view.textInputPlugin.j = adaptor
            Selection.setSelection(text, 1, 2)
        }

        /**
         * Gives the text, then the selection start..end; a reversed range such as 1..0 is a
         * selection running backwards.
         */
        fun state() = "$text ${Selection.getSelectionStart(text)}..${Selection.getSelectionEnd(text)}"
    }

    private fun down(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)

    @Test
    fun keyboardManagerEditsTextWhenNoResponderHandles() {
        val k = Keyboard(true)
        // No responder handles X, so the event reaches the field: the selected b is replaced and
        // the cursor lands after it, at 2.
        assertTrue(k.view.dispatchKeyEvent(down(KeyEvent.KEYCODE_X)))
        assertEquals("axc 2..2", k.state())
        // Left moves the cursor from 2 to 1.
        k.manager.handleKeyEvent(down(KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals("axc 1..1", k.state())
        // Shift+Right extends the selection from 1 to 2 instead of moving the cursor.
        k.manager.handleKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0, KeyEvent.META_SHIFT_ON))
        assertEquals("axc 1..2", k.state())
        // Up on a single line moves the selection end to the line start, 0, while the start stays
        // at 1.
        k.manager.handleKeyEvent(down(KeyEvent.KEYCODE_DPAD_UP))
        assertEquals("axc 1..0", k.state())
        // The extra flag bit means the action must be masked out of imeOptions; Enter then
        // performs DONE and leaves the text as it was.
        k.info.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        k.manager.handleKeyEvent(down(KeyEvent.KEYCODE_ENTER))
        assertEquals(EditorInfo.IME_ACTION_DONE, k.adaptor.action)
        assertEquals("axc 1..0", k.state())
    }

    @Test
    fun keyboardManagerWaitsForEveryResponder() {
        val k = Keyboard(true)
        val callbacks = mutableListOf<t_2>()
        // A responder that only records its callback, so the test answers in its place.
        val r = KeyResponder { _, cb -> callbacks.add(cb) }
        k.manager.primary = arrayOf(r, r)
        // dispatchToHandlers returns true at once, before any answer has arrived.
        assertTrue(k.manager.dispatchToHandlers(down(KeyEvent.KEYCODE_X)))
        callbacks[0].onKeyEventHandled(true)
        // One responder handled the event, so after both answers the text is unchanged.
        callbacks[1].onKeyEventHandled(false)
        assertEquals("abc 1..2", k.state())
        // Answering a second time through the same callback throws.
        fails(IllegalStateException::class.java, "The onKeyEventHandledCallback should be called exactly once.") {
            callbacks[1].onKeyEventHandled(false)
        }
        // With no responders there is nothing to wait for, so Y reaches the field at once and
        // replaces b.
        k.manager.primary = arrayOf<KeyResponder>()
        k.manager.dispatchToHandlers(down(KeyEvent.KEYCODE_Y))
        assertEquals("ayc 2..2", k.state())
    }

    @Test
    fun unhandledKeyIsResentOnceThroughTheRootView() {
        // The input method reports that it is not accepting text, so the field is left alone. The
        // event is handled without any log under KeyboardManager, and the manager's secondary set
        // ends empty.
        val k = Keyboard(false)
        k.manager.handleKeyEvent(down(KeyEvent.KEYCODE_X))
        assertTrue(ShadowLog.getLogsForTag("KeyboardManager").isEmpty())
        assertTrue((k.manager.secondary as Set<*>).isEmpty())
        assertEquals("abc 1..2", k.state())
    }


    @Test
    fun inputContentInfoReturnsWhatItWasGiven() {
        val (content, link) = Uri.parse("content://a/1") to Uri.parse("https://example.com/")
        val desc = ClipDescription("img", arrayOf("image/png"))
        // The holder returns each constructor argument unchanged, requestPermission does not
        // throw, and unwrap gives null.
        val info = Holder(content, desc, link, 0)
        info.requestPermission()
        assertEquals(listOf(content, desc, link, null), listOf(info.contentUri, info.description, info.linkUri, info.unwrap()))
    }


    /**
     * Test extractor: it counts its sniffs and records init calls. Each sniff peeks 5 bytes ahead
     * and then throws EOFException or returns accept.
     */
    open class Mp4Extractor : StreamExtractor {
        var accept = false
        var eof = false
        var sniffs = 0
        val inits = mutableListOf<OutputSink?>()

        override fun sniff(input: ReaderInput): Boolean {
            sniffs++
            input.peekOffset = 5
            if (eof) throw EOFException()
            return accept
        }

        /**
         * An anonymous subclass has no simple name, so its details read " details" and its name is
         * blank in the failure message.
         */
        override fun getFailureDetails(): Any = javaClass.simpleName + " details"

        override fun init(output: OutputSink?) {
            inits.add(output)
        }
    }

    /**
     * Behaves the same under another class name, so the two extractors can be told apart in
     * messages.
     */
    class TsExtractor : Mp4Extractor()

    /**
     * A Holder whose factory returns the given extractors in order.
     */
    private fun adapter(vararg e: StreamExtractor) = Holder(StreamExtractorFactory { _, _ -> arrayOf(*e) })

    @Test
    fun extractorSelectionSniffsInOrderAndInitsOnce() {
        val (mp4, ts) = Mp4Extractor() to TsExtractor().apply { accept = true }
        val adapter = adapter(mp4, ts)
        val out = object : OutputSink {}
        // position is -1 before any extraction; after a call it is that call's start position.
        assertEquals(-1L, adapter.position)
        // mp4 refuses and ts accepts, so ts is chosen and initialised with out; the peek made
        // while sniffing is reset, leaving peekOffset 0.
        adapter.extractFrom(null, Uri.EMPTY, null, 10, 100, out)
        assertEquals(10L, adapter.position)
        assertEquals(0, (adapter.tertiary as ReaderInput).peekOffset)
        // The second call at 50 reuses ts: no extractor sniffs again and init is not repeated.
        adapter.extractFrom(null, Uri.EMPTY, null, 50, 100, out)
        assertEquals(50L, adapter.position)
        assertEquals(listOf(1, 1, out), listOf(mp4.sniffs, ts.sniffs) + ts.inits)
        val only = Mp4Extractor()
        // With a single extractor nothing is sniffed; it is initialised directly.
        adapter(only).extractFrom(null, Uri.EMPTY, null, 0, 1, out)
        assertEquals(listOf(0, 1), listOf(only.sniffs, only.inits.size))

        ts.accept = false
        ts.eof = true
        // When every extractor fails, the message lists their simple names. ts throws EOFException
        // while sniffing and adds no details, so only the anonymous extractor, which returned
        // false, appears in failures.
        val e = assertThrows(UnreadableStreamException::class.java) {
            adapter(object : Mp4Extractor() {}, ts).extractFrom(null, Uri.EMPTY, null, 0, 1, null)
        }
        assertEquals("None of the available extractors (, TsExtractor) could read the stream.", e.message)
        assertEquals(listOf(" details"), e.failures)
        // A sniff that moves the read position instead of only peeking makes extraction fail with
        // IllegalStateException.
        val mover = object : Mp4Extractor() {
            override fun sniff(input: ReaderInput) = input.position++ < 0
        }
        assertThrows(IllegalStateException::class.java) { adapter(mover, ts).extractFrom(null, Uri.EMPTY, null, 0, 1, null) }
    }


    @Test
    fun audioChainAppendsSilenceAndNeutralSpeed() {
        // The chain keeps the caller's processors and appends a silence processor, then a speed
        // processor, in that order.
        val own = object : SoundProcessor {}
        val chain = Holder(arrayOf<SoundProcessor>(own))
        val speed = chain.tertiary as SpeedProcessor
        assertEquals(listOf(own, chain.secondary, speed), (chain.primary as Array<*>).toList())
        assertTrue(chain.secondary is SilenceProcessor)
        // The speed processor starts at speed and pitch 1.0, pending output rate -1, the NOT_SET
        // input format and an empty buffer.
        assertEquals("1.0 1.0 -1", "${speed.speed} ${speed.pitch} ${speed.pendingOutputSampleRate}")
        assertSame(AudioFormatSpec.NOT_SET, speed.pendingInputFormat)
        assertEquals(0, speed.buffer.capacity())
    }

    @Test
    fun audioTrackAndDeviceIdCallbacksRunOnTheirLoopers() {
        val track = mock(AudioTrack::class.java)
        // Wrapping the output registers the holder's stream-event callback on the track, together
        // with an executor that posts to the main looper; the task runs only once the looper is
        // idled.
        val events = Holder(AudioOutput(track))
        val executor = ArgumentCaptor.forClass(Executor::class.java)
        verify(track).registerStreamEventCallback(executor.capture(), same(events.secondary as AudioTrack.StreamEventCallback))
        var ran = false
        executor.value.execute { ran = true }
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)

        val context = mock(Context::class.java)
        val session = PlaybackSession(Clock(), Looper.getMainLooper())
        // The listener keeps the context through a weak reference and registers a device-ID
        // listener with an executor posting to the main looper; the posted ID 7 ends up in
        // session.deviceId.
        val listener = Holder(session, context)
        assertSame(context, (listener.primary as WeakReference<*>).get())
        val ids = listener.secondary as DeviceIdListener
        verify(context).registerDeviceIdChangeListener(executor.capture(), same(ids))
        executor.value.execute { ids.accept(7) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, session.deviceId)
    }

    @Test
    fun releaseRequestDropsOneReference() {
        val pool = ResourcePool()
        val key = CacheKey()
        val entry = PoolEntry().apply { refCount = 2 }
        pool.entries[key] = entry
        // Releasing a request looks up its key and takes one reference from that key's pool entry.
        val releaser = Holder(pool, key)
        val (a, b) = LoadRequest() to LoadRequest()
        val requests = releaser.primary as HashMap<Any, Any>
        requests += mapOf(a to key, b to key)
        // The count drops from 2 to 1, and a leaves the request map.
        releaser.releaseRequest(a)
        assertEquals(1, entry.refCount)
        // Releasing a request that is no longer tracked throws NullPointerException.
        assertThrows(NullPointerException::class.java) { releaser.releaseRequest(a) }
        pool.entries.clear()
        // When the pool no longer has the key, b is still removed but no count changes.
        releaser.releaseRequest(b)
        assertEquals(1, entry.refCount)
        assertTrue(requests.isEmpty())
    }


    @Test
    fun constraintMeasureBoundsAndTracking() {
        val root = WidgetContainer()
        val measure = Holder(root)
        // Both sides are MATCH_CONSTRAINT, with ratio 2 and horizontal match default 4.
        val w = Widget().apply { dimensionBehaviors[0] = 3; dimensionBehaviors[1] = 3; dimensionRatio = 2f; matchDefaults[0] = 4 }
        var seen = ""
        // With strategy 5, the measurer sees horizontal behaviour 1 (FIXED) while the vertical
        // stays 3, so that one side is handed over as fixed.
        assertTrue(measure.applyLayoutParams(5, w, Measurer { _, m ->
            seen = "${m.horizontalBehavior} ${m.verticalBehavior} ${m.measureStrategy}"
            m.measuredWidth = 40
            m.measuredHeight = 20
            m.measuredHasBaseline = true
            m.measuredNeedsSolverPass = true
        }))
        assertEquals("1 3 5", seen)
        // The measured 40x20 is applied, but the reported baseline is not copied to the widget;
        // afterwards the shared Measure's strategy is back to 0.
        assertEquals("40x20 false", "${w.width}x${w.height} ${w.hasBaseline}")
        assertEquals(0, (measure.secondary as Measure).measureStrategy)

        // applyBounds sets optimization level 2 and size 300x20, and marks the graph dirty.
        // Minimums are lifted while sizing, so the height 20 stays below the minimum height 40.
        // The negative minimum width comes back as 0.
        root.minWidth = -5
        root.minHeight = 40
        measure.applyBounds(root, 2, 300, 20)
        assertEquals("min not applied while sizing", "300x20 0,40", "${root.width}x${root.height} ${root.minWidth},${root.minHeight}")
        assertTrue(root.optimizationLevel == 2 && root.graph.dirty)

        // Only children with a MATCH_CONSTRAINT side are collected, in child order, and collecting
        // marks the graph dirty.
        val vertical = Widget().apply { dimensionBehaviors[1] = 3 }
        root.children.addAll(listOf(w, Widget(), vertical))
        root.graph.dirty = false
        measure.collectTrackedFormats(root)
        assertEquals(listOf(w, vertical), measure.primary)
        assertTrue(root.graph.dirty)
    }

    @Test
    fun composeNodeSetsFollowThePhase() {
        // Each of the four phases runs for a node with a root and for one without; where lists the
        // slots P, S and T whose set holds the node. Phase 0 puts the node in P and T, and phase 1
        // puts it in S and T. In later phases a rooted node goes only to T; otherwise phase 2 uses
        // P and phase 3 uses S.
        val inScope = Node().apply { root = Node() }
        for (phase in 0..3) for (n in listOf(inScope, Node())) {
            val sets = Holder(0)
            assertFalse(sets.hasPending())
            sets.dispatchByPhase(n, NodeState.values()[phase])
            assertTrue(sets.hasPending())
            val where = listOf(sets.primary to "P", sets.secondary to "S", sets.tertiary to "T")
                .filter { ((it.first as ComposeTextFieldHolder).value as NodeSet).contains(n) }.joinToString("") { it.second }
            val expected = if (phase == 0) "PT" else if (phase == 1) "ST" else if (n.root != null) "T" else if (phase == 2) "P" else "S"
            assertEquals("phase $phase", expected, where)
            // isOrphan holds only for a rooted node dispatched in phase 0 or 1.
            assertEquals(n.root != null && phase < 2, sets.isOrphan(n))
        }
    }


    @Test
    fun queueLruAndTwilightSlots() {
        // The integer chooses what primary holds: 17 makes a ConcurrentLinkedQueue, and 24 makes
        // an object whose maxSize is 8.
        assertTrue(Holder(17).primary is ConcurrentLinkedQueue<*>)
        assertEquals(8, (Holder(24).primary as o1_2).maxSize())
        val lm = app().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The context and location manager are kept as given, with a LocationState in tertiary.
        val twilight = Holder(app(), lm)
        assertEquals(listOf(app(), lm), listOf(twilight.primary, twilight.secondary))
        assertTrue(twilight.tertiary is LocationState)
    }

    @Test
    fun toStringHelperListsNamedValues() {
        // Entries print as name=value: an int array prints its elements, null prints as null, and
        // a value without a name prints on its own.
        val helper = Holder("Foo")
        helper.putBoolean("a", true)
        helper.append(intArrayOf(1, 2), "b")
        helper.append(null, "c")
        helper.append("v", null)
        assertEquals("Foo{a=true, b=[1, 2], c=null, v}", helper.toString())
        // With no entries, the output is the name followed by empty braces.
        assertEquals("Foo{}", Holder("Foo").toString())
    }

    @Test
    fun frameSchedulerSettingsRoundTrip() {
        val scheduler = FrameScheduler()
        // Values set through the holder read back, and duration is also written to the scheduler's
        // own settings as a long.
        val settings = Holder(scheduler)
        val callback = object : RenderCallback {}
        val listener = object : FrameListener {}
        val format = Format()
        settings.callback = callback
        settings.setFrameListener(listener)
        settings.setFormat(format)
        settings.duration = 42
        assertEquals(listOf(callback, listener, format, 42L, 42L), listOf(settings.callback,
            settings.frameListenerValue, settings.formatValue, settings.duration, scheduler.settings.duration))
    }

    @Test
    fun removeHandlerDropsEmptiedLists() {
        val (h1, h2) = object : EventHandler {} to object : EventHandler {}
        val map = KeyedMap()
        map["k"] = mutableListOf(h1, h2)
        // Removing one handler leaves the others in place, removing the last one drops the key,
        // and removing under an absent key changes nothing.
        Holder(map, "k", h1, 0).removeHandler()
        assertEquals(listOf(h2), map["k"])
        Holder(map, "k", h2, 0).removeHandler()
        assertFalse(map.containsKey("k"))
        Holder(map, "k", h2, 0).removeHandler()
        assertTrue(map.isEmpty())
    }
}
