/*
 * Fixed catalogue of boolean feature flags, each supplying a key, a display title, an explanation
 * and a default value through the Feature interface.
 */
package co.galvania.android.core.featureflags.config

/**
 * defaultValue is false unless an entry passes true.
 */
enum class FeatureFlag(
    override val key: String,
    override val title: String,
    override val explanation: String,
    override val defaultValue: Boolean = false,
) : Feature {
    MIXPANEL("mixpanel", "MixPanel", "MixPanel analytics service"),
    RN_HOME_SCREEN("rn_home_screen", "React Native Home screen", "Replaces native home screen with React Native one"),
    SHOW_DASHBOARD_ANNOUNCEMENT("show_dashboard_announcement", "Show dashboard annoucement", "Shows announcement for dashboard for existing customers"),
    /**
     * MEASUREMENTS and REACTIONS are the only entries that default to true.
     */
    MEASUREMENTS(key = "measurements", title = "Measurements", explanation = "Sends a number of client events to event hub", defaultValue = true),
    REACTIONS(key = "reactions", title = "Reactions", explanation = "Allow user to react to a news article", defaultValue = true),
    /**
     * Unlike the other keys, this one starts with a capital letter, so any case-sensitive lookup
     * must use "Launchpad" exactly.
     */
    LAUNCHPAD(key = "Launchpad", title = "Launchpad", explanation = "Show the launchpad", defaultValue = false),
    NEWS_DETAIL_V2(key = "news_detail_v2", title = "RN News Detail V2", explanation = "Show new RN news detail instead of native one", defaultValue = false),
    SHOW_CHAT_TAB(key = "show_chat_tab", title = "show_chat_tab", explanation = "show_chat_tab", defaultValue = false),
}
