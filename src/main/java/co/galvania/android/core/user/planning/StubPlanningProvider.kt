/*
 * Declares StubPlanningProvider, an IPlanningProvider with no members.
 */
package co.galvania.android.core.user.planning

class StubPlanningProvider : IPlanningProvider
