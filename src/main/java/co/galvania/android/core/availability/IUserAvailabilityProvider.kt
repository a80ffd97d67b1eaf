/*
 * A member-less interface that StubUserAvailabilityProvider implements.
 */
package co.galvania.android.core.availability

interface IUserAvailabilityProvider
