/*
 * Declares StubUserAvailabilityProvider, an IUserAvailabilityProvider with no members.
 */
package co.galvania.android.core.availability

class StubUserAvailabilityProvider : IUserAvailabilityProvider
