// Stand-in for the NFC ID-card library's result (can't be had here): status 0 success, 1 failure,
// 2 success without an online copy, 3 bad signature; the name and path of the copy; the ID data.
package com.nfc.entity;

public class ResultModel {
    private final int status;
    private final String wzName;
    private final String wzPath;
    private final byte[] idData;

    public ResultModel(int status, String wzName, String wzPath, byte[] idData) {
        this.status = status;
        this.wzName = wzName;
        this.wzPath = wzPath;
        this.idData = idData;
    }

    public int getStatus() {
        return status;
    }

    public String getWZName() {
        return wzName;
    }

    public String getWZPath() {
        return wzPath;
    }

    public byte[] getIDData() {
        return idData;
    }
}
