/*
 * Specialises the user form for natural persons. It marks the user type, keeps the ID-card flag
 * and dependent fields in step with the chosen certificate type, and loads certificate types and
 * the logged-in person's details from the SDK service. Choosing a certificate type updates
 * isIdCard, and a change of isIdCard clears the fields that no longer apply.
 */
package com.wellarel.vm;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.util.HashMap;
import java.util.List;

public class NatureVm extends UserVm {

    public NatureVm(Application application) {
        super(application);
        userType = UserType.NATURE;

        // The androidx observable fields notify only when a value actually changes, so
        // re-selecting the same type triggers neither callback.
        certType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isIdCard.set("身份证".equals(NatureVm.this.certType.get()));
            }
        });

        isIdCard.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Switching to ID card clears nationality; switching away clears both validity
                // dates.
                if (isIdCard.get()) {
                    nation.set("");
                } else {
                    validateBeginTime.set("");
                    validateEndTime.set("");
                }

            }
        });

    }

    /**
     * Fetches only while certTypeList is null. The map is keyed by display name to id, and
     * selecting the ID card afterwards fires the callbacks above, which sets isIdCard.
     */
    public void loadNatureCertType() {

        if (certTypeList == null) {
            RxUtil.getTacSdkService().natureGetIDTypeList().compose(RxUtil.netTransformer(this)).subscribe(new MsgObserver<List<CertType>>() {
                @Override
                protected void onData(List<CertType> certTypes) {
                    if (certTypes != null) {
                        certTypeList = certTypes;
                        certTypesMap = new HashMap<>();
                        for (CertType certType : certTypes) {
                            certTypesMap.put(certType.getCodeName(), certType.getCodeId());
                        }
                        certType.set("身份证");
                    }
                }
            });
        }

    }

    public MutableLiveData<NaturalUser> naturalInfoLiveData = new MutableLiveData<>();


    public void getNatureUserInfo() {
        // Queries with the stored login token's serial and publishes the decrypted user; a null
        // user leaves the LiveData unchanged.
        RxUtil.getTacSdkService().natureGetInfo(SpUtil.getLoginToken().getTokenSNO()).compose(RxUtil.netTransformer(this)).subscribe(new MsgObserver<NaturalUser>() {
            @Override
            protected void onData(NaturalUser naturalUser) {
                if (naturalUser != null) {
                    naturalInfoLiveData.setValue(naturalUser.decrypte());

                }
            }
        });
    }

}
