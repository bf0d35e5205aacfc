package gov.valbenix.iam.tacsdk.api;

import android.content.Intent;

/**
 * UI settings of the host app. Without a login intent, screens ask the login service for one.
 */
public class UiConf {
    private static Intent loginIntent;

    public static Intent getLoginIntent() {
        return loginIntent;
    }
}
