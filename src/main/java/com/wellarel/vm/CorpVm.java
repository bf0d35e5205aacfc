/*
 * Holds corporate-user state: it fetches the logged-in corporation's profile, loads corporate
 * types with their certificate types, and shows popup lists for picking one of each. loadCorpType
 * chains two requests. The first stores the type list and picks its first entry as the default.
 * The second builds a map from type code to certificate types and runs onCorpTypeChanged to fill
 * the certificate list and its default. The two dialog methods share the AlfterLoad flags: when
 * its list is empty, a method starts loadCorpType and sets its own flag so the matching dialog
 * event is raised once the data arrives.
 */
package com.wellarel.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jalnovia.tac_module_base_ui.adapter.CertTypeListAdapter;
import com.jalnovia.tac_module_base_ui.adapter.CorpTypeListAdapter;
import com.jalnovia.tac_module_base_ui.utils.PopwindowUtils;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTypeMap;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorpVm extends UserVm {
    /**
     * Filled with postValue inside the flatMap step, which LiveData allows from any thread.
     */
    public MutableLiveData<List<CorpType>> corpTypeListLiveData = new MutableLiveData<List<CorpType>>();
    /**
     * Keyed by corporate type code; the lists are stored exactly as the server returned them.
     */
    public MutableLiveData<HashMap<String, List<CertType>>> corpType_Cert_Map_LiveData = new MutableLiveData<>();

    public ObservableField<String> creditCode = new ObservableField<>();

    public ObservableField<String> idNumber = new ObservableField<>();
    public ObservableField<CorpType> corpType = new ObservableField<>();
    public ObservableField<CertType> corpCertType = new ObservableField<>();
    /**
     * Certificate types for the selected corporate type; null when that type has no entry in the
     * mapping.
     */
    public MutableLiveData<ArrayList<CertType>> certTypeListLiveData = new MutableLiveData<>();
    /**
     * Becomes true only for codes C01 and C02 once onCorpTypeChanged runs.
     */
    public ObservableBoolean isShowCertType = new ObservableBoolean(true);

    /**
     * One-shot events the UI observes to open a list after a deferred load.
     */
    public SingleLiveEvent<Boolean> showCorpTypeListDialog = new SingleLiveEvent<Boolean>();
    public SingleLiveEvent<Boolean> showCorpCerpTypeListDialog = new SingleLiveEvent<Boolean>();

    public MutableLiveData<CorpUser> corpInfoLiveData = new MutableLiveData<>();

    public CorpVm(@NonNull Application application) {
        super(application);
        // Marks this model as the corporation user type.
        this.userType = UserType.CORPORATION;
    }

    public void getCorpUserInfo() {
        // Sends the token serial of the stored login token; whatever data returns, including null,
        // goes to corpInfoLiveData.
        RxUtil.getTacSdkService().corpGetInfo(SpUtil.getLoginToken().getTokenSNO())
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<CorpUser>() {
                    @Override
                    protected void onData(@Nullable CorpUser data) {
                        corpInfoLiveData.setValue(data);
                    }
                });
    }

    /**
     * 加载法人列表
     */
    public void loadCorpType() {
        RxUtil.getTacSdkService().corpGetTypeList()
                .flatMap(listMsg -> {
                    listMsg.validate();
                    List<CorpType> corpTypes = listMsg.getData();
                    if (corpTypes != null) {
                        corpTypeListLiveData.postValue(corpTypes);
                        // Sets the first type as default; certificate state is not updated here,
                        // only once the mapping arrives.
                        setDefaultCorpType(corpTypes);
                        // Set by showCorpTypeSelectionDialog when the list was empty; it is
                        // cleared after one use so later reloads do not reopen the dialog.
                        if (showCorpTypeSelectionDialogAlfterLoad) {
                            showCorpTypeListDialog.postValue(true);
                            showCorpTypeSelectionDialogAlfterLoad = false;
                        }
                    }
                    return RxUtil.getTacSdkService().corpTypeRef();
                })
                .compose(RxUtil.netTransformer(CorpVm.this))
                .subscribe(new MsgObserver<List<CorpTypeMap>>() {
                    @Override
                    protected void onData(@Nullable List<CorpTypeMap> data) {
                        if (data == null) {
                            return;
                        }
                        HashMap<String, List<CertType>> result = new HashMap<>();
                        for (CorpTypeMap map : data) {
                            // Entries with a null corpSub are stored as they are; a repeated
                            // corpType code keeps the later list.
                            result.put(map.getCorpType(), map.getCorpSub());
                        }
                        corpType_Cert_Map_LiveData.setValue(result);
                        // Applies the new mapping to the corporate type chosen in the first step.
                        onCorpTypeChanged();

                        // Runs after onCorpTypeChanged so the certificate list is already set when
                        // the dialog opens.
                        if (showCerpTypeListDialogAlfterLoad) {
                            showCorpCerpTypeListDialog.setValue(true);
                            showCerpTypeListDialogAlfterLoad = false;
                        }
                    }
                });
    }

    /**
     * Recomputes certificate state for the selected corporate type: the field is shown for C01 or
     * C02, and once the mapping is loaded, that type's list goes to certTypeListLiveData with its
     * first entry as default. With no type selected it does nothing.
     */
    public void onCorpTypeChanged() {
        CorpType corpType = this.corpType.get();
        if(corpType==null)
            return;
        String code = corpType.getCode();
        //法人类型为C01或C02时才显示证件类型
        isShowCertType.set("C01".equals(code) || "C02".equals(code));
        HashMap<String, List<CertType>> value = corpType_Cert_Map_LiveData.getValue();
        if (value != null) {
            ArrayList<CertType> certTypes = (ArrayList<CertType>) value.get(code);
            certTypeListLiveData.setValue(certTypes);
            // A null or empty list leaves corpCertType at its previous value.
            setDefaultCertType(certTypes);
        }
    }

    private void setDefaultCertType(ArrayList<CertType> certTypes) {
        if (certTypes != null && certTypes.size() > 0) {
            CertType certType = certTypes.get(0);
            corpCertType.set(certType);
        }
    }

    /**
     * Deferred-open requests shared by the two dialog methods and loadCorpType.
     */
    boolean showCorpTypeSelectionDialogAlfterLoad;
    boolean showCerpTypeListDialogAlfterLoad;

    public void showCorpTypeSelectionDialog(InfoItemEdit dialogAnchor) {
        List<CorpType> currentCorpTypes = corpTypeListLiveData.getValue();
        // The chained assignment sets the flag to true exactly when the list is missing or empty,
        // and to false otherwise.
        boolean needLoad = showCorpTypeSelectionDialogAlfterLoad = currentCorpTypes == null || currentCorpTypes.isEmpty();
        if (needLoad) {
            loadCorpType();
            // Clears the other flag so that only the requested dialog opens after the reload.
            showCerpTypeListDialogAlfterLoad = false;
            return;
        }
        PopwindowUtils.showTypeSelectPop(dialogAnchor.getContext(),dialogAnchor, new CorpTypeListAdapter(currentCorpTypes), (parent, view, position, id) -> {
            CorpTypeListAdapter adapter = (CorpTypeListAdapter) parent.getAdapter();
            if (adapter == null)
                return;
            CorpType selectedCorpType = (CorpType) adapter.getItem(position);
            // Only corpType changes here; the certificate list follows when onCorpTypeChanged
            // runs.
            corpType.set(selectedCorpType);
            PopwindowUtils.dismiss();
        });
    }

    public void showCertTypeListDlg(InfoItemEdit dialogAnchor) {
        ArrayList<CertType> certTypeList = certTypeListLiveData.getValue();
        // Same pattern as the corporate type dialog, but for the certificate list of the current
        // corporate type.
        boolean needLoad = showCerpTypeListDialogAlfterLoad = certTypeList == null || certTypeList.isEmpty();
        if (needLoad) {
            loadCorpType();
            showCorpTypeSelectionDialogAlfterLoad = false;
            return;
        }
        PopwindowUtils.showTypeSelectPop(dialogAnchor.getContext(),dialogAnchor, new CertTypeListAdapter(certTypeList), (parent, view, position, id) -> {
            CertTypeListAdapter adapter = (CertTypeListAdapter) parent.getAdapter();
            if (adapter == null)
                return;
            CertType certType = (CertType) adapter.getItem(position);
            corpCertType.set(certType);
            PopwindowUtils.dismiss();
        });
    }

    /**
     * The first type in server order becomes the default; an empty or null list leaves the
     * selection unchanged.
     */
    private void setDefaultCorpType(List<CorpType> corpTypes) {
        if (corpTypes != null && corpTypes.size() > 0) {
            CorpType corpType = corpTypes.get(0);
            this.corpType.set(corpType);
        }
    }
}
