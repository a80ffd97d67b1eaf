/*
 * A member-less interface with no shown implementation or use.
 */
package co.galvania.android.core.feed

interface FeedService
