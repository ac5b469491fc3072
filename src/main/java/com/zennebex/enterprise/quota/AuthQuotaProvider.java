package com.zennebex.enterprise.quota;

/**
 * Host of AutoNumberFragment: receives the outcome of loading the remaining online real-name
 * check count, and answers the fragments that must know whether a check may still be made.
 */
public interface AuthQuotaProvider {

    /**
     * The remaining count has loaded and is shown.
     */
    void onCountLoaded();

    /**
     * Loading the remaining count failed.
     */
    void onCountFailed();

    /**
     * True only when the count has loaded and is above zero.
     */
    boolean hasRemainingQuota();
}
