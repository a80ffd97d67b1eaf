/*
 * Declares LifeCycleManager, which CoreProvider constructs without arguments.
 */
package co.galvania.android.core.module.lifecycle

class LifeCycleManager
