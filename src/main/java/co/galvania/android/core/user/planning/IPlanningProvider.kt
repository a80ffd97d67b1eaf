/*
 * A member-less interface that StubPlanningProvider implements.
 */
package co.galvania.android.core.user.planning

interface IPlanningProvider
