/*
 * Bundles a DAO and its entity array into a Kotlin one-argument function that later needs only the
 * coroutine continuation.
 */
package com.bp.tracker.db.entity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoCallDispatcher implements Function1 {
    public final int selector;
    public final Object target;
    public final Object[] arguments;

    public DaoCallDispatcher(Object target, Object[] arguments, int selector) {
        this.selector = selector;
        this.target = target;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke(Object argument) {
        // Any selector value takes the default branch, so the transaction call always runs.
        switch (this.selector) {
            default:
                return TreatmentsDao_Impl.runTransaction((TreatmentsDao_Impl) this.target, (TreatmentsWithAll[]) this.arguments, (Continuation) argument);
        }
    }
}
