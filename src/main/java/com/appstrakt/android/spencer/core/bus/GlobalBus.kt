package com.appstrakt.android.spencer.core.bus

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

// API calls post from background threads, so the bus accepts posts from any thread.
object GlobalBus {
    private val bus = Bus(ThreadEnforcer.ANY)

    @JvmStatic
    fun getInstance(): Bus = bus
}
