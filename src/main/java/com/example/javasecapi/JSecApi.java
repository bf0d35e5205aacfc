/*
 * Declares native security routines loaded from the idcardChallenge library when the class loads.
 * getHashData accepts only "SM3", passes a 32-byte buffer to the native getHash, and on a nonzero
 * status stores that status for getErrorCode in place of returning the digest.
 */
package com.example.javasecapi;

public class JSecApi {
    private int ErrorCode = 0;
    public int getErrorCode() {
        return ErrorCode;
    }
    public byte[] getHashData(String HashType,byte[] Data) {
        byte[] tmpresult = new byte[32];
        int ret =0;
        // Any other type gives status -2 without calling native code.
        if (!HashType.equals("SM3")) {
            ret = -2;
        } else
        ret = getHash(HashType,Data,Data.length,tmpresult);
        if(0!=ret){
            ErrorCode = ret;
            tmpresult = "".getBytes();
        }
        return tmpresult;
    }
    public static native int RiCalc(byte[] ClientKey, byte[] RD,
                  byte[] RiKey, byte[] RiVal,byte[] riWorkKey);
    public static native int ProtectRiResp(byte[] ClientKey,byte[] RD,
                            byte[] RiVal,byte[] Result);

    public static native int getHash(String HashType,byte[] InData,int inlen,byte[] OutData);

    static {
        System.loadLibrary("idcardChallenge");
    }
}
