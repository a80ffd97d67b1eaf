/*
 * Declares IntakeService as an empty class with no members or state.
 */
package com.appstrakt.android.spencer.core.intake

class IntakeService
