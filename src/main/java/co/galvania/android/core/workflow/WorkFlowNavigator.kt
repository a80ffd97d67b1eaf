/*
 * Declares WorkFlowNavigator, a class with no constructor parameters or members.
 */
package co.galvania.android.core.workflow

class WorkFlowNavigator
