package com.test.jni.civilaviation_android.scan.bean;

import lombok.Getter;

/**
 * A scanned QR code's JSON: a certificate code ("qrcode"), or a face-check request from the PC
 * site ("terminal" = "pc" with the person and the request's id, time and signature).
 */
@Getter
public class DataPc {
    private String terminal;
    private String qrcode;
    private String idNumber;
    private String name;
    private String validateBeginTime;
    private String validateEndTime;
    private String id;
    private String t;
    private String sign;
}
