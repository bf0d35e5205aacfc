// Stand-in for the NFC ID-card library's reader (reads a device; can't be had here). It talks to
// no card: a tag with an ID-card technology (NfcB or IsoDep) and a challenge give success, the ID
// data being the tag's id followed by the challenge; anything else gives failure.
package com.nfc.impl;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcB;

import com.example.sdtverify.sdtVerify;
import com.nfc.entity.ResultModel;

import java.util.Arrays;

public class IDImpl {

    public ResultModel ID_YanZheng(Tag tag, short length, byte[] random, int mode) {
        if (tag == null || random == null || length <= 0 || length > random.length
                || !(Arrays.asList(tag.getTechList()).contains(NfcB.class.getName())
                || Arrays.asList(tag.getTechList()).contains(IsoDep.class.getName()))) {
            return new ResultModel(1, null, null, null);
        }
        byte[] id = tag.getId();
        byte[] data = Arrays.copyOf(id, id.length + length);
        System.arraycopy(random, 0, data, id.length, length);
        return new ResultModel(0, "dn", sdtVerify.getEnvPath(), data);
    }
}
