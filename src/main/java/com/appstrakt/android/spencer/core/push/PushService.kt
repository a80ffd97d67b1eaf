/*
 * Declares PushService as an empty class that implements IPushService.
 */
package com.appstrakt.android.spencer.core.push

class PushService : IPushService
