/*
 * A member-less interface; AbstractModule.getPermissions returns a list of it.
 */
package co.galvania.android.core.permission.module

interface IModulePermission
