/*
 * Declares GetStreamService, a class with no constructor parameters or members.
 */
package co.galvania.android.core.getstream

class GetStreamService
