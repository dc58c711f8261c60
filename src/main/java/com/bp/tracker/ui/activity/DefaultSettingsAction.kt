package com.bp.tracker.ui.activity

import adconfig.AdFlags
import idgen.IdGenerator

object DefaultSettingsAction : () -> Unit {
    override fun invoke() {
        AdFlags.refresh()
        AdFlags.update(IdGenerator.generate())
    }
}
