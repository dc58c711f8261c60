/*
 * Refreshes the ad flags, then updates them with a freshly generated identifier.
 */
package com.bp.tracker.ui.activity

import config.AdFlags
import util.IdGenerator

object DefaultSettingsAction : () -> Unit {
    override fun invoke() {
        AdFlags.refresh()
        AdFlags.update(IdGenerator.generate())
    }
}
