/*
 * Collects missing identity details for a person account and submits them through the TacSdk
 * service. onCreate reads the NatureNeedCompleteData extra, starts an asynchronous fetch of
 * certificate types, loads the nationality list from the country.list asset, binds the views and
 * calls setValue. setValue fills and locks the fields already known, then calls onCertTypeChanged,
 * which toggles the validity-period block and the nationality field. setValue runs again when the
 * type list arrives, because labels for preset types other than "111" can only be resolved from
 * that list. confirm checks the visible fields in order and finishes with RESULT_OK on a
 * successful reply.
 */
package com.jalnovia.tac_module_base_ui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.adapter.CertTypeListAdapter;
import com.jalnovia.tac_module_base_ui.base.BaseActivity;
import com.jalnovia.tac_module_base_ui.utils.PopwindowUtils;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.jalnovia.tac_module_base_ui.widget.TitlebarView;

import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CtId;
import gov.valbenix.iam.tacsdk.rpc.msg.CtOther;
import gov.valbenix.iam.tacsdk.rpc.msg.NatureNeedCompleteData;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CompleteCertInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_COMPLETE_INFO = 9999;
    private InfoItemEdit certType;
    private InfoItemEdit certNation;
    private InfoItemEdit tacsdkNatureName;
    private InfoItemEdit tacsdkIdcardNumber;
    private InfoItemEdit tacsdkIdcardDateBegin;
    private InfoItemEdit tacsdkIdcardDateEnd;
    private List<CertType> certTypeList;
    private NatureNeedCompleteData natureNeedCompleteData;
    private List<CertType> nationList;
    private IDCardLayout idCardLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_cert_info);
        // The extra may be absent; the default below opens the form as the "111" type with no CtId
        // or CtOther, so name and number stay editable.
        natureNeedCompleteData = getIntent().getParcelableExtra("NatureNeedCompleteData");
        if (natureNeedCompleteData == null) {
            natureNeedCompleteData = new NatureNeedCompleteData();
            natureNeedCompleteData.setCertType("111");
        }
        // The request is asynchronous. When it returns, certTypeList is cached for the type picker
        // in onClick and setValue is re-run so that a preset type other than "111" gets its label.
        RxUtil.getTacSdkService()
                .natureGetIDTypeList()
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<List<CertType>>() {
                    @Override
                    protected void onData(List<CertType> msg) {
                        if (msg != null) {
                            certTypeList = msg;
                            setValue();
                        }
                    }
                });

        // Each asset line that contains a hyphen is split on "-", and its first two pieces become
        // a CertType for the nationality picker. Lines without a hyphen are skipped. A read
        // failure keeps whatever lines were parsed before it, or an empty list if the asset cannot
        // be opened.
        nationList = new ArrayList<CertType>();
        try {
            InputStream ins = getAssets().open("country.list");
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("-")) {
                    String[] split = line.split("-");
                    CertType certType = new CertType(split[0], split[1]);
                    nationList.add(certType);
                }
            }
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        TitlebarView tacsdkTitlebar = findViewById(R.id.tacsdk_titlebar);
        tacsdkTitlebar.registerOnTitleBackClickListener(() -> onBackPressed());

        certType = findViewById(R.id.tacsdk_cert_type);
        certType.setOnClickListener(this);
        certNation = findViewById(R.id.tacsdk_cert_nation);
        certNation.setOnClickListener(this);
        tacsdkNatureName = findViewById(R.id.tacsdk_nature_name);
        tacsdkIdcardNumber = findViewById(R.id.tacsdk_idcard_number);
        tacsdkIdcardDateBegin = findViewById(R.id.tacsdk_idcard_date_begin);
        tacsdkIdcardDateEnd = findViewById(R.id.tacsdk_idcard_date_end);
        // The begin and end date items get references to each other, and the long-period option is
        // enabled only on the end item.
        tacsdkIdcardDateBegin.setEndInfoItemEdit(tacsdkIdcardDateEnd);
        tacsdkIdcardDateEnd.setStartInfoItemEdit(tacsdkIdcardDateBegin);
        tacsdkIdcardDateEnd.setLongPeroidVisibility(true);
        // IDCardLayout manages the validity-period block in the window's decor view.
        // onCertTypeChanged shows or hides that block, and confirm checks whether it is visible.
        idCardLayout = IDCardLayout.manage(getWindow().getDecorView());


        findViewById(R.id.tacsdk_confirm).setOnClickListener(this);


        if (natureNeedCompleteData == null) {
            setResult(RESULT_CANCELED);
            finish();
        }

        // This normally runs before the type list arrives, so only the "111" label can be resolved
        // here; name and number are still filled from the extra.
        setValue();

    }

    /**
     * Fills the form from natureNeedCompleteData. A non-empty preset type locks the type picker:
     * "111" is labelled directly, and any other code is labelled only if certTypeList already
     * holds a matching codeId. Name and number come from CtId for the "111" type and from CtOther
     * otherwise. Each non-empty value is written and its field disabled and made unfocusable so it
     * cannot be edited.
     */
    private void setValue() {
        String certTypeStr = natureNeedCompleteData.getCertType();
        if (!TextUtils.isEmpty(certTypeStr)) {
            if ("111".equals(certTypeStr)) {
                certType.setText("身份证");
                certType.setTag(certTypeStr);
                certType.setShowRightIndicator(false);
                certType.setEnabled(false);
            } else {
                if (certTypeList != null)
                    for (CertType type : certTypeList) {
                        if (type.getCodeId().equals(certTypeStr)) {
                            certType.setText(type.getCodeName());
                            certType.setTag(certTypeStr);
                            certType.setShowRightIndicator(false);
                            certType.setEnabled(false);
                        }
                    }
            }
        }

        CtId ctId = natureNeedCompleteData.getCtId();
        CtOther ctOther = natureNeedCompleteData.getCtOther();
        String name = "";
        String number = "";
        // isIdCard reads the certType view, not the extra, so the choice between CtId and CtOther
        // follows whatever the type item currently holds.
        if (isIdCard()) {
            if (ctId != null)
                name = ctId.getName();
            if (ctId != null)
                number = ctId.getCertNo();
        } else {
            if (ctOther != null)
                name = ctOther.getName();
            if (ctOther != null)
                number = ctOther.getCertNo();
        }

        if (!TextUtils.isEmpty(number)) {
            tacsdkIdcardNumber.setText(number);
            tacsdkIdcardNumber.setEnabled(false);
            tacsdkIdcardNumber.setFocusable(false);
            tacsdkIdcardNumber.setFocusableInTouchMode(false);
        }

        if (!TextUtils.isEmpty(name)) {
            tacsdkNatureName.setText(name);
            tacsdkNatureName.setEnabled(false);
            tacsdkNatureName.setFocusable(false);
            tacsdkNatureName.setFocusableInTouchMode(false);
        }

        // Called last so that the hint, the nationality visibility and the validity block reflect
        // the type just set.
        onCertTypeChanged();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tacsdk_confirm) {
            confirm();
        } else if (v.getId() == R.id.tacsdk_cert_type) {
            // If the first fetch has not returned yet, or returned null, the list is requested
            // again and the picker opens when the reply arrives.
            if (certTypeList == null) {
                RxUtil.getTacSdkService()
                        .natureGetIDTypeList()
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<List<CertType>>() {
                            @Override
                            protected void onData(List<CertType> msg) {
                                if (msg != null) {
                                    certTypeList = msg;
                                    showCertTypeDlg();
                                }
                            }
                        });
            } else {
                showCertTypeDlg();
            }

        } else if (v.getId() == R.id.tacsdk_cert_nation) {
            showCertNationListDlg();
        }
    }

    private void showCertNationListDlg() {

        PopwindowUtils.showTypeSelectPop(this, certNation, new CertTypeListAdapter(nationList), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes nationList directly because the adapter was built from that
                // same list. The code id goes into the tag and the name into the text.
                CertType certType = nationList.get(position);
                CompleteCertInfoActivity.this.certNation.setText(certType.getCodeName());
                CompleteCertInfoActivity.this.certNation.setTag(certType.getCodeId());
                PopwindowUtils.dismiss();
            }
        });


    }

    private void showCertTypeDlg() {

        PopwindowUtils.showTypeSelectPop(this, certType, new CertTypeListAdapter(certTypeList), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CertType certType = certTypeList.get(position);
                CompleteCertInfoActivity.this.certType.setText(certType.getCodeName());
                CompleteCertInfoActivity.this.certType.setTag(certType.getCodeId());
                // Re-run on every pick, so switching away from "111" hides the validity block and
                // may show the nationality field.
                onCertTypeChanged();
                PopwindowUtils.dismiss();
            }
        });


    }

    /**
     * Adjusts the form to the current type. If certType fails validate(), the hint falls back to
     * "身份证号码". For "111", the nationality is cleared as well as hidden, so no stale choice is
     * submitted. Example: with the label "社保卡", the hint becomes "社保卡号码", the validity block is
     * hidden and nationality stays hidden; any other non-"111" label shows nationality.
     */
    private void onCertTypeChanged() {
        CharSequence cerType = certType.validate() ? certType.getText() : "身份证";
        tacsdkIdcardNumber.setHint(cerType + "号码");
        if (isIdCard()) {
            idCardLayout.showEffectPeriod();
            certNation.setText("");
            certNation.setTag("");
            certNation.setVisibility(View.GONE);
        } else {
            idCardLayout.hideEffectPeriod();
            boolean isSocialSecurity = "社保卡".equals(certType.getText().toString());
            certNation.setVisibility(isSocialSecurity ? View.GONE : View.VISIBLE);
        }
    }

    private boolean isIdCard() {
        return "111".equals(certType.getValue());
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: nationality (only when
     * shown), name, number, then both validity dates (only when the period block is visible). All
     * six values are sent even when some fields are hidden. The Activity closes with RESULT_OK
     * only when onData receives the reply.
     */
    private void confirm() {

        if (certNation.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(certNation.getValue())) {
                Toast.makeText(this, "请选择国籍", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(tacsdkNatureName.getValue())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            tacsdkNatureName.focus();
            return;
        }

        if (TextUtils.isEmpty(tacsdkIdcardNumber.getValue())) {
            Toast.makeText(this, "请输入证件号码", Toast.LENGTH_SHORT).show();
            tacsdkIdcardNumber.focus();
            return;
        }

        if (idCardLayout.isEffectPeriodVisible()) {
            if (TextUtils.isEmpty(tacsdkIdcardDateBegin.getValue())) {
                Toast.makeText(this, "请选择证件有效期开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(tacsdkIdcardDateEnd.getValue())) {
                Toast.makeText(this, "请选择证件有效期结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        RxUtil.getTacSdkService()
                .supplyInformation(tacsdkNatureName.getValue(),
                        tacsdkIdcardNumber.getValue(),
                        certNation.getValue(),
                        certType.getValue(),
                        tacsdkIdcardDateBegin.getValue(),
                        tacsdkIdcardDateEnd.getValue())
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<String>() {
                    @Override
                    public void onData(String s) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
