/*
 * Receives the face image capture result for a scan whose terminal is pc and passes it on to a
 * real-person check. On success the image bytes are Base64-encoded and sent with the scanned name
 * and ID number, and FaceCheckObserver handles the outcome. On failure the error text is shown and
 * a failed check is reported to ScanActivity.
 */
package com.test.jni.civilaviation_android.scan;

import android.util.Base64;
import android.widget.Toast;

import com.test.jni.civilaviation_android.scan.bean.DataPc;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;

class FaceCheckCallback implements Callback<byte[]> {
    final ScanActivity activity;
    final DataPc dataPc;

    FaceCheckCallback(ScanActivity scanActivity, DataPc dataPc) {
        activity = scanActivity;
        this.dataPc = dataPc;
    }

    @Override
    public void onSuccess(byte[] data) {
        String version = TacSdk.getSenstimeVersion();
        String scene = Base64.encodeToString(data, Base64.DEFAULT);
        TacSdk.checkRealMan(activity, dataPc.getName(), dataPc.getIdNumber(), scene, null, version, null, new FaceCheckObserver(this));
    }

    @Override
    public void onFailed(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        activity.setFaceCheck(dataPc.getId(), false, dataPc.getT(), dataPc.getSign());
    }
}
