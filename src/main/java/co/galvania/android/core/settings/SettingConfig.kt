/*
 * Declares SettingConfig, the element type of AbstractModule.generateSettingConfigs.
 */
package co.galvania.android.core.settings

class SettingConfig
