package app.ui.config;

/**
 * Site lists that the main screen checks.
 */
public final class AppConfig {

    /** Address-box words that load the fixed page instead of a search: the sites that need the VPN. */
    public static final String[] adBlockWebsites = {"xvideos", "xnxx", "pornhub"};

    /** Hosts where the download button shows: the bookmarked video sites. */
    public static final String[] DOWNLOAD_SITES = {"www.youtube.com", "www.facebook.com", "www.xvideos.com",
            "www.xnxx.com", "www.twitter.com", "www.tiktok.com", "www.musical.ly", "www.instagram.com",
            "www.soundcloud.com", "www.vimeo.com", "www.dailymotion.com", "www.pornhub.com"};
}
