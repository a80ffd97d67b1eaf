/*
 * Declares OnboardingManager, which CoreProvider constructs without arguments.
 */
package co.galvania.android.core.onboarding

class OnboardingManager
