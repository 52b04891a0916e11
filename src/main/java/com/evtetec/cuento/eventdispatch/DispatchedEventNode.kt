/*
 * Builds a tree of event handlers in which an event goes to the active child first and bubbles
 * back up until some handler returns true. StackedChildren keeps a list of children, and only the
 * most recently added one receives events; SingleChild holds at most one child and replaces it on
 * add. A child may be tied to a Lifecycle, and an EventNodeLifecycleObserver then removes it on
 * ON_DESTROY. Only the Root classes make dispatch public, so events enter the tree at a root.
 */
package com.evtetec.cuento.eventdispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

sealed class DispatchedEventNode<T>(
    val action: (T) -> Boolean,
) {

    abstract fun add(
        child: DispatchedEventNode<T>,
        lifecycle: Lifecycle? = null
    )

    internal abstract fun dispatch(event: T): Boolean

    abstract fun removeChild()

    class EventNodeLifecycleObserver(
        private val lifecycle: Lifecycle,
        private val onDestroy: () -> Unit,
    ) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> stopObserving()
                else -> Unit
            }
        }

        fun startObserving() = lifecycle.addObserver(this)
        fun stopObserving() {
            // Running onDestroy re-enters this method through the node's removal code; that second
            // pass finds the child already gone and only calls removeObserver again.
            onDestroy()
            lifecycle.removeObserver(this)
        }
    }

    sealed class StackedChildren<T> constructor(
        action: (T) -> Boolean
    ) : DispatchedEventNode<T>(action) {

        private val childNodes: MutableList<Pair<DispatchedEventNode<T>, EventNodeLifecycleObserver?>> =
            mutableListOf()

        override fun add(
            child: DispatchedEventNode<T>,
            lifecycle: Lifecycle?
        ) {
            // A child already in the list is ignored, so it neither moves to the top nor gets a
            // second observer.
            if (childNodes.any { (node, _) -> node == child }) return
            // A destroyed lifecycle would never send ON_DESTROY again, so such a child could never
            // be removed by its observer.
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return
            val observer = lifecycle?.let {
                EventNodeLifecycleObserver(
                    lifecycle = lifecycle,
                    onDestroy = {
                        val index = childNodes.indexOfFirst { (node, _) -> node == child }
                        if (index >= 0) {
                            removeChildAtIndex(index)
                        }
                    }
                )
            }
            // Appending makes this child the active one that dispatch tries first.
            childNodes += (child to observer)
            observer?.startObserving()
        }

        /**
         * Example: with children [A, B], only B is asked; if B returns false, this node's action
         * runs, and A is skipped while B is present.
         */
        override fun dispatch(event: T): Boolean =
            (childNodes.lastOrNull()?.first?.dispatch(event) == true) || action(event)

        override fun removeChild() {
            if (childNodes.isEmpty()) return
            // Pops the newest child, so the one added before it becomes active again.
            removeChildAtIndex(childNodes.size - 1)
        }

        private fun removeChildAtIndex(removeIndex: Int) {
            val observer = childNodes[removeIndex].second
            // The entry is removed before its observer stops, so the re-entrant onDestroy finds no
            // match.
            childNodes.removeAt(removeIndex)
            observer?.stopObserving()
        }

        /**
         * Entry point of a tree: by default its action consumes nothing, and dispatch is public
         * here.
         */
        public class Root<T : Any> constructor(
            action: (T) -> Boolean = { false }
        ) : StackedChildren<T>(action) {
            public override fun dispatch(event: T): Boolean = super.dispatch(event)
        }

        public class Child<T : Any> constructor(
            action: (T) -> Boolean
        ) : StackedChildren<T>(action)
    }

    /**
     * Keeps at most one child; adding a different one replaces it and stops the old child's
     * observer.
     */
    sealed class SingleChild<T> constructor(
        action: (T) -> Boolean
    ) : DispatchedEventNode<T>(action) {

        private var child: DispatchedEventNode<T>? = null
        private var lifecycleObserver: EventNodeLifecycleObserver? = null
        /**
         * Stopping the old observer first keeps at most one lifecycle callback registered.
         */
        private fun setLifecycleObserver(value: EventNodeLifecycleObserver?) {
            lifecycleObserver?.stopObserving()
            lifecycleObserver = value
            value?.startObserving()
        }

        override fun add(
            child: DispatchedEventNode<T>,
            lifecycle: Lifecycle?
        ) {
            // Re-adding the current child is ignored and keeps its existing observer, even if
            // another lifecycle is passed.
            if (this.child == child) return
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return
            // Set before the observers are swapped: stopping the old observer runs its onDestroy,
            // which then sees a different child and leaves the new one alone.
            this.child = child
            setLifecycleObserver(lifecycle?.let {
                EventNodeLifecycleObserver(
                    lifecycle,
                    onDestroy = {
                        if (this.child == child) {
                            removeChild()
                        }
                    }
                )
            })
        }

        override fun dispatch(event: T): Boolean {
            return child?.dispatch(event) == true || action(event)
        }

        override fun removeChild() {
            // Cleared before the observer stops, so the re-entrant onDestroy sees no match and
            // does nothing.
            child = null
            setLifecycleObserver(null)
        }

        /**
         * Same role as the stacked Root: by default its action returns false, and dispatch is
         * public.
         */
        public class Root<T> constructor(
            action: (T) -> Boolean = { false },
        ) : SingleChild<T>(action) {
            public override fun dispatch(event: T): Boolean = super.dispatch(event)
        }

        public class Child<T> constructor(
            action: (T) -> Boolean,
        ) : SingleChild<T>(action)
    }
}
