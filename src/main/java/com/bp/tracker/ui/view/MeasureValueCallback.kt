package com.bp.tracker.ui.view

import bj.LambdaBase

class MeasureValueCallback(
    private val callback: (Int) -> Unit
): LambdaBase(1), (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.invoke(p1)
    }
}
