/*
 * Enumerates four video play results: one success, three named failure reasons.
 */
package fennelor.kidspaint.business.common.ad.video;

public enum VideoPlayStatus {
    OK_PLAY,
    FAIL_NO_VIDEO,
    FAIL_TIME_NOT_SATISFIED,
    FAIL_COUNT_NOT_SATISFIED,
}
