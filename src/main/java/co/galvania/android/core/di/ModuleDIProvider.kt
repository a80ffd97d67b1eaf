/*
 * A member-less interface; AbstractModule.getInjectionProviders returns a list of it.
 */
package co.galvania.android.core.di

interface ModuleDIProvider
