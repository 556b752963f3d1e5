/*
 * Implements one two-argument callback whose behaviour is chosen by the integer `kind` fixed at
 * construction, applied to the object in `target`. The first three kinds handle runtime
 * bookkeeping: recording observers for a tracker, copying applied snapshot changes into a
 * recomposer's pending set, and forwarding change sets to a channel. The rest adapt a composer and
 * flag integer, or other argument pairs, into calls on the target, mostly delegating to a static
 * helper. The shared bit-scanning loop in kinds 1 and 2 visits only the slots of a scatter set
 * that the metadata marks as filled.
 */
package dispatch;

import android.os.Handler;
import android.view.ViewGroup;

import app.dispatch.k2_2;
import app.dispatch.l;
import a1.n1_2;
import a1.o2_2;
import app.dispatch.q;
import a1.u2_2;
import app.dispatch.w_2;
import app.dispatch.y2_2;
import app.dispatch.y_2;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor;
import com.stripe.android.financialconnections.domain.RealCurrentLinkBrand;
import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.exception.AccountNumberRetrievalError;
import com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError;
import com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.LinkController;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.inline.UserInput;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.model.LinkBrand;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;

import java.util.AbstractMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is immutable after construction, so one object can be passed wherever the selected
 * two-argument function is expected and called any number of times.
 */
public final class EmojiMetadataRepo implements Function2 {
    /**
     * Selects the switch branch in `invoke`; values 0 to 28 have explicit cases and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver for the selected branch, cast to the type that branch expects, so a mismatched kind
     * and target fails with a ClassCastException on invocation.
     */
    public final Object target;

    public EmojiMetadataRepo(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The int `i` is ignored; only the view group and `kind` are stored.
     */
    public EmojiMetadataRepo(ViewGroup viewGroup, int i, int kind) {
        this.kind = kind;
        this.target = viewGroup;
    }

    /**
     * Both arguments and the result are untyped; each branch casts them, and every branch except
     * kind 8 and the delegating ones returns Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Only kind 4 sets this flag.
        boolean changed = false;
        // Only kind 1 fills this, inside the lock, so the resume can happen after the lock is
        // released.
        hi.j_2 continuation = null;
        switch (this.kind) {
            case 0:
                // The first argument must be an Integer: it is unboxed and discarded.
                i1.i_2 tracker = (i1.i_2) this.target;
                ((Integer) first).intValue();
                // The three type checks are independent ifs, so an argument implementing several
                // of these types gets each handling in turn.
                if (second instanceof l) {
                    l observer = (l) second;
                    u.g0_2 pending = tracker.h;
                    // The pending set is created on first use, so trackers that never see an
                    // observer keep this field null.
                    if (pending == null) {
                        u.g0_2 defaultSet = u.o0_2.a;
                        pending = new u.g0_2();
                        tracker.h = pending;
                    }
                    pending.j(observer);
                    // The observer is recorded in the pending set before being handed to `f`.
                    tracker.f.c(observer);
                }
                if (second instanceof y2_2) {
                    tracker.e((y2_2) second);
                }
                if (second instanceof k2_2) {
                    ((k2_2) second).c();
                }
                return Unit.INSTANCE;
            case 1:
                // The set holds changed objects and the second argument is the snapshot that
                // applied them; the snapshot itself is not read.
                u2_2 recomposer = (u2_2) this.target;
                Set set = (Set) first;
                m1.g_2 snapshot = (m1.g_2) second;
                // Reading the state and adding to `h` happen under the recomposer's lock, so no
                // other holder of that lock sees a partly filled set.
                synchronized (recomposer.c) {
                    // Changes are recorded only when the state is at or above Idle; below it the
                    // set is dropped and nothing is resumed.
                    if (((o2_2) recomposer.u_3.getValue()).compareTo(o2_2.Idle) >= 0) {
                        u.g0_2 changes = recomposer.h;
                        // Sets backed by a scatter set are scanned through their arrays directly
                        // instead of through an iterator.
                        if (set instanceof c1.h_2) {
                            // Walks the backing scatter set group by group, visiting occupied slots only
                            u.g0_2 backing = ((c1.h_2) set).q;
                            Object[] elements = backing.b;
                            long[] metadata = backing.a;
                            // With a metadata array of length 3, lastGroup is 1 and groups 0 and 1
                            // are scanned; an array shorter than 2 gives a negative value and
                            // skips the scan.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // A group whose metadata word equals the mask after this test
                                    // is skipped whole.
                                    if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                        // For groups before the last, group - lastGroup is
                                        // negative, its complement is non-negative and the shift
                                        // gives 0, so 8 slots are checked; at the last group the
                                        // complement of 0 is -1, the shift gives 1 and only 7
                                        // slots are checked, which also ends the outer loop.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // Each slot owns one byte of the word, lowest first;
                                            // only bytes below 128 mark a slot whose element is
                                            // read.
                                            if ((255 & slots) < 128) {
                                                // Eight slots per group, so group 2, slot 3 maps to
                                                // element 19.
                                                int index = (group << 3) + slot;
                                                Object element = elements[index];
                                                // Elements of type `m1.a0_2` are kept only when
                                                // `d(1)` accepts them; elements of any other type
                                                // are always kept.
                                                if (!(element instanceof m1.a0_2) || ((m1.a0_2) element).d(1)) {
                                                    changes.a(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Applies the same filter as the array scan to a set of any other
                            // kind.
                            for (Object element : set) {
                                if (!(element instanceof m1.a0_2) || ((m1.a0_2) element).d(1)) {
                                    changes.a(element);
                                }
                            }
                        }
                        // The continuation returned here may be null, in which case nothing is
                        // resumed.
                        continuation = recomposer.y();
                    }
                }
                // Resuming happens outside the synchronized block, so code run by the resumed
                // continuation does not execute while this thread holds the lock.
                if (continuation != null) {
                    hi.k_2 resumable = (hi.k_2) continuation;
                    resumable.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                // Unlike kind 1, this branch copies nothing; it sends the whole set at most once.
                ji.u_2 channel = (ji.e_2) this.target;
                Set changedSet = (Set) first;
                m1.g_2 appliedSnapshot = (m1.g_2) second;
                // Scans the same way as kind 1, with `d(4)` as the filter instead of `d(1)`.
                if (changedSet instanceof c1.h_2) {
                    // Sends the set as soon as one occupied slot holds a relevant change
                    u.g0_2 backing = ((c1.h_2) changedSet).q;
                    Object[] elements = backing.b;
                    long[] metadata = backing.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & slots) < 128) {
                                        Object element = elements[(group << 3) + slot];
                                        // The first qualifying element sends the set and returns,
                                        // so the rest of the set is never examined.
                                        if (!(element instanceof m1.a0_2) || ((m1.a0_2) element).d(4)) {
                                            channel.t(changedSet);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    // Same rule for other set kinds; `break` stops after the single send.
                    for (Object element : (Iterable) changedSet) {
                        if (!(element instanceof m1.a0_2) || ((m1.a0_2) element).d(4)) {
                            channel.t(changedSet);
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Adapts a one-argument function: the second argument, typed as Unit, is ignored
                // and the callback's return value is discarded.
                Function1 callback = (Function1) this.target;
                Unit ignored = (Unit) second;
                callback.invoke(first);
                return Unit.INSTANCE;
            case 4:
                // Composable entry point: the first argument is the composer and the second packs
                // change flags.
                EmbeddedPaymentElement embeddedPaymentElement = (EmbeddedPaymentElement) this.target;
                q composer = (q) first;
                int changedFlags = (Integer) second;
                // Flags whose low two bits equal 2 mean no change, so changed stays false; flags 3
                // give 3 != 2, so changed is true.
                if ((changedFlags & 3) != 2) {
                    changed = true;
                }
                // The lowest bit is passed separately; flags 3 give 1 and flags 2 give 0.
                int forceFlag = changedFlags & 1;
                w_2 composerImpl = (w_2) composer;
                // When `O` returns true the element's content is emitted into this composer;
                // otherwise `R` is called and no content is emitted.
                if (composerImpl.O(forceFlag, changed)) {
                    embeddedPaymentElement.Content(composerImpl, EmbeddedPaymentElement.$stable);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 7 discard the incoming flag integer and always pass `y_2.F(1)` to the
                // target's content.
                af.p0_2 slotContent = (af.p0_2) this.target;
                q slotComposer = (q) first;
                ((Integer) second).intValue();
                slotContent.a(slotComposer, y_2.F(1));
                return Unit.INSTANCE;
            case 6:
                af.d3_2 itemContent = (af.d3_2) this.target;
                q itemComposer = (q) first;
                ((Integer) second).intValue();
                itemContent.a(itemComposer, y_2.F(1));
                return Unit.INSTANCE;
            case 7:
                af.e3_2 rowContent = (af.e3_2) this.target;
                q rowComposer = (q) first;
                ((Integer) second).intValue();
                rowContent.a(rowComposer, y_2.F(1));
                return Unit.INSTANCE;
            case 8:
                // Takes an x and y pair, both boxed Floats, and returns Boolean.TRUE on every
                // call.
                b0.n2_2 node = (b0.n2_2) this.target;
                float x = (Float) first;
                float y = (Float) second;
                // The work is handed off with the node's own scope from `C0`, so the block
                // captures the node and both coordinates, and this callback returns without
                // waiting for it.
                hi.d0_2.v(node.C0(), null, new b0.m2_2(node, x, y, null), 3);
                return Boolean.TRUE;
            case 9:
                // Completion handler for the address sheet: the first argument is a response and
                // the second the collected address, which may be null.
                bf.d_2 addressSheet = (bf.d_2) this.target;
                z9.j_2 response = (z9.j_2) first;
                AddressDetails addressDetails = (AddressDetails) second;
                bf.b_2 pendingTask = addressSheet.A;
                // Any pending task is wrapped and passed to `ha.a_2.r0` before the field is
                // cleared, so it is handed off at most once.
                if (pendingTask != null) {
                    Handler handler = z9.h_2.a;
                    ha.a_2.r0(new ef.j_2(pendingTask, 1));
                }
                addressSheet.A = null;
                // A non-null address produces a submit event; a null address takes the
                // `a(response)` path instead and emits nothing here.
                if (addressDetails != null) {
                    AbstractMap event = dj.d_2.n();
                    AbstractMap resultData = dj.d_2.n();
                    resultData.put("name", addressDetails.getName());
                    AbstractMap addressData = dj.d_2.n();
                    PaymentSheet.Address address = addressDetails.getAddress();
                    // When the address is null, all six address keys are still present with null
                    // values, so the event shape stays fixed.
                    addressData.put("city", address != null ? address.getCity() : null);
                    addressData.put("country", address != null ? address.getCountry() : null);
                    addressData.put("line1", address != null ? address.getLine1() : null);
                    addressData.put("line2", address != null ? address.getLine2() : null);
                    addressData.put("postalCode", address != null ? address.getPostalCode() : null);
                    addressData.put("state", address != null ? address.getState() : null);
                    resultData.put("address", addressData);
                    resultData.put("phone", addressDetails.getPhoneNumber());
                    Boolean isCheckboxSelected = addressDetails.isCheckboxSelected();
                    // A missing checkbox value is reported as false.
                    resultData.put("isCheckboxSelected", isCheckboxSelected != null ? isCheckboxSelected.booleanValue() : false);
                    event.put("result", resultData);
                    z9.e_2 sheetContext = addressSheet.q;
                    addressSheet.getId();
                    sheetContext.getClass();
                    // The event is sent only when the dispatcher resolved from the sheet context
                    // is non-null; otherwise the built maps are discarded.
                    a0.e_2 dispatcher = (a0.e_2) new n1_2(sheetContext.b).r;
                    if (dispatcher != null) {
                        addressSheet.getId();
                        a0.e_2 emitterHolder = (a0.e_2) ((n1_2) dispatcher.q_2).q_2;
                        emitterHolder.getClass();
                        ((vg.p_2) emitterHolder.q_2).a("topSubmitAction", event, null);
                    }
                } else {
                    // Only reached when no address was returned.
                    addressSheet.a(response);
                }
                // Reset on both paths, after the event is sent or the response is handled.
                addressSheet.r = false;
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 to 28 and the default forward the target and both arguments, cast, to a
                // single helper and return its result unchanged.
                return IntentConfirmationChallengeActivity.n((IntentConfirmationChallengeActivity) this.target, (q) first, (Integer) second);
            case 11:
                return DefaultTapToAddCardAddedInteractor.Factory.a((DefaultTapToAddCardAddedInteractor.Factory) this.target, (PaymentMethod) first, (UserInput) second);
            case 12:
                return RealCurrentLinkBrand.a((RealCurrentLinkBrand) this.target, (LinkBrand) first, (LinkBrand) second);
            case 13:
                return ErrorContentKt.l((AccountNumberRetrievalError) this.target, (q) first, (Integer) second);
            case 14:
                return ErrorContentKt.d((AccountLoadError) this.target, (q) first, (Integer) second);
            case 15:
                return ErrorContentKt.g((InstitutionPlannedDowntimeError) this.target, (q) first, (Integer) second);
            case 16:
                return ErrorContentKt.e((InstitutionUnplannedDowntimeError) this.target, (q) first, (Integer) second);
            case 17:
                return ErrorContentKt.i((AccountNoneEligibleForPaymentMethodError) this.target, (q) first, (Integer) second);
            case 18:
                return ConsentScreenKt.q((ConsentPreviewParameterProvider.ConsentPreviewState) this.target, (q) first, (Integer) second);
            case 19:
                return ErrorScreenKt.b((ErrorState) this.target, (q) first, (Integer) second);
            case 20:
                return LinkAccountPickerScreenKt.o((LinkAccountPickerState) this.target, (q) first, (Integer) second);
            case 21:
                return ManualEntryScreenKt.u((ManualEntryPreviewParameterProvider.PreviewState) this.target, (q) first, (Integer) second);
            case 22:
                return NetworkingLinkLoginWarmupScreenKt.n((NetworkingLinkLoginWarmupState) this.target, (q) first, (Integer) second);
            case 23:
                return NetworkingLinkVerificationScreenKt.j((NetworkingLinkVerificationState) this.target, (q) first, (Integer) second);
            case 24:
                return NetworkingSaveToLinkVerificationScreenKt.j((NetworkingSaveToLinkVerificationState) this.target, (q) first, (Integer) second);
            case 25:
                return FinancialConnectionsSheetNativeActivity.q((FinancialConnectionsSheetNativeActivity) this.target, (q) first, (Integer) second);
            case 26:
                return ComposableSingletons$LayoutKt.g((g0.v_2) this.target, (q) first, (Integer) second);
            case 27:
                // Unlike the neighbouring cases, the arguments here are an account and a state
                // rather than a composer and flags.
                return LinkControllerInteractor.h((LinkController.PaymentMethodType) this.target, (LinkAccount) first, (LinkControllerInteractor.State) second);
            case 28:
                return UpdateCardScreenKt.a((EditCardDetailsInteractor) this.target, (q) first, (Integer) second);
            // Catches every kind outside 0 to 28, so a wrong kind reaches this branch and fails on
            // the BankAccount cast unless the target happens to be one.
            default:
                return PaymentDetailsKt.b((ConsumerPaymentDetails.BankAccount) this.target, (q) first, (Integer) second);
        }
    }
}
