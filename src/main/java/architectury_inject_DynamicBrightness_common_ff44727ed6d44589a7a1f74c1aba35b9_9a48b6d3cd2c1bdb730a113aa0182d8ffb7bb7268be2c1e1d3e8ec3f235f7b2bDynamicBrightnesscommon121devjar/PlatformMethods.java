/*
 * Reports which loader platform this build targets by always returning the fixed string
 * "neoforge".
 */
package architectury_inject_DynamicBrightness_common_ff44727ed6d44589a7a1f74c1aba35b9_9a48b6d3cd2c1bdb730a113aa0182d8ffb7bb7268be2c1e1d3e8ec3f235f7b2bDynamicBrightnesscommon121devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
