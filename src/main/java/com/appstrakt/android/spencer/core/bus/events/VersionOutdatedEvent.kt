/*
 * An empty event class; ApiUtils posts one on GlobalBus when a call fails with 410.
 */
package com.appstrakt.android.spencer.core.bus.events

class VersionOutdatedEvent
