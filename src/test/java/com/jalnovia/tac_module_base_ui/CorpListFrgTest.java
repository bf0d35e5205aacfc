/*
 * Enrolls one corporation, logs a natural user in and hosts the corporation list fragment in a
 * bare FragmentActivity. It then checks that the list holds just that corporation and that tapping
 * its row opens a detail dialog showing its account, type and credit code.
 */
package com.jalnovia.tac_module_base_ui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalnovia.tac_module_base_ui.ui.CorpListFrg;
import com.jalnovia.tac_module_base_ui.widget.InfoItemView;

import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.tacsdk.TacSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CorpListFrgTest extends StandinBase {

    @Test
    public void listsTheStoredCorpsAndShowsOneCorpsDetails() {
        // The enrollment has to finish before the list is created, since the list is expected to
        // hold exactly this one corporation.
        ok((Rec<Void> r) -> TacSdk.corpEnroll(activity, "acme", "Cp-1", "示例公司", "91110000600037341L", "2",
                "张三", CERT, "北京", MOBILE, "c@example.com", "", "", "", r));
        loginNature("zhang", "Pw-12345");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up right
        // after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CorpListFrg.newCorpListFrg()).commitNow();
        ListView list = host.findViewById(R.id.tacsdk_corp_list);
        assertEquals(1, list.getAdapter().getCount());
        // Passing null as convertView makes the adapter build a fresh row.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("示例公司", ((TextView) row.findViewById(R.id.tacsdk_corporation_name)).getText().toString());

        row.getChildAt(0).performClick();
        // Another dialog may be the latest one first, so the wait holds until the latest dialog is
        // the one with a type field.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tacsdk_corporation_type) != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("acme", value(detail, R.id.tacsdk_corporation_username));
        // The type code "2" given at enrollment is expected to appear as its display text.
        assertEquals("事业单位", value(detail, R.id.tacsdk_corporation_type));
        assertEquals("91110000600037341L", value(detail, R.id.tacsdk_corporation_credit_code));
    }

    /**
     * Reads an InfoItemView's value inside the dialog. An id naming another kind of view fails the
     * cast.
     */
    private static String value(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return ((InfoItemView) view).getValue();
    }
}
