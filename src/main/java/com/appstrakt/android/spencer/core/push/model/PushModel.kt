/*
 * Declares PushModel as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.push.model

class PushModel
