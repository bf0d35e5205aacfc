/*
 * Handles the real-person check outcome for a FaceCheckCallback. Data reports a pass and an error
 * reports a failure, both through the owning ScanActivity with the id, t and sign taken from the
 * scanned data.
 */
package com.test.jni.civilaviation_android.scan;

import android.widget.Toast;

import gov.valbenix.iam.tacsdk.utils.MsgObserver;

class FaceCheckObserver extends MsgObserver<String> {
    final FaceCheckCallback owner;

    FaceCheckObserver(FaceCheckCallback actCallback) {
        owner = actCallback;
    }

    @Override
    protected void onData(String s) {
        Toast.makeText(owner.activity, "人脸识别成功", Toast.LENGTH_SHORT).show();
        owner.activity.setFaceCheck(owner.dataPc.getId(), true,owner.dataPc.getT(),owner.dataPc.getSign());
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        owner.activity.setFaceCheck(owner.dataPc.getId(), false,owner.dataPc.getT(),owner.dataPc.getSign());
    }
}
