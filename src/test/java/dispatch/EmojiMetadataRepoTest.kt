/*
 * Exercises EmojiMetadataRepo, which is built from an integer kind and a target and then invoked
 * with two arguments, and checks each kind's effect on its target. Kinds 0 to 2 pass observers or
 * changed sets to a tracker, a recomposer and a channel, and check what each keeps or resumes.
 * Kinds 4 to 7 call composable content with a composer and a changed value, kind 8 moves a node by
 * two float offsets, and kind 9 turns address details into a dispatched event map. The rest
 * forward to feature objects and return Unit, a Boolean or the object built.
 */
package dispatch

import a1.o2_2
import a1.u2_2
import app.dispatch.k2_2
import app.dispatch.l
import app.dispatch.w_2
import app.dispatch.y2_2
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor
import com.stripe.android.financialconnections.domain.RealCurrentLinkBrand
import com.stripe.android.financialconnections.exception.*
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider
import com.stripe.android.financialconnections.features.error.ErrorState
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.link.LinkController
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.inline.UserInput
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.model.LinkBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiMetadataRepoTest {
    /**
     * Builds a new instance for every call, so state carries over between calls only through the
     * target.
     */
    private fun call(kind: Int, target: Any?, first: Any?, second: Any?) = EmojiMetadataRepo(kind, target).invoke(first, second)

    private fun scatter(vararg e: Any?) = u.g0_2().apply { e.forEach { a(it) } }

    private fun contents(s: u.g0_2) = c1.h_2(s).toSet()

    @Test fun kind0_rememberObserverTracking() {
        val tracker = i1.i_2()
        val (o1, o2) = List(2) { object : l {} }
        // Kind 0 returns Unit. The first observer creates the pending set h, and the second joins
        // that same set rather than replacing it.
        assertSame(kotlin.Unit, call(0, tracker, 1, o1))
        val pending = tracker.h!!
        call(0, tracker, 1, o2)
        assertSame(pending, tracker.h)
        assertEquals(setOf(o1, o2), contents(pending))
        // A y2_2 ends up in forgetting and a k2_2 has its owner cleared, while plain observers
        // stay in f in arrival order.
        val holder = y2_2("observer").also { call(0, tracker, 1, it) }
        val scope = k2_2("owner").also { call(0, tracker, 1, it) }
        assertEquals(listOf(o1, o2), tracker.f)
        assertEquals(listOf(holder), tracker.forgetting)
        assertNull(scope.owner)
    }

    /**
     * Sets the recomposer to the given state and parks a continuation that counts resumptions and
     * records whether the state lock c was held when it ran.
     */
    private class Applied(state: o2_2) {
        val recomposer = u2_2().apply { u_3.j(null, state) }
        var resumed = 0
        var lockHeldOnResume = true
        init {
            recomposer.workContinuation = hi.k_2(Continuation(EmptyCoroutineContext) { resumed++; lockHeldOnResume = Thread.holdsLock(recomposer.c) })
        }
    }

    @Test fun kind1_recomposerRecordsAppliedChanges() {
        val read = m1.a0_2(1)
        val unread = m1.a0_2(4)
        // The same check runs with a scatter-backed set and a plain set: "x" and the a0_2 built
        // with 1 are recorded, the one built with 4 is not, and the parked work resumes once,
        // outside the lock.
        for (set in listOf(c1.h_2(scatter("x", read, unread)), setOf("x", read, unread))) {
            val a = Applied(o2_2.Idle)
            assertSame(kotlin.Unit, call(1, a.recomposer, set, m1.g_2()))
            assertEquals(setOf("x", read), contents(a.recomposer.h))
            assertEquals(1, a.resumed)
            assertFalse(a.lockHeldOnResume)
        }
        // Once the recomposer is shut down nothing is recorded and the continuation never runs, in
        // line with y dropping pending work at ShuttingDown or below.
        val shut = Applied(o2_2.ShutDown).apply { call(1, recomposer, c1.h_2(scatter("x")), m1.g_2()) }
        assertEquals(listOf(0, 0), listOf(contents(shut.recomposer.h).size, shut.resumed))
    }

    @Test fun kind1_scatterWalkVisitsEveryGroup() {
        // Forty elements check that every one reaches h; an empty set resumes nothing.
        val many = List(40) { "e$it" }
        val a = Applied(o2_2.Idle).apply { call(1, recomposer, c1.h_2(scatter(*many.toTypedArray())), m1.g_2()) }
        assertEquals(many.toSet(), contents(a.recomposer.h))
        assertEquals(0, Applied(o2_2.Idle).apply { call(1, recomposer, c1.h_2(u.g0_2()), m1.g_2()) }.resumed)
    }

    @Test fun kind2_snapshotFlowSendsOnce() {
        // Runs with a scatter-backed set and with a plain set. The first set is delivered as-is,
        // and a second call with another set leaves the buffer at one element.
        for (wrap in listOf(true, false)) {
            fun set(vararg e: Any?): Set<Any?> = if (wrap) c1.h_2(scatter(*e)) else e.toSet()
            val channel = ji.e_2()
            val hit = set(m1.a0_2(1), "x", m1.a0_2(4))
            call(2, channel, hit, m1.g_2())
            assertEquals(listOf<Any?>(hit), channel.buffer.toList())
            call(2, channel, set(m1.a0_2(1), m1.a0_2(2)), m1.g_2())
            assertEquals(1, channel.buffer.size)
        }
    }

    @Test fun kind3_unitCallback() {
        val got = ArrayList<Any?>()
        // Kind 3 passes the first argument to the callback when the second is Unit or null. Any
        // other second value fails the cast before the callback runs, so "c" is never added.
        val cb: (Any?) -> Unit = { got.add(it) }
        call(3, cb, "a", kotlin.Unit)
        call(3, cb, "b", null)
        assertThrows(ClassCastException::class.java) { call(3, cb, "c", "not unit") }
        assertEquals(listOf("a", "b"), got)
    }

    @Test fun kind4_contentCalledOrSkipped() {
        val element = mock(EmbeddedPaymentElement::class.java)
        // With skipping on and changed 2, Content is not called and one group is counted as
        // skipped. With changed 0, Content runs with the class's $stable value and the skip count
        // stays 1.
        val composer = w_2().apply { skipping = true }
        call(4, element, composer, 2)
        verify(element, never()).Content(composer, 0)
        assertEquals(1, composer.skippedGroups)
        call(4, element, composer, 0)
        verify(element).Content(composer, EmbeddedPaymentElement.`$stable`)
        assertEquals(1, composer.skippedGroups)
    }

    @Test fun kinds5to7_slotContents() {
        val composer = w_2()
        val slot = mock(af.p0_2::class.java)
        val item = mock(af.d3_2::class.java)
        val row = mock(af.e3_2::class.java)
        // Kinds 5 to 7 each call a with changed 1, whether 0 or 6 was passed. A non-Int changed
        // throws ClassCastException before the slot is reached.
        call(5, slot, composer, 0)
        call(6, item, composer, 6)
        call(7, row, composer, 0)
        verify(slot).a(composer, 1)
        verify(item).a(composer, 1)
        verify(row).a(composer, 1)
        assertThrows(ClassCastException::class.java) { call(5, slot, composer, "0") }
        verifyNoMoreInteractions(slot)
    }

    @Test fun kind8_scrollLaunched() {
        val node = b0.n2_2(null)
        // Kind 8 returns true and stores the two floats as the node's x and y offsets.
        assertEquals(true, call(8, node, 3f, -4f))
        assertEquals(3f, node.offsetX, 0f)
        assertEquals(-4f, node.offsetY, 0f)
    }

    /**
     * Starts with an open launcher and r true; without a dispatcher there is nowhere to send
     * events. send asserts that every kind 9 call disposes the launcher, clears A and resets r.
     */
    private inner class Sheet(withDispatcher: Boolean) {
        val events = ArrayList<Pair<String, Any?>>()
        val launcher = bf.b_2()
        val view = bf.d_2(RuntimeEnvironment.getApplication(), z9.e_2(if (!withDispatcher) null
            else a0.e_2(a1.n1_2(null).apply { q_2 = a0.e_2(vg.p_2 { m, a -> events.add(m to a) }) }))).apply { A = launcher; r = true }

        fun send(details: AddressDetails?) = z9.j_2().also { call(9, view, it, details); assertTrue(launcher.disposed); assertNull(view.A); assertFalse(view.r) }
    }

    @Test fun kind9_addressSheetResult() {
        val s = Sheet(true)
        // The details become a nested map under topSubmitAction's result key: name, phone, the
        // checkbox flag (false when null) and an address with all six fields, null where missing.
        s.send(AddressDetails("Ann", PaymentSheet.Address("Rome", "IT", "Via 1", null, "00100", "RM"), "1", null))
        val address = mapOf("city" to "Rome", "country" to "IT", "line1" to "Via 1", "line2" to null, "postalCode" to "00100", "state" to "RM")
        val result = mapOf("name" to "Ann", "phone" to "1", "isCheckboxSelected" to false, "address" to address)
        assertEquals(listOf("topSubmitAction" to mapOf("result" to result)), s.events)
        assertNull(s.view.errorResult)
        // A null address still gives an address map with every field null, and a true checkbox is
        // passed through.
        val noAddress = Sheet(true).apply { send(AddressDetails("Ann", null, "1", true)) }
        val sent = (noAddress.events.single().second as Map<*, *>)["result"] as Map<*, *>
        assertEquals(true, sent["isCheckboxSelected"])
        assertEquals(address.mapValues { null }, sent["address"])
    }

    @Test fun kind9_nullDetailsAndNullDispatcher() {
        val s = Sheet(true)
        // Null details send no event, and the kind 9 call's first argument is kept as errorResult.
        assertSame(s.send(null), s.view.errorResult)
        assertTrue(s.events.isEmpty())
        // Without a dispatcher the details are dropped quietly and no error result is kept.
        assertNull(Sheet(false).apply { send(AddressDetails("Ann")) }.view.errorResult)
    }

    @Test fun kinds10to29_forwardToHelpers() {
        val composer = w_2()
        val composables = mapOf(
            10 to IntentConfirmationChallengeActivity(), 13 to AccountNumberRetrievalError(), 14 to AccountLoadError(),
            15 to InstitutionPlannedDowntimeError(), 16 to InstitutionUnplannedDowntimeError(),
            17 to AccountNoneEligibleForPaymentMethodError(), 18 to ConsentPreviewParameterProvider.ConsentPreviewState(),
            19 to ErrorState(), 20 to LinkAccountPickerState(), 21 to ManualEntryPreviewParameterProvider.PreviewState(),
            22 to NetworkingLinkLoginWarmupState(), 23 to NetworkingLinkVerificationState(),
            24 to NetworkingSaveToLinkVerificationState(), 25 to FinancialConnectionsSheetNativeActivity(), 26 to g0.v_2(),
            28 to EditCardDetailsInteractor(), 29 to ConsumerPaymentDetails.BankAccount(), 99 to ConsumerPaymentDetails.BankAccount(),
        )
        // Every kind here returns Unit, including 99, which this map pairs with a BankAccount.
        for ((kind, target) in composables) assertSame("kind $kind", kotlin.Unit, call(kind, target, composer, 0))

        val card = PaymentMethod()
        val input = UserInput()
        // Kind 11 builds an interactor from the factory that holds the card and the user input.
        val interactor = call(11, DefaultTapToAddCardAddedInteractor.Factory(), card, input) as DefaultTapToAddCardAddedInteractor
        assertSame(card, interactor.paymentMethod)
        assertSame(input, interactor.userInput)

        val old = LinkBrand()
        val new = LinkBrand()
        val brand = RealCurrentLinkBrand(old)
        // Kind 12 returns true and stores new when old is given as the expected value; the later
        // call with old as both arguments returns false.
        assertEquals(true, call(12, brand, old, new))
        assertSame(new, brand.value)
        assertEquals(false, call(12, brand, old, old))

        val type = LinkController.PaymentMethodType()
        val account = LinkAccount()
        // Kind 27 returns a copy of the state with the type and account filled in and the email
        // kept.
        val state = call(27, type, account, LinkControllerInteractor.State(email = "a@b.c")) as LinkControllerInteractor.State
        assertEquals(LinkControllerInteractor.State(email = "a@b.c", paymentMethodType = type, account = account), state)
        // Kind 29 casts its target, so an AccountLoadError in place of a BankAccount throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { call(29, AccountLoadError(), composer, 0) }
    }
}
