/*
 * Holder is one class whose constructor chooses a role, records it in kind, and stores that role's
 * state in the three untyped slots primary, secondary and tertiary. Each method casts the slots to
 * the types its own constructor stored, so a method only works on an instance built for it. The
 * roles include AES-CMAC tagging, a storage cipher whose AES key is wrapped with an RSA key,
 * choosing a stream extractor by sniffing, key-event routing with a redispatch fallback, an
 * event-channel listen/cancel protocol, widget measuring, Tink-style key and parameter builders,
 * and a name{key=value} text builder. Some roles pair two instances: setStreamHandler creates a
 * kind-19 Holder that reads its channel name and codec from the kind-20 Holder that made it.
 * append links kind-8 nodes to a kind-9 head, and toString walks that chain.
 */
package app.crypto;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.recyclerview.widget.o1_2;

import app.actions.TaggedAction;
import app.audio.AudioFormatSpec;
import app.audio.SoundProcessor;
import app.audio.SpeedProcessor;
import app.base.CacheKey;
import app.base.Failures;
import app.bytes.ByteOps;
import app.channel.EventSink;
import app.channel.IncomingSink;
import app.channel.MessageCodecs;
import app.channel.MessageHandler;
import app.channel.Messenger;
import app.channel.MethodCodec;
import app.channel.MethodCodecs;
import app.channel.StreamHandler;
import app.checks.StateChecks;
import app.collect.CollectionUtils;
import app.collect.ImmutableSeq;
import app.collect.RegularSeq;
import app.collect.SeqBuilder;
import app.collect.SeqIterator;
import app.data.ImmutableBytes;
import app.dispatch.SecurityErrors;
import app.draw.FrameScheduler;
import app.engine.EngineExecutor;
import app.events.EventHandler;
import app.extractor.ReaderInput;
import app.extractor.StreamExtractor;
import app.extractor.StreamExtractorFactory;
import app.graphics.Format;
import app.graphics.FrameListener;
import app.holders.ComposeTextFieldHolder;
import app.input.ChannelKeyResponder;
import app.input.HostView;
import app.input.KeyEventHost;
import app.input.KeyResponder;
import app.inputcontent.ContentInfo;
import app.layout.Node;
import app.layout.NodeSet;
import app.layout.NodeState;
import app.links.LinkSource;
import app.loading.LoadRequest;
import app.location.LocationState;
import app.mac.CmacKey;
import app.mac.CmacParameters;
import app.mac.HmacKey;
import app.mac.HmacParameters;
import app.mac.Variant;
import app.maps.KeyedMap;
import app.measure.Measurer;
import app.measuring.Measure;
import app.messaging.Reply;
import app.os.HandlerWrapper;
import app.os.Handlers;
import app.platform.Fips;
import app.platform.HandlerExecutor;
import app.playback.AudioOutput;
import app.playback.SilenceProcessor;
import app.playback.StreamEventCallback;
import app.player.OutputSink;
import app.player.UnreadableStreamException;
import app.pool.DeviceIdListener;
import app.pool.PlaybackSession;
import app.pool.PoolEntry;
import app.pool.ResourcePool;
import app.prf.PseudoRandomFunction;
import app.primitives.Engines;
import app.primitives.KeySizes;
import app.render.RenderCallback;
import app.responders.TextKeyResponder;
import app.softkeyboard.SoftKeyboardController;
import app.solver.Widget;
import app.solver.WidgetContainer;
import app.storage.RsaKeyCipher;
import app.support.SimpleFunction;
import app.tasks.ChannelWrapper;
import app.text.TextJoiner;
import app.ui.SideSheetController;
import app.upstream.DataReader;
import app.util.Texts;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Holder implements ContentInfo, LinkSource, PseudoRandomFunction, MessageHandler {
    public static Holder instance = null;
    /**
     * Selects the role. toString checks it, for kind 9, and no other shown method does.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Only sets kind. Kind 8 is used as a list node: primary holds a name, secondary a value and
     * tertiary the next node.
     */
    public Holder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The Messenger-and-name constructor comes through here with kind 20, leaving the messenger in
     * primary, the channel name in secondary and the method codec in tertiary. setStreamHandler
     * and onStreamRequest read those slots.
     */
    public Holder(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The caller's processors are copied first, followed by a new silence processor and a new
     * speed processor, so the array holds n + 2 entries. For example, 3 processors give a 5-slot
     * array with silence at index 3 and speed at index 4. secondary and tertiary keep direct
     * references to those two appended processors.
     */
    public Holder(SoundProcessor[] processors) {
        this.kind = 26;
        SilenceProcessor silenceProcessor = new SilenceProcessor();
        SpeedProcessor speedProcessor = new SpeedProcessor();
        // Speed and pitch start at 1.0, and all four formats start as NOT_SET, so no format is
        // configured until one is set.
        speedProcessor.speed = 1.0f;
        speedProcessor.pitch = 1.0f;
        AudioFormatSpec notSet = AudioFormatSpec.NOT_SET;
        speedProcessor.pendingInputFormat = notSet;
        speedProcessor.pendingOutputFormat = notSet;
        speedProcessor.inputFormat = notSet;
        speedProcessor.outputFormat = notSet;
        speedProcessor.outputBuffer = speedProcessor.buffer = SoundProcessor.EMPTY_BUFFER;
        speedProcessor.pendingOutputSampleRate = -1;
        int length = processors.length;
        SoundProcessor[] allProcessors = new SoundProcessor[length + 2];
        this.primary = allProcessors;
        System.arraycopy(processors, 0, allProcessors, 0, length);
        this.secondary = silenceProcessor;
        this.tertiary = speedProcessor;
        allProcessors[length] = silenceProcessor;
        allProcessors[length + 1] = speedProcessor;
    }

    /**
     * Kind 23. The getters and setters below all read and write fields of the scheduler's settings
     * object, which lives in tertiary.
     */
    public Holder(FrameScheduler scheduler) {
        this.kind = 23;
        this.tertiary = scheduler;
        this.primary = new TaggedAction(14, this);
    }

    /**
     * Kind 21. primary maps each LoadRequest to its CacheKey so that releaseRequest can find the
     * pool entry to release.
     */
    public Holder(ResourcePool pool, CacheKey cacheKey) {
        this.kind = 21;
        this.tertiary = pool;
        this.primary = new HashMap();
        this.secondary = cacheKey;
    }

    public Holder(Context context, LocationManager locationManager) {
        this.kind = 0;
        this.tertiary = new LocationState();
        this.primary = context;
        this.secondary = locationManager;
    }

    public Holder(StreamExtractorFactory factory) {
        this.kind = 6;
        this.primary = factory;
    }

    /**
     * Kind 9. secondary is a kind-8 sentinel head and tertiary is the tail. Both start as the same
     * node, so the first append links directly after the sentinel. toString starts at the
     * sentinel's next node, so the sentinel itself is never printed.
     */
    public Holder(String name) {
        this.kind = 9;
        this.secondary = new Holder(8, false);
        this.primary = name;
        this.tertiary = this.secondary;
    }

    /**
     * Kind 16. The controller becomes the handler of the accessibility channel, and the FlutterJNI
     * kept in secondary receives the semantics actions forwarded below.
     */
    public Holder(EngineExecutor executor, FlutterJNI flutterJNI) {
        this.kind = 16;
        SoftKeyboardController controller = new SoftKeyboardController(24, this);
        ChannelWrapper channel = new ChannelWrapper(executor, "flutter/accessibility", MessageCodecs.instance, null, 20);
        this.primary = channel;
        channel.setHandler(controller);
        this.secondary = flutterJNI;
    }

    public Holder(Messenger messenger, String name) {
        this(messenger, name, MethodCodecs.instance, 20);
    }

    /**
     * Kind 18. primary is the list refilled by collectTrackedFormats, secondary is one Measure
     * reused by every applyLayoutParams call, and tertiary is the root container that applyBounds
     * updates.
     */
    public Holder(WidgetContainer container) {
        this.kind = 18;
        this.primary = new ArrayList();
        this.secondary = new Measure();
        this.tertiary = container;
    }

    /**
     * Kind 4. primary holds two responders, one for the channel and one for text. secondary is the
     * set of events currently being redispatched, which dispatchToHandlers and handleKeyEvent
     * share. The new ComposeTextFieldHolder receives this instance as its value.
     */
    public Holder(KeyEventHost host) {
        this.kind = 4;
        this.secondary = new HashSet<>();
        this.tertiary = host;
        HostView hostView = (HostView) host;
        this.primary = new KeyResponder[]{new ChannelKeyResponder(hostView.getBinaryMessenger()),
                new TextKeyResponder(new SoftKeyboardController(hostView.getBinaryMessenger()))};
        new ComposeTextFieldHolder(hostView.getBinaryMessenger()).value = this;
    }

    /**
     * Kind 19. tertiary is the kind-20 channel holder, and secondary holds the current event sink.
     * A null sink means no stream is active.
     */
    public Holder(Holder holder, StreamHandler handler) {
        this.kind = 19;
        this.tertiary = holder;
        this.secondary = new AtomicReference(null);
        this.primary = handler;
    }

    /**
     * Kind 22. The context is held only through a WeakReference.
     */
    public Holder(PlaybackSession session, Context context) {
        this.kind = 22;
        this.tertiary = session;
        this.primary = new WeakReference(context);
        DeviceIdListener listener = new DeviceIdListener(this);
        this.secondary = listener;
        // Device-id change callbacks are delivered through a handler that the session clock
        // creates on the session's looper.
        HandlerWrapper handlerWrapper = session.clock.createHandler(session.looper, null);
        context.registerDeviceIdChangeListener(new HandlerExecutor(1, handlerWrapper), listener);
    }

    public Holder(AudioOutput output) {
        this.kind = 25;
        this.tertiary = output;
        // Stream event callbacks from the audio track run on this handler.
        Handler handler = Handlers.create(null);
        this.primary = handler;
        StreamEventCallback callback = new StreamEventCallback(this);
        this.secondary = callback;
        output.audioTrack.registerStreamEventCallback(new HandlerExecutor(2, handler), callback);
    }

    /**
     * Kind 12. The key length is validated first. The 16-byte zero block is then encrypted, p_2.l
     * is applied to the result to give secondary, and p_2.l is applied again to give tertiary.
     * compute uses secondary for a full last block and tertiary for a padded one.
     */
    public Holder(byte[] keyBytes) throws GeneralSecurityException {
        this.kind = 12;
        KeySizes.validateAes(keyBytes.length);
        this.primary = new SecretKeySpec(keyBytes, "AES");
        if (!Fips.isCompatible(1)) {
            SecurityErrors.fail("Can not use AES-CMAC in FIPS-mode.");
            // Because of this throw, construction never goes past the FIPS branch, even if fail
            // returns normally.
            throw null;
        }
        Cipher cipher = (Cipher) Engines.cipher.provider.getInstance("AES/ECB/NoPadding");
        // With ECB and no padding, one 16-byte block in gives one 16-byte block out.
        cipher.init(Cipher.ENCRYPT_MODE, (Key) this.primary);
        byte[] encryptedZero = cipher.doFinal(new byte[16]);
        byte[] firstSubkey = com.google.android.gms.internal.auth.p_2.l(encryptedZero);
        this.secondary = firstSubkey;
        this.tertiary = com.google.android.gms.internal.auth.p_2.l(firstSubkey);
    }

    /**
     * Kind 17 holds a concurrent queue and kind 24 holds an o1_2. Any other kind holds three
     * ComposeTextFieldHolders whose values are treated as NodeSets by hasPending, dispatchByPhase
     * and isOrphan.
     */
    public Holder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.primary = new ConcurrentLinkedQueue();
                break;
            case 24:
                this.primary = new o1_2(8);
                break;
            default:
                this.primary = new ComposeTextFieldHolder(9);
                this.secondary = new ComposeTextFieldHolder(9);
                this.tertiary = new ComposeTextFieldHolder(9);
                break;
        }
    }

    /**
     * Kind 14. A previously stored AES key is reused if it can be unwrapped. Otherwise a new key
     * is generated, wrapped with the RSA public key found under keyCipher's alias, and saved
     * Base64-encoded in SharedPreferences.
     */
    public Holder(Context context, RsaKeyCipher keyCipher) throws Exception {

        this.kind = 14;
        this.secondary = new SecureRandom();

        String wrappedKey = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE).getString(getPreferenceKey(), null);
        SharedPreferences.Editor edit = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE).edit();
        // One Cipher object is created here and reused by encrypt, which reinitializes it on every
        // call.
        this.primary = createCipher();

        if (wrappedKey != null) {
            try {
                byte[] decoded = Base64.decode(
                        wrappedKey,
                        Base64.DEFAULT);
                // The early return means nothing is written back when the stored key unwraps
                // successfully.
                this.tertiary = keyCipher.unwrap(decoded);
                return;
            } catch (Exception e) {
                // After an unwrap failure the constructor falls through and generates a new key,
                // and the stored entry is then replaced by that new key.
                Log.e("StorageCipher18Impl", "unwrap key failed", e);
            }
        }
        // 16 random bytes make a 128-bit AES key.
        byte[] keyBytes = new byte[16];
        ((SecureRandom) this.secondary).nextBytes(keyBytes);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        this.tertiary = secretKeySpec;
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before it can be queried, and the AndroidKeyStore provider
        // takes a null parameter here.
        keyStore.load(null);
        String alias = keyCipher.keyAlias;

        Certificate certificate = keyStore.getCertificate(alias);
        if (certificate == null) {
            // If there is no certificate, construction fails before any key is stored.
            throw new Exception(Texts.concat("No certificate found under alias: ", alias));
        }
        PublicKey publicKey = certificate.getPublicKey();
        if (publicKey == null) {
            throw new Exception(Texts.concat("No key found under alias: ", alias));
        }
        Cipher wrapCipher = keyCipher.getCipher();
        // The new AES key is wrapped with the RSA public key stored under the alias, using the
        // parameter spec from keyCipher.
        wrapCipher.init(Cipher.WRAP_MODE, publicKey, keyCipher.getParameterSpec());
        String encodedKey = Base64.encodeToString(
                wrapCipher.wrap(
                        (SecretKeySpec) this.tertiary),
                Base64.DEFAULT);

        // The value is saved under the same preference name that was read above, so the next
        // construction can unwrap it. apply writes asynchronously.
        edit.putString(getPreferenceKey(), encodedKey);
        edit.apply();
    }

    /**
     * Returns the fixed preference name under which the wrapped key is stored. Both the read and
     * the write in the constructor use it.
     */
    public String getPreferenceKey() {
        return "VGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK";
    }

    /**
     * With PKCS7 padding the ciphertext length is always a multiple of 16 bytes.
     */
    public Cipher createCipher() throws NoSuchAlgorithmException,
            NoSuchPaddingException {
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }

    /**
     * An extractor is chosen only once. Every call replaces the input in tertiary, but after an
     * extractor has been selected the method returns before sniffing or init again.
     */
    public void extractFrom(DataReader reader, Uri uri, Map<String, List<String>> headers, long position, long length, OutputSink output) throws IOException {

        ReaderInput input = new ReaderInput(reader, position, length);
        this.tertiary = input;
        if (this.secondary != null) {
            return;
        }

        StreamExtractor[] extractors = ((StreamExtractorFactory) this.primary).createExtractors(uri, headers);
        int count = extractors.length;
        SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
        CollectionUtils.checkNonnegative(count, "expectedSize");
        SeqBuilder failureDetails = new SeqBuilder(count);
        // When there is only one extractor it is taken without sniffing.
        if (extractors.length == 1) {
            this.secondary = extractors[0];
        } else {
            for (StreamExtractor extractor : extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.secondary = extractor;
                        // Resetting peekOffset after every sniff makes the next extractor peek
                        // from the same starting point.
                        input.peekOffset = 0;
                        break;
                    }
                    failureDetails.add(extractor.getFailureDetails());
                } catch (EOFException unused) {
                    // running out of data counts as a failed sniff
                } catch (Throwable throwable) {
                    // This check requires that a sniff that did not select an extractor has left
                    // the read position where it started. Before the exception is rethrown,
                    // peeking is reset.
                    StateChecks.check(this.secondary != null || input.position == position);
                    input.peekOffset = 0;
                    throw throwable;
                }
                StateChecks.check(this.secondary != null || input.position == position);
                input.peekOffset = 0;
            }
            // If no sniff succeeds, the exception message lists every extractor's name, joined
            // with ", ", and carries the failure details collected from each extractor.
            if (this.secondary == null) {
                StringBuilder message = new StringBuilder("None of the available extractors (");
                TextJoiner joiner = new TextJoiner(", ", 1);
                message.append(joiner.join(CollectionUtils.transform(ImmutableSeq.copyOf(extractors), new SimpleFunction(16))));
                message.append(") could read the stream.");
                // getClass throws NullPointerException when uri is null.
                uri.getClass();
                RegularSeq failures = failureDetails.build();
                throw new UnreadableStreamException(message.toString(), failures);
            }
        }
        ((StreamExtractor) this.secondary).init(output);
    }

    public RenderCallback getCallback() {
        return ((FrameScheduler) this.tertiary).settings.callback;
    }

    /**
     * Returns true when at least one of the three node sets is non-empty.
     */
    public boolean hasPending() {
        return !(((NodeSet) ((ComposeTextFieldHolder) this.primary).value).isEmpty() && ((NodeSet) ((ComposeTextFieldHolder) this.tertiary).value).isEmpty() && ((NodeSet) ((ComposeTextFieldHolder) this.secondary).value).isEmpty());
    }

    /**
     * The widget's dimension behaviors and current size are copied into the shared Measure, the
     * measurer fills in the measured values, and those values are written back to the widget. The
     * return value is the measurer's request for a solver pass.
     */
    public boolean applyLayoutParams(int strategy, Widget widget, Measurer measurer) {
        Measure measure = (Measure) this.secondary;
        int[] behaviors = widget.dimensionBehaviors;
        int[] matchDefaults = widget.matchDefaults;
        measure.horizontalBehavior = behaviors[0];
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = strategy;
        boolean horizontalMatch = measure.horizontalBehavior == 3;
        boolean verticalMatch = measure.verticalBehavior == 3;
        boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
        // A behavior of 3, combined with a positive ratio and a match default of 4, is measured as
        // behavior 1. For example, horizontal behavior 3 with ratio 1.5 and matchDefaults[0] == 4
        // is sent to the measurer as 1.
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        int baseline = measure.measuredBaseline;
        widget.baselineDistance = baseline;
        // This overwrites the flag set two lines earlier, so the final hasBaseline depends only on
        // the baseline. A baseline of 0 gives false even when measuredHasBaseline was true.
        widget.hasBaseline = baseline > 0;
        // The strategy is reset so that the reused Measure does not carry it into the next call.
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Fallback when no responder took the event. Only key-down events are handled. The left and
     * right arrows move the selection sideways and the up and down arrows move it vertically, with
     * Shift extending it.
     */
    public void handleKeyEvent(KeyEvent keyEvent) {
        HashSet<KeyEvent> redispatched = (HashSet) this.secondary;
        KeyEventHost host = (KeyEventHost) this.tertiary;
        if (host != null) {
            io.flutter.plugin.editing.j_2 textInput = ((HostView) host).textInputPlugin;
            boolean handled = false;
            InputConnection inputConnection;
            // Direct editing is attempted only when the text input accepts text and has an open
            // InputConnection.
            if (textInput.b.isAcceptingText() && (inputConnection = textInput.j) != null) {
                if (inputConnection instanceof io.flutter.plugin.editing.d_2) {
                    io.flutter.plugin.editing.d_2 adaptor = (io.flutter.plugin.editing.d_2) inputConnection;
                    SpannableStringBuilder editable = adaptor.d;
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                            handled = adaptor.d(true, keyEvent.isShiftPressed());
                        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            handled = adaptor.d(false, keyEvent.isShiftPressed());
                        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                            handled = adaptor.e(true, keyEvent.isShiftPressed());
                        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                            handled = adaptor.e(false, keyEvent.isShiftPressed());
                        } else if ((keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER && keyEvent.getKeyCode() != KeyEvent.KEYCODE_NUMPAD_ENTER) || (adaptor.e.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
                            int selectionStart = Selection.getSelectionStart(editable);
                            int selectionEnd = Selection.getSelectionEnd(editable);
                            int unicodeChar = keyEvent.getUnicodeChar();
                            // A negative selection, or a key whose unicode character is 0, is left
                            // unhandled. For example, with the selection at 2..5, typing x deletes
                            // 2..5, inserts x at 2 and puts the caret at 3.
                            if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                int min = Math.min(selectionStart, selectionEnd);
                                int max = Math.max(selectionStart, selectionEnd);
                                // The delete, insert and selection change are grouped in a single
                                // batch edit.
                                adaptor.beginBatchEdit();
                                if (min != max) {
                                    editable.delete(min, max);
                                }
                                editable.insert(min, String.valueOf((char) unicodeChar));
                                adaptor.setSelection(min + 1, min + 1);
                                adaptor.endBatchEdit();
                                handled = true;
                            }
                        } else {
                            adaptor.performEditorAction(adaptor.e.imeOptions & EditorInfo.IME_MASK_ACTION);
                            handled = true;
                        }
                    }
                } else {
                    // Connections of other types receive the raw key event.
                    handled = inputConnection.sendKeyEvent(keyEvent);
                }
            }
            // An unhandled event is marked in the shared set before it is redispatched to the root
            // view. When it returns through dispatchToHandlers it is removed there and passed on.
            // If it is still in the set afterwards, it never came back, so a warning is logged,
            // and the removal keeps the set from growing.
            if (!handled) {
                redispatched.add(keyEvent);
                ((HostView) host).getRootView().dispatchKeyEvent(keyEvent);
                if (redispatched.remove(keyEvent)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
                }
            }
        }
    }

    public void releaseRequest(LoadRequest request) {

        // Removing the mapping means a second release of the same request finds no key, and
        // getClass then throws NullPointerException.
        CacheKey cacheKey = (CacheKey) ((HashMap) this.primary).remove(request);
        cacheKey.getClass();
        PoolEntry entry = ((ResourcePool) this.tertiary).entries.get(cacheKey);
        if (entry != null) {
            // The reference count is decremented while holding the entry's lock.
            synchronized (entry) {
                entry.refCount--;
            }
        }
    }

    public void setCallback(RenderCallback callback) {
        ((FrameScheduler) this.tertiary).settings.callback = callback;
    }

    public void setFrameListener(FrameListener listener) {
        ((FrameScheduler) this.tertiary).settings.frameListener = listener;
    }

    /**
     * Accepts 16 or 32 bytes, and stores the size in bytes. The error message reports bits, so 24
     * is reported as a key size of 192.
     */
    public void setKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", size * 8));
        }
        this.primary = size;
    }

    public void setFormat(Format format) {
        ((FrameScheduler) this.tertiary).settings.format = format;
    }

    public void setDuration(long duration) {
        ((FrameScheduler) this.tertiary).settings.duration = duration;
    }

    /**
     * A null handler unregisters the channel. Any other handler is wrapped in a kind-19 Holder
     * bound to this channel holder.
     */
    public void setStreamHandler(StreamHandler handler) {
        String channelName = (String) this.secondary;
        ((Messenger) this.primary).setMessageHandler(channelName, handler == null ? null : new Holder(this, handler));
    }

    /**
     * The minimums are cleared while the width and height are set, then restored, with negative
     * minimums stored as 0. For example, -5 becomes 0 and 40 stays 40. The root container then
     * takes the optimization level and invalidates its measures.
     */
    public void applyBounds(WidgetContainer container, int optimizationLevel, int width, int height) {
        container.getClass();
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }

        WidgetContainer root = (WidgetContainer) this.tertiary;
        root.optimizationLevel = optimizationLevel;
        root.invalidateMeasures();
    }

    /**
     * The handler list is taken out of the map and this handler is removed from it. The list is
     * put back only if it is non-empty, so a key whose last handler is removed disappears from the
     * map.
     */
    public void removeHandler() {
        String eventName = (String) this.secondary;
        KeyedMap handlers = (KeyedMap) this.primary;
        List<EventHandler> list = (List) handlers.remove(eventName);
        if (list != null) {
            list.remove((EventHandler) this.tertiary);
        }

        if (list != null && !list.isEmpty()) {
            handlers.put(eventName, list);
        }
    }

    /**
     * The list is refilled with the children whose horizontal or vertical behavior is 3, and the
     * container's graph is marked dirty.
     */
    public void collectTrackedFormats(WidgetContainer container) {
        ArrayList tracked = (ArrayList) this.primary;
        tracked.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = container.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                tracked.add(widget);
            }
        }
        container.graph.dirty = true;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.primary;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    /**
     * Computes a CMAC by CBC-chaining AES over every block except the last, then encrypting the
     * last block XORed with the chain state. outputLength truncates the 16-byte tag. Because
     * blockCount is at least 1, empty input is handled as one padded block.
     */
    @Override
    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        if (!Fips.isCompatible(1)) {
            SecurityErrors.fail("Can not use AES-CMAC in FIPS-mode.");
            return null;
        }
        Cipher cipher = (Cipher) Engines.cipher.provider.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, (Key) this.primary);
        int blockCount = Math.max(1, (int) Math.ceil(data.length / 16.0d));
        byte[] lastBlock;
        // Example with 32 bytes: blockCount is 2 and the last block is full, so bytes 16..31 are
        // XORed with the first subkey. With 20 bytes, blockCount is also 2, but bytes 16..19 form
        // a 4-byte tail that is padded.
        if (blockCount * 16 == data.length) {
            lastBlock = ByteOps.xorRange(data, (blockCount - 1) * 16, (byte[]) this.secondary, 0, 16);
        } else {
            byte[] tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.length);
            if (tail.length >= 16) {
                Failures.raise("x must be smaller than a block.");
                return null;
            }
            // an incomplete last block is padded with 0x80 and masked with the second subkey
            byte[] padded = Arrays.copyOf(tail, 16);
            // -128 is the byte 0x80, placed right after the tail bytes. The remaining bytes of the
            // block stay zero.
            padded[tail.length] = -128;
            lastBlock = ByteOps.xor(padded, (byte[]) this.tertiary);
        }
        byte[] state = new byte[16];
        // The chain state starts at 16 zero bytes, and each full block is XORed into it before
        // being encrypted.
        for (int i = 0; i < blockCount - 1; i++) {
            state = cipher.doFinal(ByteOps.xorRange(state, 0, data, i * 16, 16));
        }
        return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, state)), outputLength);
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    /**
     * The value is appended as the text true or false under the given name.
     */
    public void putBoolean(String name, boolean value) {
        append(String.valueOf(value), name);
    }

    /**
     * Chooses the sets by ordinal. 0 adds the node to primary and tertiary, and 1 adds it to
     * secondary and tertiary. 2 adds it to tertiary if the node has a root, and to primary
     * otherwise. 3 adds it to tertiary if the node has a root, and to secondary otherwise. Any
     * other ordinal calls b_2.n() and adds the node nowhere.
     */
    public void dispatchByPhase(Node node, NodeState state) {
        ComposeTextFieldHolder primaryHolder = (ComposeTextFieldHolder) this.primary;
        ComposeTextFieldHolder secondaryHolder = (ComposeTextFieldHolder) this.secondary;
        ComposeTextFieldHolder tertiaryHolder = (ComposeTextFieldHolder) this.tertiary;
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (node.root != null) {
                            tertiaryHolder.add(node);
                            return;
                        } else {
                            secondaryHolder.add(node);
                            return;
                        }
                    }
                    com.stripe.android.payments.core.authentication.threeds2.b_2.n();
                    return;
                }
                if (node.root != null) {
                    tertiaryHolder.add(node);
                    return;
                } else {
                    primaryHolder.add(node);
                    return;
                }
            }
            secondaryHolder.add(node);
            tertiaryHolder.add(node);
            return;
        }
        primaryHolder.add(node);
        tertiaryHolder.add(node);
    }

    /**
     * Links a new kind-8 node after the current tail and makes it the new tail. For example,
     * appending 1 under "a" and then 2 under "b" to a holder named X makes toString return X{a=1,
     * b=2}.
     */
    public void append(Object value, String name) {
        Holder holder = new Holder(8, false);
        ((Holder) this.tertiary).tertiary = holder;
        this.tertiary = holder;
        holder.secondary = value;
        holder.primary = name;
    }

    /**
     * For listen, the new sink replaces any active one, and onCancel runs first if a sink was
     * already active. onListen then runs, and a failure clears the sink and replies with an error
     * envelope. For cancel, the sink is cleared, and onCancel runs only if a sink was active. Any
     * other method is answered with a null reply.
     */
    @Override
    public void onStreamRequest(ByteBuffer byteBuffer, Reply reply) {
        AtomicReference activeSink = (AtomicReference) this.secondary;
        StreamHandler handler = (StreamHandler) this.primary;
        Holder holder = (Holder) this.tertiary;
        String channelName = (String) holder.secondary;
        MethodCodec codec = (MethodCodec) holder.tertiary;
        String method = codec.decodeCall(byteBuffer).method;
        if (method.equals("listen")) {
            IncomingSink sink = new IncomingSink(this);
            // Because getAndSet is atomic, only one caller sees any given previous sink and
            // cancels it.
            if (((EventSink) activeSink.getAndSet(sink)) != null) {
                try {
                    handler.onCancel();
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + channelName, "Failed to close existing event stream", e);
                }
            }
            try {
                handler.onListen(sink);
                reply.reply(codec.encodeSuccessEnvelope(null));
                return;
            } catch (RuntimeException e) {
                activeSink.set(null);
                Log.e("EventChannel#" + channelName, "Failed to open event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                return;
            }
        }
        if (!method.equals("cancel")) {
            reply.reply(null);
            return;
        }
        if (((EventSink) activeSink.getAndSet(null)) != null) {
            try {
                handler.onCancel();
                reply.reply(codec.encodeSuccessEnvelope(null));
                return;
            } catch (RuntimeException e) {
                Log.e("EventChannel#" + channelName, "Failed to close event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                return;
            }
        }
        reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
    }

    /**
     * The checks run in order. Parameters and key bytes must both be present, their sizes must
     * match, and an ID must be given exactly when the variant uses a prefix. The output prefix is
     * empty for no-prefix. For legacy and crunchy it is a 0x00 byte followed by the big-endian ID,
     * so ID 0x01020304 gives 00 01 02 03 04. For Tink it is a 0x01 byte followed by the ID.
     */
    public CmacKey buildAesCmacKey() {
        if (((CmacParameters) this.primary) != null && ((ComposeTextFieldHolder) this.secondary) != null) {
            if (((CmacParameters) this.primary).keySizeBytes == ((ImmutableBytes) ((ComposeTextFieldHolder) this.secondary).value).data.length) {
                Variant variant = ((CmacParameters) this.primary).variant;
                Variant noPrefix = Variant.CMAC_NO_PREFIX;
                if (variant != noPrefix && this.tertiary == null) {
                    SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                // This branch is entered either when the variant uses a prefix and an ID is set,
                // or when the variant is no-prefix and no ID is set. Falling past it means a
                // no-prefix variant was given an ID.
                if (variant != noPrefix || this.tertiary == null) {
                    ImmutableBytes outputPrefix;
                    if (variant == noPrefix) {
                        outputPrefix = ImmutableBytes.copyOf(new byte[0]);
                    } else if (variant == Variant.CMAC_LEGACY || variant == Variant.CMAC_CRUNCHY) {
                        outputPrefix = ImmutableBytes.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.tertiary).intValue()).array());
                    } else {
                        if (variant != Variant.CMAC_TINK) {
                            SimpleFunction.failUnknown(((CmacParameters) this.primary).variant, "Unknown AesCmacParametersParameters.Variant: ");
                            return null;
                        }
                        outputPrefix = ImmutableBytes.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.tertiary).intValue()).array());
                    }
                    return new CmacKey((CmacParameters) this.primary, outputPrefix);
                }
                SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
            SecurityErrors.fail("Key size mismatch");
            return null;
        }
        SecurityErrors.fail("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Key size, tag size and variant are checked in that order. The first missing one is reported,
     * and null is returned.
     */
    public CmacParameters buildAesCmacParameters() {
        if (((Integer) this.primary) == null) {
            SecurityErrors.fail("key size not set");
        } else if (((Integer) this.secondary) == null) {
            SecurityErrors.fail("tag size not set");
        } else {
            if (((Variant) this.tertiary) != null) {
                return new CmacParameters((Integer) this.primary, (Integer) this.secondary, (Variant) this.tertiary);
            }
            SecurityErrors.fail("variant not set");
        }
        return null;
    }

    /**
     * Follows the same checks and prefix rules as buildAesCmacKey, using the HMAC variants.
     */
    public HmacKey buildHmacKey() {
        if (((HmacParameters) this.primary) != null && ((ComposeTextFieldHolder) this.secondary) != null) {
            if (((HmacParameters) this.primary).keySizeBytes == ((ImmutableBytes) ((ComposeTextFieldHolder) this.secondary).value).data.length) {
                Variant variant = ((HmacParameters) this.primary).variant;
                Variant noPrefix = Variant.HMAC_NO_PREFIX;
                if (variant != noPrefix && this.tertiary == null) {
                    SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (variant != noPrefix || this.tertiary == null) {
                    ImmutableBytes outputPrefix;
                    if (variant == noPrefix) {
                        outputPrefix = ImmutableBytes.copyOf(new byte[0]);
                    } else if (variant == Variant.HMAC_LEGACY || variant == Variant.HMAC_CRUNCHY) {
                        outputPrefix = ImmutableBytes.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.tertiary).intValue()).array());
                    } else {
                        if (variant != Variant.HMAC_TINK) {
                            SimpleFunction.failUnknown(((HmacParameters) this.primary).variant, "Unknown HmacParameters.Variant: ");
                            return null;
                        }
                        outputPrefix = ImmutableBytes.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.tertiary).intValue()).array());
                    }
                    return new HmacKey((HmacParameters) this.primary, outputPrefix);
                }
                SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
            SecurityErrors.fail("Key size mismatch");
            return null;
        }
        SecurityErrors.fail("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Returns true only when the node has a root and is in the primary or secondary set. The
     * tertiary set is not consulted.
     */
    public boolean isOrphan(Node node) {
        Node root = node.root;
        boolean noRoot = root == null;
        boolean queued = ((NodeSet) ((ComposeTextFieldHolder) this.primary).value).contains(node) || ((NodeSet) ((ComposeTextFieldHolder) this.secondary).value).contains(node);
        return (!noRoot) && (queued);
    }

    /**
     * Forwards to the FlutterJNI stored in secondary by the kind-16 constructor.
     */
    public void dispatchSemanticsAction(int action, io.flutter.view.e_2 target) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(action, target);
    }

    public void dispatchSemanticsActionWithArgs(int action, io.flutter.view.e_2 target, Serializable serializable) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(action, target, serializable);
    }

    /**
     * Each call draws a fresh random IV, and the output is the IV followed by the ciphertext. For
     * example, a 20-byte plaintext pads to 32 bytes of ciphertext, giving a 48-byte result.
     */
    public byte[] encrypt(byte[] plaintext) throws InvalidAlgorithmParameterException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {

        byte[] iv = new byte[getIvLength()];
        ((SecureRandom) this.secondary).nextBytes(iv);

        AlgorithmParameterSpec ivSpec = createIvSpec(iv);

        Cipher cipher = (Cipher) this.primary;
        cipher.init(Cipher.ENCRYPT_MODE, (Key) this.tertiary, ivSpec);

        byte[] encrypted = cipher.doFinal(plaintext);
        byte[] output = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
        return output;
    }

    public AlgorithmParameterSpec createIvSpec(byte[] iv) {
        return new IvParameterSpec(iv);
    }

    /**
     * Whoever decrypts must split off this many leading bytes as the IV.
     */
    public int getIvLength() {
        return 16;
    }

    public FrameListener getFrameListenerValue() {
        return ((FrameScheduler) this.tertiary).settings.frameListener;
    }

    /**
     * Returns -1 until extractFrom has stored an input.
     */
    public long getPosition() {
        ReaderInput input = (ReaderInput) this.tertiary;
        return input != null ? input.position : -1L;
    }

    public Format getFormatValue() {
        return ((FrameScheduler) this.tertiary).settings.format;
    }

    /**
     * Kind 9 produces name{key=value, ...}. A node without a name prints only its value.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.primary);
                builder.append('{');
                Holder holder = (Holder) ((Holder) this.secondary).tertiary;
                String separator = "";
                while (holder != null) {
                    Object value = holder.secondary;
                    builder.append(separator);
                    String name = (String) holder.primary;
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // An array is wrapped in a one-element array so that deepToString handles
                        // every array type, and the outer brackets are trimmed. For example,
                        // int[]{1, 2} prints as [1, 2].
                        String arrayText = Arrays.deepToString(new Object[]{value});
                        builder.append(arrayText, 1, arrayText.length() - 1);
                    }
                    holder = (Holder) holder.tertiary;
                    separator = ", ";
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public long getDuration() {
        return ((FrameScheduler) this.tertiary).settings.duration;
    }

    /**
     * An event found in the redispatch set is removed and returns false, so it continues through
     * normal view dispatch. Otherwise every responder receives the event with its own callback,
     * all sharing one controller, and the method returns true. With no responders, the fallback
     * handleKeyEvent runs directly.
     */
    public boolean dispatchToHandlers(KeyEvent keyEvent) {
        KeyResponder[] responders = (KeyResponder[]) this.primary;
        if (((HashSet) this.secondary).remove(keyEvent)) {
            return false;
        }
        if (responders.length > 0) {
            SideSheetController controller = new SideSheetController(this, keyEvent);
            for (KeyResponder responder : responders) {
                com.google.android.gms.internal.auth.t_2 callback = new com.google.android.gms.internal.auth.t_2(0);
                callback.r = controller;
                callback.q = false;
                responder.handleEvent(keyEvent, callback);
            }
            return true;
        }
        handleKeyEvent(keyEvent);
        return true;
    }
}
