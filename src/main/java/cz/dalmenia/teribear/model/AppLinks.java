/*
 * A process-wide holder of the service's links, made of one eagerly created instance reached
 * through getInstance, with a plain getter and setter per link. Every field starts null, so a
 * screen that reads a link before anything has set it gets null. Tests also write links directly,
 * for example pointing the news link at a document without news, and every later reader in the
 * process sees that change.
 */
package cz.dalmenia.teribear.model;

/**
 * The links of the service, filled by ServiceConfigTask from the config and read by every screen.
 */
public class AppLinks {

    /**
     * This instance is created during class initialization, so getInstance never returns null and
     * needs no lock to build it.
     */
    private static final AppLinks INSTANCE = new AppLinks();

    private String statusUrl;
    private String personalKmUrl;
    private String leaderboardUrl;
    private String registrationUrl;
    private String donateUrl;
    private String partnersUrl;
    private String newsUrl;

    /**
     * The constructor is private, so the instance above is the only one and a link set from one
     * screen is the one every other screen reads.
     */
    private AppLinks() {
    }

    public static AppLinks getInstance() {
        return INSTANCE;
    }

    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public String getPersonalKmUrl() {
        return personalKmUrl;
    }

    public void setPersonalKmUrl(String personalKmUrl) {
        this.personalKmUrl = personalKmUrl;
    }

    public String getLeaderboardUrl() {
        return leaderboardUrl;
    }

    public void setLeaderboardUrl(String leaderboardUrl) {
        this.leaderboardUrl = leaderboardUrl;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }

    public String getDonateUrl() {
        return donateUrl;
    }

    public void setDonateUrl(String donateUrl) {
        this.donateUrl = donateUrl;
    }

    public String getPartnersUrl() {
        return partnersUrl;
    }

    public void setPartnersUrl(String partnersUrl) {
        this.partnersUrl = partnersUrl;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }
}
