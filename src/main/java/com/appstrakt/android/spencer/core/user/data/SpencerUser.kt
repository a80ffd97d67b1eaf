/*
 * Declares SpencerUser as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.user.data

class SpencerUser
