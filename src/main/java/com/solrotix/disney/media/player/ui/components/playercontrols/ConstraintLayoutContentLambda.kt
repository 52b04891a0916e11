/*
 * Emits three children of a constraint layout, each bound to its own reference taken from the same
 * scope. Every child repeats one sequence: keep a constraint lambda keyed on another reference,
 * attach it with m.a, then open a node between composer.D() and composer.s(). Inside that node it
 * sets the measure policy, locals, key hash and modifier before the child's content runs. The
 * start and end children use t1.a policies that share one vertical alignment; the middle one uses
 * l.d.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.t1
import androidx.compose.foundation.layout.x1
import androidx.compose.foundation.layout.y1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a2
import androidx.compose.runtime.internal.h
import androidx.compose.runtime.z4
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.m
import com.solrotix.disney.media.player.ui.utils.Dimens

class ConstraintLayoutContentLambda(
    private val recomposeTrigger: a2<Unit>,
    private val scope: m,
    private val onReset: () -> Unit,
    private val startContent: h,
    private val middleContent: h,
    private val endContent: h,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 3) == 2 && composer.j()) {
            composer.G()
            return
        }

        // recomposeTrigger is written and scope.d() is called before the three references are
        // taken, so keep both ahead of the b() calls.
        recomposeTrigger.value = Unit
        scope.d()

        // This fixed key is paired with the composer.I() call at the end of invoke, and every
        // child below is emitted between the two calls.
        composer.O(1317581245)

        // Three references created from the same layout scope
        val refOwner = scope.c().`this$0`
        // The order of these three b() calls decides which reference is start, middle and end. The
        // constraint lambdas below cross-link them: start and end are keyed on middle, and middle
        // is keyed on end.
        val start = refOwner.b()
        val middle = refOwner.b()
        val end = refOwner.b()

        // The start constraints are keyed on middle, not on start. A new ConstrainAsLambda(middle)
        // is made only when composer.N(middle) is true or composer.y() returned Composer.Empty.
        val startChanged = composer.N(middle)
        var startConstraints = composer.y()
        if (startChanged || startConstraints === Composer.Empty) {
            startConstraints = ConstrainAsLambda(middle)
            composer.r(startConstraints)
        }
        val startRef = m.a(Modifier, start, startConstraints as (e) -> Unit)
        // This one vertical alignment is shared by the start and end measure policies.
        val verticalAlignment = androidx.compose.ui.d.a.j

        val colStartMeasure = t1.a(androidx.compose.foundation.layout.e.a, verticalAlignment, composer, 54)

        // The key hash and the locals are read before the node starts and are written into it
        // further down.
        val currentCompositeKeyHash = composer.J()
        val startLocalMap = composer.o()
        val colStartMod = androidx.compose.ui.i.c(composer, startRef)
        val factory = androidx.compose.ui.node.g.a.b_3
        // If composer.k() is null, androidx.compose.runtime.i.b() runs and a NullPointerException
        // is thrown. The same guard precedes each of the three nodes.
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        // The factory is handed to composer.F only when composer.g() is true; otherwise
        // composer.p() runs instead.
        if (composer.g()) {
            composer.F(factory)
        } else {
            composer.p()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g.a.f_3
        z4.a(composer, colStartMeasure, setMeasurePolicy)
        val setCompositionLocals = androidx.compose.ui.node.g.a.e_3
        z4.a(composer, startLocalMap, setCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.g.a.i
        // The key-hash setter runs when composer.g() is true or when composer.y() differs from the
        // hash read before the node started.
        if (composer.g() || composer.y() != currentCompositeKeyHash) {
            androidx.compose.animation.c0.b(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g.a.c_3
        z4.a(composer, colStartMod, setModifier)
        startContent.invoke(x1.a_4, composer, 6)

        // This matches the composer.D() above for the start child; the middle and end children
        // each repeat the D() to s() pair in the same order.
        composer.s()

        // The middle constraints are keyed on end and built as MiddleConstrainAsLambda(end).
        val middleChanged = composer.N(end)
        var middleConstraints = composer.y()
        if (middleChanged || middleConstraints === Composer.Empty) {
            middleConstraints = MiddleConstrainAsLambda(end)
            composer.r(middleConstraints)
        }
        val middleRef = m.a(Modifier, middle, middleConstraints as (e) -> Unit)

        // The middle child uses l.d with d.a.b and false instead of a t1.a policy. It reuses the
        // factory and setters read for the start child.
        val boxMeasurePolicy = androidx.compose.foundation.layout.l.d(androidx.compose.ui.d.a.b, false)

        val currentCompositeKeyHash2 = composer.J()
        val middleLocalMap = composer.o()
        val colEndMod = androidx.compose.ui.i.c(composer, middleRef)
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.F(factory)
        } else {
            composer.p()
        }
        z4.a(composer, boxMeasurePolicy, setMeasurePolicy)
        z4.a(composer, middleLocalMap, setCompositionLocals)
        if (composer.g() || composer.y() != currentCompositeKeyHash2) {
            androidx.compose.animation.c0.b(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
        }
        z4.a(composer, colEndMod, setModifier)
        // The middle content gets r.a_4 as its receiver, while the start and end content both get
        // x1.a_4; all three get changed 6.
        middleContent.invoke(androidx.compose.foundation.layout.r.a_4, composer, 6)

        composer.s()

        // Float.NaN leaves the first size argument unset, while the second is fixed to
        // Dimens.seekbarWidth. Only the end child gets this sizing.
        val sizedModifier = y1.a(Modifier, Float.NaN, Dimens.seekbarWidth.value)
        // Like the start constraints, the end constraints are keyed on middle, but they are built
        // with EndConstrainAsLambda.
        val endChanged = composer.N(middle)
        var endConstraints = composer.y()
        if (endChanged || endConstraints === Composer.Empty) {
            endConstraints = EndConstrainAsLambda(middle)
            composer.r(endConstraints)
        }
        val endRef = m.a(sizedModifier, end, endConstraints as (e) -> Unit)

        // The end policy differs from the start one only in using arrangement e.b instead of e.a.
        val endMeasurePolicy = t1.a(androidx.compose.foundation.layout.e.b, verticalAlignment, composer, 54)

        val currentCompositeKeyHash3 = composer.J()
        val endLocalMap = composer.o()
        val colSeekMod = androidx.compose.ui.i.c(composer, endRef)
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.F(factory)
        } else {
            composer.p()
        }
        z4.a(composer, endMeasurePolicy, setMeasurePolicy)
        z4.a(composer, endLocalMap, setCompositionLocals)
        if (composer.g() || composer.y() != currentCompositeKeyHash3) {
            androidx.compose.animation.c0.b(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash)
        }
        z4.a(composer, colSeekMod, setModifier)
        endContent.invoke(x1.a_4, composer, 6)

        composer.s()

        // This closes the group opened with key 1317581245.
        composer.I()
    }
}
