// Stand-in for the NFC ID-card reading library (reads a device; can't be had here): the intent
// filters and tech lists for foreground dispatch of an ID card (NfcB / IsoDep).
package com.fri.nfcidcard;

import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcB;

public class NfcIdentify {
    public static final IntentFilter[] FILTERS = {new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    public static final String[][] TECHLISTS = {{NfcB.class.getName()}, {IsoDep.class.getName()}};
}
