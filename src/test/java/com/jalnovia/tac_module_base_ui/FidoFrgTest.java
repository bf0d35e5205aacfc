/*
 * Opens the FIDO settings fragment, registers the gesture method, and checks in a freshly opened
 * fragment that it shows as registered. It then unregisters it and checks that voice is refused
 * while the microphone feature is off.
 */
package com.jalnovia.tac_module_base_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalnovia.tac_module_base_ui.ui.FidoFrg;
import com.jalnovia.tac_module_base_ui.widget.InfoItemView;
import com.wellarel.LoginFlowBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The FIDO settings screen through the routed FIDO stand-in, for a natural user logged in at the
 * stand-in TAC server, on a device with a fingerprint reader and no microphone.
 */
public class FidoFrgTest extends LoginFlowBase {

    @Test
    public void registersAndUnregistersAMethodAndRefusesOneTheDeviceLacks() {
        loginNature("zhang", "Pw-12345");
        // Set before the first open(), so every fragment opened here sees a fingerprint reader
        // present and the microphone absent.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, false);

        View page = open();
        InfoItemView gesture = find(page, R.id.tacsdk_gesture);
        assertEquals(View.VISIBLE, gesture.getVisibility());
        assertFalse(gesture.isChecked());
        click(page, R.id.tacsdk_gesture);
        awaitToast("手势注册成功");

        // A second, new fragment must show the registration made through the first. until waits
        // because its checked state arrives after opening.
        InfoItemView reopened = find(open(), R.id.tacsdk_gesture);
        until(reopened::isChecked);
        reopened.performClick();
        awaitToast("手势注销成功");
        assertFalse(reopened.isChecked());

        // Clicks voice on the first page. With no microphone declared, the expected toast is the
        // unsupported-device message.
        click(page, R.id.tacsdk_voice);
        awaitToast("本机不支持声纹认证");
    }

    /**
     * Hosts a new FidoFrg in its own activity on each call, so any state shown is loaded afresh
     * rather than carried over in earlier views.
     */
    private static View open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FidoFrg.newInstance()).commitNow();
        return root(host);
    }
}
