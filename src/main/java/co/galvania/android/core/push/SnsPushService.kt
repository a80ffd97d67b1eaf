/*
 * Declares SnsPushService, which CoreProvider.createSnsService constructs without arguments.
 */
package co.galvania.android.core.push

class SnsPushService
