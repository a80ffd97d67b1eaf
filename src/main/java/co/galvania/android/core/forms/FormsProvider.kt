/*
 * Declares FormsProvider, a class with no constructor parameters or members.
 */
package co.galvania.android.core.forms

class FormsProvider
