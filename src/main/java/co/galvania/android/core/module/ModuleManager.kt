package co.galvania.android.core.module

// Holds the modules the app is made of.
class ModuleManager(val modules: List<AbstractModule>)
