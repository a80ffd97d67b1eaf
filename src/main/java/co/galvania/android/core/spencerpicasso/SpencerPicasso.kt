/*
 * Declares SpencerPicasso, which CoreProvider constructs with no arguments.
 */
package co.galvania.android.core.spencerpicasso

class SpencerPicasso
