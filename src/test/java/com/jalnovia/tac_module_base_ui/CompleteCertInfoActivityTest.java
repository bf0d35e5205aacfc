/*
 * Fills the certificate-completion screen as a logged-in natural user, confirms it, and checks
 * both the screen's OK result and the fields that the supplyInformation call carried to the tac
 * server.
 */
package com.jalnovia.tac_module_base_ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalnovia.tac_module_base_ui.ui.CompleteCertInfoActivity;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.StandinBase;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class CompleteCertInfoActivityTest extends StandinBase {

    @Test
    public void submitsTheCompletedIdCardData() {
        loginNature("zhang", "Pw-12345");
        CompleteCertInfoActivity screen = Robolectric.buildActivity(CompleteCertInfoActivity.class).setup().get();
        InfoItemEdit name = screen.findViewById(R.id.tacsdk_nature_name);
        InfoItemEdit number = screen.findViewById(R.id.tacsdk_idcard_number);
        InfoItemEdit begin = screen.findViewById(R.id.tacsdk_idcard_date_begin);
        name.setText("张三");
        number.setText(CERT);
        // The month argument is zero-based, so 2 is sent as month 03. The begin date goes out as
        // yyyyMMdd.
        begin.onDateSet(null, 2015, 2, 7, false);
        // Picks the ten-year validity, which the expected end date bears out: it is the begin date
        // plus ten years.
        screen.findViewById(R.id.tacsdk_ten).performClick();

        screen.findViewById(R.id.tacsdk_confirm).performClick();
        // Submission ends asynchronously, so the result code is read only once the screen is
        // finishing.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, String> sent = tac.received("supplyInformation");
        assertEquals("张三", sent.get("name"));
        assertEquals(CERT, sent.get("idNumber"));
        assertEquals("111", sent.get("certType"));
        assertEquals("20150307", sent.get("validateBeginTime"));
        assertEquals("20250307", sent.get("validateEndTime"));
    }
}
