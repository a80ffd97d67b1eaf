/*
 * Pins every FeatureFlag, in declaration order, to its key, title, explanation and default value
 * as read through the Feature interface. Adding, reordering or rewording a flag means changing
 * this list.
 */
package co.galvania.android.core.featureflags.config

import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagTest {

    @Test
    fun everyFlagGivesItsValuesThroughFeature() {
        // Assigning values() to a List<Feature> compiles only while FeatureFlag implements
        // Feature.
        val features: List<Feature> = FeatureFlag.values().toList()
        // Keys are compared exactly as written, case included.
        assertEquals(
            listOf(
                listOf("mixpanel", "MixPanel", "MixPanel analytics service", false),
                listOf("rn_home_screen", "React Native Home screen", "Replaces native home screen with React Native one", false),
                listOf("show_dashboard_announcement", "Show dashboard annoucement", "Shows announcement for dashboard for existing customers", false),
                listOf("measurements", "Measurements", "Sends a number of client events to event hub", true),
                listOf("reactions", "Reactions", "Allow user to react to a news article", true),
                listOf("Launchpad", "Launchpad", "Show the launchpad", false),
                listOf("news_detail_v2", "RN News Detail V2", "Show new RN news detail instead of native one", false),
                listOf("show_chat_tab", "show_chat_tab", "show_chat_tab", false)
            ),
            features.map { listOf(it.key, it.title, it.explanation, it.defaultValue) }
        )
    }
}
