/*
 * Declares IUserService as an interface with no members.
 */
package com.appstrakt.android.spencer.core.user.api

interface IUserService
