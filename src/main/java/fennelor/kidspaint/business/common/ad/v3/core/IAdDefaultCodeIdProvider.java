/*
 * Returns the default code id string for a given ad type.
 */
package fennelor.kidspaint.business.common.ad.v3.core;

public interface IAdDefaultCodeIdProvider {
    String getDefaultCodeId(AdType type);
}
